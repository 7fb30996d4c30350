package com.talronex.tfc_gourmet;

import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.jupiter.api.BeforeAll;

/**
 * Loads the mod through the stand-in loader once a JVM (client dist), then gives the tests the
 * world pieces a game would have: registered things, players and TerraFirmaCraft-like animals.
 */
public abstract class GameTest {
    @BeforeAll
    static void loadMod() throws Exception {
        StandInLoader.load(Dist.CLIENT);
    }

    /** The entry under id, registered by the first test that asks for it. */
    @SuppressWarnings("unchecked")
    static <T, V extends T> V registered(Registry<T> registry, String id, Supplier<V> value) {
        ResourceLocation key = ResourceLocation.parse(id);
        return registry.containsKey(key) ? (V) registry.getValue(key) : registry.register(key, value.get());
    }

    static Item item(String id) {
        return registered(BuiltInRegistries.f_257033_, id, () -> new Item(new Item.Properties()));
    }

    static Block block(String id, Supplier<Block> block) {
        return registered(BuiltInRegistries.f_256975_, id, block);
    }

    static Player player(Level level, ItemStack inHand) {
        Player player = new Player(level, false);
        player.m_21008_(InteractionHand.MAIN_HAND, inHand);
        return player;
    }

    static void fillInventory(Player player) {
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) player.m_150109_().setItem(i, new ItemStack(item("test:filler"), 64));
    }

    /** An animal as TerraFirmaCraft has it, with a public getGender() and getFamiliarity(). */
    public static class TfcAnimal extends Animal {
        public enum Gender { MALE, FEMALE }

        private final Gender gender;
        private final float familiarity;

        public TfcAnimal(String type, Level level, Gender gender, float familiarity) {
            super(registered(BuiltInRegistries.f_256780_, type, EntityType::new), level);
            this.gender = gender;
            this.familiarity = familiarity;
        }

        public Gender getGender() { return gender; }
        public float getFamiliarity() { return familiarity; }
    }
}
