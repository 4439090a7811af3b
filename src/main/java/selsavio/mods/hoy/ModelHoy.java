/*
 * Builds a fixed three-strake hull shape by filling a 66-entry ayf array in the constructor, then
 * passes the render scale to every entry in a(...). Each strake starts at the same bow x of -54
 * and is a chain of segments whose x advances by the previous segment's xSize. Every segment goes
 * through addMirrorZ, which fills two consecutive entries, the second with z reflected about zero.
 * The index threaded through those calls should end at NUM_BOXES, and any shortfall is logged.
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
public class ModelHoy extends axa
{
    public Level LogLevel = Level.INFO;

    /**
     * The constructor fills all 66 entries through 12, 11 and 10 addMirrorZ calls of two entries
     * each. Adding a segment without raising this count makes addMirrorZ throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int NUM_BOXES = 6*11;

    public ayf[] boatSides;

    public ModelHoy()
    {
        logger.fine(LogLevel,"ModelHoy()");
        this.boatSides = new ayf[NUM_BOXES];

        // Entry 0 is built with 0, 8 and the others with 0, 0. Every entry must exist before
        // addMirrorZ calls a on it, or that call throws NullPointerException.
        this.boatSides[0] = new ayf(this, 0, 8);
        for(int i=1; i<NUM_BOXES; i++)
            this.boatSides[i] = new ayf(this, 0, 0);

        final int blocksize = 16;
        final int width     = 2 * blocksize; // ship is 32 blocks wide, 96 long and 32 tall
        final int length    = 6 * blocksize;
        final int height    = 2 * blocksize;
        final int thickness = 2; // thickness is 2 blocks for bottom and sides, default
        final int draft = blocksize*5/10;
        final float right_edge = width/2;
        final float left_edge = -right_edge;
        final float stern_edge = length/2;
        final float bow_edge   = -stern_edge;
        float x,y,z;
        int idx=0;


        // Starboard bilge
        x = -(blocksize*3.5f)+thickness;
        // With integer arithmetic, draft is 16*5/10 = 8, so y = -7, x = -56+2 = -54 and z =
        // thickness/2 = 1. The first pair therefore spans z 1..3 and, mirrored, -3..-1.
        y = draft-15;
        z = thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, thickness,5,thickness); // start bow on port side at: x,y,z, -3.5, draft-15, (thickness/2)
        // Each step adds the xSize just used, so segments meet end to end. After lengths
        // 2,2,2,4,4,8,8,32,10,10,8 the last segment starts at x = 36.
        x += thickness;  y += 0;  z += thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, thickness,6,thickness);
        x += thickness;  y += 0;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, thickness,7,thickness);
        x += thickness;  y += 1;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 4,8,thickness);

        x += 4;  y += 0;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 4,9,thickness);
        x += 4;  y += 0;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 8,9,thickness);
        x += 8;  y += 0;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 8,9,thickness);
        x += 8;  y += 1;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 32,8,thickness);
        x += 32; z -= thickness;
        idx = this.addMirrorZ(idx, x,y,z, 10,8,thickness);
        x += 10; y -= 1;  z -= 1;
        idx = this.addMirrorZ(idx, x,y,z, 10,8,thickness);
        x += 10; y -= 1;  z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,  8,8,thickness);
        x += 8;  y -= 1;  z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,  4,8,thickness);

        // Begin upper horizontal outer, start at port stem
        x = -(blocksize*3.5f)+thickness;
        // The second strake restarts at bow x -54 with y = 8-10 = -2, using smaller ySize values
        // than the first strake.
        y = draft-10;
        z = thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, 2*thickness,4,thickness);
        x += 2*thickness; y += 1;  z += thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, thickness,4,thickness);
        x += thickness; y += 1;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, thickness,4,thickness);
        x += thickness; y += 1;  z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 6,3,thickness);
        x += 6; y += 1;        z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 8,2,thickness);
        x += 8; y += 1;        z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 8,3,thickness);
        x += 8; y += 0;        z += thickness;
        idx = this.addMirrorZ(idx, x,y,z, 32,4,thickness);
        x += 32; y += 0;        z -= thickness;
        idx = this.addMirrorZ(idx, x,y,z, 10,2,thickness);
        x += 10; y -= 1;       z -= 0;
        idx = this.addMirrorZ(idx, x,y,z, 10,2,thickness);
        x += 10; y -= 1;       z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,  8,2,thickness);
        x +=  8; y -= 1;       z -= 2;
        idx = this.addMirrorZ(idx, x,y,z,  4,2,3);

        // Horizontal starboard bilge
        x = -(blocksize*3.5f)+thickness;
        // The third strake starts at y = 8-6 = 2. Its first segment has zSize 1, so the mirrored
        // copy lands at z = -1-1 = -2.
        y = draft-6;
        z = thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, thickness*3,4,1);
        x += thickness*3; y += 1;  z += 1;
        idx = this.addMirrorZ(idx, x,y,z, 2,4,thickness);
        x += 2;       y += 1;  z += 2;
        idx = this.addMirrorZ(idx, x,y,z, 2,4,thickness);
        x += 2;       y += 0;  z += 2;
        idx = this.addMirrorZ(idx, x,y,z, 4,4,thickness);
        x += 4;       y += 0;  z += 2;
        idx = this.addMirrorZ(idx, x,y,z,         8,     4,thickness);
        x += 8;       y += 2;  z += 2;
        idx = this.addMirrorZ(idx, x,y,z,        40,     2,thickness);
        x += 40;      y -= 1; z -= 0;
        idx = this.addMirrorZ(idx, x,y,z,         10,     2,thickness);
        x += 10;      y -= 1; z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,         10,     2,thickness);
        x += 10;      y -= 1; z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,         8,     2,thickness);
        x += 8;       y -= 1; z -= 1;
        idx = this.addMirrorZ(idx, x,y,z,         4,     2,thickness);

        // This runs only when fewer segments were added than NUM_BOXES; too many would already
        // have thrown inside addMirrorZ.
        if( idx != NUM_BOXES)
            logger.finer(LogLevel,"\t** created %d boxes (%d extra)",idx,NUM_BOXES-idx);
    }
    
    /** Add a pair of mirror boxes, one on port side and one on starboard
     * Returns incremented index. */
    private int addMirrorZ(int _index,float x, float y, float z, int xSize, int ySize, int zSize)
    {
        // The first write uses _index and the second uses _index+1. Callers must keep the returned
        // value, because the increment is local to this method.
        this.boatSides[_index++].a(x,y,z, xSize,ySize,zSize,0);
        // Reflects across z = 0. For example, z = 3 with zSize 2 gives -5, so the span 3..5 pairs
        // with -5..-3.
        z = -1*z - zSize;
        this.boatSides[_index++].a(x,y,z, xSize,ySize,zSize,0);
        return _index;
    }

    /** Add a pair of mirror boxes, one on port side and one on starboard */
    private void MirrorZ(int port_index, int starboard_index,float x, float y, float z, int xSize, int ySize, int zSize)
    {
        // Same reflection as addMirrorZ, but written to indices the caller chooses, with no index
        // returned.
        this.boatSides[port_index].a(x,y,z, xSize,ySize,zSize,0);
        z = -1*z - zSize;
        this.boatSides[starboard_index].a(x,y,z, xSize,ySize,zSize,0);
    }

    @Override
    public void a(lq entity,
                                  float limbSwing, float limbSwingAmount,
                                  float ageInTicks,
                                  float netHeadYaw, float headPitch,
                                  float scale)
    {
        // Only scale is forwarded, to each entry in array order.
        for(int i=0; i<NUM_BOXES; i++)
            this.boatSides[i].a(scale);
    }
}
