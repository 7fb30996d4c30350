// Stand-in for Minecraft.
package net.minecraft.core;

import java.util.*;
import net.minecraft.resources.*;

public class Registry<T> {
    public static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private final ResourceKey<Registry<T>> key;
    private final ResourceLocation defaultKey;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new LinkedHashMap<>();

    public Registry(String name, String defaultKey) {
        key = ResourceKey.createRegistryKey(ResourceLocation.parse(name));
        this.defaultKey = defaultKey == null ? null : ResourceLocation.parse(defaultKey);
        REGISTRIES.put(key, this);
    }

    public ResourceLocation m_7981_(T value) { return ids.getOrDefault(value, defaultKey); }
    public ResourceLocation getKey(T value) { return m_7981_(value); }
    public T getValue(ResourceLocation id) { return byId.get(id); }
    public boolean containsKey(ResourceLocation id) { return byId.containsKey(id); }
    public ResourceKey<Registry<T>> getRegistryKey() { return key; }
    public Map<ResourceLocation, T> entries() { return byId; }

    /**
     * Unlike Minecraft's built-in registries, which refuse new entries once frozen after startup,
     * this one accepts them at any time.
     */
    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Duplicate registration " + id);
        ids.put(value, id);
        return value;
    }
}
