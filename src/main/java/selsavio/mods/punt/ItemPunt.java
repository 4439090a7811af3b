/*
 * Places a punt where the player is looking. It builds a five-block sight line from the eye and
 * stops if nothing is hit or if any nearby entity's box holds the eye point. On a block hit it
 * spawns a punt coloured by the stack's j() value and shrinks the stack. The stack passed in is
 * the one returned.
 */
package selsavio.mods.punt;

import java.util.Iterator;
import java.util.List;

import unnamed.amq;
import unnamed.aoe;
import unnamed.aoh;
import unnamed.aoi;
import unnamed.aoj;
import unnamed.ke;
import unnamed.lq;
import unnamed.qx;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

public class ItemPunt extends up
{
    public ItemPunt(final int id)
    {
        super(id);
        ck = 1;
        a(tj.e);
        b(8, 9);
        b("Punt");
    }

    public ur a(final ur itemStack, final yc world, final qx player)
    {
        // With partialTicks set to 1.0, each interpolation collapses to the newer value. For
        // example, pitch = C + (A - C) * 1 = A.
        float partialTicks = 1.0F;
        float pitch = player.C + (player.A - player.C) * partialTicks;
        float yaw = player.B + (player.z - player.B) * partialTicks;
        double eyeX = player.q + (player.t - player.q) * partialTicks;
        double eyeY = player.r + (player.u - player.r) * partialTicks + 1.62D - player.M;
        double eyeZ = player.s + (player.v - player.s) * partialTicks;
        aoj startVec = world.S().a(eyeX, eyeY, eyeZ);

        // Degrees become radians through 0.017453292, which is pi/180. For yaw 0 and pitch 0,
        // yawSin is about 0, yawCos is -1 and pitchCos is -1, giving a direction of (0, 0, 1).
        float yawCos = ke.b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = ke.a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -ke.b(-pitch * 0.017453292F);
        float pitchSin = ke.a(-pitch * 0.017453292F);
        float dirX = yawSin * pitchCos;
        float dirZ = yawCos * pitchCos;

        double reach = 5.0D;
        aoj endVec = startVec.c(dirX * reach, pitchSin * reach, dirZ * reach);
        aoh hit = world.a(startVec, endVec, true);

        if (hit == null)
        {
            return itemStack;
        }

        aoj lookVec = player.i(partialTicks);
        boolean entityInWay = false;
        float expand = 1.0F;

        // Candidates come from the player's box stretched along the look vector times reach and
        // then grown by 1. Each candidate is tested only against the eye point, using its box
        // grown by its own Y() border.
        List entities = world.b(player, player.D.a(lookVec.c * reach, lookVec.d * reach, lookVec.e * reach).b(expand, expand, expand));
        Iterator entityIter = entities.iterator();

        while (entityIter.hasNext())
        {
            lq entity = (lq)entityIter.next();

            if (entity.L())
            {
                float border = entity.Y();
                aoe box = entity.D.b(border, border, border);

                if (box.a(startVec))
                {
                    entityInWay = true;
                }
            }
        }
        if(entityInWay)
            return itemStack;

        if(hit.a == aoi.a)
        {
            int blockX = hit.b;
            int blockY = hit.c;
            int blockZ = hit.d;

            // Only the side where world.I is false spawns the punt, but the stack shrinks on
            // both sides unless cd.d is set.
            if(!world.I)
            {
                if(world.a(blockX, blockY, blockZ) == amq.aV.cm)
                {
                    // If the hit block is amq.aV, the punt goes one level lower. It spawns centred
                    // on the block and 1 above it.
                    blockY--;
                }

                EntityPunt punt = new EntityPunt(world, blockX + 0.5F, blockY + 1.0F, blockZ + 0.5F);
                punt.setColor(itemStack.j());
                punt.addToWorld(world);
            }

            if(!player.cd.d)
            {
                itemStack.a--;
            }
        }

        return itemStack;
    }

    public String getTextureFile()
    {
        return CommonProxy.ITEMS_PNG;
    }
}
