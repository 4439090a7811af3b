/*
 * Builds a sail from fifteen ayf sections and draws it using the state of a boat part's parent.
 * The constructor sizes the sections once from the sail height and offset. Each render reads the
 * parent's speed, top speed and tack angle, and rotates the whole stack by the tack angle inside
 * one matrix push. It also shifts each later section further as speed rises.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.ayf;
import unnamed.ke;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelSail extends axa
{
	public Level LogLevel = Level.INFO;
	// sail
    public static final int NUM_BOXES = 15;
    public ayf[] Sail;

    private float Height;
    private float Offset;
    
    public ModelSail(int sailHeight, int sailOffset)
    {
        logger.fine(LogLevel, "ModelSail()");
        this.Sail = new ayf[NUM_BOXES];

        for (int i=0; i<NUM_BOXES;i++)
        {
        	Sail[i] = new ayf(this, 0, 0);
        }
        
        int blocksize = 16;
        int width = blocksize*9 / 8;
        int length = width*3;
        int thickness = 1;
        int draft = 4;
        
        // sail
        int sect_height = ke.f((sailHeight-10)/NUM_BOXES);
        this.Height = sailHeight;
        // Divides by half a block (8) and truncates: an offset of 20 gives 2.5, stored as 2.
        this.Offset = (int)(sailOffset / ((float)blocksize / 2));
       
        int x = 0;
        int y = -6 - sect_height -1;
        int z = -(2*thickness);
        int sectionWidth = ke.b((double)(sailHeight*0.75f))-4;
        int widthStep = 1;
    	// Each section is one unit narrower than the last and sits sect_height further along
    	// negative y.
    	for (int i=0; i<NUM_BOXES;i++)
        {
        	Sail[i].a(-x+1, y, -1, sectionWidth, sect_height+1, thickness, 0f);
        	sectionWidth -= widthStep;
        	y -= sect_height;
        }
    }
    
    /**
     * Renders the sail, turned by the tack angle and bent by the boat's speed.
     */
	@Override
    public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        EntityBoatPart part = (EntityBoatPart)entity;

    	// speed
        double speed = part.Parent.getSpeed();	
        double maxspeed = part.Parent.getMaxSpeed();
    	float pctspeed = (float) (speed / maxspeed);
        float tackangle = part.Parent.getTackAngle();
        
    	float sailLength = (Height-14)/16;
    	
    	GL11.glPushMatrix();
    	GL11.glTranslatef(this.Offset,0,0);
    	GL11.glRotatef(tackangle,0,1,0);
    	
        for(int i=0; i<NUM_BOXES; i++)
        {
        	Sail[i].b(scale);
        	Sail[i].a(0.0F, 0.0f, 0.0f);
        	Sail[i].h = (float) Math.PI/180.0f*-i;
        	Sail[i].g = (float) Math.PI/180.0f*-i * ((tackangle>0)?(-1):(1));
            // The translations build up inside the push, so section i comes after i of these
            // steps. With sailLength 2 at full speed each step is -2/15, which puts the last
            // section at -28/15 (about -1.87).
            GL11.glTranslatef(0.0F, (sailLength/NUM_BOXES)*-pctspeed, 0.0F);
        }        
        	
        GL11.glPopMatrix();
    }
}
