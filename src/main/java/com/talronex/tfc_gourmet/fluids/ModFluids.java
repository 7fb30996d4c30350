/*
 * Registers one fluid type, one source fluid and one flowing fluid for each drink and milk bucket,
 * and exposes the source fluids as RegistryObjects. Each static field calls fluid(), which adds
 * three deferred entries and ties them together through one shared Properties. The bucket items in
 * ModItems read these source fields only from inside their suppliers, so the two classes can name
 * each other's fields while they initialize. FLUIDS and FLUID_TYPES create their entries only once
 * they are registered to the mod event bus.
 */
package com.talronex.tfc_gourmet.fluids;

import com.talronex.tfc_gourmet.items.ModItems;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fluids.ForgeFlowingFluid;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * One fluid for each bucket in ModItems: its type, its source (the field below) and its flowing
 * form, joined to the bucket.
 */
public class ModFluids {
    /**
     * Fluids and fluid types live in separate registries, so each needs its own deferred register
     * under the same namespace.
     */
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "tfc_gourmet");
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "tfc_gourmet");

    /**
     * Every fluid type below gets the water still and flowing textures, so these two locations are
     * parsed once and shared by all of them.
     */
    private static final ResourceLocation WATER_STILL = ResourceLocation.parse("minecraft:block/water_still");
    private static final ResourceLocation WATER_FLOWING = ResourceLocation.parse("minecraft:block/water_flow");

    /**
     * Reading ModItems.COMPOTE_BUCKET here starts ModItems' initialization if it has not run yet.
     * This causes no cycle, because ModItems reaches back into ModFluids only from inside item
     * suppliers that run later.
     */
    public static final RegistryObject<FlowingFluid> COMPOTE_SOURCE = fluid("compote", ModItems.COMPOTE_BUCKET);
    public static final RegistryObject<FlowingFluid> KVASS_SOURCE = fluid("kvass", ModItems.KVASS_BUCKET);
    public static final RegistryObject<FlowingFluid> LEMONADE_SOURCE = fluid("lemonade", ModItems.LEMONADE_BUCKET);
    public static final RegistryObject<FlowingFluid> COFFEE_SOURCE = fluid("coffee", ModItems.COFFEE_BUCKET);
    public static final RegistryObject<FlowingFluid> COCOA_SOURCE = fluid("cocoa", ModItems.COCOA_BUCKET);
    public static final RegistryObject<FlowingFluid> TEA_MINT_SOURCE = fluid("tea_mint", ModItems.TEA_MINT_BUCKET);
    public static final RegistryObject<FlowingFluid> TEA_CHAMOMILE_SOURCE = fluid("tea_chamomile", ModItems.TEA_CHAMOMILE_BUCKET);
    public static final RegistryObject<FlowingFluid> TEA_ROSEHIP_SOURCE = fluid("tea_rosehip", ModItems.TEA_ROSEHIP_BUCKET);
    public static final RegistryObject<FlowingFluid> TEA_NETTLE_SOURCE = fluid("tea_nettle", ModItems.TEA_NETTLE_BUCKET);
    public static final RegistryObject<FlowingFluid> NALIVKA_SOURCE = fluid("nalivka", ModItems.NALIVKA_BUCKET);
    public static final RegistryObject<FlowingFluid> OX_MILK_SOURCE = fluid("ox_milk", ModItems.OX_MILK_BUCKET);
    public static final RegistryObject<FlowingFluid> SHEEP_MILK_SOURCE = fluid("sheep_milk", ModItems.SHEEP_MILK_BUCKET);
    public static final RegistryObject<FlowingFluid> ALPACA_MILK_SOURCE = fluid("alpaca_milk", ModItems.ALPACA_MILK_BUCKET);
    public static final RegistryObject<FlowingFluid> CURDLED_OX_MILK_SOURCE = fluid("curdled_ox_milk", ModItems.CURDLED_OX_MILK_BUCKET);
    public static final RegistryObject<FlowingFluid> CURDLED_SHEEP_MILK_SOURCE = fluid("curdled_sheep_milk", ModItems.CURDLED_SHEEP_MILK_BUCKET);
    public static final RegistryObject<FlowingFluid> CURDLED_ALPACA_MILK_SOURCE = fluid("curdled_alpaca_milk", ModItems.CURDLED_ALPACA_MILK_BUCKET);

    /**
     * Registers the type, the source and the flowing fluid under name and returns the source. Both
     * fluids share one Properties, made once the three register entries exist.
     */
    private static RegistryObject<FlowingFluid> fluid(String name, RegistryObject<Item> bucket) {
        RegistryObject<FluidType> type = FLUID_TYPES.register(name, () -> new BaseFluidType(WATER_STILL, WATER_FLOWING));
        // A one-element array lets the two fluid suppliers below capture a Properties that cannot
        // exist yet, since Properties itself needs the source and flowing RegistryObjects created
        // on the next two lines.
        ForgeFlowingFluid.Properties[] properties = new ForgeFlowingFluid.Properties[1];
        // The source keeps the plain name, so its id matches the fluid type's id, for example
        // tfc_gourmet:compote. The flowing form gets a prefix, giving tfc_gourmet:flowing_compote.
        RegistryObject<FlowingFluid> source = FLUIDS.register(name, () -> new ForgeFlowingFluid.Source(properties[0]));
        RegistryObject<FlowingFluid> flowing = FLUIDS.register("flowing_" + name, () -> new ForgeFlowingFluid.Flowing(properties[0]));
        // Suppliers run only when the registry builds its entries, long after this method returns,
        // so by then properties[0] is set and neither fluid is built with null. The bucket is
        // passed as a RegistryObject, so the item need not exist yet either.
        properties[0] = new ForgeFlowingFluid.Properties(type, source, flowing).bucket(bucket);
        return source;
    }
}
