/*
 * Posts Forge EntityInteract events for a player holding a bucket against TfcAnimal instances. It
 * then checks what the mod's handler leaves behind: cancellation and result, the player's hand,
 * inventory slot 0 or drops, the refusal message and the tfc_gourmet:last_milked key in the
 * animal's persistent data. Time passes only through level.tick(), so cooldowns are counted in
 * real ticks. The Jade tests read the same key through JadeStandIn, and also through server data
 * written for one animal and read back on a copy in another Level.
 */
package com.talronex.tfc_gourmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talronex.tfc_gourmet.GameTest.TfcAnimal.Gender;
import com.talronex.tfc_gourmet.items.ModItems;
import com.talronex.tfc_gourmet.jade.MilkableAnimalProvider;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.*;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent.EntityInteract;

import org.junit.jupiter.api.Test;

import snownee.jade.api.EntityAccessor;
import snownee.jade.impl.JadeStandIn;

/** Jobs 8 and 9: milking TerraFirmaCraft animals with a bucket, and Jade's milking overlay. */
class MilkTest extends GameTest {
    /**
     * JUnit makes a new MilkTest for each test method, so every test gets its own level and ticks
     * do not carry over between tests.
     */
    private final ServerLevel level = new ServerLevel();

    private TfcAnimal animal(String type, Gender gender, float familiarity) {
        return new TfcAnimal(type, level, gender, familiarity);
    }

    private TfcAnimal ewe() {
        return animal("tfc:sheep", Gender.FEMALE, 0.5F);
    }

