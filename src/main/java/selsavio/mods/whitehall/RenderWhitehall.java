/*
 * Draws the Whitehall hull for the small-boat renderer. The constructor builds six part models
 * once, and each renderDescendant call draws them in a fixed sequence, with each group of models
 * preceded by an a(...) call carrying an image path.
 */
package selsavio.mods.whitehall;

import selsavio.mods.logger;
import selsavio.mods.hoy.ModelFloor;
import selsavio.mods.hoy.ModelForeDeck;
import selsavio.mods.hoy.ModelHullBottom;
import selsavio.mods.hoy.ModelKeel;
import selsavio.mods.smallboat.EntitySmallBoat;
import selsavio.mods.smallboat.SmallBoatRenderer;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;

/**
 * RenderWhitehall is the renderer for drawing the Whitehall rowboat class.
 *
 */
@SideOnly(Side.CLIENT)
public class RenderWhitehall extends SmallBoatRenderer
{

    protected axa modelWhitehall;
    protected axa modelHullBottom;
    protected axa modelKeel;
    protected axa modelTransom;
    protected axa modelFloor;
    protected axa modelForeDeck;
    
    public RenderWhitehall()
    {
    	logger.fine(LogLevel, "RenderWhitehall()");
        this.modelWhitehall = new ModelWhitehall();
        this.modelHullBottom = new ModelHullBottom();
        this.modelKeel = new ModelKeel();
        this.modelTransom = new ModelTransom();
        this.modelFloor = new ModelFloor();
        this.modelForeDeck = new ModelForeDeck();
    }

    @Override
    public void renderDescendant(EntitySmallBoat boat, double x, double y, double z,
    	float yaw, float partialTicks) 
    {
        // Models are grouped after the path call they follow. Keel and fore deck both come after
        // wood.png, and the transom comes last after wood_mahogany.png, so reordering lines
        // changes which path precedes which model.
        a("/selsavio/gfx/wood_white.png");
        // 0.0625F is 1/16, matching the blocksize of 16 used in the models' geometry. The -0.1F
        // argument has no effect on ModelWhitehall, whose a(...) reads only scale.
        this.modelWhitehall.a(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        a("/selsavio/gfx/wood_red.png");
        this.modelHullBottom.a(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        a("/selsavio/gfx/wood_yellow.png");
        this.modelFloor.a(boat, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        a("/selsavio/gfx/wood.png");
        this.modelKeel.a(boat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        this.modelForeDeck.a(boat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
        a("/selsavio/gfx/wood_mahogany.png");
        this.modelTransom.a(boat, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
    }
}
