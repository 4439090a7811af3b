/*
 * Builds a punt hull from nine boxes. The constructor works out every box from a few dimensions
 * and uses MirrorZ for the paired side walls. The draw method then replays the boxes at the given
 * scale.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelPunt extends axa
{
	public static final int NUM_BOXES = 9;
	public ayf[] boatSides;

	public ModelPunt()
	{
		FMLLog.info("ModelPunt()");
		boatSides = new ayf[NUM_BOXES];
		boatSides[0] = new ayf(this, 0, 8);
		for (int i=1; i<NUM_BOXES; i++) {
			boatSides[i] = new ayf(this, 0, 0);			
		}

		byte width = 24; // Punt width
		byte length = 54; // Punt length
		byte height = 8; // Punt side height
		byte thickness = 2; // Punt side thickness
		byte draft = 4; // Punt draft
		// width/2 is integer division, so the edges come out at ±12 for the width and ±27 for the
		// length.
		float right_edge = width/2; 
		float left_edge = -right_edge; 
		float stern_edge = length/2; 
		float bow_edge = -stern_edge; 
		
		// With these values the bottom starts at x -27, y 6, z -8 and measures 54 by 6 by 16.
		boatSides[0].a
		( -(length/2), draft+thickness, left_edge+(thickness*2), length, thickness*3, width-(thickness*4), 0f); // bottom
		//                      x              y     z            w            h              d      Rotation
		
		MirrorZ(1,2, -(length/2)       , draft+thickness   -height  , left_edge              , length, height/2   , thickness);  
		// The walls are two half-height rows. The second row starts at y 2 instead of -2 and sits
		// one thickness further in.
		MirrorZ(3,4, -(length/2)       , draft+thickness   -height/2, left_edge+thickness    , length, height/2   , thickness); 
		boatSides[5].a( bow_edge          , draft+thickness-height  , left_edge+thickness    , thickness, height/2, width-(thickness*2), 0f); // bow
		boatSides[6].a( bow_edge          , draft+thickness-height/2, left_edge+(thickness*2), thickness, height/2, width-(thickness*4), 0f);
		boatSides[7].a( stern_edge-thickness, draft+thickness-height  , left_edge+thickness    , thickness, height/2, width-(thickness*2), 0f); // stern
		boatSides[8].a( stern_edge-thickness, draft+thickness-height/2, left_edge+(thickness*2), thickness, height/2, width-(thickness*4), 0f);
	}
	
	/**
	 * Reflects the box across z = 0 with z' = -z - zSize, so z -12 with zSize 2 gives a twin
	 * spanning 10..12.
	 */
	private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize) {
		boatSides[port_index].a(x, y, z, xSize, ySize, zSize, 0f);
		z = (z * -1f) - zSize; 
		boatSides[starboard_index].a(x, y, z, xSize, ySize, zSize, 0f);
	}

	/**
	 * Only scale is used, and each entry receives it in index order.
	 */
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)		
	{
		for (int i=0; i<NUM_BOXES; i++) {
			boatSides[i].a(scale);
		}
	}
}
