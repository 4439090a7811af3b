/*
 * Receives mod packets, logs which side it runs on, and routes them by effective side. The server
 * branch renumbers a parent entity's child parts, and the client branch sets a punt's flags. Each
 * payload begins with a type byte followed by fields read through DataInputStream. An unrecognised
 * type is ignored, and read or cast failures are printed rather than thrown. ServerPacketHandler
 * also uses the two type constants.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;
import cpw.mods.fml.relauncher.Side;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.ayp;
import unnamed.ays;
import unnamed.ce;
import unnamed.di;
import unnamed.in;
import unnamed.iq;
import unnamed.lq;
import unnamed.yc;

public class PacketHandler implements IPacketHandler
{
	public static final byte ptSyncChildren = 1;
	public static final byte ptSetFlags = 2;

	@Override
	public void onPacketData(ce manager, di packet, Player p)
	{
		FMLLog.info("common.onPacketData()");

		if (FMLCommonHandler.instance().getSide() == Side.CLIENT) {
			FMLLog.info("Side == CLIENT");
		}
		else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			FMLLog.info("Side == SERVER");
		}
		else {
			FMLLog.info("Side == UNKNOWN");
		}

		// Dispatch goes by effective side, which can differ from the physical side logged above
		// when client and server run in one process.
		if (FMLCommonHandler.instance().getEffectiveSide() == Side.CLIENT) {
			FMLLog.info("EffectiveSide == CLIENT");
			handleClient(manager, packet, p);
		}
		else if (FMLCommonHandler.instance().getEffectiveSide() == Side.SERVER) {
			FMLLog.info("EffectiveSide == SERVER");
			handleServer(manager, packet, p);
		}
		else {
			FMLLog.info("EffectiveSide == UNKNOWN");
		}
	
	}

	public void handleServer(ce manager, di packet, Player player) {
		DataInputStream dis = new DataInputStream (new ByteArrayInputStream (packet.c));
		byte type = 0;
		iq serverPlayer = (iq)player;
		yc world = serverPlayer.p;
		in worldServer = serverPlayer.p();
		FMLLog.info("      World.isRemote == %b", world.I);
		FMLLog.info("WorldServer.isRemote == %b", worldServer.I);
		try {
			type = dis.readByte();

			// Layout is a type byte, an int parent id, an int child count, then one int id per
			// child.
			switch (type) {
				case ptSyncChildren:
					int pid = dis.readInt();
					lq parent = worldServer.a(pid);
					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						break;
					}
					lq[] parts = parent.ao(); 
					if (parts == null) {
						FMLLog.info("!! parent object %d has no children", pid);
						break;
					}
					int count = dis.readInt();
					// The count must equal the length of the parent's child array exactly,
					// otherwise nothing is changed.
					if (parts.length != count) {
						FMLLog.info("!! parts count for object %d doesn't match", pid);
						break;
					}
					// Ids are applied in array order. If the packet runs short partway, the ids
					// already set stay set and the EOFException is caught below.
					for (int i=0; i<count; i++) {
						int cid = dis.readInt();
						FMLLog.info("\tupdating %s(%d) to %d", ((EntityBoatPart)parts[i]).Name, parts[i].k, cid);
						parts[i].k = cid;
					}
					break;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleClient(ce manager, di packet, Player player) {
		DataInputStream dis = new DataInputStream (new ByteArrayInputStream (packet.c));
		byte type = 0;
		ays clientPlayer = (ays)player; 
		yc world = clientPlayer.p;
		ayp worldClient = (ayp)clientPlayer.p;
		FMLLog.info("      World.isRemote == %b", world.I);
		FMLLog.info("WorldClient.isRemote == %b", worldClient.I);
		try {
			type = dis.readByte();

			switch (type) {
				// Layout is a type byte, an int punt id, then int flags. The entity found must be
				// an EntityPunt, or the ClassCastException lands in the catch.
				case ptSetFlags:
					int pid = dis.readInt();
					lq parent = clientPlayer.p.a(pid);
					if (parent == null) {
						FMLLog.info("!! parent object %d not found", pid);
						break;
					}
					int flags = dis.readInt();
					FMLLog.info("\tsetting Punt(%d).Flags to %d", pid, flags);
					((EntityPunt)parent).setFlags(flags);
					break;
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}
}
