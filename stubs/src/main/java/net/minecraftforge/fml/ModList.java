// Stand-in for Forge.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
    private static final ModList INSTANCE = new ModList();
    private final Set<String> modIds = new LinkedHashSet<>();

    public static ModList get() { return INSTANCE; }
    public boolean isLoaded(String modId) { return modIds.contains(modId); }
    /**
     * Public add exists only here, while Forge's list is filled by its own loader.
     */
    public void add(String modId) { modIds.add(modId); }
    public Set<String> getModIds() { return modIds; }
}
