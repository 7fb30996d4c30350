/*
 * Tests the ox brinza wheel block in a ServerLevel built by the test. It covers placement on a
 * drying rack or on plain ground, aging through random ticks, cutting slices with a copper knife,
 * smoking over a lit source, and the tooltip lines given to Jade. Each test builds state through
 * GameTest's helpers and the local place, use and jade methods. It then reads back the block state
 * properties AGE, RACK, COUNT and SMOKED, the wheel's saved tag, or the tooltip text.
 */
package com.talronex.tfc_gourmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlock;
import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlock.CheeseAge;
import com.talronex.tfc_gourmet.blocks.BrinzaWheelBlockEntity;
import com.talronex.tfc_gourmet.blocks.ModBlocks;
import com.talronex.tfc_gourmet.items.ModItems;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import snownee.jade.impl.JadeStandIn;

/** Jobs 4 to 7: the brinza wheel on a drying rack, sliced, smoked, and shown by Jade. */
class BrinzaWheelTest extends GameTest {
    /**
     * JUnit makes a new instance for each test method by default, so every test starts with its
     * own empty level.
     */
    private final ServerLevel level = new ServerLevel();
    private final BlockPos pos = new BlockPos(0, 5, 0);

    /**
     * A plain block with default properties, registered through GameTest's block helper under the
     * id tfc:wood/drying_rack/oak. The tests expect RACK to be true when the wheel sits on it.
     */
    private static Block rack() {
        return block("tfc:wood/drying_rack/oak", () -> new Block(Properties.m_284310_()));
    }

    /** Puts below under pos, then places the wheel at pos as the game does, through its placement state. */
    private BlockState place(Block below) {
        level.m_7731_(pos.m_7495_(), below.m_49966_(), 3);
        Block wheel = ModBlocks.OX_BRINZA_WHEEL.get();
        level.m_7731_(pos, wheel.m_5573_(new BlockPlaceContext(level, pos)), 3);
        return level.m_8055_(pos);
    }

    /**
     * Drives the wheel's random tick by hand with a random seeded with 7, so the outcome repeats
     * from run to run. It records an age only when it differs from the last one recorded, so
     * FRESH, FRESH, AGED becomes FRESH, AGED. The list starts with the age before any tick.
     */
    private List<CheeseAge> agesOverRandomTicks(int ticks) {
        List<CheeseAge> ages = new ArrayList<>(List.of(level.m_8055_(pos).m_61143_(BrinzaWheelBlock.AGE)));
        RandomSource random = RandomSource.m_216335_(7);
        for (int i = 0; i < ticks; i++) {
            // The state is read again on each pass, because a tick can replace it with one
            // carrying a new AGE.
            BlockState state = level.m_8055_(pos);
            state.m_60734_().m_213898_(state, level, pos, random);
            CheeseAge age = level.m_8055_(pos).m_61143_(BrinzaWheelBlock.AGE);
            if (age != ages.get(ages.size() - 1)) ages.add(age);
        }
        return ages;
    }

