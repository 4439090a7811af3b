package selsavio.mods.whitehall;

import selsavio.mods.logger;
import selsavio.mods.hoy.ModelMast;
import selsavio.mods.smallboat.BoatPartRenderer;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

import unnamed.amq;
import unnamed.axa;
import unnamed.bbb;
import unnamed.pe;

/**
 * RenderWhitehallParts is the renderer for drawing parts of the Whitehall rowboat class.
 *
 */
@SideOnly(Side.CLIENT)
public class RenderWhitehallParts extends BoatPartRenderer
{
    protected axa    modelPart;
    protected ModelMast modelMainMast;
    protected ModelMast modelMizzenMast;
    protected ModelSail modelMainSail;
    protected ModelSail modelMizzenSail;
    protected axa    modelRearSeat;
    
    public RenderWhitehallParts()
    {
    	logger.fine(LogLevel, "RenderWhitehallParts()");

    	this.d = 0.5F;
    	this.modelPart    = new ModelPart();
        // Each sail takes the same height and offset as its mast: 56 and -18 for the main, 48 and
        // 10 for the mizzen.
        this.modelMainMast = new ModelMast(56, -18);
        this.modelMizzenMast = new ModelMast(48, 10);
        this.modelMainSail = new ModelSail(56, -18);
        this.modelMizzenSail = new ModelSail(48, 10);
        this.modelRearSeat = new ModelRearSeat();
    }

    @Override
    public void renderDescendantBoatPart(EntityBoatPart part, double x, double y, double z,
    	float yaw, float partialTicks) 
    {
    	// ModelIndex 1 draws masts and sails, 2 the rear seat, and 3 and 4 a block; any other
    	// value draws nothing.
    	switch (part.ModelIndex) {
    	case 1: 
    		this.a("/selsavio/gfx/wood.png");
    		this.modelMainMast.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);        	
    		this.modelMizzenMast.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);        	
        	this.a("/selsavio/gfx/sail.png");
        	// colorize the sail according to the colors in pe 
        	float brightness = 1.0F;
        	// The color indexes pe.d directly, so it must lie within that array's range or an
        	// ArrayIndexOutOfBoundsException is thrown.
        	int color = part.Parent.getColor();
        	GL11.glColor3f(
        		brightness * pe.d[color][0],  
        		brightness * pe.d[color][1],  
        		brightness * pe.d[color][2]  
        	);
    		// Both sails are drawn under the single color set above.
    		this.modelMainSail.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);        	
    		this.modelMizzenSail.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);        	
    		// return drawing to default colors
        	GL11.glColor3f(1.0F, 1.0F, 1.0F);
        	break;
    	case 2:
    		this.a("/selsavio/gfx/wood.png");
    		this.modelRearSeat.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);        	
    		break;
    	case 3:
    		// draw the part as a block
        	GL11.glTranslatef(-0.65F, -0.25F, 0.15F); // lock the item to the boat
        	GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F); // turn right side up
        	GL11.glScalef(0.75F, 0.75F, 0.75F);
           	// A new bbb is created on every draw of this case.
           	bbb rend = new bbb(); // creates a new renderer for drawing the block on the boat 
           	rend.a(amq.ax, 0, part.c(partialTicks));
    		break;
    	case 4:
    		// draw the part as a block
        	GL11.glTranslatef(-0.65F, -0.25F, -0.15F); // lock the item to the boat
        	GL11.glRotatef(180.0F, 1.0F, 0.0F, 0.0F); // turn right side up
        	GL11.glScalef(0.75F, 0.75F, 0.75F);
           	// rend is declared under case 3 but shares the switch's scope, so case 4 must assign
           	// it before use.
           	rend = new bbb(); // creates a new renderer for drawing the block on the boat 
           	rend.a(amq.ax, 0, part.c(partialTicks));
    		break;
    	default:
    		break;}
    }
}
