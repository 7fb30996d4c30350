// Stand-in for Forge.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.Fluid;

public record FluidStack(Fluid getFluid, int getAmount) {
    public static final FluidStack EMPTY = new FluidStack(null, 0);

    /**
     * Empty means a null fluid here, not Forge's empty fluid.
     */
    public boolean isEmpty() { return getFluid == null || getAmount <= 0; }
}
