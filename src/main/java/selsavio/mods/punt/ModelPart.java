/*
 * Builds and draws a model made of a single cube.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelPart extends axa
{
	public static final int NUM_BOXES = 1;

	public ayf[] boatSides;

	public ModelPart()
	{
		FMLLog.info("ModelPart()");
        boatSides = new ayf[NUM_BOXES];

        boatSides[0] = new ayf(this, 0, 8);

        for(int i = 1; i < NUM_BOXES; i++)
        {
            boatSides[i] = new ayf(this, 0, 0);
        }

        final byte width = 18;
        final byte length = 3 * 16;
        final byte height = 8;
        final byte thickness = 2;
        final byte draft = 4;

        final float right_edge = width / 2;
        final float left_edge = -right_edge;
        final float stern_edge = length / 2;
        final float bow_edge = -stern_edge;

        // width / 2 is integer division on 18, giving 9. The cube therefore spans -9 to 9 on each
        // axis: 18 units wide and centred on the origin.
        boatSides[0].a(-(width/2),-(width/2) ,-(width/2), width, width, width, 0.0F);
    }

	@Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
		// Rendering passes only scale on to the box; the other arguments are ignored.
		for(int i = 0; i < NUM_BOXES; i++)
		{
			boatSides[i].a(scale);
		}
	}
}
