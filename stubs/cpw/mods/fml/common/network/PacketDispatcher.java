// Stand-in for the host: FML's packet dispatcher; the host hands the packet to the other side.
package cpw.mods.fml.common.network;

import host.Host;

import unnamed.di;

public class PacketDispatcher
{
    public static void sendPacketToServer(di packet)
    {
        Host.toServer(packet);
    }

    public static void sendPacketToAllPlayers(di packet)
    {
        Host.toClient(packet);
    }
}
