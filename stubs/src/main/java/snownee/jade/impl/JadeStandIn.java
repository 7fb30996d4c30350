// Stand-in for Jade 11: keeps the plug-ins' providers by target class and gives the lines Jade would show.
package snownee.jade.impl;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import snownee.jade.api.*;

public class JadeStandIn implements IWailaCommonRegistration, IWailaClientRegistration {
    public static final JadeStandIn INSTANCE = new JadeStandIn();

    private record Registered(String kind, IJadeProvider provider, Class<?> target) {}
    private final List<Registered> providers = new ArrayList<>();

    @Override public void registerEntityDataProvider(IServerDataProvider<EntityAccessor> provider, Class<? extends Entity> target) { providers.add(new Registered("entity data", provider, target)); }
    @Override public void registerBlockComponent(IBlockComponentProvider provider, Class<? extends Block> target) { providers.add(new Registered("block component", provider, target)); }
    @Override public void registerEntityComponent(IEntityComponentProvider provider, Class<? extends Entity> target) { providers.add(new Registered("entity component", provider, target)); }

    private List<IJadeProvider> providersFor(String kind, Object target) {
        return providers.stream().filter(r -> r.kind().equals(kind) && r.target().isInstance(target)).map(Registered::provider).toList();
    }

    public List<Component> blockTooltip(Level level, BlockPos pos) {
        List<Component> lines = new ArrayList<>();
        BlockAccessor accessor = new BlockAccessor(level, pos);
        // Providers get null where Jade passes its plugin configuration.
        providersFor("block component", accessor.getBlockState().m_60734_()).forEach(p -> ((IBlockComponentProvider) p).appendTooltip(lines::add, accessor, null));
        return lines;
    }

    @SuppressWarnings("unchecked")
    public List<Component> entityTooltip(Entity entity) {
        List<Component> lines = new ArrayList<>();
        EntityAccessor accessor = new EntityAccessor(entity, new CompoundTag());
        // Server data is written into a fresh local tag right before the component providers read
        // it, where Jade gathers it on the server and syncs it to the client.
        providersFor("entity data", entity).forEach(p -> ((IServerDataProvider<EntityAccessor>) p).appendServerData(accessor.getServerData(), accessor));
        providersFor("entity component", entity).forEach(p -> ((IEntityComponentProvider) p).appendTooltip(lines::add, accessor, null));
        return lines;
    }

    public List<String> describe() {
        return providers.stream().map(r -> r.provider().getUid() + " (" + r.kind() + " for " + r.target().getSimpleName() + ")").toList();
    }
}
