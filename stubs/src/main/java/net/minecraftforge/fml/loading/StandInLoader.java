// Stand-in for Forge's loader: Forge's part at game start, for the mods on the classpath.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.*;
import java.io.*;
import java.lang.instrument.ClassFileTransformer;
import java.net.*;
import java.nio.file.*;
import java.security.ProtectionDomain;
import java.util.*;
import net.bytebuddy.agent.ByteBuddyAgent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;
import org.objectweb.asm.*;
import org.objectweb.asm.commons.*;
import org.objectweb.asm.tree.*;
import snownee.jade.api.*;
import snownee.jade.impl.JadeStandIn;

public class StandInLoader {
    private static final ClassLoader LOADER = StandInLoader.class.getClassLoader();
    private static final Map<String, FMLJavaModLoadingContext> MODS = new LinkedHashMap<>();
    private static Map<String, Path> roots;

    public static void main(String[] args) throws Exception {
        List<String> arguments = List.of(args);
        if (arguments.contains("--username")) Minecraft.userName = arguments.get(arguments.indexOf("--username") + 1);
        load(arguments.contains("--server") ? Dist.DEDICATED_SERVER : Dist.CLIENT);
        printLoaded();
    }

    public static synchronized void applyMixins() throws IOException {
        if (roots != null) return;
        roots = findMods();
        Map<String, List<ClassNode>> mixins = new HashMap<>();
        for (String modId : roots.keySet()) {
            InputStream in = LOADER.getResourceAsStream(modId + ".mixins.json");
            if (in == null) continue;
            JsonObject config = JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
            // Reads only the mixins list, while Mixin also applies the client and server lists.
            for (JsonElement name : config.getAsJsonArray("mixins")) {
                String path = (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class";
                ClassNode mixin = readClass(LOADER.getResourceAsStream(path).readAllBytes());
                for (AnnotationNode annotation : mixin.invisibleAnnotations) {
                    if (!annotation.desc.equals("Lorg/spongepowered/asm/mixin/Mixin;")) continue;
                    // Takes only class targets from value, while Mixin also accepts class names
                    // given in targets.
                    for (Object target : (List<?>) annotation.values.get(annotation.values.indexOf("value") + 1)) {
                        mixins.computeIfAbsent(((Type) target).getInternalName(), k -> new ArrayList<>()).add(mixin);
                    }
                }
            }
        }
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                return mixins.containsKey(name) ? merge(readClass(bytes), mixins.get(name)) : null;
            }
        });
    }

    /**
     * Copies in the mixin's interfaces and every method except constructors, with the mixin's name
     * remapped to the target's; unlike Mixin, fields, injections and shadowed members get no
     * handling.
     */
    private static byte[] merge(ClassNode target, List<ClassNode> mixins) {
        for (ClassNode mixin : mixins) {
            ClassNode remapped = new ClassNode();
            mixin.accept(new ClassRemapper(remapped, new SimpleRemapper(mixin.name, target.name)));
            remapped.interfaces.stream().filter(i -> !target.interfaces.contains(i)).forEach(target.interfaces::add);
            remapped.methods.stream().filter(m -> !m.name.equals("<init>")).forEach(target.methods::add);
        }
        ClassWriter writer = new ClassWriter(0);
        target.accept(writer);
        return writer.toByteArray();
    }

    private static ClassNode readClass(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        return node;
    }

    private static Map<String, Path> findMods() throws IOException {
        Map<String, Path> mods = new LinkedHashMap<>();
        for (URL url : Collections.list(LOADER.getResources("META-INF/mods.toml"))) {
            Path toml = Path.of(URI.create(url.toString()));
            List<Config> entries = TomlFormat.instance().createParser().parse(toml, FileNotFoundAction.THROW_ERROR).get("mods");
            entries.forEach(entry -> mods.put(entry.get("modId"), toml.getParent().getParent()));
        }
        return mods;
    }

    public static synchronized void load(Dist dist) throws Exception {
        if (!MODS.isEmpty()) return;
        applyMixins();
        roots.keySet().forEach(ModList.get()::add);
        List.of(Blocks.f_50016_, Items.f_41852_, MobEffects.f_19591_); // bootstrap: the vanilla entries and every registry
        List<IWailaPlugin> plugins = new ArrayList<>();
        for (Map.Entry<String, Path> mod : roots.entrySet()) {
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext(mod.getKey());
            MODS.put(mod.getKey(), context);
            Class<?> modClass = null;
            List<Path> files;
            try (var walk = Files.walk(mod.getValue())) {
                files = walk.filter(f -> f.toString().endsWith(".class")).toList();
            }
            for (Path file : files) {
                String name = mod.getValue().relativize(file).toString().replace(File.separatorChar, '.');
                Class<?> type = Class.forName(name.substring(0, name.length() - 6), false, LOADER);
                Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(mod.getKey()) && List.of(subscriber.value()).contains(dist)) {
                    (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? context.getModEventBus() : MinecraftForge.EVENT_BUS).register(type);
                }
                if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(mod.getKey())) modClass = type;
                if (type.isAnnotationPresent(WailaPlugin.class)) plugins.add((IWailaPlugin) type.getConstructor().newInstance());
            }
            if (modClass != null) modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (Registry<?> registry : Registry.REGISTRIES.values()) postToMods(new RegisterEvent(registry));
        for (FMLJavaModLoadingContext context : MODS.values()) {
            for (ModConfig config : context.configs) {
                Path file = Path.of("config", config.getFileName());
                // Every config type is read from the config folder, and a missing file gives an
                // empty config; Forge reads server configs per world and writes missing files with
                // defaults.
                config.spec().setConfig(Files.exists(file) ? TomlFormat.instance().createParser().parse(file, FileNotFoundAction.THROW_ERROR) : TomlFormat.newConfig());
                context.getModEventBus().post(new ModConfigEvent.Loading(config));
            }
        }
        postToMods(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) postToMods(new FMLClientSetupEvent());
        // Fires once per tab during loading, while Forge fires this event when a tab's contents
        // are built.
        tabs().values().forEach(tab -> postToMods(new BuildCreativeModeTabContentsEvent(tab)));
        for (IWailaPlugin plugin : plugins) {
            plugin.register(JadeStandIn.INSTANCE);
            if (dist == Dist.CLIENT) plugin.registerClient(JadeStandIn.INSTANCE);
        }
        // Posted once during loading with no server running, while Forge posts it each time a
        // server starts.
        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent());
    }

    private static void postToMods(Event event) {
        MODS.values().forEach(context -> context.getModEventBus().post(event));
    }

    private static Map<?, CreativeModeTab> tabs() {
        return ForgeRegistries.CREATIVE_MODE_TABS.entries();
    }

    private static void printLoaded() {
        System.out.println("Mods loaded: " + String.join(", ", ModList.get().getModIds()));
        for (String modId : MODS.keySet()) {
            System.out.println("Registry entries of " + modId + ":");
            for (Registry<?> registry : Registry.REGISTRIES.values()) {
                long count = registry.entries().keySet().stream().filter(id -> id.namespace().equals(modId)).count();
                if (count > 0) System.out.println("  " + registry.getRegistryKey().location() + ": " + count);
            }
        }
        tabs().forEach((id, tab) -> {
            System.out.println("Creative tab " + id + " \"" + tab.getDisplayName().getString() + "\", icon " + tab.getIconItem().m_41720_() + ":");
            List<ItemStack> entries = tab.buildContents();
            for (int i = 0; i < entries.size(); i++) System.out.println("  " + (i + 1) + ". " + entries.get(i).m_41720_());
        });
        System.out.println("Jade providers:");
        JadeStandIn.INSTANCE.describe().forEach(line -> System.out.println("  " + line));
    }
}
