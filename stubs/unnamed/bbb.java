// Stand-in for the host: the game's block renderer; drawing is written to GL11's record.
package unnamed;

import org.lwjgl.opengl.GL11;

public class bbb
{
    public void a(amq block, int meta, float brightness)
    {
        GL11.record("block " + block.cm);
    }
}
