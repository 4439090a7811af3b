/*
 * Builds a fixed hull-bottom shape from 27 ayf entries in the constructor and forwards the render
 * scale to each of them in a(...). The first entry comes from addBox: a centre-line strake at z =
 * -1 with zSize 2, so it straddles z = 0. The rest are two chains of pairs from addMirrorZ, which
 * reflects z about zero. The returned index threads through every call, and any shortfall against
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
public class ModelHullBottom extends axa
{
    public Level LogLevel = Level.INFO;

    /**
     * The 27 entries are 1 from addBox, 6 pairs from the first chain and 7 pairs from the second.
     * Adding a call without raising this count throws ArrayIndexOutOfBoundsException.
     */
    public static final int NUM_BOXES = 9+9+9;
    public ayf[] Boxes;

    public ModelHullBottom()
    {
        logger.fine(LogLevel,"ModelHullBottom()");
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
        int idx=0;


        x = -(blocksize*3.5f)+thickness;
        y = draft-15;
        z = thickness/2;

        // Center-line strake

        idx = this.addBox(idx, -(blocksize*3.5f)+thickness, draft+2, -(thickness/2), length-thickness,4,thickness);

        // Bottom front chine
        x = -(blocksize*3.5f)+4;
        // This chain starts at x = -56+4 = -52 and y = 8-2 = 6, and its first pair is 92 long
        // (96-4). The next segment starts 6 further at x = -46, and the rest run end to end up to
        // x = 40.
        y = draft-2;
        z = thickness/2;
        idx = this.addMirrorZ(idx, x,y,z, length-2*thickness,4,1);
        x += 6; y += 1;  z += 1;
        idx = this.addMirrorZ(idx, x,y,z, 2,1,thickness);
        x += 2; y += 1;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 62,1,3);
        x += 62; y -= 1;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 10,1,3);
        x += 10; y -= 1;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z,  8,1,3);
        x += 8; y -= 1;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z,  4,1,3);

        // Begin upper horizontal outer, start at port stem
        x = -(blocksize*3.5f)+12;
        // This chain keeps z at 5 and varies zSize instead. Each mirrored copy therefore sits at z
        // = -5-zSize, for example -10 when zSize is 5.
        y = draft-1;
        z = 5;
        idx = this.addMirrorZ(idx, x,y,z, 4,2,1);
        x += 4; y += 1;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 8,1,3);
        x += 8; y += 0;  z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 40,1,5);
        x += 40; y -= 1;        z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 10,1,5);
        x += 10; y -= 1;        z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 10,1,5);
        x += 10; y -= 1;        z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 8,1,4);
        x += 8; y -= 1;        z += 0;
        idx = this.addMirrorZ(idx, x,y,z, 4,1,3);

        if( idx != NUM_BOXES)
            logger.finer(LogLevel,"\t** created %d boxes (%d extra)",idx,NUM_BOXES-idx);
    }


    private int addBox(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        // Writes a single entry with no mirror and returns the advanced index.
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        return _index;
    }
    
    
    
    /** Add a pair of mirror boxes, one on port side and one on starboard
     * Returns incremented index. */
    private int addMirrorZ(int _index, float x, float y, float z, int xSize, int ySize, int zSize)
    {
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        // With z = 5 and zSize 3 the copy gets z = -8, so 5..8 pairs with -8..-5.
        z = -1*z - zSize;
        this.Boxes[_index++].a(x,y,z, xSize,ySize,zSize,0);
        return _index;
    }



    /** Add a pair of mirror boxes, one on port side and one on starboard */
    private void MirrorZ(int port_index, int starboard_index,float x, float y, float z, int xSize, int ySize, int zSize)
    {
        this.Boxes[port_index].a(x,y,z, xSize,ySize,zSize,0);
        z = -1*z - zSize;
        this.Boxes[starboard_index].a(x,y,z, xSize,ySize,zSize,0);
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
