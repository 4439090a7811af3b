// Stand-in for the host: the game's ray-trace hit.
package unnamed;

public class aoh
{
    public aoi a = aoi.a;
    public int b, c, d;

    public aoh(int x, int y, int z)
    {
        b = x;
        c = y;
        d = z;
    }
}
