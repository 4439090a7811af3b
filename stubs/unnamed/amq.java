// Stand-in for the host: the game's Block: the blocks that the mods name.
package unnamed;

public class amq
{
    private static final amq[] list = new amq[4096];

    public static final amq x = new amq(2, null, true);
    public static final amq y = new amq(3, null, true);
    public static final amq A = new amq(5, null, true);
    public static final amq D = new amq(8, agi.h, false);
    public static final amq E = new amq(9, agi.h, false);
    public static final amq H = new amq(12, null, true);
    public static final amq ae = new amq(35, null, true);
    public static final amq ax = new amq(54, null, true);
    public static final amq aV = new amq(78, null, false);
    public static final amq aZ = new amq(82, null, true);
    public static final amq bx = new amq(106, null, false);
    public static final amq bC = new amq(111, null, false);

    public final int cm;
    private final agi material;
    private final boolean solid;

    public amq(int id, agi material, boolean solid)
    {
        cm = id;
        this.material = material;
        this.solid = solid;
        list[id] = this;
    }

    static agi material(int id)
    {
        return list[id] == null ? null : list[id].material;
    }

    /** Air and the blocks that nothing bumps into are not solid; a block the game has but these files don't name is. */
    static boolean solid(int id)
    {
        return id != 0 && (list[id] == null || list[id].solid);
    }

    /** Drops the block as an item entity with the given chance. */
    public void a(yc world, int x, int y, int z, int meta, float chance, int fortune)
    {
        if (!world.I && world.random.nextFloat() <= chance)
            world.d(new px(world, x + 0.5D, y + 0.5D, z + 0.5D, new ur(this, 1, meta)));
    }
}
