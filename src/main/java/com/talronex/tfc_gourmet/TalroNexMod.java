/*
 * Sets up the tfc_gourmet mod. The loader runs the constructor once. It attaches the block, block
 * entity, item, creative tab, fluid and fluid type deferred registers to the mod event bus,
 * registers this instance on the Forge event bus, and registers the common config spec. One
 * creative tab is declared here. Its contents come from a callback over items in ModItems and
 * ModBlocks, so those registry objects are resolved only after registration. The remaining
 * handlers only write log lines during common setup, server start and client setup.
 */
package com.talronex.tfc_gourmet;

import com.mojang.logging.LogUtils;
import com.talronex.tfc_gourmet.blocks.ModBlockEntities;
import com.talronex.tfc_gourmet.blocks.ModBlocks;
import com.talronex.tfc_gourmet.fluids.ModFluids;
import com.talronex.tfc_gourmet.items.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.slf4j.Logger;

/**
 * The id in this annotation is a separate literal from MODID, and the two must stay equal. MODID
 * is the namespace used by the deferred registers and by the client event subscriber below.
 */
@Mod("tfc_gourmet")
public class TalroNexMod
{
    public static final String MODID = "tfc_gourmet";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Entries added to this register are created only after the constructor attaches it to the mod
     * bus and the registry event fires.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
        DeferredRegister.create(Registries.f_279569_, MODID);

