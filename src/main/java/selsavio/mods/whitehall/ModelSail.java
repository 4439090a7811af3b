package selsavio.mods.whitehall;

import selsavio.mods.logger;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.ayf;
import unnamed.ke;
import unnamed.lq;

/**
 * This model is used for rendering sails, and contains individual boxes for 
 * creating the illusion of a curved sail.
 *
 */
@SideOnly(Side.CLIENT)
public class ModelSail extends axa
{
	public Level LogLevel = Level.INFO;
	public static final int NUM_BOXES = 15;

    public ayf[] Sail;
    private float Height;
    private float Offset;

    public ModelSail(int _height, int _offset)
    {
    	logger.fine(LogLevel, "ModelSail()");
    	this.Sail = new ayf[NUM_BOXES];
    	for (int i = 0; i < NUM_BOXES; i++) 
    		this.Sail[i] = new ayf(this, 0, 0);

    	int blocksize = 16;
    	int width     = 18;
    	int length    = width * 3;
    	int thickness = 1;
    	int draft     = 4;
    	// Integer division first: for height 56, (56 - 10) / 15 = 3 is passed to ke.f.
    	int sect_height = ke.f((_height-10) / NUM_BOXES);
    	this.Height   = _height; 
    	this.Offset   = _offset / (blocksize / 2);
    	float x = 0, y = 0, z = 0;
    	int i = 0;
    	y = (-6-sect_height) - 1;
    	z = -(thickness * 2);
    	// For height 56, 56 * 0.75 = 42 is passed to ke.b, then 4 is subtracted.
    	int sectionWidth = ke.b((double)(_height * 0.75F)) - 4;
    	int widthStep = 1;
    	for (i = 0; i < NUM_BOXES; i++) {
        	this.Sail[i].a(-x+1, y, -1.0F, sectionWidth, sect_height + 1, thickness, 0.0F);
    		// Each section is one unit shorter than the one before it.
    		sectionWidth = sectionWidth - widthStep;
    		y -= sect_height;
    	}
    }

    /**
     * Sets the models various rotation angles then renders the model.
     */
    @Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
		EntityBoatPart part = (EntityBoatPart) entity;
		double speed = part.Parent.getSpeed();
		double maxspeed = part.Parent.getMaxSpeed();
		// A max speed of zero gives an infinite or NaN ratio rather than an exception.
		float pctspeed = (float) (speed / maxspeed);
		float tackangle = part.Parent.getTackAngle();
		// For height 56, h = (56 - 14) / 16 = 2.625.
		float h = (this.Height - 14.0F) / 16.0F;
	    
    	// The push and pop keep this sail's translate and rotate from affecting later drawing.
    	GL11.glPushMatrix(); // begin drawing this sail
    	GL11.glTranslatef(this.Offset, 0.0F, 0.0F); // translate to mast offset from center (port positive)
    	// glRotatef takes degrees, so the tack angle turns the sail about the vertical axis.
    	GL11.glRotatef(tackangle, 0.0F, 1.0F, 0.0F);
    	
    	for (int i = 0; i < NUM_BOXES; i++) {
    		this.Sail[i].b(scale);
    		this.Sail[i].a(0.0F, 0.0F, 0.0F);
    		// 0.017453292 is pi / 180, so each section turns one more degree than the one before.
    		this.Sail[i].h = (0.017453292F * -i); // tie the sail to the back of the mast
    		this.Sail[i].g = (0.017453292F * -i * (tackangle > 0 ? -1 : 1));
    		// The shift builds up over the sections: at full speed the fifteen steps total -h, and
    		// at rest they total zero.
    		GL11.glTranslatef(0.0F, h / NUM_BOXES * -pctspeed, 0.0F); 
    	}
    	GL11.glPopMatrix(); // done drawing this sail
    }
}
