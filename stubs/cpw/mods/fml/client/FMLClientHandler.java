// Stand-in for the host: FML's client handler.
package cpw.mods.fml.client;

import host.Host;

import net.minecraft.client.Minecraft;

public class FMLClientHandler
{
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    public static FMLClientHandler instance()
    {
        return INSTANCE;
    }

    public Minecraft getClient()
    {
        return Host.minecraft;
    }
}
