// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.*;
import dev.ryanhcode.sable.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.nbt.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public class Entity {
    private final EntityType<?> type;
    private Level level;
    private Vec3 position = new Vec3(0, 0, 0);
    private UUID uuid = UUID.randomUUID();
    private float yRot, xRot;
    private Entity vehicle;
    private RemovalReason removalReason;

    public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }

    public void tick() {}
    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public Vec3 position() { return position; }
    /**
     * Uses a fixed 1.5 block offset, where Minecraft takes the eye height from the entity's
     * dimensions.
     */
    public Vec3 getEyePosition() { return position.add(0, 1.5, 0); }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public BlockPos blockPosition() { return BlockPos.containing(position.x, position.y, position.z); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public void moveTo(double x, double y, double z, float yRot, float xRot) { setPos(x, y, z); this.yRot = yRot; this.xRot = xRot; }
    // A point in a sub-level's plot counts where Sable places that sub-level.
    public double distanceToSqr(Vec3 v) { return position.distanceToSqr(Sable.HELPER.projectOutOfSubLevel(level, v)); }
    public UUID getUUID() { return uuid; }
    public void setUUID(UUID uuid) { this.uuid = uuid; }
    public Entity getVehicle() { return vehicle; }
    public boolean startRiding(Entity vehicle) { return (this.vehicle = vehicle) != null; }
    public void stopRiding() { vehicle = null; }
    public void remove(RemovalReason reason) { removalReason = reason; stopRiding(); level.entities.remove(this); }
    public boolean isRemoved() { return removalReason != null; }

    /**
     * Always writes the entity and returns true, whereas Minecraft's save returns false for, among
     * others, an entity riding another.
     */
    public boolean save(CompoundTag tag) { tag.putString("id", BuiltInRegistries.ENTITY_TYPE.getKey(type).toString()); saveWithoutId(tag); return true; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        ListTag pos = new ListTag();
        pos.addAll(List.of(DoubleTag.valueOf(position.x), DoubleTag.valueOf(position.y), DoubleTag.valueOf(position.z)));
        tag.put("Pos", pos);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        ListTag pos = tag.getList("Pos", Tag.TAG_DOUBLE);
        setPos(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2));
        if (tag.contains("UUID"))
            uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }

    protected void addAdditionalSaveData(CompoundTag tag) {}
    protected void readAdditionalSaveData(CompoundTag tag) {}
    /**
     * Only two of Minecraft's removal reasons exist here.
     */
    public enum RemovalReason { DISCARDED, CHANGED_DIMENSION }
}