    private InteractionResult use(Player player) {
        BlockState state = level.m_8055_(pos);
        // Calls the block's use handler directly with the main hand and a null hit result, so the
        // stack the player holds decides the outcome.
        return state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, null);
    }

    private List<String> jade() {
        return JadeStandIn.INSTANCE.blockTooltip(level, pos).stream().map(Component::getString).toList();
    }

    @Test
    void wheelItemIsSingleAndInedibleAndTheWheelAgesOnARackOnly() {
        ItemStack wheelItem = new ItemStack(ModBlocks.OX_BRINZA_WHEEL_ITEM.get());
        assertEquals(1, wheelItem.getMaxStackSize());
        assertFalse(wheelItem.m_41720_().m_41472_());

        assertTrue(place(rack()).m_61143_(BrinzaWheelBlock.RACK));
        // A racked wheel is expected to pass through all three ages, in order, within 1000 seeded
        // ticks. The same ticks leave a wheel on Blocks.f_50493_ at FRESH.
        assertEquals(List.of(CheeseAge.FRESH, CheeseAge.AGED, CheeseAge.VINTAGE), agesOverRandomTicks(1000));

        assertFalse(place(Blocks.f_50493_).m_61143_(BrinzaWheelBlock.RACK));
        assertEquals(List.of(CheeseAge.FRESH), agesOverRandomTicks(1000));
    }

    @Test
    void aKnifeCutsFourSlicesAndTheLastCutRemovesTheWheel() {
        place(rack());
        Player player = player(level, new ItemStack(item("tfc:metal/knife/copper")));
        // COUNT starts at 1 and rises with each cut, so it equals the cut number before each use.
        // After the fourth cut, the position holds Blocks.f_50016_ instead of the wheel.
        for (int cut = 1; cut <= 4; cut++) {
            assertEquals(cut, level.m_8055_(pos).m_61143_(BrinzaWheelBlock.COUNT));
            assertEquals(InteractionResult.SUCCESS, use(player));
        }
        assertEquals(Blocks.f_50016_, level.m_8055_(pos).m_60734_());
        ItemStack slices = player.m_150109_().m_8020_(0);
        assertEquals(ModItems.OX_BRINZA_SLICE.get(), slices.m_41720_());
        // All four slices must end up stacked together in the first inventory slot.
        assertEquals(4, slices.m_41613_());
    }

    @Test
    void aSliceThatDoesNotFitIsDroppedAndOtherItemsPass() {
        place(rack());
        Player player = player(level, new ItemStack(item("tfc:metal/knife/copper")));
        // With the inventory full, the slice cannot be added, so it shows up in the player's
        // dropped list instead.
        fillInventory(player);
        use(player);
        assertEquals(ModItems.OX_BRINZA_SLICE.get(), player.dropped.get(0).m_41720_());

        Player withBowl = player(level, new ItemStack(Items.f_42399_));
        // A player holding a bowl gets PASS. COUNT stays at the 2 left by the earlier cut, and the
        // bowl is not consumed.
        assertEquals(InteractionResult.PASS, use(withBowl));
        assertEquals(2, level.m_8055_(pos).m_61143_(BrinzaWheelBlock.COUNT));
        assertTrue(withBowl.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    void smokeTicksCountOverAFireAreSavedAndEndSmoked() {
        // The campfire sits three blocks below the wheel, within the four-block reach checked in
        // onlyALitSourceUpToFourBlocksBelowSmokes.
        level.m_7731_(pos.m_6625_(3), Blocks.f_50683_.m_49966_(), 3);
        place(rack());
        level.tick();
        BrinzaWheelBlockEntity wheel = (BrinzaWheelBlockEntity) level.m_7702_(pos);
        assertEquals(1, wheel.saveWithoutMetadata().m_128451_("SmokeTicks"));

        CompoundTag saved = new CompoundTag();
        // Loading TICKS_TO_SMOKE - 1 leaves the wheel one tick short. The next level tick
        // therefore sets SMOKED and resets the counter to 0.
        saved.m_128405_("SmokeTicks", BrinzaWheelBlockEntity.TICKS_TO_SMOKE - 1);
        wheel.m_142466_(saved);
        level.tick();
        assertTrue(level.m_8055_(pos).m_61143_(BrinzaWheelBlock.SMOKED));
        assertEquals(0, wheel.getSmokeTicks());
    }

    @Test
    void onlyALitSourceUpToFourBlocksBelowSmokes() {
        Block litFirepit = block("tfc:firepit", () -> new Block(Properties.m_284310_().m_60953_(state -> 15)));
        Block coldFirepit = block("test:cold_firepit", () -> new Block(Properties.m_284310_()));
        BlockState unlitCampfire = Blocks.f_50683_.m_49966_().m_61124_(CampfireBlock.f_51227_, false);
        // The cases separate reach from fire state. A source four below still counts and five
        // below does not; at a distance of two, the unlit campfire and the block without light do
        // not count.
        assertSmoke(true, Blocks.f_50083_.m_49966_(), 4);
        assertSmoke(true, litFirepit.m_49966_(), 2);
        assertSmoke(false, Blocks.f_50683_.m_49966_(), 5);
        assertSmoke(false, unlitCampfire, 2);
        assertSmoke(false, coldFirepit.m_49966_(), 2);
    }

    private void assertSmoke(boolean expected, BlockState source, int below) {
        ServerLevel world = new ServerLevel();
        world.m_7731_(pos.m_6625_(below), source, 3);
        // The distance is added to the failure message, so a failing case names how far below its
        // source was.
        assertEquals(expected, BrinzaWheelBlockEntity.hasFirepitBelow(world, pos), below + " below");
    }

    @Test
    void jadeShowsAgingSlicesAgeAndSmokingInHoursAndMinutes() {
        place(rack());
        // A new wheel has COUNT 1, which shows as 4 slices left.
        assertEquals(List.of("Aging on the rack", "Slices left: 4", "Age: Fresh", "No firepit below"), jade());

        level.m_7731_(pos.m_6625_(2), Blocks.f_50683_.m_49966_(), 3);
        assertEquals("Firepit below", jade().get(3));
        level.tick();
        // Once one smoke tick has passed, the fourth line changes from the firepit notice to the
        // remaining time, in hours and minutes.
        assertEquals("Smoking: 2h 39m left", jade().get(3));

        level.m_7731_(pos, level.m_8055_(pos).m_61124_(BrinzaWheelBlock.SMOKED, true).m_61124_(BrinzaWheelBlock.COUNT, 3), 2);
        // With COUNT 3 the line reads 2 slices left. Together with COUNT 1 giving 4, this shows
        // that the count goes down as COUNT goes up. Once SMOKED is set, the fourth line reads
        // Smoked.
        assertEquals(List.of("Aging on the rack", "Slices left: 2", "Age: Fresh", "Smoked"), jade());

        place(Blocks.f_50493_);
        // Off the rack, the first line changes to a hint about the rack and no firepit line is
        // shown at all.
        assertEquals(List.of("Not aging: place it on a drying rack", "Slices left: 4", "Age: Fresh"), jade());
    }
}
