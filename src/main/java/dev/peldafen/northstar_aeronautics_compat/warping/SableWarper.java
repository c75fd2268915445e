/*
 * Moves a connected chain of Sable sub-levels, with their contraptions, seated riders, nearby
 * loose entities and glue, from one server level to a destination position in another.
 * warpWithConnected first records seated passengers for every member, then for each member gathers
 * loose entities, glue and saved contraption tags, saves the plot and allocates a copy in the
 * destination container. A second pass loads each saved plot into its copy, teleports it, and
 * hands contraptions and entities to the transport methods. The originals are removed last. Glue
 * recreation, contraption fixing and re-seating are queued on TickScheduler to run when the
 * destination level ticks.
 */
package dev.peldafen.northstar_aeronautics_compat.warping;

import com.lightning.northstar.config.NorthstarConfigs;
import com.simibubi.create.content.contraptions.AbstractContraptionEntity;
import com.simibubi.create.content.contraptions.actors.seat.SeatBlock;
import com.simibubi.create.content.contraptions.actors.seat.SeatEntity;
import com.simibubi.create.content.contraptions.glue.SuperGlueEntity;

import dev.egg.DimensionalSable;
import dev.egg.SubLevelTemplate;
import dev.egg.registries.BlockEntityRegistry.BlockEntityInfo;
import dev.egg.registries.BlockEntityRegistry.MoveInfo;
import dev.ryanhcode.sable.api.SubLevelHelper;
import dev.ryanhcode.sable.api.sublevel.KinematicContraption;
import dev.ryanhcode.sable.api.sublevel.ServerSubLevelContainer;
import dev.ryanhcode.sable.companion.math.BoundingBox3ic;
import dev.ryanhcode.sable.companion.math.Pose3d;
import dev.ryanhcode.sable.sublevel.ServerSubLevel;
import dev.ryanhcode.sable.sublevel.SubLevel;
import dev.ryanhcode.sable.sublevel.plot.PlotChunkHolder;
import dev.ryanhcode.sable.sublevel.plot.ServerLevelPlot;
import dev.ryanhcode.sable.sublevel.storage.SubLevelRemovalReason;
import dev.ryanhcode.sable.sublevel.system.SubLevelPhysicsSystem;
import dev.simulated_team.simulated.content.entities.honey_glue.HoneyGlueEntity;
import dev.peldafen.northstar_aeronautics_compat.quack.SeatBlockExtension;
import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;
import dev.peldafen.northstar_aeronautics_compat.registry.EntityFixerRegistry;
import dev.peldafen.northstar_aeronautics_compat.util.TickScheduler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Vec3i;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3d;

public class SableWarper {
    /**
     * Pairs a contraption entity's saved NBT with its runtime class, so ContraptionFixerRegistry
     * receives the class as well as the tag.
     */
    public record ContraptionRecord(CompoundTag tag, Class<?> entityClass) {}

    /**
     * Static final, so it is read from the server config once, when the class is loaded; later
     * config changes do not reach it.
     */
    public static final double TELEPORT_HEIGHT = NorthstarConfigs.server().getCombinedTeleportHeight();

