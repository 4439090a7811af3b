// Stand-in for the host: the game's model part; drawing it is written to GL11's record.
package unnamed;

import org.lwjgl.opengl.GL11;

public class ayf
{
    public float g, h;
    private final axa model;

    public ayf(axa model, int textureU, int textureV)
    {
        this.model = model;
    }

    public void a(float x, float y, float z, int width, int height, int depth, float scale)
    {
    }

    public void a(float scale)
    {
        GL11.record(model.getClass().getName());
    }

    public void b(float scale)
    {
        GL11.record(model.getClass().getName());
    }

    public void a(float x, float y, float z)
    {
    }
}
