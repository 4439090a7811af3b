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

/**
 * Places an EntityPunt on the block the player looks at, within a reach of 5.
 */
public class ItemPunt extends up
{
    public ItemPunt(final int par1)
    {
        super(par1);
        ck = 1;
        a(tj.e);
        b(8, 9);
        b("Punt");
    }

    public ur a(final ur par1ItemStack, final yc par2World, final qx par3EntityPlayer)
    {
        // With partialTicks 1.0 each q + (t - q) * 1 is just t, so the current position and angles
        // are used.
        float partialTicks = 1.0F;
        float pitch = par3EntityPlayer.C + (par3EntityPlayer.A - par3EntityPlayer.C) * partialTicks;
        float yaw = par3EntityPlayer.B + (par3EntityPlayer.z - par3EntityPlayer.B) * partialTicks;
        double eyeX = par3EntityPlayer.q + (par3EntityPlayer.t - par3EntityPlayer.q) * partialTicks;
        double eyeY = par3EntityPlayer.r + (par3EntityPlayer.u - par3EntityPlayer.r) * partialTicks + 1.62D - par3EntityPlayer.M;
        double eyeZ = par3EntityPlayer.s + (par3EntityPlayer.v - par3EntityPlayer.s) * partialTicks;
        aoj startVec = par2World.S().a(eyeX, eyeY, eyeZ);

        // 0.017453292 is pi/180, converting degrees to radians.
        float yawCos = ke.b(-yaw * 0.017453292F - (float)Math.PI);
        float yawSin = ke.a(-yaw * 0.017453292F - (float)Math.PI);
        float pitchCos = -ke.b(-pitch * 0.017453292F);
        float pitchSin = ke.a(-pitch * 0.017453292F);
        float dirX = yawSin * pitchCos;
        float dirZ = yawCos * pitchCos;

        double reach = 5.0D;
        aoj endVec = startVec.c(dirX * reach, pitchSin * reach, dirZ * reach);
        aoh hit = par2World.a(startVec, endVec, true);

        if (hit == null)
        {
            return par1ItemStack;
        }

        aoj lookVec = par3EntityPlayer.i(partialTicks);
        boolean entityInWay = false;
        float expand = 1.0F;

        // If any entity with L() true has a grown box where box.a(startVec) is true, placement is
        // cancelled and the stack is returned unchanged.
        List entities = par2World.b(par3EntityPlayer, par3EntityPlayer.D.a(lookVec.c * reach, lookVec.d * reach, lookVec.e * reach).b(expand, expand, expand));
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
            return par1ItemStack;

        if(hit.a == aoi.a)
        {
            int blockX = hit.b;
            int blockY = hit.c;
            int blockZ = hit.d;

            // Only the side where par2World.I is false spawns the punt, but the stack shrinks on
            // both sides unless cd.d is set.
            if(!par2World.I)
            {
                if(par2World.a(blockX, blockY, blockZ) == amq.aV.cm)
                {
                    blockY--;
                }

                // Centred on the block: a hit at 10, 64, -3 places the punt at 10.5, 65.0, -2.5.
                // An amq.aV block lowers it by one.
                EntityPunt punt = new EntityPunt(par2World, blockX + 0.5F, blockY + 1.0F, blockZ + 0.5F);
                punt.setColor(par1ItemStack.j());
                punt.addToWorld(par2World);
            }

            if(!par3EntityPlayer.cd.d)
            {
                par1ItemStack.a--;
            }
        }

        return par1ItemStack;
    }

    public String getTextureFile()
    {
        return "/selsavio/gfx/items.png";
    }
}
