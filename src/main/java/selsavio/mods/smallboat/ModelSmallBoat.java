/*
 * Builds a boat hull from 66 ayf boxes placed in mirrored pairs and draws them all at a given
 * scale. The constructor lays three rows (floor, lower hull, upper sides), each starting at the
 * stern x of -54 and stepping toward the bow. Every box placed through addMirrorZ gets a twin
 * reflected across z = 0, and the running index threaded through those calls picks the next free
 * slot. Rendering walks the array in index order.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import unnamed.axa;
import unnamed.ayf;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelSmallBoat extends axa
{
	public Level LogLevel = Level.INFO;
	// boat
    public static final int NUM_BOXES = 66;
    public ayf[] boatSides; 
     
    public ModelSmallBoat()
    {
        logger.fine(LogLevel, "ModelSmallBoat()");
        this.boatSides = new ayf[NUM_BOXES];
        // Slot 0, the first stern floor box, is the only one built with (this, 0, 8); every other
        // slot uses (this, 0, 0).
        this.boatSides[0] = new ayf(this, 0, 8);

        for (int i=1; i<NUM_BOXES;i++)
        {
        	this.boatSides[i] = new ayf(this, 0, 0);
        }
        
        // create hull
        int blocksize = 16;
        int width = blocksize*2;
        int length = blocksize*6;
        int height = blocksize*2;
        int thickness = 2;
        int draft = height/4;
        
        float right_edge = (width/2);
        float left_edge = -right_edge;
        float stern_edge = (length/2);
        float bow_edge = -stern_edge;
        // Every row starts here at -(16*3.5) + 2 = -54. Each step advances x by the length of the
        // box just placed, so boxes abut end to end; all three rows reach their bow box at x = 36,
        // which is 45 thickness units in.
        float x = -(blocksize*3.5f) + thickness;
        // draft is 32/4 = 8, so the floor row sits at y -7, the hull row at -2 and the sides at 2;
        // integer thickness/2 makes z 1.
        float y = draft-15;
        float z = thickness/2;
        int idx = 0;
        
        // floors
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 5, thickness); x += thickness*1; y += 0; z += thickness/2;            
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 6, thickness); x += thickness*1; y += 0; z += thickness;            
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 7, thickness); x += thickness*1; y += 1; z += thickness;  // port       
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 8, thickness); x += thickness*2; y += 0; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 9, thickness); x += thickness*2; y += 0; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 9, thickness); x += thickness*4; y += 0; z += thickness;	            
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 9, thickness); x += thickness*4; y += 1; z += thickness; 
    	idx = addMirrorZ(idx, x, y, z, thickness*16, 8, thickness);  x += thickness*16; z -= thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 8, thickness);  x += thickness*5; y -= 1; z -= 1; 
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 8, thickness);  x += thickness*5; y -= 1; z -= 1;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 8, thickness); x += thickness*4; y -= 1; z -= 1;            
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 8, thickness); // bow
    	
        x = -(blocksize*3.5f) + thickness; y = draft-10; z = thickness/2; 
        // hull
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 4, thickness);  x += thickness*2; y += 1; z += thickness/2;
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 4, thickness);  x += thickness*1; y += 1; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness, 4, thickness);  x += thickness*1; y += 1; z += thickness; // port            
    	idx = addMirrorZ(idx, x, y, z, thickness*3, 3, thickness);  x += thickness*3; y += 1; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 2, thickness);  x += thickness*4; y += 1; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 3, thickness);  x += thickness*4; y += 0; z += thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*16, 4, thickness);  x += thickness*16; z -= thickness;
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 2, thickness);  x += thickness*5; y -= 1; z -= 0; 
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 2, thickness);  x += thickness*5; y -= 1; z -= 1;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 2, thickness); x += thickness*4; y -= 1; z -= 2;
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 2, 3); // bow
        
        
        x = -(blocksize*3.5f) + thickness; y = draft-6; z = thickness/2;
        // sides 
        idx = addMirrorZ(idx, x, y, z, thickness*3, 4, 1);  x += thickness*3; y += 1; z += 1;  // stern
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 4, thickness);  x += thickness*1; y += 1; z += 2;
    	idx = addMirrorZ(idx, x, y, z, thickness*1, 4, thickness);  x += thickness*1; y += 0; z += 2;
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 4, thickness);  x += thickness*2; y += 0; z += 2;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 4, thickness);  x += thickness*4; y += 2; z += 2;
    	idx = addMirrorZ(idx, x, y, z, thickness*20, 2, thickness);  x += thickness*20; y -= 1; z -= 0; // boat center
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 2, thickness);  x += thickness*5; y -= 1; z -= 1;
    	idx = addMirrorZ(idx, x, y, z, thickness*5, 2, thickness);  x += thickness*5; y -= 1; z -= 1;
    	idx = addMirrorZ(idx, x, y, z, thickness*4, 2, thickness);  x += thickness*4; y -= 1; z -= 1; 
    	idx = addMirrorZ(idx, x, y, z, thickness*2, 2, thickness); // bow
        
   
        // The 33 addMirrorZ calls above fill exactly 66 slots, so this log stays silent. Fewer
        // calls would leave trailing slots unplaced, and one more pair would index past the array.
        if (idx != NUM_BOXES)
        {
        	logger.finer(LogLevel, "\t** created %d boxes (%d extra)", idx, NUM_BOXES - idx);
        }
    }
    
	/**
	 * Places a box at index and its z-mirror at index+1, then returns index+2 so calls can be
	 * chained. The copy starts at -z - zSize: z 1 with zSize 2 gives -3, so the pair is symmetric
	 * about z = 0 when each box runs from its start over zSize.
	 */
	private int addMirrorZ(int index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
        int i = index++;
		boatSides[i].a(x, y, z, xSize, ySize, zSize, 0.0F);
		// add z mirror
		z = z*-1.0f - zSize;
        i = index++;
		boatSides[i].a(x, y, z, xSize, ySize, zSize, 0.0F);
		return index;
	}
	/**
	 * Same mirroring as addMirrorZ, but the caller names both slots and nothing is returned, so no
	 * running index moves.
	 */
	private void MirrorZ(int port_index, int starboard_index, float x, float y, float z, int xSize, int ySize, int zSize)
	{
		boatSides[port_index].a(x, y, z, xSize, ySize, zSize, 0.0F);
		// add z mirror
		z = z*-1.0f - zSize;
		boatSides[starboard_index].a(x, y, z, xSize, ySize, zSize, 0.0F);
	}
	
    /**
     * Renders all hull boxes.
     */
	@Override
    public void a(lq entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
    {
        // Only scale is passed on; every other argument is ignored.
        for (int i=0;i<NUM_BOXES;i++)
        {
            boatSides[i].a(scale);
        }
    }
}
