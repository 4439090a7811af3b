// Stand-in for the host: the game's axis-aligned box.
package unnamed;

public class aoe
{
    private static final Pool POOL = new Pool();

    public double a, b, c, d, e, f;

    public aoe(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        b(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static Pool a()
    {
        return POOL;
    }

    public aoe b(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        a = minX;
        b = minY;
        c = minZ;
        d = maxX;
        e = maxY;
        f = maxZ;
        return this;
    }

    /** A new box grown in the direction of the given vector. */
    public aoe a(double dx, double dy, double dz)
    {
        return new aoe(a + Math.min(dx, 0), b + Math.min(dy, 0), c + Math.min(dz, 0),
            d + Math.max(dx, 0), e + Math.max(dy, 0), f + Math.max(dz, 0));
    }

    /** A new box grown on all sides. */
    public aoe b(double dx, double dy, double dz)
    {
        return new aoe(a - dx, b - dy, c - dz, d + dx, e + dy, f + dz);
    }

    public boolean a(aoj point)
    {
        return point.c > a && point.c < d && point.d > b && point.d < e && point.e > c && point.e < f;
    }

    public boolean intersects(aoe o)
    {
        return o.d > a && o.a < d && o.e > b && o.b < e && o.f > c && o.c < f;
    }

    /** How far the box may move along the axis (0 x, 1 y, 2 z) before it meets this one. */
    double clip(aoe box, int axis, double dist)
    {
        double[] me = {a, b, c, d, e, f}, it = {box.a, box.b, box.c, box.d, box.e, box.f};
        for (int i = 0; i < 3; i++)
            if (i != axis && (it[i + 3] <= me[i] || it[i] >= me[i + 3])) return dist;
        if (dist > 0 && it[axis + 3] <= me[axis]) return Math.min(dist, me[axis] - it[axis + 3]);
        if (dist < 0 && it[axis] >= me[axis + 3]) return Math.max(dist, me[axis + 3] - it[axis]);
        return dist;
    }

    public static class Pool
    {
        public aoe a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
        {
            return new aoe(minX, minY, minZ, maxX, maxY, maxZ);
        }
    }
}
