// Stand-in for the host: the sixteen wool colours (red, green, blue), plain values of its own.
package unnamed;

public class pe
{
    public static final float[][] d = new float[16][];

    static
    {
        for (int i = 0; i < 16; i++) d[i] = new float[] {(i & 3) / 3.0F, (i >> 2) / 3.0F, 1.0F - i / 15.0F};
    }
}
