/*
 * Declares four common config entries on one builder, builds SPEC from them, and on each config
 * event copies their current values into the public static fields that other code reads. Every
 * entry has to be defined before SPEC is built, because the spec is fixed at build time. Until the
 * first event arrives, the static fields keep their Java defaults: false, 0 and null.
 */
package com.talronex.tfc_gourmet;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The common config, config/tfc_gourmet-common.toml. Its values are copied into the static fields
 * below when the config loads, before common setup reads them.
 */
@Mod.EventBusSubscriber(modid = TalroNexMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    private static final ForgeConfigSpec.BooleanValue LOG_DIRT_BLOCK = BUILDER.define("logDirtBlock", true);
    /**
     * The spec only accepts values from 0 to Integer.MAX_VALUE, so negative numbers never reach
     * magicNumber.
     */
    private static final ForgeConfigSpec.IntValue MAGIC_NUMBER = BUILDER.defineInRange("magicNumber", 42, 0, Integer.MAX_VALUE);
    private static final ForgeConfigSpec.ConfigValue<String> MAGIC_NUMBER_INTRODUCTION = BUILDER.define("magicNumberIntroduction", "The magic number is... ");
    // Item ids to log on common setup; an id that no item has is dropped.
    private static final ForgeConfigSpec.ConfigValue<List<? extends String>> ITEM_STRINGS =
        BUILDER.defineListAllowEmpty("items", List.of("tfc_gourmet:margarita_pizza"), Config::validateItemName);

    static final ForgeConfigSpec SPEC = BUILDER.build();

    public static boolean logDirtBlock;
    public static int magicNumber;
    public static String magicNumberIntroduction;
    public static Set<Item> items;

    private static boolean validateItemName(final Object obj)
    {
        // The instanceof pattern rejects any entry that is not a string. A string passes only when
        // its parsed id is present in the item registry.
        return obj instanceof final String itemName && ForgeRegistries.ITEMS.containsKey(ResourceLocation.parse(itemName));
    }

    /**
     * Subscribing to the base ModConfigEvent covers both loading and reloading, so the fields
     * follow later edits to the file.
     */
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        logDirtBlock = LOG_DIRT_BLOCK.get();
        magicNumber = MAGIC_NUMBER.get();
        magicNumberIntroduction = MAGIC_NUMBER_INTRODUCTION.get();
        // Entries have already passed validateItemName, so each id looks up a registered item.
        // Duplicate ids collapse into one Set element.
        items = ITEM_STRINGS.get().stream()
            .map(itemName -> ForgeRegistries.ITEMS.getValue(ResourceLocation.parse(itemName)))
            .collect(Collectors.toSet());
    }
}