    /**
     * container supplies the level that is searched for loose entities, while sourceContainer is
     * looked up from subLevel's own level. Both the source and destination levels are cast to
     * ServerLevel.
     */
    public static void warpWithConnected(ServerSubLevel subLevel, ServerSubLevelContainer container, Level dimension, Vector3d destinationPos) {
        ServerSubLevelContainer sourceContainer = ServerSubLevelContainer.getContainer(subLevel.getLevel());
        ServerSubLevelContainer destinationContainer = ServerSubLevelContainer.getContainer((ServerLevel)dimension);
        Collection<SubLevel> connectedLevels = SubLevelHelper.getConnectedChain(subLevel);
        // Anchor point of the whole chain: each copy keeps its offset from this point. For
        // example, a member at (110, 70, 0) with center (100, 64, 0) and destinationPos (0, 200,
        // 0) is placed at (10, 206, 0).
        Vector3d center = subLevel.logicalPose().position();
        // Maps each original sub-level UUID to its copy's UUID and the block offset between the
        // two plot centers. It is filled in the second loop and passed whole to every load.
        HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> oldToNew = new HashMap<>();
        HashMap<UUID, CompoundTag> subLevelTags = new HashMap<>();
        HashMap<UUID, List<ContraptionRecord>> sublevelContraptions = new HashMap<>();
        HashMap<UUID, ServerLevelPlot> subLevelPlots = new HashMap<>();

        //seat data
        HashMap<UUID, List<WarperPassengerRecord>> passengers = new HashMap<>();

        // Seated passengers are gathered for every member before any loose-entity scan, so the set
        // built next already holds all of them.
        for (SubLevel member : connectedLevels) {
            ServerSubLevel serverSubLevel = (ServerSubLevel) member;
            Vector3d originalCenter = serverSubLevel.logicalPose().position();
            List<WarperPassengerRecord> seated = getSeatedPassengers(serverSubLevel.getLevel(), serverSubLevel, originalCenter.x, originalCenter.y, originalCenter.z);
            passengers.put(serverSubLevel.getUniqueId(), seated);
        }

        // Seeded with every member's seated entities so no entity is recorded twice.
        HashSet<Entity> alreadyCollected = passengers.values().stream().flatMap(List::stream).map(WarperPassengerRecord::entity).collect(Collectors.toCollection(HashSet::new));

        for (SubLevel member : connectedLevels) {
            ServerSubLevel serverSubLevel = (ServerSubLevel) member;
            Vector3d originalCenter = serverSubLevel.logicalPose().position();
            double boxX = serverSubLevel.boundingBox().width();
            double boxY = serverSubLevel.boundingBox().height();
            double boxZ = serverSubLevel.boundingBox().length();

            // Box centered on the member's logical position, sized by its bounding box. For
            // example, width 10 at x = 100 gives 95 to 105, and inflate(1) widens that to 94 to
            // 106.
            AABB box = new AABB(
                    -boxX / 2.0 + originalCenter.x, -boxY / 2.0 + originalCenter.y, -boxZ / 2.0 + originalCenter.z,
                    boxX / 2.0 + originalCenter.x, boxY / 2.0 + originalCenter.y, boxZ / 2.0 + originalCenter.z
            );
            box = box.inflate(1);

            List<Entity> candidates = container.getLevel().getEntities(null, box);
            List<WarperPassengerRecord> existingPassengers = passengers.get(serverSubLevel.getUniqueId());
            // getPassengers adds to alreadyCollected. An entity inside the overlapping boxes of
            // two members is therefore recorded only for the first member visited.
            List<WarperPassengerRecord> records = getPassengers(candidates, alreadyCollected, serverSubLevel, originalCenter.x, originalCenter.y, originalCenter.z);
            List<WarperPassengerRecord> glueRecords = getGlue(container.getLevel(), serverSubLevel, originalCenter.x, originalCenter.y, originalCenter.z);

            List<ContraptionRecord> contraptionCompounds = new ArrayList<>();
            Collection<KinematicContraption> contraptions = serverSubLevel.getPlot().getContraptions();
            // Each contraption is saved to NBT now, while the source plot still exists.
            for (KinematicContraption c : contraptions) {
                AbstractContraptionEntity entity = (AbstractContraptionEntity) c;
                CompoundTag compound = new CompoundTag();
                entity.save(compound);
                contraptionCompounds.add(new ContraptionRecord(compound, entity.getClass()));
            }

            // The plot is saved before the copy is allocated. The copy's pose keeps the member's
            // orientation and its offset from center.
            CompoundTag tag = SubLevelTemplate.save(serverSubLevel.getPlot());
            Pose3d pose = new Pose3d();
            pose.position().set(new Vector3d(serverSubLevel.logicalPose().position()).sub(center).add(destinationPos));
            pose.orientation().set(serverSubLevel.logicalPose().orientation());
            ServerSubLevel copy = (ServerSubLevel) destinationContainer.allocateNewSubLevel(pose);
            subLevelTags.put(serverSubLevel.getUniqueId(), tag);
            // Both centers include their dimension's minimum y. For example, source center y 0
            // with minY -64 gives -64, and destination center y 0 with minY 0 gives 0, so the
            // offset is y 64.
            Vec3i start = serverSubLevel.getPlot().getCenterBlock().offset(0, sourceContainer.getLevel().dimensionType().minY(), 0);
            Vec3i end = copy.getPlot().getCenterBlock().offset(0, destinationContainer.getLevel().dimensionType().minY(), 0);
            Vec3i offset = end.subtract(start);
            oldToNew.put(serverSubLevel.getUniqueId(), DimensionalSable.Pair.of(copy.getUniqueId(), offset));
            subLevelPlots.put(serverSubLevel.getUniqueId(), copy.getPlot());
            // The merged list holds loose passengers first, then seated ones, then glue. It
            // replaces the seated-only list stored in the first loop.
            records.addAll(existingPassengers);
            records.addAll(glueRecords);
            passengers.put(serverSubLevel.getUniqueId(), records);
            sublevelContraptions.put(serverSubLevel.getUniqueId(), contraptionCompounds);
        }

        SubLevelPhysicsSystem physics = SubLevelPhysicsSystem.get(destinationContainer.getLevel());

        // Loading runs only after every copy has been allocated, so the oldToNew map inside each
        // MoveInfo already covers every member of the chain.
        for (SubLevel level : connectedLevels) {
            ServerLevelPlot plot = subLevelPlots.get(level.getUniqueId());
            CompoundTag compound = subLevelTags.get(level.getUniqueId());
            // A member without a saved plot or tag is skipped, along with all of its entities and
            // contraptions.
            if (plot == null || compound == null) continue;
            ServerSubLevel copy = plot.getSubLevel();
            TickScheduler.skipUntilOut.add(copy);
            List<WarperPassengerRecord> warperRecords = passengers.get(level.getUniqueId());
            // The copy's pose is taken before the load, and the copy is teleported back to it once
            // the blocks are in place.
            Pose3d pose = new Pose3d(copy.logicalPose());
            // Translation applied to moved data is destinationPos minus center, the same shift
            // given to every member's position.
            MoveInfo moveInfo = new MoveInfo(oldToNew, new Vector3d(destinationPos).sub(center), sourceContainer.getLevel(), destinationContainer.getLevel());
            SubLevelTemplate.load(plot, compound, moveInfo);
            physics.getPipeline().teleport(copy, pose.position(), pose.orientation());
            if (level.getName() != null) copy.setName(level.getName());
            List<ContraptionRecord> contraptions = sublevelContraptions.get(level.getUniqueId());
            // Contraptions are rebuilt only once the copy's level ticks, after the load and
            // teleport above.
            TickScheduler.schedule(
                () -> transportContraptions(level.getUniqueId(), contraptions, moveInfo),
                lvl -> lvl == copy.getLevel()
            );
            // Entities arrive at the copy's pose position plus the offset recorded from the
            // original member's center.
            transportEntities(copy, (ServerLevel) level.getLevel(), copy.getLevel(), oldToNew.get(level.getUniqueId()).second(), level.getUniqueId(), oldToNew, new Vector3d(destinationPos).sub(center), pose.position().x, pose.position().y, pose.position().z, warperRecords);
        }

        // Originals are removed only after every member has been copied and its entities handed
        // off.
        for (SubLevel sub : connectedLevels) {
            sourceContainer.removeSubLevel(sub, SubLevelRemovalReason.REMOVED);
        }
    }

