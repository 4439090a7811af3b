/*
 * Renders the parts attached to a Hoy, choosing what to draw from each part's ModelIndex. Index 1
 * draws masts with colour-tinted sails, 2 draws a rear seat, and 3 and 4 draw a scaled, flipped
 * block. Any other index draws nothing.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.BoatPartRenderer;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.axa;
import unnamed.bbb;
import unnamed.pe;

@SideOnly(Side.CLIENT)
public class RenderHoyParts extends BoatPartRenderer
{
	/** instance of model for Hoy. */
    protected axa modelPart;
    protected ModelMast modelMainMast;
    protected ModelMast modelMizzenMast;
    protected ModelSail modelMainSail;
    protected ModelSail modelMizzenSail;
    protected axa modelRearSeat;

	public RenderHoyParts()
	{
		logger.fine(LogLevel,"RenderHoyParts()");

		d = 0.5F;
		modelPart = new ModelPart();
		// The mizzen arguments are written as sums and come to (48, 10). Each sail reuses the same
		// pair as its mast.
		modelMainMast = new ModelMast(56,-18);
		modelMizzenMast = new ModelMast(12+36,-23+33);
		modelMainSail = new ModelSail(56,-18);
		modelMizzenSail = new ModelSail(12+36,-23+33);
		modelRearSeat = new ModelRearSeat();
	}

	@Override
	public void renderDescendantBoatPart(EntityBoatPart part, double x, double y, double z, float yaw, float partialTicks)
	{
		switch(part.ModelIndex)
		{
			case 1: // Masts and sails
				a("/selsavio/gfx/wood.png");
				modelMainMast.a(part, 0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				modelMizzenMast.a(part, 0.0F, 0.0F, 0F, 0.0F, 0.0F, 0.0625F);

				a("/selsavio/gfx/sail.png");
	            float tint = 1.0F;
	            int colorIndex = part.Parent.getColor();
	            // The sail tint takes the red, green and blue entries from the row of pe.d chosen
	            // by the parent's colour. A tint of 1.0 leaves them unscaled.
	            GL11.glColor3f(tint * pe.d[colorIndex][0], tint * pe.d[colorIndex][1], tint * pe.d[colorIndex][2]);
	            modelMainSail.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				modelMizzenSail.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				// Resets the GL colour to white so later draws are not tinted with the sail
				// colour.
				GL11.glColor3f(1.0F, 1.0F, 1.0F);
				break;
			case 2: // Rear seat
				a("/selsavio/gfx/wood.png");
				modelRearSeat.a(part, 0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
				break;
			case 3:
	            // Cases 3 and 4 apply the same translate, 180 degree flip about X and 0.75 scale.
	            // They differ only in the sign of the Z shift (+0.15 against -0.15), so the two
	            // blocks sit mirrored across the centre line.
	            GL11.glTranslatef(-0.65F, -0.25F, +0.15F);
	            GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
	            GL11.glScalef(0.75F, 0.75F, 0.75F);
	            (new bbb()).a(amq.ax, 0, part.c(partialTicks));
	            break;
			case 4:
	            GL11.glTranslatef(-0.65F, -0.25F, -0.15F);
	            GL11.glRotatef(180F, 1.0F, 0.0F, 0.0F);
	            GL11.glScalef(0.75F, 0.75F, 0.75F);
	            (new bbb()).a(amq.ax, 0, part.c(partialTicks));
	            break;
		}
	}
}
