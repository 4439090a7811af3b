/*
 * Builds a client-only model holding one ayf element, set up once in the constructor. The a(...)
 * render override then replays that element at the given scale, so the constructor must fill the
 * array first.
 */
package selsavio.mods.whitehall;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

/**
 * ModelPart is a simple model made of a single box.
 *
 */
@SideOnly(Side.CLIENT)
public class ModelPart extends axa
{
	public Level LogLevel = Level.INFO;
	public static final int NUM_BOXES = 1;

    public ayf[] boatSides;

    public ModelPart()
    {
    	logger.fine(LogLevel, "ModelPart()");
    	this.boatSides = new ayf[NUM_BOXES];
    	this.boatSides[0] = new ayf(this, 0, 8);
    	for (int i = 1; i < NUM_BOXES; i++) 
    		this.boatSides[i] = new ayf(this, 0, 0);

    	byte width   = 18;
    	byte length  = 48;
    	byte height  =  8;
    	byte thickness = 2;
    	byte draft   =  4;
    	float right_edge = width / 2;
    	float left_edge = -right_edge;
    	float stern_edge = length / 2;
    	float bow_edge   = -stern_edge;
    	
        // width / 2 is integer division on a byte, so 18 / 2 gives 9. The call therefore receives
        // -9 three times and then 18 three times, offsetting the 18-unit box by half its size on
        // each axis.
        this.boatSides[0].a(-(width/2), -(width/2), -(width/2), width, width, width, 0.0F);
    }

    /**
     * Renders each box of the model.
     */
    @Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
		for (int i = 0; i < NUM_BOXES; i++) this.boatSides[i].a(scale);
    }
}
