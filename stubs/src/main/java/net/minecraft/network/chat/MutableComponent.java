// Stand-in for Minecraft.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.ChatFormatting;
import net.minecraftforge.fml.ModList;

public class MutableComponent implements Component {
    private static final Map<String, Map<String, String>> LANGS = new HashMap<>();
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    /**
     * Unlike Minecraft, the format is ignored; getString gives plain text in both.
     */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? translate() : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    private String translate() {
        Object[] rendered = new Object[args.length];
        for (int i = 0; i < args.length; i++) rendered[i] = args[i] instanceof Component c ? c.getString() : args[i];
        // Only each mod's en_us.json is read, while the game follows the selected language.
        for (String modId : ModList.get().getModIds()) {
            String pattern = LANGS.computeIfAbsent(modId, MutableComponent::loadLang).get(text);
            if (pattern != null) return String.format(pattern, rendered);
        }
        return text;
    }

    private static Map<String, String> loadLang(String modId) {
        var in = MutableComponent.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json");
        if (in == null) return Map.of();
        return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() {}.getType());
    }

    @Override public String toString() { return getString(); }
}
