// Stand-in for the host: the game's living entity (mobs and players).
package unnamed;

public class md extends lq
{
    public md(yc world)
    {
        super(world);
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

    public boolean M()
    {
        return !L;
    }
}