    /**
     * Scans every entity in the level and keeps Create super glue and honey glue whose block
     * position lies inside the plot's bounding box. That box is in plot coordinates, not world
     * coordinates. The stored offset is taken from the member's world center.
     */
    static List<WarperPassengerRecord> getGlue(ServerLevel source, ServerSubLevel subLevel, double cx, double cy, double cz) {
        ServerLevelPlot plot = subLevel.getPlot();
        List<WarperPassengerRecord> list = new ArrayList<>();
        BoundingBox3ic plotBB = plot.getBoundingBox();
        for (Entity entity : source.getAllEntities()) {
            if (!(entity instanceof HoneyGlueEntity) && !(entity instanceof SuperGlueEntity)) continue;
            BlockPos pos = entity.blockPosition();
            if (!plotBB.contains(pos.getX(), pos.getY(), pos.getZ())) continue;
            Vec3 offset = new Vec3(entity.getX() - cx, entity.getY() - cy, entity.getZ() - cz);
            CompoundTag tag = new CompoundTag();
            entity.saveWithoutId(tag);
            // saveWithoutId leaves out the type id, so it is written here to let the tag describe
            // the glue type.
            if (entity instanceof HoneyGlueEntity)
                tag.putString("id", "simulated:honey_glue");
            else
                tag.putString("id", "create:super_glue");
            // With no vehicle UUID and no seat offset, a glue record is never remounted. The
            // re-seat pass also skips glue by type.
            list.add(new WarperPassengerRecord(subLevel.getUniqueId(), entity.getUUID(), entity, tag, offset, null, null));
        }

        return list;
    }

