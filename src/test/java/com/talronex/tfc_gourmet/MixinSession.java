package com.talronex.tfc_gourmet;

import java.io.*;

import net.minecraftforge.fml.loading.StandInLoader;

import org.junit.platform.launcher.*;

/**
 * Puts the mixin pass in place before test discovery, so Animal loads with AnimalMixin merged in.
 */
public class MixinSession implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            StandInLoader.applyMixins();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
