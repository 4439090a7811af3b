// Stand-in for the host: LWJGL's OpenGL calls, keeping the matrix-stack depth, the colour, the
// bound texture and a record of what was drawn, so that a run can read what a renderer did.
package org.lwjgl.opengl;

import java.util.ArrayList;
import java.util.List;

public class GL11
{
    public static int depth;
    public static float[] color = {1.0F, 1.0F, 1.0F};
    public static String texture;
    public static final List<String> drawn = new ArrayList<String>();

    public static void glPushMatrix()
    {
        depth++;
    }

    public static void glPopMatrix()
    {
        if (depth == 0) throw new IllegalStateException("matrix stack underflow");
        depth--;
    }

    public static void glTranslatef(float x, float y, float z)
    {
    }

    public static void glRotatef(float angle, float x, float y, float z)
    {
    }

    public static void glScalef(float x, float y, float z)
    {
    }

    public static void glColor3f(float red, float green, float blue)
    {
        color = new float[] {red, green, blue};
    }

    /** Writes what was drawn with the texture and colour in force. */
    public static void record(String what)
    {
        drawn.add(String.format("%s %s %.2f %.2f %.2f", what, texture, color[0], color[1], color[2]));
    }
}
