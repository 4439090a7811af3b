/*
 * Builds a mast, a yard and a gaff/boom as three ayf entries sized from the constructor's height.
 * In a(...) it reads speed and tack angle from the EntityBoatPart's Parent and applies them
 * through GL11 transforms. All drawing happens between glPushMatrix and glPopMatrix, so the
 * offset, tack rotation and boom lift do not carry into later rendering.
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
public class ModelMast extends axa
{
    public Level LogLevel = Level.INFO;

    public static final int NUM_BOXES = 3;
    public ayf[] Boxes;

    private float Height;
    private float Offset;

    public ModelMast(int _height, int _offset)
    {
        logger.fine(LogLevel,"ModelMast()");
        this.Boxes = new ayf[NUM_BOXES];

        this.Boxes[0] = new ayf(this, 0, 8);
        for(int i=1; i<NUM_BOXES; i++)
            this.Boxes[i] = new ayf(this, 0, 0);

        final int blocksize = 16;
        final int width     = 2 * 9;
        final int length    = 6 * 9;
        final int thickness = 2; // thickness is 2 blocks for bottom and sides, default
        final int draft = blocksize/4;
        int sect_height = ke.f((_height-10)/15);

        this.Height = _height;
        // Integer division happens before the value widens to float: an _offset of 20 gives 20/8 =
        // 2, not 2.5.
        this.Offset = _offset / (blocksize/2);
        int x = 0;
        // Mast
        this.Boxes[0].a(
                -thickness+x,-_height,-(thickness/2),
                thickness,_height+blocksize+draft,thickness,
                0);

        // Yard
        this.Boxes[1].a(
                -thickness+x,-6,-(thickness/2),
                ke.b((double)(_height*0.75f)),thickness,thickness,
                0);

        /// Gaff / Boom
        this.Boxes[2].a(
                -thickness+x + ke.b((double)(_height/10.0f)),-9-sect_height,-(thickness/2),
                ke.b((double)(_height*0.35f)),thickness,thickness,
                0);
                // This field is set once, here; a(...) changes only g on this entry each frame.
                this.Boxes[2].h = -0.261798f;
    }

    @Override
    public void a(lq entity,
                  float limbSwing, float limbSwingAmount,
                  float ageInTicks,
                  float netHeadYaw, float headPitch,
                  float scale)
    {
        // This cast throws ClassCastException for any entity that is not an EntityBoatPart. A
        // maxspeed of zero makes pctspeed infinite or NaN.
        EntityBoatPart part = (EntityBoatPart)entity;
        double speed = part.Parent.getSpeed();
        double maxspeed = part.Parent.getMaxSpeed();
        float pctspeed = (float)(speed/maxspeed);
        int numspeed = ke.b((double)(15.0f * pctspeed));
        float tackangle = part.Parent.getTackAngle();
        float h = (this.Height-16)/16;

        GL11.glPushMatrix();
        GL11.glTranslatef(Offset,0,0);

        // Rotate with tack
        GL11.glRotatef( ((EntityBoatPart)entity).Parent.getTackAngle(), 0, 1, 0);
        this.Boxes[0].a(scale);
        this.Boxes[1].a(scale);

        // 0.017453292 is π/180, so this is (numspeed+10) degrees with a sign set by the tack. For
        // example, a tack of 20 with numspeed 6 gives +16 degrees, about 0.279 radians; a tack of
        // 0 or less flips the sign.
        this.Boxes[2].g = (0.017453292f * -numspeed * (tackangle>0?-1:1)) + (-0.17453292f* (tackangle>0?-1:1));
        // This is applied after entries 0 and 1 are drawn, so only the boom shifts. At Height 40,
        // h = 1.5, which moves the boom by -1.5 at full speed.
        GL11.glTranslatef(0,h*-pctspeed,0);
        this.Boxes[2].b(scale);

        GL11.glPopMatrix();
    }
}
