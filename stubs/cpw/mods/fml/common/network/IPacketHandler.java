// Stand-in for the host: FML's packet handler.
package cpw.mods.fml.common.network;

import unnamed.ce;
import unnamed.di;

public interface IPacketHandler
{
    void onPacketData(ce manager, di packet, Player player);
}
