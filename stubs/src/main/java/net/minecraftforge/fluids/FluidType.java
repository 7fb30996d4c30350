// Stand-in for Forge 47. The stand-in renders and simulates no fluid, so the properties only pass through.
package net.minecraftforge.fluids;

import java.util.function.Consumer;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

/**
 * None of Forge's getters exist, so nothing set here can be queried later.
 */
public class FluidType {
    public FluidType(Properties properties) {}
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {}

    public static class Properties {
        public static Properties create() { return new Properties(); }
        public Properties density(int value) { return this; }
        public Properties viscosity(int value) { return this; }
        public Properties canConvertToSource(boolean value) { return this; }
        public Properties supportsBoating(boolean value) { return this; }
        public Properties canHydrate(boolean value) { return this; }
        public Properties canSwim(boolean value) { return this; }
        public Properties canDrown(boolean value) { return this; }
        public Properties fallDistanceModifier(float value) { return this; }
        public Properties motionScale(double value) { return this; }
        public Properties canPushEntity(boolean value) { return this; }
        public Properties canExtinguish(boolean value) { return this; }
        public Properties lightLevel(int value) { return this; }
        public Properties temperature(int value) { return this; }
        public Properties rarity(Rarity value) { return this; }
    }
}