    /** The player, holding held, right-clicks the animal; returns the event as the game leaves it. */
    private EntityInteract milk(Animal animal, ItemStack held, Player player) {
        // held replaces whatever player() put in the main hand, so callers may build the player
        // empty-handed.
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        EntityInteract event = new EntityInteract(player, InteractionHand.MAIN_HAND, animal);
        // Forge's bus calls subscribers synchronously, so the returned event already holds their
        // cancellation and result.
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    private EntityInteract milk(Animal animal) {
        return milk(animal, new ItemStack(Items.f_42446_), player(level, ItemStack.EMPTY));
    }

    @Test
    void aVanillaBucketOnAFamiliarEweGivesSheepMilk() {
        Player player = player(level, ItemStack.EMPTY);
        EntityInteract event = milk(ewe(), new ItemStack(Items.f_42446_), player);
        // Success cancels with SUCCESS, takes the single bucket from the hand and puts sheep milk
        // in inventory slot 0.
        assertTrue(event.isCanceled());
        assertEquals(InteractionResult.SUCCESS, event.getCancellationResult());
        assertTrue(player.m_21205_().m_41619_());
        assertEquals(ModItems.SHEEP_MILK_BUCKET.get(), player.m_150109_().m_8020_(0).m_41720_());
    }

    private void assertRefused(Animal animal, String message) {
        Player player = player(level, ItemStack.EMPTY);
        EntityInteract event = milk(animal, new ItemStack(Items.f_42446_), player);
        // A refusal also cancels, but with FAIL, sends the text as the player's last message and
        // leaves the bucket in hand.
        assertEquals(InteractionResult.FAIL, event.getCancellationResult());
        assertTrue(event.isCanceled());
        assertEquals(message, player.lastMessage.getString());
        assertEquals(Items.f_42446_, player.m_21205_().m_41720_());
    }

    @Test
    void malesUnfamiliarAnimalsAndOnesMilkedUnder48000TicksAgoRefuse() {
        assertRefused(animal("tfc:sheep", Gender.MALE, 1F), "Only females can be milked");
        assertRefused(animal("tfc:sheep", Gender.FEMALE, 0.17F), "This animal is not familiar enough to be milked");
        // 0.17 is refused and 0.18 accepted, so the familiarity threshold lies between them.
        assertEquals(InteractionResult.SUCCESS, milk(animal("tfc:sheep", Gender.FEMALE, 0.18F)).getCancellationResult());

        TfcAnimal ewe = ewe();
        milk(ewe);
        // 47999 ticks after milking is too soon and one more tick is enough, so the cooldown is
        // exactly 48000 ticks.
        for (int i = 0; i < 47999; i++) level.tick();
        assertRefused(ewe, "This animal is not ready to be milked yet");
        level.tick();
        assertEquals(InteractionResult.SUCCESS, milk(ewe).getCancellationResult());
    }

    @Test
    void eachAnimalAndBucketKindGivesItsMilk() {
        // registered reuses the entry if another test added it first, since Registry.register
        // throws on a duplicate id.
        Item woodenBucket = registered(BuiltInRegistries.f_257033_, "tfc:wooden_bucket", () -> new BucketItem(() -> null, new Item.Properties()));
        Player filling = player(level, ItemStack.EMPTY);
        milk(animal("tfc:musk_ox", Gender.FEMALE, 0.5F), new ItemStack(woodenBucket), filling);
        // A wooden BucketItem is swapped in hand for ox milk from a musk ox, while the plain clay
        // bucket is used up and alpaca milk lands in slot 0.
        assertEquals(ModItems.OX_MILK_BUCKET.get(), filling.m_21205_().m_41720_());

        Player plain = player(level, ItemStack.EMPTY);
        milk(animal("tfc:alpaca", Gender.FEMALE, 0.5F), new ItemStack(item("test:clay_bucket")), plain);
        assertTrue(plain.m_21205_().m_41619_());
        assertEquals(ModItems.ALPACA_MILK_BUCKET.get(), plain.m_150109_().m_8020_(0).m_41720_());

        Player full = player(level, ItemStack.EMPTY);
        fillInventory(full);
        // With every slot full of filler the milk is dropped, and a tfg glacian ram gives sheep
        // milk.
        milk(animal("tfg:glacian_ram", Gender.FEMALE, 0.5F), new ItemStack(Items.f_42446_), full);
        assertEquals(ModItems.SHEEP_MILK_BUCKET.get(), full.dropped.get(0).m_41720_());
    }

    @Test
    void babiesOtherAnimalsBucketStacksFilledBucketsAndOtherItemsAreLeftAlone() {
        // None of these may cancel or stamp last_milked: a baby, a cow, two buckets in one stack,
        // a bucket with a fluid in its tag, a full milk bucket and another item.
        TfcAnimal lamb = ewe();
        lamb.setBaby(true);
        ItemStack filled = new ItemStack(Items.f_42446_);
        filled.m_41784_().putString("fluid", "tfc:salt_water");
        assertLeftAlone(lamb, new ItemStack(Items.f_42446_));
        assertLeftAlone(animal("tfc:cow", Gender.FEMALE, 0.5F), new ItemStack(Items.f_42446_));
        assertLeftAlone(ewe(), new ItemStack(Items.f_42446_, 2));
        assertLeftAlone(ewe(), filled);
        assertLeftAlone(ewe(), new ItemStack(ModItems.SHEEP_MILK_BUCKET.get()));
        assertLeftAlone(ewe(), new ItemStack(Items.f_42399_));
    }

    private void assertLeftAlone(Animal animal, ItemStack held) {
        EntityInteract event = milk(animal, held, player(level, ItemStack.EMPTY));
        assertFalse(event.isCanceled() || animal.getPersistentData().m_128441_("tfc_gourmet:last_milked"));
    }

    private static List<String> jade(Animal animal) {
        return JadeStandIn.INSTANCE.entityTooltip(animal).stream().map(Component::getString).toList();
    }

    @Test
    void jadeShowsWhenAMilkableAnimalCanBeMilkedAgain() {
        TfcAnimal ewe = ewe();
        for (int i = 0; i < 48000; i++) level.tick();
        assertEquals(List.of("Can be milked"), jade(ewe));
        milk(ewe);
        // Right after milking all 48000 ticks remain, shown as 40m; 24000 ticks later it reads
        // 20m, so 1200 ticks make a minute.
        assertEquals(List.of("Next milking in 40m"), jade(ewe));
        CompoundTag serverData = new CompoundTag();
        // The copy has empty persistent data of its own, so its 40m can only come from what
        // appendServerData wrote into serverData.
        MilkableAnimalProvider.INSTANCE.appendServerData(serverData, new EntityAccessor(ewe, serverData));
        List<String> client = new ArrayList<>();
        TfcAnimal clientCopy = new TfcAnimal("tfc:sheep", new Level(true), Gender.FEMALE, 0.5F);
        MilkableAnimalProvider.INSTANCE.appendTooltip(line -> client.add(line.getString()), new EntityAccessor(clientCopy, serverData), null);
        assertEquals(List.of("Next milking in 40m"), client);
        for (int i = 0; i < 24000; i++) level.tick();
        assertEquals(List.of("Next milking in 20m"), jade(ewe));
        // Setting the key 30000 past the current time leaves 30000 + 48000 = 78000 ticks, which is
        // 65 minutes at 1200 a minute and is printed as 1h 5m.
        ewe.getPersistentData().m_128356_("tfc_gourmet:last_milked", level.m_46468_() + 30000);
        assertEquals(List.of("Next milking in 1h 5m"), jade(ewe));

        // A male, a ewe at familiarity 0.1 and a cow cannot be milked at all, so Jade shows them
        // no line.
        assertEquals(List.of(), jade(animal("tfc:sheep", Gender.MALE, 1F)));
        assertEquals(List.of(), jade(animal("tfc:sheep", Gender.FEMALE, 0.1F)));
        assertEquals(List.of(), jade(animal("tfc:cow", Gender.FEMALE, 1F)));
    }
}
