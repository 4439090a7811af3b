/*
 * Gives two ayf entries a keel and a stem on the hull's centre line, then forwards the render
 * scale to all four array entries in a(...). Both pieces use z = -(thickness/2) = -1 with zSize 2,
 * which centres them on z = 0.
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
public class ModelKeel extends axa
{
    public Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 4;
    public ayf[] Boxes;

    public ModelKeel()
    {
        logger.fine(LogLevel,"ModelKeel()");
        this.Boxes = new ayf[NUM_BOXES];

        this.Boxes[0] = new ayf(this, 0, 8);
        for(int i=1; i<NUM_BOXES; i++)
            this.Boxes[i] = new ayf(this, 0, 0);
        
        final int blocksize = 16;
        final int width     = 2 * blocksize; // ship is 32 blocks wide, 96 long and 32 tall
        final int length    = 6 * blocksize;
        final int height    = 2 * blocksize;
        final int thickness = 2; // thickness is 2 blocks for bottom and sides, default
        // In integer arithmetic this is 8, so the keel's y is 8-15 = -7 and the stem's y is 8-6 =
        // 2. The keel's x is -56 and the stem's is -56+4 = -52.
        final int draft = blocksize*5/10;
        final float right_edge = width/2;
        final float left_edge = -right_edge;
        final float stern_edge = length/2;
        final float bow_edge   = -stern_edge;

        // Keel
        this.Boxes[0].a(
        -(blocksize*3.5f),draft-15,-(thickness/2),
        2*thickness,17,thickness,
        0);
        
        // Stem
        this.Boxes[1].a(
        -(blocksize*3.5f)+2*thickness,draft-6,-(thickness/2),
        2*thickness,2,thickness,
        0);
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
