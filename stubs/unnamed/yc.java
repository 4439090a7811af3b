// Stand-in for the host: the game's World: blocks, entities and the host's tick.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class yc
{
    public boolean I;
    public final List<lq> entities = new ArrayList<lq>();
    public final List<String> particles = new ArrayList<String>();
    public final Random random = new Random();
    private final Map<List<Integer>, int[]> blocks = new HashMap<List<Integer>, int[]>();
    private final Vectors vectors = new Vectors();

    public int a(int x, int y, int z)
    {
        int[] block = blocks.get(Arrays.asList(x, y, z));
        return block == null ? 0 : block[0];
    }

    public int h(int x, int y, int z)
    {
        int[] block = blocks.get(Arrays.asList(x, y, z));
        return block == null ? 0 : block[1];
    }

    /**
     * Always true and meta reset to 0, with no height limit or neighbour updates, unlike the
     * game's World.
     */
    public boolean e(int x, int y, int z, int id)
    {
        if (id == 0) blocks.remove(Arrays.asList(x, y, z));
        else blocks.put(Arrays.asList(x, y, z), new int[] {id, 0});
        return true;
    }

    public boolean d(lq entity)
    {
        entities.add(entity);
        return true;
    }

    public lq a(int id)
    {
        for (lq entity : entities)
            if (entity.k == id) return entity;
        return null;
    }

    public List<lq> b(lq except, aoe box)
    {
        List<lq> found = new ArrayList<lq>();
        for (lq entity : entities)
            if (entity != except && entity.D.intersects(box)) found.add(entity);
        return found;
    }

    public boolean b(aoe box, agi material)
    {
        for (int x = ke.c(box.a); x <= ke.c(box.d); x++)
            for (int y = ke.c(box.b); y <= ke.c(box.e); y++)
                for (int z = ke.c(box.c); z <= ke.c(box.f); z++)
                    if (amq.material(a(x, y, z)) == material) return true;
        return false;
    }

    /** The first block on the way from one point to the other, liquids counted when asked. */
    public aoh a(aoj from, aoj to, boolean liquids)
    {
        // Samples 1001 even points and hits a non-air cell whole, where the game steps block by
        // block through each block's bounds.
        for (int i = 0; i <= 1000; i++)
        {
            double part = i / 1000.0D;
            int x = ke.c(from.c + (to.c - from.c) * part);
            int y = ke.c(from.d + (to.d - from.d) * part);
            int z = ke.c(from.e + (to.e - from.e) * part);
            int id = a(x, y, z);
            if (id != 0 && (liquids || amq.material(id) != agi.h)) return new aoh(x, y, z);
        }
        return null;
    }

    public Vectors S()
    {
        return vectors;
    }

    public void a(String name, double x, double y, double z, double mx, double my, double mz)
    {
        particles.add(name);
    }

    /** The boxes of the solid blocks that the box touches. */
    List<aoe> solids(aoe box)
    {
        // Each solid block counts as a full cube here; the game uses each block's own boxes and
        // adds entity boxes.
        List<aoe> found = new ArrayList<aoe>();
        for (int x = ke.c(box.a); x <= ke.c(box.d); x++)
            for (int y = ke.c(box.b); y <= ke.c(box.e); y++)
                for (int z = ke.c(box.c); z <= ke.c(box.f); z++)
                    if (amq.solid(a(x, y, z))) found.add(new aoe(x, y, z, x + 1, y + 1, z + 1));
        return found;
    }

    /** The host's tick: each entity ticks, riders of a dead mount get off, the others are placed by their ride, the dead go. */
    public void tick()
    {
        for (lq entity : new ArrayList<lq>(entities))
        {
            if (!entity.L) entity.j_();
            if (entity.o != null && entity.o.L) entity.a((lq) null);
            else if (entity.o != null) entity.o.V();
        }
        for (lq entity : new ArrayList<lq>(entities))
        {
            if (entity.L)
            {
                entities.remove(entity);
                removed(entity);
            }
        }
    }

    protected void removed(lq entity)
    {
    }

    public static class Vectors
    {
        public aoj a(double x, double y, double z)
        {
            return new aoj(x, y, z);
        }
    }
}
