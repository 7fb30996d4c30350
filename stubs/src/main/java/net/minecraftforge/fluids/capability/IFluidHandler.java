// Stand-in for Forge.
package net.minecraftforge.fluids.capability;

import net.minecraftforge.fluids.FluidStack;

/**
 * Lacks Forge's tank count, capacity, validity and drain methods.
 */
public interface IFluidHandler {
    enum FluidAction { EXECUTE, SIMULATE }
    FluidStack getFluidInTank(int tank);
    int fill(FluidStack resource, FluidAction action);
}
