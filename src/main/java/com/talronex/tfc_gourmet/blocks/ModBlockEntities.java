/*
 * Registers one block-entity type under the tfc_gourmet namespace, shared by the three brinza
 * wheel blocks, which BrinzaWheelBlock checks for before it installs its server ticker.
 */
package com.talronex.tfc_gourmet.blocks;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "tfc_gourmet");

    /**
     * The supplier calls get() on all three wheel blocks, so blocks must be registered first; null
     * means no data-fixer type.
     */
    public static final RegistryObject<BlockEntityType<BrinzaWheelBlockEntity>> BRINZA_WHEEL = BLOCK_ENTITIES.register("brinza_wheel",
            () -> BlockEntityType.Builder.m_155273_(BrinzaWheelBlockEntity::new,
                    new Block[]{
                    ModBlocks.OX_BRINZA_WHEEL.get(),
                    ModBlocks.SHEEP_BRINZA_WHEEL.get(),
                    ModBlocks.ALPACA_BRINZA_WHEEL.get()}
            ).m_58966_(null));
}
