package selsavio.mods.hoy;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelForeDeck extends axa
{
	// FINE to trace entity creation, FINER to trace individual parts
	// FINEST for other details
	public Level LogLevel = Level.INFO;
	public static final int NUM_BOXES = 3;
	
	public ayf[] Boxes;
	
	public ModelForeDeck()
    {
		logger.fine(LogLevel, "ModelForeDeck()");
		Boxes = new ayf[NUM_BOXES];
		
		for (int i=0; i<NUM_BOXES; i++) {
			Boxes[i] = new ayf(this,  0,  0);
		}

		// Hull dimensions, in pixels
		int blocksize = 16; // by default
		int width = 2 * blocksize;
		int length = 6 * blocksize;
		int height = 2 * blocksize;
		int thickness = 2;
		int draft = blocksize / 2;
		
		// bow and stern are the longitudinal extremes
		// right and left are the lateral extremes
		float right_edge = width / 2;
		float left_edge = -right_edge;
		
		float stern_edge = blocksize * 2.5f;
		// That gives bow_edge -56 and stern_edge 40.
		float bow_edge = blocksize * -3.5f;
		
		float top_edge = -0.5f * blocksize;

		// Each step aft widens the deck by one plank on each side
		float x = bow_edge + 8;
		float y = draft + -12;
		float z = -6;
		
		// A width of z * -2 spans z to -z, centering the plank. The widths are 12, 16 and 20.
		Boxes[0].a(x,y,z, 4,thickness,(int)z * -2, 0);
		
		z -= thickness;
		x += 4;
		// The steps run x -48, -44, -40 with lengths 4, 4 and 8, so the deck is continuous from
		// -48 to -32.
		Boxes[1].a(x,y,z, 4,thickness,(int)z * -2, 0);
		
		x += 4;
		z -= thickness;
		Boxes[2].a(x,y,z, 8,thickness,(int)z * -2, 0);
    }

	@Override
    public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        for (int i=0; i<NUM_BOXES; i++) {
        	Boxes[i].a(scale);
        }
    }
}