    /**
     * Every argument to the builder is a supplier or callback, so ModItems and ModBlocks objects
     * are resolved through get() only when the tab is built or filled. Calling get() during class
     * initialization would fail, because a RegistryObject is not yet populated then. The tab is
     * registered as tfc_gourmet in this mod's namespace, and its title uses the translation key
     * itemGroup.tfc_gourmet.gourmet_tab.
     */
    public static final RegistryObject<CreativeModeTab> TFC_GOURMET_TAB = CREATIVE_MODE_TABS.register("tfc_gourmet",
        () -> CreativeModeTab.builder()
            .m_257737_(() -> ModItems.MARGARITA_PIZZA.get().m_7968_())
            .m_257941_(Component.m_237115_("itemGroup.tfc_gourmet.gourmet_tab"))
            .m_257501_((parameters, output) -> {
                // The callback receives parameters and output and passes each item to output in
                // exactly this sequence. Reordering these lines reorders the calls, and a newly
                // registered item is passed only if a line is added for it here. Raw and cooked
                // forms are grouped: the six raw pizzas come first, then the six cooked ones.
                output.m_246326_(ModItems.RAW_MARGARITA_PIZZA.get());
                output.m_246326_(ModItems.RAW_PEPPERONI_PIZZA.get());
                output.m_246326_(ModItems.RAW_HAVAI_PIZZA.get());
                output.m_246326_(ModItems.RAW_FOUR_CHEESES_PIZZA.get());
                output.m_246326_(ModItems.RAW_FOUR_MEATS_PIZZA.get());
                output.m_246326_(ModItems.RAW_NEAPOLITANO_PIZZA.get());

                output.m_246326_(ModItems.MARGARITA_PIZZA.get());
                output.m_246326_(ModItems.PEPPERONI_PIZZA.get());
                output.m_246326_(ModItems.HAVAI_PIZZA.get());
                output.m_246326_(ModItems.FOUR_CHEESES_PIZZA.get());
                output.m_246326_(ModItems.FOUR_MEATS_PIZZA.get());
                output.m_246326_(ModItems.NEAPOLITANO_PIZZA.get());

                output.m_246326_(ModItems.RAW_PLACINDA.get());
                output.m_246326_(ModItems.PLACINDA.get());

                output.m_246326_(ModItems.RAMEN_WITH_BACON.get());
                output.m_246326_(ModItems.RAMEN_WITH_BEEF.get());
                output.m_246326_(ModItems.RAMEN_WITH_CAMELIDAE.get());
                output.m_246326_(ModItems.RAMEN_WITH_CHEVON.get());

                output.m_246326_(ModItems.PLANT_MIX.get());
                output.m_246326_(ModItems.ADJIKA.get());
                output.m_246326_(ModItems.ADJIKA_BREAD.get());

                output.m_246326_(ModItems.PORRIDGE.get());
                output.m_246326_(ModItems.PORRIDGE_WITH_HONEY.get());
                output.m_246326_(ModItems.PORRIDGE_WITH_FRUITS.get());

                output.m_246326_(ModItems.PASTA_WITH_ADJIKA.get());
                output.m_246326_(ModItems.ZAMA.get());
                output.m_246326_(ModItems.MAMALIGA.get());

                output.m_246326_(ModItems.COMPOTE_BUCKET.get());
                output.m_246326_(ModItems.KVASS_BUCKET.get());
                output.m_246326_(ModItems.LEMONADE_BUCKET.get());

                output.m_246326_(ModItems.OX_MILK_BUCKET.get());
                output.m_246326_(ModItems.SHEEP_MILK_BUCKET.get());
                output.m_246326_(ModItems.ALPACA_MILK_BUCKET.get());

                output.m_246326_(ModItems.CURDLED_OX_MILK_BUCKET.get());
                output.m_246326_(ModItems.CURDLED_SHEEP_MILK_BUCKET.get());
                output.m_246326_(ModItems.CURDLED_ALPACA_MILK_BUCKET.get());

                output.m_246326_(ModItems.OX_CURD.get());
                output.m_246326_(ModItems.SHEEP_CURD.get());
                output.m_246326_(ModItems.ALPACA_CURD.get());

                output.m_246326_(ModItems.OX_BRINZA_SLICE.get());
                output.m_246326_(ModItems.SHEEP_BRINZA_SLICE.get());
                output.m_246326_(ModItems.ALPACA_BRINZA_SLICE.get());

                // Unlike the entries around them, these three are read from ModBlocks rather than
                // ModItems.
                output.m_246326_(ModBlocks.OX_BRINZA_WHEEL_ITEM.get());
                output.m_246326_(ModBlocks.SHEEP_BRINZA_WHEEL_ITEM.get());
                output.m_246326_(ModBlocks.ALPACA_BRINZA_WHEEL_ITEM.get());

                output.m_246326_(ModItems.FRIED_RICE.get());
                output.m_246326_(ModItems.CURRY.get());
                output.m_246326_(ModItems.PHO.get());
                output.m_246326_(ModItems.HUMMUS.get());

                output.m_246326_(ModItems.GREEK_SALAD.get());
                output.m_246326_(ModItems.TZATZIKI.get());
                output.m_246326_(ModItems.FALAFEL.get());
                output.m_246326_(ModItems.DOLMA.get());

                output.m_246326_(ModItems.RAW_FALAFEL.get());
                output.m_246326_(ModItems.GOULASH.get());
                output.m_246326_(ModItems.RISOTTO.get());
                output.m_246326_(ModItems.RAW_LAVASH_WRAP.get());

                output.m_246326_(ModItems.LAVASH_WRAP.get());
                output.m_246326_(ModItems.RAW_PELMENI.get());
                output.m_246326_(ModItems.PELMENI.get());
                output.m_246326_(ModItems.RAW_VARENIKI.get());

                output.m_246326_(ModItems.VARENIKI.get());
                output.m_246326_(ModItems.RAW_OLADYI.get());
                output.m_246326_(ModItems.OLADYI.get());
                output.m_246326_(ModItems.RAW_SYRNIKI.get());

                output.m_246326_(ModItems.SYRNIKI.get());
                output.m_246326_(ModItems.SAUERKRAUT.get());
                output.m_246326_(ModItems.SLICED_CABBAGE.get());
                output.m_246326_(ModItems.RAW_KHACHAPURI.get());

                output.m_246326_(ModItems.KHACHAPURI.get());
                output.m_246326_(ModItems.RAW_CHEBUREKI.get());
                output.m_246326_(ModItems.CHEBUREKI.get());
                output.m_246326_(ModItems.DRIED_MINT_LEAVES.get());

                output.m_246326_(ModItems.DRIED_CHAMOMILE_LEAVES.get());
                output.m_246326_(ModItems.DRIED_ROSEHIP_LEAVES.get());
                output.m_246326_(ModItems.DRIED_NETTLE_LEAVES.get());
                output.m_246326_(ModItems.COFFEE_BUCKET.get());

                output.m_246326_(ModItems.TEA_MINT_BUCKET.get());
                output.m_246326_(ModItems.TEA_CHAMOMILE_BUCKET.get());
                output.m_246326_(ModItems.TEA_ROSEHIP_BUCKET.get());
                output.m_246326_(ModItems.TEA_NETTLE_BUCKET.get());

                output.m_246326_(ModItems.COCOA_BUCKET.get());
                output.m_246326_(ModItems.NALIVKA_BUCKET.get());

                output.m_246326_(ModItems.BORSCHT.get());
                output.m_246326_(ModItems.SCHI.get());
                output.m_246326_(ModItems.SOLYANKA.get());

                output.m_246326_(ModItems.RAW_KIEV_CUTLETS.get());
                output.m_246326_(ModItems.KIEV_CUTLETS.get());
                output.m_246326_(ModItems.OKROSHKA.get());

                output.m_246326_(ModItems.SPAGHETTI_BOLOGNESE.get());
                output.m_246326_(ModItems.PASTA_CARBONARA.get());
                output.m_246326_(ModItems.TIRAMISU.get());
                output.m_246326_(ModItems.RAW_CROISSANTS.get());

                output.m_246326_(ModItems.CROISSANTS.get());
                output.m_246326_(ModItems.RATATOUILLE.get());
                output.m_246326_(ModItems.RAW_QUICHE.get());
                output.m_246326_(ModItems.QUICHE.get());

                output.m_246326_(ModItems.BOUILLABAISSE.get());
                output.m_246326_(ModItems.RAW_CREPES.get());
                output.m_246326_(ModItems.CREPES.get());
                output.m_246326_(ModItems.RAW_BRATWURST.get());

                output.m_246326_(ModItems.BRATWURST.get());
                output.m_246326_(ModItems.RAW_TONKATSU.get());
                output.m_246326_(ModItems.TONKATSU.get());
                output.m_246326_(ModItems.RAW_TAKOYAKI.get());

                output.m_246326_(ModItems.TAKOYAKI.get());
                output.m_246326_(ModItems.KIMCHI.get());
                output.m_246326_(ModItems.RAW_BULGOGI.get());
                output.m_246326_(ModItems.BULGOGI.get());

                output.m_246326_(ModItems.RAW_TANDOORI_CHICKEN.get());
                output.m_246326_(ModItems.TANDOORI_CHICKEN.get());
                output.m_246326_(ModItems.BIRYANI.get());

                output.m_246326_(ModItems.FRESH_ONION_SOUP_BREAD.get());
                output.m_246326_(ModItems.LENT_SOUP.get());
                output.m_246326_(ModItems.GAZPACHO.get());

                output.m_246326_(ModItems.KHARCHO.get());
                output.m_246326_(ModItems.KHOLODNIK.get());
                output.m_246326_(ModItems.SHURPA.get());
                output.m_246326_(ModItems.FISH_SOUP_TOMATO.get());

                output.m_246326_(ModItems.PEA_SOUP.get());
                output.m_246326_(ModItems.MINESTRONE.get());
                output.m_246326_(ModItems.FISH_SOUP.get());
                output.m_246326_(ModItems.FRESH_ONION_SOUP.get());

                output.m_246326_(ModItems.POTATO_STEW.get());
            }).m_257652_());

