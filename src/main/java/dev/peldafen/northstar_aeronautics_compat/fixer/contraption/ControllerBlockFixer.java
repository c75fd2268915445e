/*
 * A generic block fixer: it checks whether a block entity is the class it was built for and, if
 * so, passes that entity and the contraption's controlled entity to the attach callback.
 * Subclasses only supply the class and the callback.
 */
package dev.peldafen.northstar_aeronautics_compat.fixer.contraption;

import com.simibubi.create.content.contraptions.Contraption;
import com.simibubi.create.content.contraptions.ControlledContraptionEntity;

import dev.peldafen.northstar_aeronautics_compat.registry.ContraptionFixerRegistry;

import java.util.function.BiConsumer;

import net.minecraft.world.level.block.entity.BlockEntity;

/**
 * Re-attaches a rebuilt contraption to its controller, when the controller is of this fixer's type.
 */
public class ControllerBlockFixer<T extends BlockEntity> extends ContraptionBlockFixer {
    /**
     * The controller class this fixer accepts; other block entities are left to other fixers.
     */
    private final Class<T> type;
    /**
     * Links the controller to the rebuilt contraption entity.
     */
    private final BiConsumer<T, ControlledContraptionEntity> attach;

    public ControllerBlockFixer(Class<T> type, BiConsumer<T, ControlledContraptionEntity> attach) {
        this.type = type;
        this.attach = attach;
    }

    @Override
    public boolean tryFixBlock(Contraption contraption, BlockEntity block, ContraptionFixerRegistry.ContraptionInfo info) {
        // Returning false lets the caller try the next fixer for this block.
        if (!type.isInstance(block))
            return false;
        // Expects the rebuilt contraption's entity to be a controlled one; any other kind fails
        // the cast.
        attach.accept(type.cast(block), (ControlledContraptionEntity) contraption.entity);
        return true;
    }
}
