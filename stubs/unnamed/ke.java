// Stand-in for the host: the game's math helper.
package unnamed;

public class ke
{
    /**
     * Exact sine here, and exact cosine in b, unlike the game's helper, which reads a lookup
     * table.
     */
    public static float a(float angle)
    {
        return (float) Math.sin(angle);
    }

    public static float b(float angle)
    {
        return (float) Math.cos(angle);
    }

    public static float a(double value)
    {
        return (float) Math.sqrt(value);
    }

    public static int b(double value)
    {
        return (int) value;
    }

    public static int c(double value)
    {
        return (int) Math.floor(value);
    }

    public static int f(float value)
    {
        return (int) Math.ceil(value);
    }

    public static double g(double angle)
    {
        angle %= 360.0D;
        if (angle >= 180.0D) angle -= 360.0D;
        if (angle < -180.0D) angle += 360.0D;
        return angle;
    }

    public static double a(double a, double b)
    {
        return Math.max(Math.abs(a), Math.abs(b));
    }
}
