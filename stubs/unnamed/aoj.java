// Stand-in for the host: the game's vector.
package unnamed;

public class aoj
{
    public double c, d, e;

    public aoj(double x, double y, double z)
    {
        c = x;
        d = y;
        e = z;
    }

    public aoj c(double dx, double dy, double dz)
    {
        return new aoj(c + dx, d + dy, e + dz);
    }
}
