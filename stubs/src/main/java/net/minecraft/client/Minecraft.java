// Stand-in for Minecraft.
package net.minecraft.client;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public static String userName = "Dev";

    public static Minecraft m_91087_() { return INSTANCE; }
    /**
     * Builds a new User from userName on each call, where Minecraft returns the user it stored at
     * launch.
     */
    public User m_91094_() { return new User(userName); }
}
