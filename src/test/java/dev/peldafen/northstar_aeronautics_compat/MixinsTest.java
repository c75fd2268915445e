package dev.peldafen.northstar_aeronautics_compat;

import static org.junit.jupiter.api.Assertions.*;

import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;

import dev.egg.DimensionalSable;
import dev.egg.registries.BlockEntityRegistry;
import dev.egg.registries.blockentities.simulated.RopeConnectorBlockEntity;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;
import dev.peldafen.northstar_aeronautics_compat.quack.SeatBlockExtension;

import java.util.*;

import net.createmod.catnip.nbt.NBTHelper;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

import org.junit.jupiter.api.Test;

// J10: the host applies the mod's mixins as NeoForge would.
class MixinsTest {
    @Test
    void theMixinsAreApplied() {
        NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
        assertEquals(Set.of("simulated:rope_connector"), BlockEntityRegistry.FIXERS.keySet(), "the seven blacklisted fixers are never published");

        SeatBlock seat = new SeatBlock(Properties.of());
        BlockPos pos = new BlockPos(0, 64, 0);
        world.earth.setBlock(pos, seat.defaultBlockState(), 3);
        SeatBlock.sitDown(world.earth, pos, world.player);
        assertSame(world.player.getVehicle(), ((SeatBlockExtension) seat).northstar_aero_compat$getSeat());

        UUID old = UUID.randomUUID();
        CompoundTag rope = new CompoundTag();
        rope.putUUID("TargetSubLevel", old);
        NBTHelper.writeBlockPos(rope, "Target", new BlockPos(0, 0, 0));
        HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> moved = new HashMap<>(Map.of(old, DimensionalSable.Pair.of(UUID.randomUUID(), new Vec3i(1, 10, 1))));
        new RopeConnectorBlockEntity().modifyNBT(new BlockEntityRegistry.BlockEntityInfo(rope, old, new BlockEntityRegistry.MoveInfo(moved, null, null, null)));
        assertEquals(new BlockPos(1, -10, 1), NBTHelper.readBlockPos(rope, "Target"), "the rope's y offset is read negated");

        assertTrue(Arrays.stream(Entity.class.getDeclaredMethods()).anyMatch(m -> m.getName().endsWith("onMove")), "the entity mixin is in Entity.tick");
    }
}
