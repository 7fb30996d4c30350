/*
 * Registers the mod's plain foods, bowl dishes and drink or milk buckets in one deferred item
 * register. Each entry goes through one of three helpers, and the helper decides the item class
 * and its properties. food() and bowlFood() both use the shared FOOD values; bowlFood() builds a
 * BowlFoodItem, and bucket() builds a BucketItem tied to a source fluid in ModFluids. ModItems and
 * ModFluids name each other's fields, and bucket() takes a supplier so that the fluid is looked up
 * only when the item is built, not while either class is still initializing.
 */
package com.talronex.tfc_gourmet.items;

import com.talronex.tfc_gourmet.fluids.ModFluids;

import java.util.function.Supplier;

import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every item of the mod but the wheel items, which ModBlocks adds to ITEMS. Each id is the field
 * name in lower case.
 */
public class ModItems {
    /**
     * Every helper below adds to this one register under the tfc_gourmet namespace. No item is
     * created until the register is attached to the mod event bus and Forge runs the suppliers.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "tfc_gourmet");

    /** One plain value for every food; TerraFirmaCraft's own data gives the real nutrition. */
    private static final FoodProperties FOOD = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3F).m_38767_();

    /**
     * Raw and baked forms are separate plain food items with the same FOOD values, for example
     * raw_margarita_pizza and margarita_pizza. Nothing in this class links a raw item to its
     * cooked form.
     */
    public static final RegistryObject<Item> RAW_MARGARITA_PIZZA = food("raw_margarita_pizza");
    public static final RegistryObject<Item> RAW_PEPPERONI_PIZZA = food("raw_pepperoni_pizza");
    public static final RegistryObject<Item> RAW_HAVAI_PIZZA = food("raw_havai_pizza");
    public static final RegistryObject<Item> RAW_FOUR_CHEESES_PIZZA = food("raw_four_cheeses_pizza");
    public static final RegistryObject<Item> RAW_FOUR_MEATS_PIZZA = food("raw_four_meats_pizza");
    public static final RegistryObject<Item> RAW_NEAPOLITANO_PIZZA = food("raw_neapolitano_pizza");
    /**
     * Its id, tfc_gourmet:margarita_pizza, is the default entry of Config's items list, so
     * renaming this field changes the id that list has to name.
     */
    public static final RegistryObject<Item> MARGARITA_PIZZA = food("margarita_pizza");
    public static final RegistryObject<Item> PEPPERONI_PIZZA = food("pepperoni_pizza");
    public static final RegistryObject<Item> HAVAI_PIZZA = food("havai_pizza");
    public static final RegistryObject<Item> FOUR_CHEESES_PIZZA = food("four_cheeses_pizza");
    public static final RegistryObject<Item> FOUR_MEATS_PIZZA = food("four_meats_pizza");
    public static final RegistryObject<Item> NEAPOLITANO_PIZZA = food("neapolitano_pizza");
    public static final RegistryObject<Item> RAW_PLACINDA = food("raw_placinda");
    public static final RegistryObject<Item> PLACINDA = food("placinda");
    /**
     * Ramen, porridge, zama, the soups and the other bowlFood entries are BowlFoodItems. When
     * eaten, they hand back the bowl saved in their tag, or Items.f_42399_ when no bowl was saved.
     */
    public static final RegistryObject<Item> RAMEN_WITH_BACON = bowlFood("ramen_with_bacon");
    public static final RegistryObject<Item> RAMEN_WITH_BEEF = bowlFood("ramen_with_beef");
    public static final RegistryObject<Item> RAMEN_WITH_CAMELIDAE = bowlFood("ramen_with_camelidae");
    public static final RegistryObject<Item> RAMEN_WITH_CHEVON = bowlFood("ramen_with_chevon");
    /**
     * Sides and ingredients such as plant_mix and adjika are plain food items with the same FOOD
     * values, just like the finished dishes.
     */
    public static final RegistryObject<Item> PLANT_MIX = food("plant_mix");
    public static final RegistryObject<Item> ADJIKA = food("adjika");
    public static final RegistryObject<Item> ADJIKA_BREAD = food("adjika_bread");
    public static final RegistryObject<Item> PORRIDGE = bowlFood("porridge");
    public static final RegistryObject<Item> PORRIDGE_WITH_HONEY = bowlFood("porridge_with_honey");
    public static final RegistryObject<Item> PORRIDGE_WITH_FRUITS = bowlFood("porridge_with_fruits");
    public static final RegistryObject<Item> PASTA_WITH_ADJIKA = food("pasta_with_adjika");
    public static final RegistryObject<Item> ZAMA = bowlFood("zama");
    public static final RegistryObject<Item> MAMALIGA = food("mamaliga");
    /**
     * Buckets are declared in the middle of the list, but the order of fields does not matter for
     * their fluids. Each lambda returns ModFluids.COMPOTE_SOURCE and its like only when the item
     * is built.
     */
    public static final RegistryObject<Item> COMPOTE_BUCKET = bucket("compote_bucket", () -> ModFluids.COMPOTE_SOURCE);
    public static final RegistryObject<Item> KVASS_BUCKET = bucket("kvass_bucket", () -> ModFluids.KVASS_SOURCE);
    public static final RegistryObject<Item> LEMONADE_BUCKET = bucket("lemonade_bucket", () -> ModFluids.LEMONADE_SOURCE);
    /**
     * The milk buckets are BucketItems of this mod's own milk fluids, registered like the drink
     * buckets, not variants of a vanilla item.
     */
    public static final RegistryObject<Item> OX_MILK_BUCKET = bucket("ox_milk_bucket", () -> ModFluids.OX_MILK_SOURCE);
    public static final RegistryObject<Item> SHEEP_MILK_BUCKET = bucket("sheep_milk_bucket", () -> ModFluids.SHEEP_MILK_SOURCE);
    public static final RegistryObject<Item> ALPACA_MILK_BUCKET = bucket("alpaca_milk_bucket", () -> ModFluids.ALPACA_MILK_SOURCE);
    /**
     * The curdled milk buckets follow the same pattern, each bound to its own curdled source fluid
     * in ModFluids.
     */
    public static final RegistryObject<Item> CURDLED_OX_MILK_BUCKET = bucket("curdled_ox_milk_bucket", () -> ModFluids.CURDLED_OX_MILK_SOURCE);
    public static final RegistryObject<Item> CURDLED_SHEEP_MILK_BUCKET = bucket("curdled_sheep_milk_bucket", () -> ModFluids.CURDLED_SHEEP_MILK_SOURCE);
    public static final RegistryObject<Item> CURDLED_ALPACA_MILK_BUCKET = bucket("curdled_alpaca_milk_bucket", () -> ModFluids.CURDLED_ALPACA_MILK_SOURCE);
    /**
     * Curds and brinza slices are plain foods. OX_BRINZA_SLICE is the item that a knife cuts from
     * the ox brinza wheel block, as BrinzaWheelTest checks.
     */
    public static final RegistryObject<Item> OX_CURD = food("ox_curd");
    public static final RegistryObject<Item> SHEEP_CURD = food("sheep_curd");
    public static final RegistryObject<Item> ALPACA_CURD = food("alpaca_curd");
    public static final RegistryObject<Item> OX_BRINZA_SLICE = food("ox_brinza_slice");
    public static final RegistryObject<Item> SHEEP_BRINZA_SLICE = food("sheep_brinza_slice");
    public static final RegistryObject<Item> ALPACA_BRINZA_SLICE = food("alpaca_brinza_slice");
    public static final RegistryObject<Item> FRIED_RICE = food("fried_rice");
    public static final RegistryObject<Item> CURRY = bowlFood("curry");
    public static final RegistryObject<Item> PHO = bowlFood("pho");
    public static final RegistryObject<Item> HUMMUS = food("hummus");
    public static final RegistryObject<Item> GREEK_SALAD = food("greek_salad");
    public static final RegistryObject<Item> TZATZIKI = food("tzatziki");
    public static final RegistryObject<Item> FALAFEL = food("falafel");
    public static final RegistryObject<Item> DOLMA = food("dolma");
    public static final RegistryObject<Item> RAW_FALAFEL = food("raw_falafel");
    public static final RegistryObject<Item> GOULASH = bowlFood("goulash");
    public static final RegistryObject<Item> RISOTTO = bowlFood("risotto");
    public static final RegistryObject<Item> RAW_LAVASH_WRAP = food("raw_lavash_wrap");
    public static final RegistryObject<Item> LAVASH_WRAP = food("lavash_wrap");
    public static final RegistryObject<Item> RAW_PELMENI = food("raw_pelmeni");
    public static final RegistryObject<Item> PELMENI = food("pelmeni");
    public static final RegistryObject<Item> RAW_VARENIKI = food("raw_vareniki");
    public static final RegistryObject<Item> VARENIKI = food("vareniki");
    public static final RegistryObject<Item> RAW_OLADYI = food("raw_oladyi");
    public static final RegistryObject<Item> OLADYI = food("oladyi");
    public static final RegistryObject<Item> RAW_SYRNIKI = food("raw_syrniki");
    public static final RegistryObject<Item> SYRNIKI = food("syrniki");
    public static final RegistryObject<Item> SAUERKRAUT = food("sauerkraut");
    public static final RegistryObject<Item> SLICED_CABBAGE = food("sliced_cabbage");
    public static final RegistryObject<Item> RAW_KHACHAPURI = food("raw_khachapuri");
    public static final RegistryObject<Item> KHACHAPURI = food("khachapuri");
    public static final RegistryObject<Item> RAW_CHEBUREKI = food("raw_chebureki");
    public static final RegistryObject<Item> CHEBUREKI = food("chebureki");
    /**
     * The dried leaves are registered as food too, so they carry the same FOOD values as every
     * dish in this class.
     */
    public static final RegistryObject<Item> DRIED_MINT_LEAVES = food("dried_mint_leaves");
    public static final RegistryObject<Item> DRIED_CHAMOMILE_LEAVES = food("dried_chamomile_leaves");
    public static final RegistryObject<Item> DRIED_ROSEHIP_LEAVES = food("dried_rosehip_leaves");
    public static final RegistryObject<Item> DRIED_NETTLE_LEAVES = food("dried_nettle_leaves");
    /**
     * Coffee, tea, cocoa and nalivka buckets come after the dried leaves in registration order.
     * ModFluids pairs each of them with a fluid of the same base name, such as tea_mint.
     */
    public static final RegistryObject<Item> COFFEE_BUCKET = bucket("coffee_bucket", () -> ModFluids.COFFEE_SOURCE);
    public static final RegistryObject<Item> TEA_MINT_BUCKET = bucket("tea_mint_bucket", () -> ModFluids.TEA_MINT_SOURCE);
    public static final RegistryObject<Item> TEA_CHAMOMILE_BUCKET = bucket("tea_chamomile_bucket", () -> ModFluids.TEA_CHAMOMILE_SOURCE);
    public static final RegistryObject<Item> TEA_ROSEHIP_BUCKET = bucket("tea_rosehip_bucket", () -> ModFluids.TEA_ROSEHIP_SOURCE);
    public static final RegistryObject<Item> TEA_NETTLE_BUCKET = bucket("tea_nettle_bucket", () -> ModFluids.TEA_NETTLE_SOURCE);
    public static final RegistryObject<Item> COCOA_BUCKET = bucket("cocoa_bucket", () -> ModFluids.COCOA_SOURCE);
    public static final RegistryObject<Item> NALIVKA_BUCKET = bucket("nalivka_bucket", () -> ModFluids.NALIVKA_SOURCE);
    /**
     * BORSCHT, PHO, CURRY and ZAMA are the bowl dishes that DrinkAndBowlTest uses to check bowl
     * saving and return.
     */
    public static final RegistryObject<Item> BORSCHT = bowlFood("borscht");
    public static final RegistryObject<Item> SCHI = bowlFood("schi");
    public static final RegistryObject<Item> SOLYANKA = bowlFood("solyanka");
    public static final RegistryObject<Item> RAW_KIEV_CUTLETS = food("raw_kiev_cutlets");
    public static final RegistryObject<Item> KIEV_CUTLETS = food("kiev_cutlets");
    public static final RegistryObject<Item> OKROSHKA = bowlFood("okroshka");
    public static final RegistryObject<Item> SPAGHETTI_BOLOGNESE = food("spaghetti_bolognese");
    public static final RegistryObject<Item> PASTA_CARBONARA = food("pasta_carbonara");
    public static final RegistryObject<Item> TIRAMISU = food("tiramisu");
    public static final RegistryObject<Item> RAW_CROISSANTS = food("raw_croissants");
    public static final RegistryObject<Item> CROISSANTS = food("croissants");
    public static final RegistryObject<Item> RATATOUILLE = food("ratatouille");
    public static final RegistryObject<Item> RAW_QUICHE = food("raw_quiche");
    public static final RegistryObject<Item> QUICHE = food("quiche");
    public static final RegistryObject<Item> BOUILLABAISSE = bowlFood("bouillabaisse");
    public static final RegistryObject<Item> RAW_CREPES = food("raw_crepes");
    public static final RegistryObject<Item> CREPES = food("crepes");
    public static final RegistryObject<Item> RAW_BRATWURST = food("raw_bratwurst");
    public static final RegistryObject<Item> BRATWURST = food("bratwurst");
    public static final RegistryObject<Item> RAW_TONKATSU = food("raw_tonkatsu");
    public static final RegistryObject<Item> TONKATSU = food("tonkatsu");
    public static final RegistryObject<Item> RAW_TAKOYAKI = food("raw_takoyaki");
    public static final RegistryObject<Item> TAKOYAKI = food("takoyaki");
    public static final RegistryObject<Item> KIMCHI = food("kimchi");
    public static final RegistryObject<Item> RAW_BULGOGI = food("raw_bulgogi");
    public static final RegistryObject<Item> BULGOGI = food("bulgogi");
    public static final RegistryObject<Item> RAW_TANDOORI_CHICKEN = food("raw_tandoori_chicken");
    public static final RegistryObject<Item> TANDOORI_CHICKEN = food("tandoori_chicken");
    public static final RegistryObject<Item> BIRYANI = food("biryani");
    public static final RegistryObject<Item> FRESH_ONION_SOUP_BREAD = food("fresh_onion_soup_bread");
    public static final RegistryObject<Item> LENT_SOUP = bowlFood("lent_soup");
    public static final RegistryObject<Item> GAZPACHO = bowlFood("gazpacho");
    public static final RegistryObject<Item> KHARCHO = bowlFood("kharcho");
    public static final RegistryObject<Item> KHOLODNIK = bowlFood("kholodnik");
    public static final RegistryObject<Item> SHURPA = bowlFood("shurpa");
    public static final RegistryObject<Item> FISH_SOUP_TOMATO = bowlFood("fish_soup_tomato");
    public static final RegistryObject<Item> PEA_SOUP = bowlFood("pea_soup");
    public static final RegistryObject<Item> MINESTRONE = bowlFood("minestrone");
    public static final RegistryObject<Item> FISH_SOUP = bowlFood("fish_soup");
    public static final RegistryObject<Item> FRESH_ONION_SOUP = bowlFood("fresh_onion_soup");
    public static final RegistryObject<Item> POTATO_STEW = bowlFood("potato_stew");

    /**
     * The Properties is made fresh inside the supplier, so no two items share a Properties object.
     * Only FOOD itself is a single instance passed to every food.
     */
    private static RegistryObject<Item> food(String name) {
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41489_(FOOD)));
    }

    /**
     * This is the same as food(), except that the item is a BowlFoodItem and its properties also
     * get m_41487_(1), the same call that bucket() makes.
     */
    private static RegistryObject<Item> bowlFood(String name) {
        return ITEMS.register(name, () -> new BowlFoodItem(new Item.Properties().m_41489_(FOOD).m_41487_(1)));
    }

    /**
     * The fluid is looked up only when the item is made, because ModFluids in turn names these
     * buckets.
     */
    private static RegistryObject<Item> bucket(String name, Supplier<RegistryObject<FlowingFluid>> fluid) {
        // fluid.get() returns the RegistryObject, not the fluid, so BucketItem receives a supplier
        // and the fluid itself is resolved later still. The properties get Items.f_42446_ through
        // m_41495_, and m_41487_(1).
        return ITEMS.register(name, () -> new BucketItem(fluid.get(), new Item.Properties().m_41495_(Items.f_42446_).m_41487_(1)));
    }
}
