/*
 * Builds a sail as 15 stacked ayf strips, sized from the constructor's height, whose widths shrink
 * by one per strip. In a(...) it reads speed and tack angle from the EntityBoatPart's Parent. It
 * then draws each strip under a GL11 offset and tack rotation, moving each successive strip
 * further in y in proportion to speed.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.EntityBoatPart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.ayf;
import unnamed.ke;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class ModelSail extends axa
{
    public Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 15;
    public ayf[] Sail;

    private float Height;
    private float Offset;

    public ModelSail(int _height, int _offset)
    {
        logger.fine(LogLevel,"ModelSail()");
        this.Sail = new ayf[NUM_BOXES];

        for(int i=0; i<NUM_BOXES; i++)
            this.Sail[i] = new ayf(this, 0, 0);

        final int blocksize = 16;
        final byte width     = 2 * 9; // 18 pixels, 1.125 blocks wide
        final byte length    = 6 * 9; // 54 pixels, 3.375 blocks long
        final byte thickness = 1;
        final byte draft = 4;
        int sect_height = ke.f((_height-10)/NUM_BOXES);
        this.Height = _height;
        // Integer division by 8, as in ModelMast: an _offset of 12 gives 1.
        this.Offset = _offset / (blocksize/2);
        int x;
        float y,z;
        x=0;
        y= -6 - sect_height - 1;
        z= -(thickness*2);

        // Box i is sectionWidth - i long, so the fifteenth box is sectionWidth - 14. Every box starts
        // at x = 1, is sect_height + 1 tall and sits sect_height above the one before, from
        // y = -7 - sect_height.
        int sectionWidth = ke.b((double)(_height*0.75f)) - 4;
        int widthStep = 1;
        for(int i=0; i<NUM_BOXES; i++)
        {
            Sail[i].a(
                    -x+1,y,-1,
                    sectionWidth,sect_height+1,thickness,
                    0);
            sectionWidth-=widthStep;
            y-=sect_height;
        }
    }

    @Override
    public void a(lq entity,
                  float limbSwing, float limbSwingAmount,
                  float ageInTicks,
                  float netHeadYaw, float headPitch,
                  float scale)
    {
        EntityBoatPart part = (EntityBoatPart)entity;
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = (float)(speed/maxspeed);
        float tackangle = part.Parent.getTackAngle();
        // This is float division: a Height of 44 gives 1.875. Each of the 15 steps then moves
        // -0.125*pctspeed, so the last strip drawn sits 14 steps, -1.75, from the first at full
        // speed.
        float h = (this.Height-14)/16;

        GL11.glPushMatrix();
        GL11.glTranslatef(Offset,0,0);
        GL11.glRotatef( tackangle, 0, 1, 0);

        for(int i=0; i<NUM_BOXES; i++)
        {
            Sail[i].b(scale);
            Sail[i].a( 0,0,0);
            // h and g are set after b has already run for this strip, so these values are the ones
            // present at the next frame's b call. Strip i gets i degrees in radians, with g's sign
            // flipped for a positive tack.
            Sail[i].h = 0.017453292f * -i;
            Sail[i].g = 0.017453292f * -i * (tackangle>0?-1:1);
            // Translations accumulate inside the pushed matrix, so strip i is drawn after i of
            // these steps.
            GL11.glTranslatef(0,(h/NUM_BOXES)*-pctspeed,0);
        }

        GL11.glPopMatrix();
    }
}
