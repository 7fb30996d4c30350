/*
 * Runs StandInLoader's main in a child JVM on the test classpath, with a fresh JUnit temp
 * directory as its working directory, and matches the merged console output. Tests shape a run
 * through that directory, such as with a config file, or through a folder put first on the
 * classpath, such as one holding a firmalife mods.toml.
 */
package com.talronex.tfc_gourmet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 1, 2 and 12: the start command, as a player runs it. */
class StartTest {
    @TempDir
    Path dir;

    /** Runs the README's start in a new JVM in dir, extraRoot first on the classpath; returns what it printed. */
    private String start(Path extraRoot, String... args) throws Exception {
        // extraRoot goes ahead of the test classpath so its resources are found first; null adds
        // nothing.
        String classpath = (extraRoot == null ? "" : extraRoot + File.pathSeparator) + System.getProperty("java.class.path");
        // The JDK blocks a process from attaching to itself unless this property is true.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-Djdk.attach.allowAttachSelf=true", "-cp", classpath, StandInLoader.class.getName()));
        command.addAll(List.of(args));
        // Merging stderr lets log lines from either stream match; readAllBytes blocks until the
        // child closes its output.
        return new String(new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start().getInputStream().readAllBytes());
    }

    private static void assertInOrder(String output, String... lines) {
        int at = 0;
        for (String line : lines) {
            // Searching from the last hit forces the given order; since at is not moved past a
            // hit, a repeated line can match the same spot twice.
            at = output.indexOf(line, at);
            assertTrue(at >= 0, "missing, or out of order: " + line + "\n" + output);
        }
    }

    @Test
    void clientAndServerStartsLoadTheModAndLogTheirSetup() throws Exception {
        String client = start(null, "--username", "Tester");
        assertInOrder(client, "HELLO FROM TFC GOURMET MOD COMMON SETUP", "DIRT BLOCK >> minecraft:dirt",
            "The magic number is... 42", "ITEM >> margarita_pizza", "HELLO FROM TFC GOURMET MOD CLIENT SETUP",
            "MINECRAFT NAME >> Tester", "HELLO from TFC Gourmet Mod server starting", "Mods loaded: tfc_gourmet",
            "minecraft:block: 3", "minecraft:item: 124", "minecraft:block_entity_type: 1", "minecraft:fluid: 32",
            "forge:fluid_type: 16", "minecraft:creative_mode_tab: 1", "tfc_gourmet:brinza_wheel (block component");

        String server = start(null, "--server");
        assertInOrder(server, "HELLO FROM TFC GOURMET MOD COMMON SETUP", "HELLO from TFC Gourmet Mod server starting",
            "tfc_gourmet:milkable_animal (entity data");
        // A server start must skip client setup, the user name and the block component lines.
        assertFalse(server.contains("CLIENT SETUP") || server.contains("MINECRAFT NAME") || server.contains("component for"), server);
    }

    @Test
    void commonSetupLogsTheConfigFileAndDropsUnknownItems() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Turns off the dirt line, replaces the magic number and its intro, and lists one known
        // and one unknown item; only the known one is logged.
        Files.writeString(dir.resolve("config/tfc_gourmet-common.toml"), """
            logDirtBlock = false
            magicNumber = 7
            magicNumberIntroduction = "Magic: "
            items = ["tfc_gourmet:kvass_bucket", "nothing:here"]
            """);
        String output = start(null);
        assertInOrder(output, "Magic: 7", "ITEM >> kvass_bucket", "HELLO from TFC Gourmet Mod server starting");
        assertFalse(output.contains("DIRT BLOCK") || output.contains("ITEM >> margarita_pizza") || output.contains("here"), output);
    }

    @Test
    void firmalifeItemsAreMarkedOnlyWhenFirmalifeIsInstalled() throws Exception {
        Path firmalife = Files.createDirectories(dir.resolve("firmalife/META-INF"));
        Files.writeString(firmalife.resolve("mods.toml"), "modLoader=\"javafml\"\n[[mods]]\nmodId=\"firmalife\"\n");
        String with = start(dir.resolve("firmalife"));
        // Splitting on the marker gives one piece more than its count, so exactly 6 items are
        // marked.
        assertEquals(6, with.split("Marking Firmalife item for removal: ").length - 1, with);
        assertInOrder(with, "firmalife:food/raw_pizza", "tfc:food/vegetables_soup", "Mods loaded: firmalife, tfc_gourmet");

        String without = start(null);
        // Without that folder on the classpath nothing is marked.
        assertTrue(without.contains("Firmalife not loaded, skipping pizza removal") && !without.contains("Marking"), without);
    }
}
