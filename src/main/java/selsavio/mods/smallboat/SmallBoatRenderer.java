/*
 * Draws a small boat entity, all inside one matrix push. It moves and turns the matrix to the
 * boat, tilts it after a hit and by the boat's heel, then flips the axes. It then draws the boat
 * model through a renderDescendant method looked up by reflection. Last, it hands each drawable
 * part to a separate part renderer.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Method;
import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.bbv;
import unnamed.ke;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class SmallBoatRenderer extends bbv
{
    public Level LogLevel = Level.INFO;
	protected BoatPartRenderer RenderBoatPart;
    protected axa modelSmallBoat;

	public SmallBoatRenderer()
	{
        logger.fine(LogLevel, "RenderSmallBoat()");
		this.d = 0.5F;
        modelSmallBoat  = new ModelSmallBoat();
	}
	
	public void renderSmallBoat(EntitySmallBoat boat, double x, double y, double z, float yaw, float partialTicks)
	{
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
        GL11.glRotatef(180.0f - yaw, 0.0F, 1.0F, 0.0F);
        
		// Render the boat
		float hitTime = boat.getTimeSinceHit() - partialTicks;
		float damage = boat.getDamageTaken() - partialTicks;

        
        if (damage < 0.0F)
        {
            damage = 0.0F;
        }
        
        if (hitTime > 0.0F)
        {
            GL11.glRotatef(ke.a(hitTime) * hitTime * damage / 10.0F * boat.getForwardDirection(), 1.0F, 0.0F, 0.0F);
        }
        
        // angle from wind pressure 
    	float heel = boat.getHeel();
    	GL11.glRotatef(heel, 1.0f, 0.0f, 0.0f);	
        
        // shrink everything
        float scale = 0.75F;       
        GL11.glScalef(scale, scale, scale);
        

        
        // render without scaling
        GL11.glScalef(1 / scale, 1 / scale, 1 / scale);
        
        // render with default scaling (flip mirror)
        GL11.glScalef(-1F, -1F, 1.0F);
        
        // render descendents
        Class boatClass = this.getClass();
        Class[] paramTypes = { EntitySmallBoat.class, double.class, double.class, double.class, float.class, float.class };
        try {
        	// getMethod searches the runtime class's public methods, so a subclass overriding
        	// renderDescendant is drawn instead. A failure is printed and the parts are still
        	// drawn.
        	Method method = boatClass.getMethod("renderDescendant", paramTypes);
        	method.invoke(this, boat, x, y, z, yaw, partialTicks);
        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
                
        
		// render children
		lq[] parts = boat.ao();
		if (parts != null && boat.renderChildren())
		{
			for (int i =0; i < parts.length; i++)
				if (parts[i] != null && ((EntityBoatPart)parts[i]).ModelIndex >= 0)
				{
					// Parts get the same x, y, z and yaw while the boat's matrix is still pushed.
					// setRenderBoatPart must have run first, since RenderBoatPart is used without
					// a null check.
					RenderBoatPart.doRenderFromParent(parts[i], x, y, z, yaw, partialTicks);
				}
		}
		
		GL11.glPopMatrix();
	}
    
	public void a(lq entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntitySmallBoat smallboat = (EntitySmallBoat)entity;
		// When renderParent() is false nothing is drawn here, parts included.
		if (smallboat.renderParent())
		{
			renderSmallBoat(smallboat, x, y, z, yaw, partialTicks);
		}
	}
    
	public void setRenderBoatPart(BoatPartRenderer renderer)
	{
		this.RenderBoatPart = renderer;
	}
    public void renderDescendant(EntitySmallBoat boat, double x, double y, double z, float yaw, float partialTicks)
    {
        this.a("/selsavio/gfx/wood.png");
        // 0.0625 is 1/16; ModelSmallBoat's a reads only this last argument.
        modelSmallBoat.a(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
    }
}
