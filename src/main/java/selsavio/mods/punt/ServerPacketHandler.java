/*
 * Handles packets sent to the server: either a flags update or a position and rotation update for
 * a punt. Each is addressed by entity id after a type byte, and failures are printed rather than
 * thrown.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.ce;
import unnamed.di;
import unnamed.in;
import unnamed.iq;
import unnamed.lq;

public class ServerPacketHandler implements IPacketHandler
{
	@Override
	public void onPacketData(ce manager, di packet, Player player)
	{
		DataInputStream dis = new DataInputStream (new ByteArrayInputStream (packet.c));
		byte type = 0;
		iq serverPlayer = (iq)player;
		in worldServer = serverPlayer.p();
		try {
			type = dis.readByte();
			
			switch (type) {
				case PacketHandler.ptSetFlags:
					int pid = dis.readInt();
					lq parent = worldServer.a(pid);
					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						break;
					}
					int flags = dis.readInt();
					// When the sender is not parent.n, only bit 0 of the sent flags can be added.
					// Existing 0b100 with sent 0b011 becomes 0b101, and no bit can be cleared.
					if (parent.n != serverPlayer) // only the rider's shift counts; others may ask for the part ids
						flags = ((EntityPunt)parent).getFlags() | (flags & 0x1);
					((EntityPunt)parent).setFlags(flags);
					break;
				case EntityPunt.ptSetPosition: // position and rotation update
					pid = dis.readInt();
					parent = worldServer.a(pid);
					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						break;
					}
					if (parent.n != serverPlayer) // only the rider moves the punt
						break;
					// Layout after the id is three doubles x, y, z, then floats yaw and pitch.
					double x = dis.readDouble();
					double y = dis.readDouble();
					double z = dis.readDouble();
					((EntityPunt)parent).b(x, y, z);
					// b(x, y, z) has already run before the rotation is read, and the same
					// coordinates are then passed again with yaw, pitch and 3.
					float yaw = dis.readFloat();
					float pitch = dis.readFloat();
					((EntityPunt)parent).setPositionAndRotation3(x, y, z, yaw, pitch, 3);
					break;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
