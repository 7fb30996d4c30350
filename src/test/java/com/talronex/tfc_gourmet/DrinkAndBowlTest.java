/*
 * Tests drink bucket tooltips and the saved-bowl feature by posting Forge events on
 * MinecraftForge.EVENT_BUS and reading the results. Tooltip lines are whatever the handlers add to
 * a list that starts with the item's path. For bowls, the tests place pots whose block entity
 * exposes item slots and have players right-click them while holding a bowl. They then post
 * container-close or item-pickup events and check the bowl id saved in the dish's tag. Finally,
 * they eat dishes directly to check what comes back.
 */
package com.talronex.tfc_gourmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.talronex.tfc_gourmet.items.ModItems;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

/** Jobs 10 and 11: drink tooltips, and the bowl a dish was served in. */
class DrinkAndBowlTest extends GameTest {
    private final ServerLevel level = new ServerLevel();

    /**
     * The list starts with the item's path, so the assertions can tell the lines the handlers
     * added from the first line. The event is posted with a null player.
     */
    private static List<String> tooltip(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        List<Component> lines = new ArrayList<>(List.of(Component.m_237113_(item.getId().path())));
        MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(stack, null, lines));
        return lines.stream().map(Component::getString).toList();
    }

    @Test
    void aDrinkBucketTooltipShowsItsEffectAndItsTrait() {
        // Kvass gets one effect line, with its duration as minutes and seconds in brackets, and
        // then one trait line.
        assertEquals(List.of("kvass_bucket", "effect.minecraft.haste (02:00)", "Cooling"), tooltip(ModItems.KVASS_BUCKET));
    }

    @Test
    void effectLevelsShowAsNumeralsAndOnlyDrinksGetLines() {
        // A level-two effect shows as II after the effect key. The ox milk bucket gets nothing
        // added to its tooltip.
        assertEquals(List.of("compote_bucket", "effect.minecraft.jump_boost II (00:30)"), tooltip(ModItems.COMPOTE_BUCKET));
        assertEquals(List.of("ox_milk_bucket"), tooltip(ModItems.OX_MILK_BUCKET));
    }

    /** A block whose block entity holds items in slots, as a pot does. */
    private static final class Pot extends Block implements EntityBlock, IItemHandler {
        private final List<ItemStack> slots;

        Pot(ItemStack... slots) {
            super(Properties.m_284310_());
            // The slot list is fixed when the pot is built, so getStackInSlot returns exactly the
            // stacks passed in.
            this.slots = List.of(slots);
        }

        @Override public int getSlots() { return slots.size(); }
        @Override public ItemStack getStackInSlot(int slot) { return slots.get(slot); }

        @Override
        public BlockEntity m_142194_(BlockPos pos, BlockState state) {
            return new BlockEntity(null, pos, state) {
                @Override
                public <T> LazyOptional<T> getCapability(Capability<T> capability) {
                    // Only the item handler capability is answered, with the Pot block itself as
                    // the handler. Any other capability gets an empty optional.
                    return ForgeCapabilities.ITEM_HANDLER.orEmpty(capability, LazyOptional.of(() -> Pot.this));
                }
            };
        }
    }

    private void pot(BlockPos pos, ItemStack... contents) {
        level.m_7731_(pos, new Pot(contents).m_49966_(), 3);
    }

    private Player cook(BlockPos at, ItemStack inHand) {
        Player player = player(level, inHand);
        // The player's position lets the handlers measure how far each remembered pot is from the
        // cook.
        player.setPos(at);
        return player;
    }

    private static void rightClick(Player player, BlockPos pos) {
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos));
    }

    private static String savedBowl(ItemStack dish) {
        // Returns the id string stored inside the dish's bowl compound, which is how each test
        // identifies the saved bowl.
        return dish.m_41783_().m_128469_("bowl").getString("id");
    }

    @Test
    void aBowlRememberedAtAPotGoesIntoTheDishAndComesBackWhenEaten() {
        // Each test works at its own x offset, 1000, 2000 or 3000, so pots from different tests
        // stay far apart.
        BlockPos potPos = new BlockPos(1000, 0, 0);
        pot(potPos);
        Player player = cook(potPos.m_7918_(1, 0, 0), new ItemStack(item("tfc:ceramic/bowl"), 5));
        // Right-clicking the pot with ceramic bowls in hand is what makes the pot remember that
        // bowl.
        rightClick(player, potPos);
        player.m_150109_().m_36054_(new ItemStack(ModItems.BORSCHT.get()));
        // Closing a menu that has no slots still triggers the check, so the borscht in the
        // inventory gets the remembered bowl saved.
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(player, new AbstractContainerMenu() {}));

        ItemStack dish = player.m_150109_().m_8020_(0);
        assertEquals("tfc:ceramic/bowl", savedBowl(dish));
        ItemStack back = dish.m_41720_().m_5922_(dish, level, player);
        assertSame(item("tfc:ceramic/bowl"), back.m_41720_());
        // Eating gives back one bowl, not the five the player held at the pot.
        assertEquals(1, back.m_41613_());
    }

    @Test
    void theBowlIsSoughtInTheMenuThenTheNearestRememberedPotThenNearbySlots() {
        BlockPos origin = new BlockPos(2000, 0, 0);
        pot(origin.m_7918_(2, 0, 0));
        pot(origin.m_7918_(5, 0, 0));
        // Three right-clicks record a wooden bowl at the pot 2 blocks away and a ceramic bowl at
        // the pot 5 blocks away. The third is made at 9 blocks, where no pot was placed.
        rightClick(cook(origin, new ItemStack(item("tfc:wooden/bowl"))), origin.m_7918_(2, 0, 0));
        rightClick(cook(origin, new ItemStack(item("tfc:ceramic/bowl"))), origin.m_7918_(5, 0, 0));
        rightClick(cook(origin, new ItemStack(Items.f_42399_)), origin.m_7918_(9, 0, 0));

        Player player = cook(origin, ItemStack.EMPTY);
        player.m_150109_().m_36054_(new ItemStack(ModItems.PHO.get()));
        AbstractContainerMenu menu = new AbstractContainerMenu() {};
        menu.f_38839_.add(new Slot(new ItemStack(ModItems.PHO.get())));
        menu.f_38839_.add(new Slot(new ItemStack(Items.f_42399_)));
        // The open menu holds a vanilla bowl, and that bowl takes precedence over the remembered
        // pots, so the pho is saved with minecraft:bowl.
        MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Close(player, menu));
        assertEquals("minecraft:bowl", savedBowl(player.m_150109_().m_8020_(0)));

        ItemStack picked = new ItemStack(ModItems.CURRY.get());
        // Without a menu, a picked-up curry takes the bowl of the nearest remembered pot. The
        // wooden bowl, 2 blocks away, beats the ceramic one at 5.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(player, picked));
        assertEquals("tfc:wooden/bowl", savedBowl(picked));

        BlockPos kitchen = new BlockPos(3000, 0, 0);
        // No pot has been right-clicked near this origin. The bowl is instead found in the slots
        // of a pot 8, 3 and -8 away that also holds a curry.
        pot(kitchen.m_7918_(8, 3, -8), new ItemStack(ModItems.CURRY.get()), new ItemStack(item("tfc:ceramic/bowl")));
        ItemStack found = new ItemStack(ModItems.CURRY.get());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemPickupEvent(cook(kitchen, ItemStack.EMPTY), found));
        assertEquals("tfc:ceramic/bowl", savedBowl(found));
    }

    @Test
    void aDishWithNoSavedBowlGivesAPlainBowlAndACreativePlayerKeepsTheDish() {
        ItemStack dish = new ItemStack(ModItems.ZAMA.get());
        // A dish with no tag returns Items.f_42399_ when eaten.
        assertSame(Items.f_42399_, dish.m_41720_().m_5922_(dish, level, player(level, ItemStack.EMPTY)).m_41720_());

        ItemStack kept = new ItemStack(ModItems.ZAMA.get());
        // For the creative player that new Player(level, true) gives here, the same stack object
        // comes back, still holding one dish.
        assertSame(kept, kept.m_41720_().m_5922_(kept, level, new Player(level, true)));
        assertEquals(1, kept.m_41613_());
    }
}
