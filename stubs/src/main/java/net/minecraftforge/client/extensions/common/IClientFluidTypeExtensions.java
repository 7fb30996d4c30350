// Stand-in for Forge.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.Camera;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.FogType;
import net.minecraftforge.fluids.FluidType;
import org.joml.Vector3f;

public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() {};

    static IClientFluidTypeExtensions of(FluidType type) {
        IClientFluidTypeExtensions[] found = {DEFAULT};
        // initializeClient runs on each call here; Forge calls it once and caches the result.
        type.initializeClient(extensions -> found[0] = extensions);
        return found[0];
    }

    default ResourceLocation getStillTexture() { return null; }
    default ResourceLocation getFlowingTexture() { return null; }
    default Vector3f modifyFogColor(Camera camera, float partialTick, FogType fogType, float renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) { return fluidFogColor; }
    default int getTintColor() { return 0xFFFFFFFF; }
}
