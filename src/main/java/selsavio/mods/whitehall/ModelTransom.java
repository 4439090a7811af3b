/*
 * Builds a client-only transom model from five ayf elements whose z sizes shrink from 18 to 2, and
 * replays all five on each render call. The constructor stacks them by advancing top_edge by each
 * element's height, so each one starts where the previous one ends.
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
 * ModelTransom is the model of the Whitehall rowboat's transom.
 *
 */
@SideOnly(Side.CLIENT)
public class ModelTransom extends axa
{
	public Level LogLevel = Level.INFO;
	public static final int NUM_BOXES = 5;

    public ayf[] Boxes;

    public ModelTransom()
    {
    	logger.fine(LogLevel, "ModelTransom()");

    	this.Boxes = new ayf[NUM_BOXES];
    	this.Boxes[0] = new ayf(this, 0, 8);
    	for (int i = 1; i < NUM_BOXES; i++) 
    		this.Boxes[i] = new ayf(this, 0, 0);

        int blocksize = 16;
    	int width     = blocksize * 2;
    	int length    = blocksize * 6;
    	int height    = blocksize * 2;
    	int thickness = 2;
    	int draft     = blocksize / 2;
    	float right_edge = width / 2;
    	float left_edge = -right_edge;
    	float stern_edge = (blocksize * 2.5F);
    	float bow_edge   = (blocksize * -3.5F);
    	float top_edge  = -(blocksize * 0.5F);
    	
    	// stern_edge is 40 and top_edge starts at -8, so every element starts at x = 38 with
    	// thickness 2. Each z start is minus half its z size (-9/18, -7/14, -5/10, -2/4, -1/2),
    	// keeping all five centred on z = 0, while y runs -8, 0, 4, 5, 6.
    	this.Boxes[0].a(stern_edge - thickness, top_edge, -9.0F, thickness, 8, 18, 0.0F); top_edge += 8.0F;
    	this.Boxes[1].a(stern_edge - thickness, top_edge, -7.0F, thickness, 4, 14, 0.0F); top_edge += 4.0F;
    	this.Boxes[2].a(stern_edge - thickness, top_edge, -5.0F, thickness, 1, 10, 0.0F); top_edge += 1.0F;
    	this.Boxes[3].a(stern_edge - thickness, top_edge, -2.0F, thickness, 1,  4, 0.0F); top_edge += 1.0F;
    	this.Boxes[4].a(stern_edge - thickness, top_edge, -1.0F, thickness, 4,  2, 0.0F); 
    }

    /**
     * Renders each box of the model.
     */
    @Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
		for (int i = 0; i < NUM_BOXES; i++) this.Boxes[i].a(scale);
    }
}
