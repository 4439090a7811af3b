/*
 * Draws inside one pushed GL matrix that is popped at the end: it moves to x, y, z, turns by 180
 * minus yaw, tilts by the hit wobble and then by getHeel, and flips X and Y. It then draws the
 * hull with the wood texture and passes each entry of ao() to the RenderBoatPart. Because
 * renderBoatPart starts null, setRenderBoatPart has to run before a punt whose parts are drawn
 * reaches a().
 */
package selsavio.mods.punt;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.bbv;
import unnamed.ke;
import unnamed.lq;

/**
 * Draws an EntityPunt: its hull turned by yaw, hurt wobble and heel, then its parts through the
 * RenderBoatPart that it is given.
 */
@SideOnly(Side.CLIENT)
public class RenderPunt extends bbv
{
	protected ModelPunt modelPunt;
	protected RenderBoatPart renderBoatPart;

	public RenderPunt()
	{
		d = 0.5F;
		modelPunt = new ModelPunt();
	}

	public void setRenderBoatPart(RenderBoatPart renderer)
	{
		renderBoatPart = renderer;
	}

	public void a(lq entity, double x, double y, double z, float yaw, float partialTicks)
	{
		EntityPunt punt = (EntityPunt)entity;
		GL11.glPushMatrix();
		GL11.glTranslatef((float)x, (float)y, (float)z);
		GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
		float hitTime = punt.getTimeSinceHit() - partialTicks;
		// Damage minus partialTicks is floored at 0, so the wobble is zero rather than reversed
		// once damage has run out within the frame.
		float damage = Math.max(punt.getDamageTaken() - partialTicks, 0.0F);
		if (hitTime > 0.0F) {
			GL11.glRotatef(ke.a(hitTime) * hitTime * damage / 10.0F * punt.getForwardDirection(), 1.0F, 0.0F, 0.0F);
		}
		GL11.glRotatef(punt.getHeel(), 1.0F, 0.0F, 0.0F);
		GL11.glScalef(-1.0F, -1.0F, 1.0F);
		if (punt.renderParent()) {
			a("/selsavio/gfx/wood.png");
			modelPunt.a(punt, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
		}
		lq[] parts = punt.ao();
		if (parts != null && punt.renderChildren()) {
			for (int i = 0; i < parts.length; i++)
				renderBoatPart.renderBoatPart((EntityBoatPart)parts[i], x, y, z, yaw, partialTicks);
		}
		GL11.glPopMatrix();
	}
}
