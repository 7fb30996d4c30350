// Stand-in for Jade.
package snownee.jade.api;

import net.minecraft.world.entity.Entity;

/**
 * No block data provider registration here, unlike Jade's.
 */
public interface IWailaCommonRegistration {
    void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends Entity> target);
}
