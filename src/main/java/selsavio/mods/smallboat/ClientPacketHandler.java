package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.logging.Level;

import unnamed.ayp;
import unnamed.ays;
import unnamed.ce;
import unnamed.di;
import unnamed.lq;

public class ClientPacketHandler implements IPacketHandler {
		public Level LogLevel = Level.INFO;

    @Override
		public void onPacketData(ce manager, di packet, Player entityPlayer) {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.c));

        byte type = 0;
				int pid;
				ays player = (ays)entityPlayer;
				ayp worldWrapper = (ayp)player.p;
        try {
            type = dis.readByte();
						// Every packet starts with a type byte; types other than ptSetPosition, ptMount and
						// ptDismount are ignored.
						switch(type) {
            case EntitySmallBoat.ptSetPosition: // teleport
                pid = dis.readInt();
								// If the parent is unknown, the remaining fields are never read;
								// the stream is not used again.
								lq parent = worldWrapper.a(pid);
								if(parent == null) {
									  logger.fine(LogLevel, "!! parent object %d not found", pid);
									  break;
				        }
                // Layout after the id: x, y, z as doubles, then yaw and pitch as floats.
                double x = dis.readDouble();
                double y = dis.readDouble();
                double z = dis.readDouble();
                float yaw = dis.readFloat();
                float pitch = dis.readFloat();
                // A parent that is not an EntitySmallBoat throws ClassCastException, which is
                // caught and printed below.
                if (parent.n != player) { // don't teleport vehicle player is controlling
										((EntitySmallBoat)parent).setPositionAndRotation3(x, y, z, yaw, pitch, 3);
                }
                break;
						case EntitySmallBoat.ptMount:
								logger.info(LogLevel, "client.ptMount");
				        pid = dis.readInt();
								// parent is declared under ptSetPosition; switch cases share one scope,
								// so removing or moving it breaks this case and ptDismount.
								parent = worldWrapper.a(pid);
								if(parent == null) {
									  logger.info(LogLevel, "!! parent object %d not found", pid);
									  break;
				        }
								// Layout: parent id, cid, then eid. ptDismount sends only parent id
								// and eid, and reuses the eid declared here.
								int cid = dis.readInt();
								int eid = dis.readInt();
								logger.info(LogLevel, "\tentity %d mounting client.SmallBoat(%d, %d)", eid, pid, cid);
							  ((EntitySmallBoat)parent).Mount(cid, eid);
								break;
						case EntitySmallBoat.ptDismount:
								logger.info(LogLevel, "client.ptDismount");
				        pid = dis.readInt();
								parent = worldWrapper.a(pid);
								if(parent == null) {
									  logger.info(LogLevel, "!! parent object %d not found", pid);
									  break;
				        }
								eid = dis.readInt();
								logger.info(LogLevel, "\tentity %d dismounting from client.SmallBoat(%d)", eid, pid);
								((EntitySmallBoat)parent).Dismount(eid);
								break;
						default:
								break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