    /**
     * Walks the seat blocks in the plot's loaded chunks only. Each seat entity is fetched through
     * the mixin-added accessor on SeatBlock. The seat's position is stored relative to the plot's
     * center block, so it can be found again in the copied plot.
     */
    static List<WarperPassengerRecord> getSeatedPassengers(ServerLevel source, ServerSubLevel subLevel, double cx, double cy, double cz) {
        ServerLevelPlot plot = subLevel.getPlot();
        Collection<PlotChunkHolder> chunks = plot.getLoadedChunks();
        List<WarperPassengerRecord> list = new ArrayList<>();

        for (PlotChunkHolder chunk : chunks) {
            LevelChunk c = chunk.getChunk();
            c.findBlocks(
                state -> state.getBlock() instanceof SeatBlock, (pos, state) -> {
                    SeatBlockExtension extension = (SeatBlockExtension) state.getBlock();
                    SeatEntity seatEntity = extension.northstar_aero_compat$getSeat(pos);
                    // A seat block with no live seat entity contributes nothing.
                    if (seatEntity == null || seatEntity.isRemoved()) return;
                    BlockPos center = plot.getCenterBlock();
                    BlockPos offset = pos.subtract(center);

                    // Linear scan of all entities in the level, once per occupied seat block, to
                    // find whoever rides this seat.
                    for (Entity entity : source.getAllEntities()) {
                        Entity v = entity.getVehicle();
                        if (v == null || !v.equals(seatEntity)) continue;

                        CompoundTag nbt = new CompoundTag();
                        entity.saveWithoutId(nbt);
                        Vec3 posOffset = new Vec3(entity.getX() - cx, entity.getY() - cy, entity.getZ() - cz);
                        list.add(new WarperPassengerRecord(subLevel.getUniqueId(), entity.getUUID(), entity, nbt, posOffset, null, offset));
                        // Only the first rider found for a seat is recorded.
                        break;
                    }
                }
            );
        }

        return list;
    }

    /**
     * Records loose entities, skipping seats and glue, which are handled elsewhere. Entities
     * already recorded for this or an earlier member are also skipped. Riding entities are
     * dismounted, and their vehicle's UUID is kept so they can remount after the move.
     */
    static List<WarperPassengerRecord> getPassengers(List<Entity> candidates, HashSet<Entity> alreadyCollected, ServerSubLevel subLevel, double cx, double cy, double cz) {
        List<WarperPassengerRecord> list = new ArrayList<>();

        for (Entity entity : candidates) {
            if (entity instanceof SeatEntity || entity instanceof SuperGlueEntity || entity instanceof HoneyGlueEntity) continue;
            if (!alreadyCollected.add(entity)) continue;
            Entity vehicle = entity.getVehicle();
            UUID vehicleUUID = null;

            if (vehicle != null) {
                vehicleUUID = vehicle.getUUID();
                // Dismounting before saving lets the rider and its vehicle be moved as separate
                // records.
                entity.stopRiding();
            }

            Vec3 offset = new Vec3(entity.getX() - cx, entity.getY() - cy, entity.getZ() - cz);
            CompoundTag nbt = new CompoundTag();
            entity.saveWithoutId(nbt);
            list.add(new WarperPassengerRecord(subLevel.getUniqueId(), entity.getUUID(), entity, nbt, offset, vehicleUUID, null));
        }

        return list;
    }

    /**
     * Passes each saved contraption with the original sub-level UUID and the move data to
     * ContraptionFixerRegistry.
     */
    static void transportContraptions(UUID oldUUID, List<ContraptionRecord> contraptions, MoveInfo moveInfo) {
        for (ContraptionRecord record : contraptions) {
            ContraptionFixerRegistry.fixContraption(new ContraptionFixerRegistry.ContraptionInfo(
                record.tag, record.entityClass, oldUUID, moveInfo
            ));
        }
    }

