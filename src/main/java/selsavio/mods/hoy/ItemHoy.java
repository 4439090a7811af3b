/*
 * Places a hoy where the player looks. A ray of length 5 is cast from a point derived from the
 * player's position; the item does nothing if nothing is hit or a qualifying entity box encloses
 * the ray's start. On a block hit it spawns an EntityHoy above that block when world.I is false,
 * then uses up one item.
 */
package selsavio.mods.hoy;

import selsavio.mods.smallboat.CommonProxy;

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

public class ItemHoy extends up
{
	public ItemHoy(int id)
	{
		super(id);
		
		ck = 1;
		a(tj.e);
		b(8,10);
		b("Hoy");
	}
	
    public ur a(ur itemStack, yc world, qx player) {
    	
        // With partialTicks fixed at 1.0F, each a + (b - a) * 1 interpolation collapses to b; for
        // example, C + (A - C) gives A.
        float partialTicks = 1.0F;
        
        float pitch = player.C + (player.A - player.C) * partialTicks;
        float yaw = player.B + (player.z - player.B) * partialTicks;
        
        double posX = player.q + (player.t - player.q) * partialTicks;
        double posY = player.r + (player.u - player.r) * partialTicks + 1.62D - player.M;
        double posZ = player.s + (player.v - player.s) * partialTicks;
        
        aoj startVec = world.S().a(posX,posY,posZ);
        
        // 0.017453292F is π/180, which turns the degree angles into radians before ke.a and ke.b
        // are applied.
        float yawCos = ke.b(-yaw * 0.017453292F - 3.1415927F);
        float yawSin = ke.a(-yaw * 0.017453292F - 3.1415927F);
        float pitchCos = -ke.b(-pitch * 0.017453292F);
        float pitchSin = ke.a(-pitch * 0.017453292F);
        
        float lookX = yawSin * pitchCos;
        float lookZ = yawCos * pitchCos;
        
        double reach = 5.0D;
        
        aoj endVec = startVec.c(lookX * reach,pitchSin * reach,lookZ * reach);
        aoh VanillaHit = world.a(startVec,endVec,true);
        
        if(VanillaHit == null) {
        	// So we don't end up with an NPE below
            return itemStack;
        } else {
            aoj look = player.i(partialTicks);
            boolean blocked = false;
            float margin = 1.0F;

            // Check for entities in the way
            List list = world.b(player,player.D.a(look.c * reach,look.d * reach,look.e * reach).b(margin,margin,margin));
            Iterator i = list.iterator();

            while(i.hasNext())
	        {
	            lq entity = (lq)i.next();

	            if(entity.L())
	            {
	                float expand = entity.Y();
	                aoe aabb = entity.D.b(expand,expand,expand);

	                // An entity counts only if L() is true and its box, grown by Y(), contains the
	                // ray's start; one such entity is enough to cancel placement.
	                if(aabb.a(startVec))
	                {
	                    blocked = true;
	                }
	            }
	        }

	        if (blocked) {
	            return itemStack;
	        } else {
	            if (VanillaHit.a == aoi.a) {
	                int x = VanillaHit.b;
	                int y = VanillaHit.c;
	                int z = VanillaHit.d;

    	            if(!world.I) {
    	            	// When the hit block's ID equals amq.aV.cm, y drops by one, so the boat is
    	            	// created at the hit block's own height plus 1 rather than two above it.
    	            	if(world.a(x,y,z) == amq.aV.cm) {
    	            		--y;
    	            	}
    	            	
    	            	EntityHoy newhoy = new EntityHoy(world,x + 0.5F,y + 1F,z + 0.5F);
    	            	
    	            	// The item's damage value is the boat's color
    	            	newhoy.setColor(itemStack.j());
    	            	newhoy.addToWorld(world);
    	            }
                
    	            // The decrement sits outside the !world.I check, so it runs on every block
    	            // hit, whether or not a boat was spawned in this call.
    	            if(!player.cd.d) {
                    --itemStack.a;
    	            }
	            }
	        }
	        
	        return itemStack;
        }
    }
	
    public String getTextureFile()
    {
        return CommonProxy.ITEMS_PNG;
    }	
}
