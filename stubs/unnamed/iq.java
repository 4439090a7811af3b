// Stand-in for the host: the server's player.
package unnamed;

public class iq extends qx
{
    public iq(in world)
    {
        super(world);
    }

    public in p()
    {
        return (in) p;
    }
}