    /**
     * Players are teleported as they are. Other entities are removed from the source and rebuilt
     * in the target from their saved NBT, adjusted by EntityFixerRegistry and given back their
     * original UUID. A final scheduled pass remounts or attaches everything except glue.
     */
    static void transportEntities(ServerSubLevel subLevel, ServerLevel source, ServerLevel target, Vec3i plotOffset, UUID oldUUID, HashMap<UUID, DimensionalSable.Pair<UUID, Vec3i>> oldToNewMap, Vector3d translOffset, double arrivalX, double arrivalY, double arrivalZ, List<WarperPassengerRecord> records) {
        for (WarperPassengerRecord record : records) {
            double destX = arrivalX + record.offset().x;
            double destY = arrivalY + record.offset().y;
            double destZ = arrivalZ + record.offset().z;
            // The player object is kept, so the re-seat pass can find it either by UUID or through
            // the record.
            if (record.entity() instanceof ServerPlayer player) {
                player.stopRiding();
                player.teleportTo(target, destX, destY, destZ, player.getYRot(), player.getXRot());
                continue;
            }
            Entity sourceEntity = source.getEntity(record.uuid());
            // Prefers the live entity looked up by UUID and falls back to the reference stored
            // when it was recorded.
            sourceEntity = sourceEntity == null ? record.entity() : sourceEntity;
            if (sourceEntity == null) continue;
            // The original is removed before a copy with the same UUID is added to the target.
            sourceEntity.remove(Entity.RemovalReason.CHANGED_DIMENSION);
            if (!(sourceEntity instanceof HoneyGlueEntity) && !(sourceEntity instanceof SuperGlueEntity)) {
                Entity newEntity = sourceEntity.getType().create(target);
                CompoundTag nbt = record.nbt();
                nbt = EntityFixerRegistry.modifyNBT(new BlockEntityInfo(nbt, oldUUID, new MoveInfo(
                    oldToNewMap,
                    translOffset,
                    source,
                    target
                )));
                newEntity.load(nbt);
                // Position from the record overrides whatever position the NBT carried, while the
                // rotation loaded from NBT is kept.
                newEntity.moveTo(destX, destY, destZ, newEntity.getYRot(), newEntity.getXRot());
                // The UUID is restored so the re-seat pass and any vehicleUUID lookups can find
                // the recreated entity in the target.
                newEntity.setUUID(record.uuid());
                target.addFreshEntity(newEntity);
            } else {
                // glue is recreated a tick later, once the destination level is ticking
                Entity finalSourceEntity = sourceEntity;
                TickScheduler.schedule(
                    () -> {
                        Entity newEntity = finalSourceEntity.getType().create(target);
                        CompoundTag nbt = record.nbt();
                        nbt = EntityFixerRegistry.modifyNBT(new BlockEntityInfo(nbt, oldUUID, new MoveInfo(
                            oldToNewMap,
                            translOffset,
                            source,
                            target
                        )));
                        // Unlike other entities, glue is not moved afterwards. Its position comes
                        // only from the NBT as modified by EntityFixerRegistry.
                        newEntity.load(nbt);
                        newEntity.setUUID(record.uuid());
                        target.addFreshEntity(newEntity);
                    },
                    level -> {
                        return level == target;
                    }
                );
            }
        }

        // re-seat passengers or attach them to the moved sub-level
        TickScheduler.schedule(() -> {
            for (WarperPassengerRecord record : records) {
                // Finds the recreated entity by UUID. Players fall back to the record's reference.
                Entity originEntity = target.getEntity(record.uuid());
                originEntity = originEntity == null ? record.entity() : originEntity;
                if (!(originEntity instanceof SuperGlueEntity) && !(originEntity instanceof HoneyGlueEntity)) {
                    // Three cases: remount a recorded vehicle, sit on the recorded seat block, or
                    // otherwise attach the entity to the moved sub-level.
                    if (record.vehicleUUID() != null) {
                        Entity seatEntity = target.getEntity(record.vehicleUUID());
                        // If the vehicle was not recreated in the target, the entity simply stays
                        // unmounted.
                        if (seatEntity != null) originEntity.startRiding(seatEntity);
                    } else if (record.vehicleOffset() != null) {
                        BlockPos offset = record.vehicleOffset();
                        BlockPos center = subLevel.getPlot().getCenterBlock();
                        // Adds the dimension y offset that load gave the blocks. For example, center
                        // y 10 with an offset y of 64 gives y 74, before adding the seat offset.
                        BlockPos buildHeightOffsetted = center.offset(0, plotOffset.getY(), 0);
                        BlockPos total = buildHeightOffsetted.offset(offset);
                        BlockState block = target.getBlockState(total);
                        // Players sit by simulating an empty-hand use of the block's top face.
                        // Other entities are seated only if the block at that spot is still a
                        // seat.
                        if (originEntity instanceof ServerPlayer sp) {
                            ServerPlayerGameMode gameMode = sp.gameMode;
                            BlockHitResult hitResult = new BlockHitResult(Vec3.atLowerCornerOf(total), Direction.UP, total, false);
                            gameMode.useItemOn(sp, target, ItemStack.EMPTY, InteractionHand.MAIN_HAND, hitResult);
                        } else if (block.getBlock() instanceof SeatBlock) SeatBlock.sitDown(target, total, originEntity);
                    } else {
                        // Entities with no vehicle and no seat are pushed into the sub-level's
                        // local frame so they move with it.
                        SubLevelHelper.pushEntityLocal(subLevel, originEntity);
                    }
                }
            }
        }, level -> {
            return level == target;
        });
    }
}