    /**
     * The loader supplies the context. All register attachments must happen inside this
     * constructor, because a DeferredRegister hooks in only through the mod bus, before the
     * registration events fire.
     */
    public TalroNexMod(FMLJavaModLoadingContext context)
    {
        IEventBus modEventBus = context.getModEventBus();

        // The listener's event type is inferred from the parameter of the referenced method,
        // FMLCommonSetupEvent.
        modEventBus.addListener(this::commonSetup);

        // Each register must be attached exactly once. Omitting one leaves its entries
        // unregistered, and any later get() on them fails, including the calls inside the tab
        // callback above.
        ModBlocks.BLOCKS.register(modEventBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);

        // Fluids and fluid types live in two separate registers, and both must be attached.
        ModFluids.FLUIDS.register(modEventBus);
        ModFluids.FLUID_TYPES.register(modEventBus);

        // Registers this object on the game-wide Forge bus so that the non-static onServerStarting
        // handler receives its events. Static handlers would be found only if the class itself
        // were registered instead.
        MinecraftForge.EVENT_BUS.register(this);

        modEventBus.addListener(this::addCreative);

        // Registers the COMMON config built from Config.SPEC; commonSetup reads Config fields
        // afterwards.
        context.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }

    /**
     * Runs once on the mod bus during common setup and only writes log lines built from fields of
     * Config.
     */
    private void commonSetup(final FMLCommonSetupEvent event)
    {
        LOGGER.info("HELLO FROM TFC GOURMET MOD COMMON SETUP");

        // The registry key of Blocks.f_50493_ is logged only when Config.logDirtBlock is true.
        if (Config.logDirtBlock)
            LOGGER.info("DIRT BLOCK >> {}", ForgeRegistries.BLOCKS.getKey(Blocks.f_50493_));

        // The introduction and the number are joined by string concatenation into a single message
        // rather than passed as a placeholder argument.
        LOGGER.info(Config.magicNumberIntroduction + Config.magicNumber);

        // Writes one log line per element of Config.items, each rendered with toString(); an empty
        // collection logs nothing.
        Config.items.forEach((item) -> LOGGER.info("ITEM >> {}", item.toString()));
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event) {

    }

    /**
     * This is an instance handler on the Forge bus. It is delivered only because the constructor
     * registered this object there.
     */
    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event)
    {
        LOGGER.info("HELLO from TFC Gourmet Mod server starting");
    }

    /**
     * Forge registers this nested class's static handlers on the mod bus automatically, and only
     * in the client distribution. That keeps the reference to the client-only Minecraft class out
     * of server runs.
     */
    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
    public static class ClientModEvents
    {
        @SubscribeEvent
        public static void onClientSetup(FMLClientSetupEvent event)
        {
            LOGGER.info("HELLO FROM TFC GOURMET MOD CLIENT SETUP");
            // Logs the result of the chained calls on the Minecraft class under the MINECRAFT NAME
            // label.
            LOGGER.info("MINECRAFT NAME >> {}", Minecraft.m_91087_().m_91094_().m_92546_());
        }
    }
}
