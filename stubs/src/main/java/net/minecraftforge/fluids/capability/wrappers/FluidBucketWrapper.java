// Stand-in for Forge.
package net.minecraftforge.fluids.capability.wrappers;

import net.minecraft.world.item.*;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidBucketWrapper implements IFluidHandlerItem, ICapabilityProvider {
    private ItemStack container;

    public FluidBucketWrapper(ItemStack container) { this.container = container; }
    @Override public ItemStack getContainer() { return container; }

    @Override
    public FluidStack getFluidInTank(int tank) {
        return container.m_41720_() instanceof BucketItem bucket && bucket.getFluid() != null ? new FluidStack(bucket.getFluid(), 1000) : FluidStack.EMPTY;
    }

    @Override
    public int fill(FluidStack resource, FluidAction action) {
        // Skips Forge's milk-bucket and can-fill checks, so any fluid whose bucket item is not
        // empty is accepted.
        if (container.m_41613_() != 1 || resource.getAmount() < 1000 || !getFluidInTank(0).isEmpty()) return 0;
        ItemStack filled = new ItemStack(resource.getFluid().m_6859_());
        if (filled.m_41619_()) return 0;
        if (action == FluidAction.EXECUTE) container = filled;
        return 1000;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        return ForgeCapabilities.FLUID_HANDLER_ITEM.orEmpty(capability, LazyOptional.of(() -> this));
    }
}
