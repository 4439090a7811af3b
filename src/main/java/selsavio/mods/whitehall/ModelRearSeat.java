package selsavio.mods.whitehall;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

/**
 * ModelRearSeat is the model of the rear seat.
 *
 */
@SideOnly(Side.CLIENT)
public class ModelRearSeat extends axa
{
	public Level LogLevel = Level.INFO;
	/**
	 * Four mirrored pairs plus one single box give 9; each addMirrorZ fills two slots.
	 */
	public static final int NUM_BOXES = 9;

    public ayf[] Boxes;

    public ModelRearSeat()
    {
    	logger.fine(LogLevel, "ModelRearSeat()");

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
    	float stern_edge = length / 2;
    	float bow_edge   = -stern_edge;
    	int idx = 0;

    	float x = 0, y = 0, z = 0;

    	// x = 16 / 2 - 2 * 2 = 4 and y = 8 - 9 = -1; all boxes share this y.
    	x = blocksize / 2 - thickness * 2; 
    	y = draft - 9;
    	z = -1.0F;
    	idx = addMirrorZ(idx, x, y, z, 2, 1, 4);
    	
    	// Each further pair moves toward negative x and one unit further out in z, while its depth
    	// grows by one.
    	x -= 8.0F; z -= 1.0F;
    	idx = addMirrorZ(idx, x, y, z, 8, 1, 5);
    	
    	x -= 10.0F; z -= 1.0F;
    	idx = addMirrorZ(idx, x, y, z, 10, 1, 6);
    	
    	x -= 10.0F; z -= 1.0F;
    	idx = addMirrorZ(idx, x, y, z, 10, 1, 7);
    	
    	// x = 8 - 8 = 0; z 3 with depth 10 spans 3 to 13, centred on Z = 8 like the mirrored
    	// pairs.
    	x = blocksize / 2 - thickness * 4; 
    	z = 3.0F;
    	idx = addBox(idx, x, y, z, 6, 1, 10);
    	
    	// Logs only when the box count differs from NUM_BOXES.
    	if (idx != NUM_BOXES) logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
    }
   
	/**
	 * Adds a box at the given coordinates and increments the index.
	 */
	private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
		this.Boxes[_index++].a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
    }
    
	/**
	 * Adds a box at the given coordinates and then at a matching location mirrored about Z=8,
	 * and increments the index by 2.
	 */
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize) {
		this.Boxes[_index++].a(x, y, z, xSize, ySize, zSize, 0.0F);
		// Mirror about Z = 8: z becomes 16 - z - zSize. For example z = -1 with depth 4 spans -1
		// to 3 and maps to 13, spanning 13 to 17.
		z = z * -1.0F - zSize + 16.0F; // 16.0F will offset the Z distance for the mirror
		this.Boxes[_index++].a(x, y, z, xSize, ySize, zSize, 0.0F);
		return _index;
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
