// Stand-in for the host: Forge's client helper.
package net.minecraftforge.client;

public class MinecraftForgeClient
{
    /** The PNG must be on the class path. */
    public static void preloadTexture(String texture)
    {
        if (MinecraftForgeClient.class.getResource(texture) == null) throw new IllegalStateException("no texture " + texture);
    }
}
