/*
 * Container menu for the navigator. The server opens it through open, which sends the block
 * position so the client can rebuild its holder from the block entity at that spot. When travel is
 * disabled by config, the menu shows only the player inventory. Otherwise slot 0 accepts a space
 * atlas or return ticket, and slot 1 is for taking out return tickets. A change in slot 0 clears
 * the block entity's destination whenever the item no longer validates it.
 */
package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import com.lightning.northstar.accessor.NorthstarLevel;
import com.lightning.northstar.block.tech.rocket_station.RocketStationMenu;
import com.lightning.northstar.content.NorthstarItems;
import com.lightning.northstar.planet.PlanetTracker;
import com.simibubi.create.foundation.gui.menu.MenuBase;

import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.registry.NorthstarAeronauticsMenuTypes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

import org.jetbrains.annotations.Contract;
import org.jetbrains.annotations.Nullable;

public class StellarNavigatorMenu extends MenuBase<StellarNavigatorHolder> {
    /**
     * Fails on a null block entity before any menu provider is built.
     */
    @Contract("_, _, _, null -> fail")
    public static void open(ServerPlayer player, SimpleContainer container, BlockPos pos, StellarNavigatorBlockEntity be) {
        if (be == null)
            throw new IllegalArgumentException("A Stellar Navigator is required.");
        MenuProvider provider = new SimpleMenuProvider(
                (id, inventory, menuPlayer) -> new StellarNavigatorMenu(NorthstarAeronauticsMenuTypes.STELLAR_NAVIGATOR_MENU.get(), id, inventory, new StellarNavigatorHolder(container, pos, be)),
                Component.translatable("block.northstar_aeronautics_compat.stellar_navigator")
        );
        player.openMenu(
                provider,
                (buffer) -> {
                    // Only the position is sent to the client; createOnClient reads it back to
                    // find the block entity.
                    buffer.writeBlockPos(pos);
                }
        );
    }

    /**
     * Set only in createOnClient. It picks which planet tracker slot 0 validates against.
     */
    private boolean isClient;

    public StellarNavigatorMenu(MenuType<?> type, int id, Inventory inv, RegistryFriendlyByteBuf extraData) {
        super(type, id, inv, extraData);
    }

    public StellarNavigatorMenu(MenuType<?> type, int id, Inventory inv, StellarNavigatorHolder contentHolder) {
        super(type, id, inv, contentHolder);
    }

    @Override
    protected void initAndReadInventory(StellarNavigatorHolder contentHolder) {

    }

    @Override
    @OnlyIn(Dist.CLIENT)
    @Nullable
    protected StellarNavigatorHolder createOnClient(RegistryFriendlyByteBuf extraData) {
        isClient = true;
        ClientLevel level = Minecraft.getInstance().level;
        BlockPos pos = extraData.readBlockPos();
        // Returns null when the block at that position is not a navigator.
        if (level.getBlockEntity(pos) instanceof StellarNavigatorBlockEntity sbe)
            return new StellarNavigatorHolder(sbe.container, pos, sbe);
        return null;
    }

    @Override
    protected void addSlots() {
        // With travel disabled there are no navigator slots, so the player inventory moves up from
        // y = 77 to y = 39.
        if (Config.CONFIG.DisableNavigatorTravel.get())
            addPlayerSlots(8, 39);
        else {
            addSlot(new Slot(contentHolder.container(), 0, 8, 8) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    // Besides the item type, the slot's normal placement rules still apply.
                    return (NorthstarItems.SPACE_ATLAS.isIn(stack) || NorthstarItems.RETURN_TICKET.isIn(stack)) && super.mayPlace(stack);
                }

                @Override
                public void setChanged() {
                    super.setChanged();
                    PlanetTracker planets = isClient ? NorthstarLevel.CLIENT_TRACKER : NorthstarLevel.SERVER_TRACKER;
                    // Runs on every change to slot 0. Clearing the destination stops the block
                    // entity's tick from warping toward a target the current item does not
                    // validate.
                    if (contentHolder.be() != null && !RocketStationMenu.validateDestination(planets, container.getItem(0), contentHolder.be().destination))
                        contentHolder.be().destination = null;

                }
            });
            addSlot(new Slot(contentHolder.container(), 1, 8, 28) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    // Players can take items out of this slot but never insert them; only the
                    // block entity fills it.
                    return false;
                }
            });
            addPlayerSlots(8, 77);
        }
    }

    @Override
    protected void saveData(StellarNavigatorHolder contentHolder) {

    }

    /**
     * Slots 0 and 1 move into the slots after them, filling from the back. Every other slot moves
     * only into slot 0. Returning EMPTY ends the shift-click after one pass.
     */
    public ItemStack quickMoveStack(Player player, int index) {
        // With travel disabled, indices 0 and 1 are player slots, so this routing then moves items
        // within the player inventory.
        Slot slot = slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack movedItem = slot.getItem();
        if (index <= 1) {
            moveItemStackTo(movedItem, index + 1, slots.size(), true);
            // Runs after moveItemStackTo has already shrunk movedItem in place.
            slot.onTake(player, movedItem);
            return ItemStack.EMPTY;
        } else {
            // moveItemStackTo still applies slot 0's mayPlace rule, so items other than an atlas
            // or ticket stay where they are.
            moveItemStackTo(movedItem, 0, 1, false);
            return ItemStack.EMPTY;
        }
    }
}
