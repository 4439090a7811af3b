/*
 * Draws the Hoy hull as six separately built models, binding a texture before each group. Each
 * model is drawn with whichever texture was set last, so the texture calls and model draws must
 * stay paired in this order.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.EntitySmallBoat;
import selsavio.mods.smallboat.SmallBoatRenderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;

@SideOnly(Side.CLIENT)
public class RenderHoy extends SmallBoatRenderer
{
	/** instance of model for Hoy. */
    protected axa modelHoy;
    protected axa modelHullBottom;
    protected axa modelKeel;
    protected axa modelTransom;
    protected axa modelFloor;
    protected axa modelForeDeck;

    public RenderHoy()
    {
    	logger.fine(LogLevel,"RenderHoy()");

        modelHoy = new ModelHoy();
        modelHullBottom = new ModelHullBottom();
        modelKeel = new ModelKeel();
        modelTransom = new ModelTransom();
        modelFloor = new ModelFloor();
        modelForeDeck = new ModelForeDeck();
    }

    @Override
    public void renderDescendant(EntitySmallBoat boat, double x, double y, double z, float yaw, float partialTicks)
    {
		a("/selsavio/gfx/wood_white.png");
		// Every model is drawn at scale 0.0625, which is 1/16. Only the first three draws pass
		// -0.1F as the fourth argument; the rest pass 0.
		modelHoy.a(boat, 0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

		a("/selsavio/gfx/wood_red.png");
		modelHullBottom.a(boat, 0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

		a("/selsavio/gfx/wood_yellow.png");
		modelFloor.a(boat, 0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);

		a("/selsavio/gfx/wood.png");
		modelKeel.a(boat, 0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
		modelForeDeck.a(boat, 0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);

		a("/selsavio/gfx/wood_mahogany.png");
		modelTransom.a(boat, 0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
    }
}
