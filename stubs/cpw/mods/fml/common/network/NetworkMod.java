// Stand-in for the host: FML's network annotation with its packet handler specs.
package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
    String[] channels();

    boolean clientSideRequired();

    boolean serverSideRequired();

    SidedPacketHandler clientPacketHandlerSpec();

    SidedPacketHandler serverPacketHandlerSpec();

    @Retention(RetentionPolicy.RUNTIME)
    @interface SidedPacketHandler
    {
        String[] channels();

        Class<? extends IPacketHandler> packetHandler();
    }
}
