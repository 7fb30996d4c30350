/*
 * Registers three brinza wheel blocks, each tied to its own slice item, plus a placeable wheel
 * item for each in the shared ModItems.ITEMS register.
 */
package com.talronex.tfc_gourmet.blocks;

import com.talronex.tfc_gourmet.items.ModItems;
import com.talronex.tfc_gourmet.items.NonPerishableBlockItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    /**
     * Deferred: entries are created when Forge fires block registration, not when this class
     * loads.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "tfc_gourmet");

    // Brinza Wheels (BaseEntityBlock)
    public static final RegistryObject<Block> OX_BRINZA_WHEEL = BLOCKS.register("ox_brinza_wheel",
            () -> new BrinzaWheelBlock(ModItems.OX_BRINZA_SLICE));
    /**
     * Same block class as the ox wheel; only the slice item handed out on cutting differs.
     */
    public static final RegistryObject<Block> SHEEP_BRINZA_WHEEL = BLOCKS.register("sheep_brinza_wheel",
            () -> new BrinzaWheelBlock(ModItems.SHEEP_BRINZA_SLICE));
    public static final RegistryObject<Block> ALPACA_BRINZA_WHEEL = BLOCKS.register("alpaca_brinza_wheel",
            () -> new BrinzaWheelBlock(ModItems.ALPACA_BRINZA_SLICE));

    // Block Items – NonPerishableBlockItem, stack size 1
    public static final RegistryObject<Item> OX_BRINZA_WHEEL_ITEM = ModItems.ITEMS.register("ox_brinza_wheel",
            () -> new NonPerishableBlockItem(OX_BRINZA_WHEEL.get(), new Item.Properties().m_41487_(1)));
    /**
     * Each item supplier calls get() on its block, so it relies on Forge registering blocks before
     * items; a block and its item share a name but live in separate registries.
     */
    public static final RegistryObject<Item> SHEEP_BRINZA_WHEEL_ITEM = ModItems.ITEMS.register("sheep_brinza_wheel",
            () -> new NonPerishableBlockItem(SHEEP_BRINZA_WHEEL.get(), new Item.Properties().m_41487_(1)));
    public static final RegistryObject<Item> ALPACA_BRINZA_WHEEL_ITEM = ModItems.ITEMS.register("alpaca_brinza_wheel",
            () -> new NonPerishableBlockItem(ALPACA_BRINZA_WHEEL.get(), new Item.Properties().m_41487_(1)));
}
