/*
 * Builds the Whitehall hull sides as 66 ayf elements laid out in three rows. Each row is a chain
 * of addMirrorZ calls that places one element and its copy mirrored across z = 0. Within a row, x
 * advances by each element's x size so pieces sit end to end, while y and z are adjusted between
 * calls to vary height and beam along the length. Each row resets x, y and z before it starts, and
 * the a(...) override replays every element at the given scale.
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
 * ModelWhitehall is the model for drawing the Whitehall rowboat class.
 *
 */
@SideOnly(Side.CLIENT)
public class ModelWhitehall extends axa
{
	public Level LogLevel = Level.INFO;
	/**
	 * Must equal twice the number of addMirrorZ calls. The rows make 12, 11 and 10 calls, 33 in
	 * all, so idx ends at exactly 66; one more call would index past the array and throw
	 * ArrayIndexOutOfBoundsException.
	 */
	public static final int NUM_BOXES = 66;

    public ayf[] boatSides;

    public ModelWhitehall()
    {
    	logger.fine(LogLevel, "ModelWhitehall()");

    	this.boatSides = new ayf[NUM_BOXES];
    	this.boatSides[0] = new ayf(this, 0, 8);
    	for (int i = 1; i < NUM_BOXES; i++) 
    		this.boatSides[i] = new ayf(this, 0, 0);

        int blocksize = 16;
    	int width     = blocksize * 2;
    	int length    = blocksize * 6;
    	int height    = blocksize * 2;
    	int thickness = 2;
    	int draft     = blocksize / 2;
    	float right_edge = width / 2;
    	float left_edge = -right_edge;
    	float stern_edge = length / 2;
    	float bow_edge   = -stern_edge;
    	
    	// x starts at -56 + 2 = -54. The first row's x sizes (2, 2, 2, 4, 4, 8, 8, 32, 10, 10, 8,
    	// 4) sum to 94, so the row ends at x = 40, the same value as ModelTransom's stern_edge.
    	float x = (-(blocksize * 3.5F)) + thickness;
    	float y = draft - 15;
    	// thickness / 2 is integer division, giving z = 1, so the first pair covers z 1..3 and,
    	// mirrored, -3..-1.
    	float z = thickness / 2;
    	int idx = 0;
    	
    	// FIRST ROW
    	
    	idx = addMirrorZ(idx, x, y, z, thickness, 5, thickness); x += thickness;     y += 0.0F; z += thickness / 2;
    	idx = addMirrorZ(idx, x, y, z, thickness, 6, thickness); x += thickness;     y += 0.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness, 7, thickness); x += thickness * 1; y += 1.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z,         4, 8, thickness); x += 4.0F;          y += 0.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z,         4, 9, thickness); x += 4.0F;          y += 0.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z,         8, 9, thickness); x += 8.0F;          y += 0.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z,         8, 9, thickness); x += 8.0F;          y += 1.0F; z += thickness;
    	// z has reached 14 here (1, then +1, then +2 six times), putting this 32-long pair's outer
    	// faces at z = ±16, half of width 32. The calls that follow step z back down to 9.
    	idx = addMirrorZ(idx, x, y, z,        32, 8, thickness); x += 32.0F;                   z -= thickness;
    	idx = addMirrorZ(idx, x, y, z,        10, 8, thickness); x += 10.0F;         y -= 1.0F; z -= 1;
    	idx = addMirrorZ(idx, x, y, z,        10, 8, thickness); x += 10.0F;         y -= 1.0F; z -= 1;
    	idx = addMirrorZ(idx, x, y, z,         8, 8, thickness); x += 8.0F;          y -= 1.0F; z -= 1;
    	idx = addMirrorZ(idx, x, y, z,         4, 8, thickness); x = -(blocksize * 3.5F) + thickness;
    
    	// The second row restarts at x = -54 and z = 1, with y = 8 - 10 = -2 against the first
    	// row's starting y of -7.
    	y = draft - 10;
    	z = thickness / 2;
    	
    	// SECOND ROW
    	
    	idx = addMirrorZ(idx, x, y, z, thickness * 2, 4, thickness); x += thickness * 2; y += 1.0F; z += thickness / 2;                   
    	idx = addMirrorZ(idx, x, y, z,     thickness, 4, thickness); x += thickness;      y += 1.0F; z += thickness;         
    	idx = addMirrorZ(idx, x, y, z,     thickness, 4, thickness); x += thickness;      y += 1.0F; z += thickness;
    	idx = addMirrorZ(idx, x, y, z,             6, 3, thickness); x += 6.0F;           y += 1.0F; z += thickness ; 
    	idx = addMirrorZ(idx, x, y, z,             8, 2, thickness); x += 8.0F;           y += 1.0F; z += thickness ;  
    	idx = addMirrorZ(idx, x, y, z,             8, 3, thickness); x += 8.0F;           y += 0.0F; z += thickness;       
    	idx = addMirrorZ(idx, x, y, z,            32, 4, thickness); x += 32.0F;          y += 0.0F; z -= thickness;         
    	idx = addMirrorZ(idx, x, y, z,            10, 2, thickness); x += 10.0F;          y -= 1.0F; z -= 0;
    	idx = addMirrorZ(idx, x, y, z,            10, 2, thickness); x += 10.0F;          y -= 1.0F; z -= 1.0F;        
    	idx = addMirrorZ(idx, x, y, z,             8, 2, thickness); x += 8.0F;           y -= 1.0F; z -= 2.0F;        
    	// z is 7 at this call, and only this pair uses a z size of 3, so its mirror starts at -7 -
    	// 3 = -10.
    	idx = addMirrorZ(idx, x, y, z,             4, 2,         3); x = -(blocksize * 3.5F) + thickness;
    	
    	y = draft - 6;
    	z = thickness / 2;

    	// THIRD ROW
    	
    	idx = addMirrorZ(idx, x, y, z, thickness * 3, 4,         1); x += thickness * 3; y += 1.0F; z += 1;                   
    	idx = addMirrorZ(idx, x, y, z,             2, 4, thickness); x += 2.0F;          y += 1.0F; z += 2;         
    	idx = addMirrorZ(idx, x, y, z,             2, 4, thickness); x += 2.0F;          y += 0.0F; z += 2;
    	idx = addMirrorZ(idx, x, y, z,             4, 4, thickness); x += 4;             y += 0.0F; z += 2;         
    	idx = addMirrorZ(idx, x, y, z,             8, 4, thickness); x += 8;             y += 2.0F; z += 2;
    	idx = addMirrorZ(idx, x, y, z,            40, 2, thickness); x += 40.0F;          y -= 1.0F; z -= 0;        
    	idx = addMirrorZ(idx, x, y, z,            10, 2, thickness); x += 10.0F;          y -= 1.0F; z -= 1.0F;        
    	idx = addMirrorZ(idx, x, y, z,            10, 2, thickness); x += 10.0F;          y -= 1.0F; z -= 1;        
    	idx = addMirrorZ(idx, x, y, z,             8, 2, thickness); x += 8.0F;           y -= 1.0F; z -= 1;        
    	idx = addMirrorZ(idx, x, y, z,             4, 2, thickness);
    	
    	if (idx != NUM_BOXES) logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
    }
   
	/**
	 * Adds a box at the given coordinates and then at a matching location mirrored about Z=0,
	 * and increments the index by 2.
	 */
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
		this.boatSides[_index++].a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Mirrors about z = 0: a span from z to z + zSize maps to -(z + zSize) through -z, so z =
		// 1 with zSize = 2 gives a copy starting at -3. The post-increments put the pair in
		// consecutive slots.
		z = (z * -1.0F) - zSize;
		this.boatSides[_index++].a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
    }    

	/**
	 * Adds two boxes at the given coordinates and at a matching location mirrored about Z=0.
	 */
    private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize) {
		this.boatSides[port_index].a(x, y, z, xSize, ySize, zSize, 0.0F);
		z = (z * -1.0F) - zSize;
		this.boatSides[starboard_index].a(x, y, z, xSize, ySize, zSize, 0.0F);
    }    
        
    /**
     * Renders each box of the model.
     */
    @Override
	public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
		// Every argument except scale is ignored, and the loop covers all 66 elements the
		// constructor created.
		for (int i = 0; i < NUM_BOXES; i++) this.boatSides[i].a(scale);
    }
}
