// Stand-in for Forge.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.common.util.LazyOptional;

/**
 * Only the one-argument form exists here, whereas Forge's interface also takes a side.
 */
public interface ICapabilityProvider {
    <T> LazyOptional<T> getCapability(Capability<T> capability);
}
