/*
 * Draws one boat part entity. After shifting by the part's offsets, it picks a model by
 * ModelIndex: either the hull, or the mast and sail turned by the parent's tack angle and tinted
 * with the parent's colour.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.bbv;
import unnamed.lq;
import unnamed.pe;

@SideOnly(Side.CLIENT)
public class RenderBoatPart extends bbv
{
	protected axa modelPart;
	protected ModelMast modelMast;
	protected ModelSail modelSail;

	public RenderBoatPart()
	{
		FMLLog.info("RenderBoatPart()");
		d = 0.5F;
		modelPart = new ModelPart();
		modelMast = new ModelMast();
		modelSail = new ModelSail();
	}

	public void renderBoatPart(EntityBoatPart part, double x, double y, double z, float yaw, float partialTicks)
	{    
		GL11.glPushMatrix();

		GL11.glTranslatef(part.posOfsX, part.posOfsY, part.posOfsZ);

		// Other ModelIndex values draw nothing, and the push and pop stay balanced either way.
		switch (part.ModelIndex) {
			case 0: // Punt
				a("/selsavio/gfx/white.png");
				modelPart.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				break;
			case 1: // Mast
				GL11.glTranslatef(-0.4f, 0f, 0f);
				GL11.glRotatef(part.Parent.getTackAngle(), 0f, 1f, 0f);
				a("/selsavio/gfx/wood.png");
				modelMast.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				a("/selsavio/gfx/sail.png");
				float intensity = 1f;
				int colorIndex = part.Parent.getColor();
				// The tint reads row colorIndex of pe.d as red, green and blue, so colorIndex must
				// lie within that table.
				GL11.glColor3f(intensity * pe.d[colorIndex][0], intensity * pe.d[colorIndex][1], intensity * pe.d[colorIndex][2]);
				modelSail.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				// Resets the colour to white so later draws are not tinted.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);
				break;
		}
		// The pop undoes the offset, the mast shift and the rotation.
		GL11.glPopMatrix();
	}

	public void a(lq entity, double x, double y, double z, float yaw, float partialTicks) {
		renderBoatPart((EntityBoatPart)entity, x, y, z, yaw, partialTicks);
	}
}
