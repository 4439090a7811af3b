// Stand-in for the host: FML's common handler; the effective side is the server while server work runs.
package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

import host.Host;

public class FMLCommonHandler
{
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

    public static FMLCommonHandler instance()
    {
        return INSTANCE;
    }

    public Side getSide()
    {
        return Host.side;
    }

    public Side getEffectiveSide()
    {
        return Host.serverWork || Host.side == Side.SERVER ? Side.SERVER : Side.CLIENT;
    }
}
