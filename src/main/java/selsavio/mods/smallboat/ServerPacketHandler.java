/*
 * Decodes client packets on the server side of the boat channel and applies them to the targeted
 * boat. The first byte picks the action. Each action then reads a boat entity ID, looks the boat
 * up in the sender's world, stops if it is absent, checks the sender where needed and calls the
 * matching EntitySmallBoat method. Field reads must keep the order the client writes them.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.logging.Level;

import unnamed.ce;
import unnamed.di;
import unnamed.in;
import unnamed.iq;
import unnamed.lq;

public class ServerPacketHandler implements IPacketHandler
{
	public Level LogLevel = Level.INFO;
    @Override
    public void onPacketData(ce manager, di packet, Player netPlayer)
    {
    	// A payload shorter than its type needs throws EOFException, which is caught below, and
    	// that action is dropped.
    	DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.c));
    	byte type = 0;
    	iq player = (iq) netPlayer;
    	in worldServer = player.p();
    	
    	try
    	{
    		type = dis.readByte();
    		
    		int entityID;
    		int boatID; 
    		lq entity;
    		// A type byte matching no case does nothing.
    		switch (type)
    		{
    			// Layout: byte type, int boat ID, int flags.
    			case EntitySmallBoat.ptSetFlags: // flags
    				boatID = dis.readInt();
    				entity = worldServer.a(boatID);
    				if (entity == null)
    				{
    					logger.fine(LogLevel, "!! parent object %d not found", boatID);
    					break;
    				}
    				int flags = dis.readInt();
    				((EntitySmallBoat)entity).setFlags(flags);
    				break;
    			// Layout: type, boat ID, then x, y, z as doubles and yaw, pitch as floats, 37
    			// bytes in all.
    			case EntitySmallBoat.ptSetPosition: // position and rotation
    				boatID = dis.readInt();
    				entity = worldServer.a(boatID);
    				if (entity == null)
    				{
    					logger.fine(LogLevel, "!! parent object %d not found", boatID);
    					break;
    				}
    				// Checked before the coordinates are read, so a packet from any other player
    				// is ignored with its remaining bytes unread.
    				if (entity.n != player) break; // only the helm moves the boat
    				double x = dis.readDouble();
    				double y = dis.readDouble();
    				double z = dis.readDouble();
    				float yaw = dis.readFloat();
                    float pitch = dis.readFloat();
                    ((EntitySmallBoat)entity).setPositionAndRotation3(x, y, z, yaw, pitch, 3);
                    ((EntitySmallBoat)entity).updateClientPosition();
    				break;
    			// Layout: type, boat ID, int slot, int player entity ID.
    			case EntitySmallBoat.ptMount: // mount
    				logger.fine(LogLevel,"server.ptMount");
    				boatID = dis.readInt();
    				entity = worldServer.a(boatID);
    				if (entity == null)
    				{
    					logger.fine(LogLevel,"!! parent object %d not found", boatID);
    					break;
    				}
    				// receive the packet
    				int slot = dis.readInt();
    				entityID = dis.readInt();
    				// A mismatch drops the request silently after both ints were read.
    				if (entityID != player.k) break; // a client speaks for its own player only
    				logger.info(LogLevel,"\tentity %d mounting server.SmallBoat(%d, %d)", entityID, boatID, slot);
    				
    				// action
    				((EntitySmallBoat)entity).Mount(slot, entityID);
    				break;
    			// Layout: type, boat ID, int player entity ID, with no slot.
    			case EntitySmallBoat.ptDismount: // dismount
    				logger.fine(LogLevel,"server.ptDismount");
    				boatID = dis.readInt();
    				entity = worldServer.a(boatID);
    				if (entity == null)
    				{
    					logger.fine(LogLevel,"!! parent object %d not found", boatID);
    					break;
    				}
    				// receive the packet
    				entityID = dis.readInt();
    				if (entityID != player.k) break; // a client speaks for its own player only
    				logger.info(LogLevel,"\tentity %d dismounting from server.SmallBoat(%d)", entityID, boatID);
    				
    				// action
    				((EntitySmallBoat)entity).Dismount(entityID);
    				break;
    			case EntitySmallBoat.ptOpenChest: // open chest
    				boatID = dis.readInt();
    				entity = worldServer.a(boatID);
    				if (entity == null)
    				{
    					logger.fine(LogLevel,"!! parent object %d not found", boatID);
    					break;
    				}
    				// receive the packet
    				slot = dis.readInt();
    				entityID = dis.readInt();
    				if (entityID != player.k) break; // a client speaks for its own player only
    				logger.info(LogLevel,"\tentity %d opening chest on server.SmallBoat(%d,%d)", entityID, boatID, slot);
    				
    				// action
    				((EntitySmallBoat)entity).OpenChest(slot, entityID);
    				break;
    		}
    	}

        catch (Exception e)
        {
        	// Any failure, such as a short payload or a found entity that is not an
        	// EntitySmallBoat, is printed and the rest of that packet is skipped.
        	e.printStackTrace();
        }
    }
}
