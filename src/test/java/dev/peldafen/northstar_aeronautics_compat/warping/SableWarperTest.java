package dev.peldafen.northstar_aeronautics_compat.warping;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.contraptions.*;
import com.simibubi.create.content.contraptions.actors.seat.*;
import com.simibubi.create.content.contraptions.bearing.MechanicalBearingBlockEntity;
import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;
import com.simibubi.create.foundation.block.IBE;

import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;

import java.util.List;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class SableWarperTest {
    static final EntityType<Entity> MOB = EntityType.register("test:mob", Entity::new);
    static final BlockEntityType<MechanicalBearingBlockEntity> BEARING_TYPE = new BlockEntityType<>((pos, state) -> new MechanicalBearingBlockEntity(BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.parse("create:mechanical_bearing")), pos, state), List.of());
    static final Block BEARING = Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.parse("create:mechanical_bearing"), new Bearing());

    static class Bearing extends Block implements IBE<MechanicalBearingBlockEntity> {
        Bearing() { super(Properties.of()); }
        public Class<MechanicalBearingBlockEntity> getBlockEntityClass() { return MechanicalBearingBlockEntity.class; }
        public BlockEntityType<MechanicalBearingBlockEntity> getBlockEntityType() { return BEARING_TYPE; }
    }

    static {
        Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, ResourceLocation.parse("create:mechanical_bearing"), BEARING_TYPE);
    }

    static Entity mob(NorthstarAeronauticsExample w, double x, double y, double z) {
        Entity mob = MOB.create(w.earth);
        mob.setPos(x, y, z);
        w.earth.addFreshEntity(mob);
        return mob;
    }

    @Test
    void aChainOfTwoArrivesWithEverythingAboard() {
        NorthstarAeronauticsExample w = new NorthstarAeronauticsExample();
        ServerSubLevel a = ship(w.earth, 100, 64, 0), b = ship(w.earth, 110, 70, 0);
        a.connections.add(b);
        place(a, 0, 0, 0, HULL);
        place(b, 0, 0, 0, HULL);
        BlockPos seat = place(a, 1, 1, 0, SEAT);
        Entity seated = mob(w, 101, 65, 0);
        SeatBlock.sitDown(w.earth, seat, seated);
        Entity loose = mob(w, 100, 65, 0), vehicle = mob(w, 99, 65, 0), rider = mob(w, 99, 65, 0);
        rider.startRiding(vehicle);
        w.player.setPos(110, 71, 0);
        BlockPos gluePos = b.getPlot().getCenterBlock().offset(0, 1, 0);
        SuperGlueEntity glue = new SuperGlueEntity(SuperGlueEntity.TYPE, w.earth);
        glue.setPos(gluePos.getX(), gluePos.getY(), gluePos.getZ());
        w.earth.addFreshEntity(glue);
        BlockPos bearing = place(b, 0, 1, 1, BEARING);
        Contraption contraption = new Contraption();
        contraption.anchor = bearing.offset(0, 1, 0);
        w.earth.addFreshEntity(ControlledContraptionEntity.create(w.earth, bearing, contraption));

        SableWarper.warpWithConnected(a, ServerSubLevelContainer.getContainer(w.earth), w.moon, new Vector3d(0, 200, 0));
        w.server.tickServer();
        w.server.tickServer();

        List<ServerSubLevel> copies = (List<ServerSubLevel>) (List<?>) java.util.stream.StreamSupport.stream(ServerSubLevelContainer.getContainer(w.moon).getAllSubLevels().spliterator(), false).toList();
        assertEquals(List.of(new Vector3d(0, 200, 0), new Vector3d(10, 206, 0)), copies.stream().map(s -> s.logicalPose().position()).toList());
        assertFalse(ServerSubLevelContainer.getContainer(w.earth).getAllSubLevels().iterator().hasNext());
        assertEquals(List.of(), w.earth.entities);
        BlockPos moved = copies.get(1).getPlot().getCenterBlock();
        assertEquals(new Vec3(10, 207, 0).toString(), w.player.position().toString());
        for (Entity e : List.of(loose, vehicle, rider, seated))
            assertEquals(e.position().add(-100, 136, 0).toString(), w.moon.getEntity(e.getUUID()).position().toString());
        assertEquals(w.moon.getEntity(vehicle.getUUID()), w.moon.getEntity(rider.getUUID()).getVehicle());
        assertEquals(copies.get(0).getPlot().getCenterBlock().offset(1, 1, 0), w.moon.getEntity(seated.getUUID()).getVehicle().blockPosition());
        assertEquals(moved.offset(0, 1, 0), w.moon.getEntity(glue.getUUID()).blockPosition());
        assertSame(w.moon.entities.stream().filter(e -> e instanceof ControlledContraptionEntity).findFirst().orElseThrow(), ((MechanicalBearingBlockEntity) w.moon.getBlockEntity(moved.offset(0, 1, 1))).movedContraption);
    }
}
