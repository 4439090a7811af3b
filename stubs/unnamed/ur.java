// Stand-in for the host: the game's item stack.
package unnamed;

public class ur
{
    public int a;
    public int c;
    private int damage;

    public ur(up item, int count)
    {
        this(item.cj, count, 0);
    }

    public ur(up item, int count, int damage)
    {
        this(item.cj, count, damage);
    }

    public ur(amq block, int count, int damage)
    {
        this(block.cm, count, damage);
    }

    public ur(int id, int count, int damage)
    {
        c = id;
        a = count;
        this.damage = damage;
    }

    public int j()
    {
        return damage;
    }

    public ur a(int count)
    {
        a -= count;
        return new ur(c, count, damage);
    }

    /**
     * All three go in as ints; the game writes shorts, and a byte for Count.
     */
    public bq b(bq nbt)
    {
        nbt.a("id", c);
        nbt.a("Count", a);
        nbt.a("Damage", damage);
        return nbt;
    }

    public static ur a(bq nbt)
    {
        return new ur(nbt.e("id"), nbt.e("Count"), nbt.e("Damage"));
    }
}
