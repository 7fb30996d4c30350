/*
 * Defines a Forge fluid type whose physical behaviour is the same for every instance, while its
 * client look comes from per-instance textures, fog colour and tint. The constructors store those
 * four values in final fields. initializeClient then hands the renderer an anonymous extension
 * object that reads them back. The two-argument constructor passes white fog and an opaque white
 * tint to the full constructor.
 */
package com.talronex.tfc_gourmet.fluids;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * Base FluidType class for TFC Gourmet fluids.
 */
public class BaseFluidType extends FluidType {
    
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    private final Vector3f fogColor;
    private final int tintColor;
    
    public BaseFluidType(ResourceLocation stillTexture, ResourceLocation flowingTexture) {
        // 0xFFFFFFFF is opaque white in ARGB, so this default tint leaves the textures' own
        // colours unchanged.
        this(stillTexture, flowingTexture, new Vector3f(1.0f, 1.0f, 1.0f), 0xFFFFFFFF);
    }
    
    /**
     * Only the render values vary between instances. Entities in this fluid are not pushed, cannot
     * swim or drown, and have a fall distance modifier of zero. The fluid also does not turn into
     * source blocks, hydrate, or put out fire.
     */
    public BaseFluidType(ResourceLocation stillTexture, ResourceLocation flowingTexture, Vector3f fogColor, int tintColor) {
        super(FluidType.Properties.create()
                .density(1024)
                .viscosity(1024)
                .canConvertToSource(false)
                .supportsBoating(false)
                .canHydrate(false)
                .canSwim(false)
                .canDrown(false)
                .fallDistanceModifier(0.0F)
                .motionScale(0.014)
                .canPushEntity(false)
                .canExtinguish(false)
                .lightLevel(0)
                .temperature(300)
                .rarity(Rarity.COMMON));
        
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.fogColor = fogColor;
        this.tintColor = tintColor;
    }
    
    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }
            
            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }
            
            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, FogType fogType, float renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                return fogColor;
            }
            
            @Override
            public int getTintColor() {
                return tintColor;
            }
        });
    }
}
