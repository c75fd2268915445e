package dev.peldafen.northstar_aeronautics_compat.content.navigator;

import static dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lightning.northstar.content.NorthstarItems;
import com.lightning.northstar.contraption.rocket.RocketDestination;

import dev.peldafen.northstar_aeronautics_compat.Config;
import dev.peldafen.northstar_aeronautics_compat.example.NorthstarAeronauticsExample;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.*;

import org.junit.jupiter.api.Test;

// J2 and J3: the navigator's menu, its screen, and the picked destination on both sides.
class StellarNavigatorTest {
    final NorthstarAeronauticsExample world = new NorthstarAeronauticsExample();
    final StellarNavigatorBlockEntity navigator = navigator(ship(world.earth, 0, 100, 0));

    @Test
    void aDestinationPickedOnTheScreenReachesBothSides() {
        world.player.setPos(0, 100, 2);
        world.use(navigator, NorthstarItems.SPACE_ATLAS.asStack(1));
        var buttons = Minecraft.getInstance().screen.renderables;
        assertEquals(List.of("Earth", "Earth Orbit", "Moon"), buttons.stream().map(b -> b.getMessage().getString()).toList());
        buttons.get(2).onPress();
        StellarNavigatorBlockEntity client = ((StellarNavigatorMenu) Minecraft.getInstance().player.containerMenu).contentHolder.be();
        assertNotSame(navigator, client);
        assertEquals(List.of(MOON, "Moon", true, MOON), List.of(navigator.destination.dimKey(), navigator.entry, navigator.hasTarget, client.destination.dimKey()));

        navigator.hasTarget = false;
        buttons.get(0).onPress();
        assertEquals(EARTH, navigator.destination.dimKey());
        assertFalse(navigator.hasTarget, "the current dimension is no target");
        world.player.setPos(0, 100, 5);
        buttons.get(2).onPress();
        assertEquals(EARTH, navigator.destination.dimKey(), "a pick from out of reach is ignored");
    }

    @Test
    void theMenuKeepsItsSlotRules() {
        world.use(navigator, ItemStack.EMPTY);
        StellarNavigatorMenu menu = (StellarNavigatorMenu) world.player.containerMenu;
        ItemStack atlas = NorthstarItems.SPACE_ATLAS.asStack(1);
        assertEquals(List.of(true, true, false, false), List.of(menu.slots.get(0).mayPlace(atlas), menu.slots.get(0).mayPlace(NorthstarItems.RETURN_TICKET.asStack(1)), menu.slots.get(0).mayPlace(new ItemStack(Items.GLASS)), menu.slots.get(1).mayPlace(atlas)));
        world.player.getInventory().setItem(0, atlas);
        menu.quickMoveStack(world.player, 2 + 27);
        assertSame(NorthstarItems.SPACE_ATLAS.get(), navigator.container.getItem(0).getItem(), "shift-click moves the atlas into slot 0");
        navigator.destination = new RocketDestination(MOON.location(), null, null);
        menu.slots.get(0).set(new ItemStack(Items.GLASS));
        assertNull(navigator.destination, "slot 0 no longer offers the destination");

        Config.CONFIG.DisableNavigatorTravel.set(true);
        world.use(navigator, NorthstarItems.SPACE_ATLAS.asStack(1));
        Config.CONFIG.DisableNavigatorTravel.set(false);
        assertEquals(List.of(36, 39), List.of(world.player.containerMenu.slots.size(), world.player.containerMenu.slots.get(0).y));

        world.earth.removeBlock(navigator.getBlockPos(), false);
        assertEquals(NorthstarItems.SPACE_ATLAS.get(), ((ItemEntity) world.earth.entities.get(1)).getItem().getItem(), "breaking drops the contents");
    }
}
