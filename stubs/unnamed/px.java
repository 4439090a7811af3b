// Stand-in for the host: the game's item entity.
package unnamed;

public class px extends lq
{
    public ur item;

    public px(yc world, double x, double y, double z, ur stack)
    {
        super(world);
        item = stack;
        a(0.25F, 0.25F);
        b(x, y, z);
    }

    protected void a()
    {
    }

    protected void a(bq nbt)
    {
    }

    protected void b(bq nbt)
    {
    }
}
