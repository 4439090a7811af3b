/*
 * Builds a two-box mast model, an upright pole and a crossbar, and draws both at the given scale.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelMast extends axa
{
	public static final int NUM_BOXES = 2;

	public ayf[] Boxes;

	public ModelMast()
	{
		FMLLog.info("ModelMast()");
        Boxes = new ayf[NUM_BOXES];

        Boxes[0] = new ayf(this, 0, 8);

        for(int i = 1; i < NUM_BOXES; i++)
        {
            Boxes[i] = new ayf(this, 0, 0);
        }

        final byte width = 18;
        final byte length = (byte)(width * 3);
        final byte height = width;
        final byte thickness = 2;
        final byte draft = 4;

        final float right_edge = width / 2;
        final float left_edge = -right_edge;
        final float stern_edge = length / 2;
        final float bow_edge = -stern_edge;

        final int offset = 6;

        // The pole starts at x -(2 + 6) = -8 and y -54, with size 2 by (18 * 4 + 4) = 76 by 2, so
        // it spans y -54 to 22. The bar starts at x -6 and y 18/2 - 2 = 7, with size 36 by 2 by 2.
        Boxes[0].a(-(thickness + offset), -(height * 3), -thickness, thickness, (height * 4) + draft, thickness, 0.0F);
        Boxes[1].a(-offset, height/2.0F - thickness, -thickness, (height * 2), thickness, thickness, 0.0F);

        for(int i = 0; i < 2; i++)
        {
        	// Each box then gets a(6, 0, 0), with the same offset value for both.
        	Boxes[i].a(offset, 0, 0);
        }


    }

	@Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	    for(int i = 0; i < NUM_BOXES; i++)
	    {
	        Boxes[i].a(scale);
	    }
	}
}
