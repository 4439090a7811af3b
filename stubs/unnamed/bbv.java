// Stand-in for the host: the game's entity renderer.
package unnamed;

import org.lwjgl.opengl.GL11;

public abstract class bbv
{
    public float d;

    /** Binds a texture; the PNG must be on the class path. */
    public void a(String texture)
    {
        if (bbv.class.getResource(texture) == null) throw new IllegalStateException("no texture " + texture);
        GL11.texture = texture;
    }

    public abstract void a(lq entity, double x, double y, double z, float yaw, float partialTicks);
}
