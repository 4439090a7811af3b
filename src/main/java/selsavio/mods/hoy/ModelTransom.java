/*
 * Builds a client-only model of five thin boxes stacked one above the next at the same x, each
 * narrower than the last, and draws them all at the given scale. All geometry is fixed in the
 * constructor, and rendering replays the boxes in array order.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelTransom extends axa
{
	public Level LogLevel = Level.INFO;
	
	public static final int NUM_BOXES = 5;
	
	public ayf[] Boxes;
	
	public ModelTransom()
	{
		logger.fine(LogLevel,"ModelTransom()");
		
		Boxes = new ayf[NUM_BOXES];
		
		Boxes[0] = new ayf(this, 0, 8); // Transom Base
		
		for(int i = 1; i < NUM_BOXES; i++)
		{
			Boxes[i] = new ayf(this, 0, 0);
		}
		
		int blocksize = 16;
		int width = blocksize * 2;
		int length = blocksize * 6;
		int height = blocksize * 2;
		int thickness = 2;
		int draft = blocksize / 2;
		
		float right_edge = width / 2;
		float left_edge = -right_edge;
		float stern_edge = blocksize * 2.5F;
		float bow_edge = blocksize * -3.5F;
		
		float top_edge = -(blocksize * 0.5F);
		
		// Every box starts at x = 40 - 2 = 38 with depth 2 and is centred on z. Each y start is
		// the previous start plus the previous height: -8, 0, 4, 5, 6. The z spans shrink 18, 14,
		// 10, 4, 2, for example -9 to 9 and then -7 to 7.
		Boxes[0].a(stern_edge - thickness, top_edge, -9F, thickness, 8, 18, 0);
		top_edge += 8;
		Boxes[1].a(stern_edge - thickness, top_edge, -7F, thickness, 4, 14, 0);
		top_edge += 4;
		Boxes[2].a(stern_edge - thickness, top_edge, -5F, thickness, 1, 10, 0);
		top_edge += 1;
		Boxes[3].a(stern_edge - thickness, top_edge, -2F, thickness, 1, 4, 0);
		top_edge += 1;
		Boxes[4].a(stern_edge - thickness, top_edge, -1F, thickness, 4, 2, 0);
	}
	
	@Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Only scale is passed on to the boxes; the other arguments are ignored.
		for(int i = 0; i < NUM_BOXES; i++)
		{
			Boxes[i].a(scale);
		}
	}
}
