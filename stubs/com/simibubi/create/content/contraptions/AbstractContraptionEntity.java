// Create stand-in.
package com.simibubi.create.content.contraptions;

import dev.ryanhcode.sable.api.sublevel.*;
import net.minecraft.nbt.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public abstract class AbstractContraptionEntity extends Entity implements KinematicContraption {
    protected Contraption contraption;
    protected AbstractContraptionEntity(EntityType<?> type, Level level) { super(type, level); }
    public Contraption getContraption() { return contraption; }

    protected void setContraption(Contraption contraption) {
        this.contraption = contraption;
        contraption.entity = this;
    }

    /**
     * Only the contraption is saved here; Create's entity also saves its initialized and stalled
     * flags.
     */
    @Override protected void addAdditionalSaveData(CompoundTag tag) { tag.put("Contraption", contraption.writeNBT(false)); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        contraption = Contraption.fromNBT(level(), tag.getCompound("Contraption"), false);
        contraption.entity = this;
    }
}
