package selsavio.mods.hoy;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

/**
 * Client-only hull floor model.
 */
@SideOnly(Side.CLIENT)
public class ModelFloor extends axa
{
	// FINE to trace entity creation, FINER to trace individual parts
	// FINEST for other details
	public Level LogLevel = Level.INFO;
	
	public static final int NUM_BOXES = 32;
	
	public ayf[] Boxes;
	
	public ModelFloor()
    {
		logger.fine(LogLevel, "ModelFloor()");
		Boxes = new ayf[NUM_BOXES];
		
		// Box 0 takes texture offset (0, 8). All the others use (0, 0).
		Boxes[0] = new ayf(this,  0,  8);
		
		// Call everything else the standard texture
		for (int i=1; i<NUM_BOXES; i++) {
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
		
		float stern_edge = length / 2;
		float bow_edge = -stern_edge;

		int idx = 0;
		int u = 64;
		// Starts at x = -32, y = 8 - 4 = 4, z = -1.
		float x = -2 * blocksize;
		float y = draft + -4;
		float z = -1;
		
		// Centered strip 64 long, spanning z -1 to 1.
		idx = addBox(idx, x,y,z, u,1,2);
		
		// Each pair steps 3 pixels further out. z = -4 mirrors to 2, giving strips at -4..-2 and
		// 2..4.
		z -= 3;
		idx = addMirrorZ(idx, x,y,z, u,1,2);

		z -= 3;
		idx = addMirrorZ(idx, x,y,z, u,1,2);
		
		// The outermost pair starts 2 further along x and is 22 shorter, at 42.
		x += 2;
		z -= 3;
		u -= 22;
		idx = addMirrorZ(idx, x,y,z, u,1,2); 

		// idx ends at 7 here, so this logs 25 extra.
		if (idx != NUM_BOXES)
			logger.finer(LogLevel, "\t** created %d boxes (%d extra)",
					idx, NUM_BOXES-idx);
	}

	/**
	 * adds one box to Boxes
	 * 
	 * @param index index of the box to set
	 * @param x position on the x axis in pixels
	 * @param y position on the y axis in pixels
	 * @param z position on the z axis in pixels
	 * @param u size on the x axis
	 * @param v size on the y axis
	 * @param w size on the z axis
	 * @return the next free index
	 */
	private int addBox(int index, float x, float y, float z, int u, int v, int w)
	{
		
		// Writing past NUM_BOXES throws ArrayIndexOutOfBoundsException. Callers must keep the
		// returned index in range.
		Boxes[index++].a(x,y,z, u,v,w, 0);
		return index;
	}

	/**
	 * adds a box and its mirror image across the z axis
	 */
	private int addMirrorZ(int index, float x, float y, float z, int u, int v, int w)
	{
		Boxes[index++].a(x,y,z, u,v,w, 0);

		// sum of offset + dimension = opposite end
		// reorigin by full z-dim in pixels
		z = (-1) * z - w;
		Boxes[index++].a(x,y,z, u,v,w, 0);

		return index;
	}
	
	@Override
    public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Renders every entry in Boxes, including ones never given a shape.
        for (int i=0; i<NUM_BOXES; i++) {
        	Boxes[i].a(scale);
        }
    }
}
