/*
 * Models a sail as eight stacked slices for each side, Port and Starboard. Only one side is drawn,
 * picked by tack angle, and more slices show as speed rises.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelSail extends axa
{
	public static final int NUM_BOXES = 8;
	public ayf[] Port;
	public ayf[] Starboard;

	public ModelSail()
	{
		FMLLog.info("ModelSail()");
		Port = new ayf[NUM_BOXES];
		Port[0] = new ayf(this, 0, 8);
		for (int i=1; i<NUM_BOXES; i++) {
			Port[i] = new ayf(this, 0, 0);			
		}
		Starboard = new ayf[NUM_BOXES];
		Starboard[0] = new ayf(this, 0, 8);
		for (int i=1; i<NUM_BOXES; i++) {
			Starboard[i] = new ayf(this, 0, 0);			
		}

		byte l = 7; // side length
		byte t = 1; // side thickness
		float left_edge = 6f; 
		float y = 0f;
		float z = -(t*2);
		int w = l*5; 
		
		// Each step lowers y by 7 and narrows w by 4, so the slices are 35, 31, 27 and 23 wide.
		// Port's z steps out from -2 to -5, and Starboard's mirrors it from 0 to 3.
		for (int i=0; i<4; i++) {
			Port[i].a(-left_edge, y, z, w, l, t, 0f);
			Starboard[i].a(-left_edge, y, Math.abs(z)-(t*2), w, l, t, 0f);
			y -= l;
			w -= t*4; 
			z -= t;
		}
			
		// The second half reverses the z step, so the slices bulge out to -6 and come back to -3
		// while the width keeps shrinking down to 7.
		for (int i=4; i<8; i++) {
			Port[i].a(-left_edge, y, z, w, l, t, 0f);
			Starboard[i].a(-left_edge, y, Math.abs(z)-(t*2), w, l, t, 0f);
			y -= l;
			w -= t*4; 
			z += t;
		}
	
		for (int i=0; i<8; i++) {
			Port[i].a(left_edge, 0f, 0f); 
			Starboard[i].a(left_edge, 0f, 0f); 
		}
	}
 
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// The entity passed in must be an EntityBoatPart with a Parent set.
		EntityBoatPart part = (EntityBoatPart)entity;	
	
		// Each drawn slice takes 1.01 off speed, so speed 2.5 draws three slices, because 2.5,
		// 1.49 and 0.48 all exceed 0.01.
		double speed = part.Parent.getSpeed();
		float tackangle = part.Parent.getTackAngle();
		
		// Show more sail sections the faster the punt moves
		for (int i=0; i<NUM_BOXES && (speed > 0.01); i++) {
			// A tack angle of exactly zero falls through to Starboard.
			if (tackangle > 0f) {
				Port[i].a(scale);
				speed -= 1.01;
			}
			else {
				Starboard[i].a(scale);
				speed -= 1.01;
			}
				
		}
	}
}
