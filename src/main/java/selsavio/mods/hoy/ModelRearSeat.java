/*
 * Builds a seat from nine ayf entries and forwards the render scale to each of them in a(...).
 * Four mirrored pairs come from addMirrorZ, which reflects about z = 8 rather than zero, and one
 * centre plank comes from addBox. Each helper returns the next index, and any shortfall against
 * NUM_BOXES is logged.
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
public class ModelRearSeat extends axa
{
    public Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 9;
    public ayf[] Boxes;



    public ModelRearSeat()
    {
        logger.fine(LogLevel,"ModelRearSeat()");
        this.Boxes = new ayf[NUM_BOXES];

        this.Boxes[0] = new ayf(this, 0, 8);
        for(int i=1; i<NUM_BOXES; i++)
            this.Boxes[i] = new ayf(this, 0, 0);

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
        int ld;
        int idx=0;

        ld=4; // leg height
        // x starts at 8-4 = 4 and y at 8-9 = -1. Each later pair lowers x by its own xSize, so the
        // 2, 8, 10 and 10 long pieces cover 4..6, -4..4, -14..-4 and -24..-14.
        x = blocksize/2 - thickness*2;
        y = draft-9;
        z = 0.0f-1;
        idx = this.addMirrorZ( idx,x,y,z,   2,1,ld);
        // z drops by 1 each time zSize grows by 1, which keeps every piece's inner end at z = 3.
        // Each mirrored copy therefore starts at -3+16 = 13.
        x -= 8;                  z -= 1;
        idx = this.addMirrorZ( idx,x,y,z,   8,1,ld+1);
        x -= 10;                 z -= 1;
        idx = this.addMirrorZ( idx,x,y,z,   10,1,ld+2);
        x -= 10;                 z -= 1;
        idx = this.addMirrorZ( idx,x,y,z,   10,1,ld+3);

        x = blocksize/2 - thickness*4;
        z = 3f;
        // The plank spans z 3..13, exactly the gap between the inner ends of the mirrored pieces.
        idx = this.addBox( idx,x,y,z,   6,1,10);

        if( idx != NUM_BOXES)
            logger.finer(LogLevel,"\t** created %d boxes (%d extra)",idx,NUM_BOXES-idx);

    }

    private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        return _index;
    }

    /** Add a pair of mirror boxes, one on port side and one on starboard
     * Returns incremented index. */
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        // mirrored about z = 8
        z = -1*z - zSize + 16f;
        // For example, z = -1 with zSize 4 gives 1-4+16 = 13, so the span -1..3 pairs with 13..17.
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        return _index;
    }

    @Override
    public void a(lq entity,
                                  float limbSwing, float limbSwingAmount,
                                  float ageInTicks,
                                  float netHeadYaw, float headPitch,
                                  float scale)
    {
        for(int i=0; i<NUM_BOXES; i++)
            this.Boxes[i].a(scale);
    }

}
