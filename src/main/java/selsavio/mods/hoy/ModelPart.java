/*
 * Holds one ayf entry given -9,-9,-9 and size 18 on every axis, and forwards the render scale to
 * it in a(...). Because NUM_BOXES is 1, the loop that would build further entries after index 0
 * runs zero times.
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
public class ModelPart extends axa
{
    public Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 1;
    public ayf[] boatSides;

    public ModelPart()
    {
        logger.fine(LogLevel,"ModelPart()");
        this.boatSides = new ayf[NUM_BOXES];

        this.boatSides[0] = new ayf(this, 0, 8);
        for(int i=1; i<NUM_BOXES; i++)
            this.boatSides[i] = new ayf(this, 0, 0);

        final byte width     = 2 * 9; // 18 pixels, 1.125 blocks wide
        final byte length    = 48; // 48 pixels, 3 blocks long
        final byte height    = 8; // 8 pixels, 0.5 blocks high
        final byte thickness = 2; // thickness is 2 blocks for bottom and sides, default
        final byte draft = 4;
        final float right_edge = width/2;
        final float left_edge = -right_edge;
        final float stern_edge = length/2;
        final float bow_edge   = -stern_edge;

        // Unary minus applies first, so -width/2 is -18/2 = -9 in int arithmetic. Together with
        // the size of 18, this puts the span at -9..9 on all three axes, centred on zero.
        this.boatSides[0].a(
                -width/2,-width/2,-width/2,
                width,width,width,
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
        {
            this.boatSides[i].a(scale);
        }
    }
}
