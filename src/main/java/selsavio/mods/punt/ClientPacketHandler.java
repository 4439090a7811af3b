/*
 * Handles client packets: the first byte picks the message, followed by a parent entity id and
 * then either a list of child ids or a colour. Child ids are applied only when the parent is
 * found, has children and the counts agree; otherwise the problem is logged and the rest of the
 * packet is ignored. Any exception, such as reading past the end or a parent that is not an
 * EntityPunt, is printed and the packet is dropped. A type byte that matches neither case does
 * nothing.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import unnamed.ayp;
import unnamed.ays;
import unnamed.ce;
import unnamed.di;
import unnamed.lq;
import unnamed.yc;

public class ClientPacketHandler implements IPacketHandler
{

    @Override
    public void onPacketData(ce manager, final di packet, Player p)
    {
        DataInputStream dis = new DataInputStream(new ByteArrayInputStream(packet.c));
        byte type = 0;
        ays player = (ays)p;
        yc w = player.p;
        ayp wc = (ayp)w;
        int pid;

        lq parent = null;

        try
        {
            type = dis.readByte();

            switch(type)
            {
                case EntityPunt.ptSyncChildren: // Child entity ids
                    pid = dis.readInt();
                    parent = wc.a(pid);

                    if(parent == null)
                    {
                        FMLLog.info("!! parent object %d not found",pid);

                        break;
                    }

                    lq[] parts = parent.ao();

                    if(parts == null)
                    {
                        FMLLog.info("!! parent object %d has no children",pid);

                        break;
                    }

                    int count = dis.readInt();

                    if(parts.length != count)
                    {
                        FMLLog.info("!! parts count for object %d doesn't match",pid);

                        break;
                    }

                    // Ids are matched to parts by position, so the i-th int read goes into
                    // parts[i].k. Once all ids are set, the lowest flag bit is cleared (flags 5
                    // become 4); any earlier break leaves the flags unchanged.
                    for(int i = 0; i < count;i++)
                    {
                        int cid = dis.readInt();

                        parts[i].k = cid;
                    }

                    ((EntityPunt)parent).setFlags(((EntityPunt)parent).getFlags() & ~1);
                    break;
                case EntityPunt.ptSetColor: // Color
                    pid = dis.readInt();
                    parent = wc.a(pid);

                    if(parent == null)
                    {
                        FMLLog.info("!! parent object %d not found",pid);

                        break;
                    }

                    // The colour is a single int read after the id and passed straight to
                    // setColor.
                    int color = dis.readInt();
                    ((EntityPunt)parent).setColor(color);
                    break;

            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
