// Stand-in for the host: the game's Entity, with the plain behaviour that the mods call.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public abstract class lq
{
    private static int nextId = 1;

    public int k;
    public yc p;
    public double q, r, s, t, u, v, w, x, y;
    public float z, A, B, C;
    public final aoe D = new aoe(0, 0, 0, 0, 0, 0);
    public boolean E, F, G, L, Y, al, m;
    public float M, N = 0.6F, O = 1.8F, W, Z;
    public Random aa = new Random();
    public final Watcher ag = new Watcher();
    public lq n, o;
    private UUID persistentID;

    public lq(yc world)
    {
        k = nextId++;
        p = world;
        a();
    }

    protected abstract void a();

    protected abstract void a(bq nbt);

    protected abstract void b(bq nbt);

    public void a(float width, float height)
    {
        N = width;
        O = height;
    }

    public void b(double px, double py, double pz)
    {
        t = px;
        u = py;
        v = pz;
        float half = N / 2.0F;
        D.b(px - half, py - M + W, pz - half, px + half, py - M + W + O, pz + half);
    }

    public void b(float yaw, float pitch)
    {
        z = yaw % 360.0F;
        A = pitch % 360.0F;
    }

    public void b(double px, double py, double pz, float yaw, float pitch)
    {
        q = px;
        r = py;
        s = pz;
        B = yaw;
        C = pitch;
        b(yaw, pitch);
        b(px, py, pz);
    }

    /** Moves the box, stopped axis by axis by solid blocks unless no-clip. */
    public void d(double dx, double dy, double dz)
    {
        double wantX = dx, wantY = dy, wantZ = dz;
        if (!Y)
        {
            List<aoe> blocks = p.solids(D.a(dx, dy, dz));
            for (aoe b : blocks) dy = b.clip(D, 1, dy);
            D.b(D.a, D.b + dy, D.c, D.d, D.e + dy, D.f);
            for (aoe b : blocks) dx = b.clip(D, 0, dx);
            D.b(D.a + dx, D.b, D.c, D.d + dx, D.e, D.f);
            for (aoe b : blocks) dz = b.clip(D, 2, dz);
            D.b(D.a, D.b, D.c + dz, D.d, D.e, D.f + dz);
        }
        else
        {
            D.b(D.a + dx, D.b + dy, D.c + dz, D.d + dx, D.e + dy, D.f + dz);
        }
        t = (D.a + D.d) / 2.0D;
        u = D.b + M - W;
        v = (D.c + D.f) / 2.0D;
        F = wantX != dx || wantZ != dz;
        G = wantY != dy;
        E = G && wantY < 0.0D;
    }

    public void g(double dx, double dy, double dz)
    {
        w += dx;
        x += dy;
        y += dz;
    }

    /** Pushes this entity and the other apart. */
    public void f(lq other)
    {
        if (other.n == this || other.o == this) return;
        double dx = other.t - t, dz = other.v - v, dist = ke.a(dx, dz);
        if (dist < 0.01D) return;
        dx = dx / dist * 0.05D;
        dz = dz / dist * 0.05D;
        g(-dx, 0.0D, -dz);
        other.g(dx, 0.0D, dz);
    }

    /**
     * Only the previous position and angles are saved; the game's tick also handles water, fire
     * and falling out of the world.
     */
    public void j_()
    {
        q = t;
        r = u;
        s = v;
        B = z;
        C = A;
    }

    public void x()
    {
        L = true;
    }

    protected void C()
    {
        x();
    }

    public void K()
    {
        if (p instanceof in) ((in) p).hurt(this);
    }

    public px a(int id, int count, float dy)
    {
        px item = new px(p, t, u + dy, v, new ur(id, count, 0));
        p.d(item);
        return item;
    }

    /**
     * This is a fixed full brightness, unlike the game, which reads the light at the entity.
     */
    public float c(float partialTicks)
    {
        return 1.0F;
    }

    public double e(lq other)
    {
        double dx = other.t - t, dy = other.u - u, dz = other.v - v;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * partialTicks is ignored, unlike the game, which blends the previous and current angles below
     * a full tick.
     */
    public aoj i(float partialTicks)
    {
        float yaw = -z * 0.017453292F - (float) Math.PI, pitch = -A * 0.017453292F;
        float horizontal = -ke.b(pitch);
        return new aoj(ke.a(yaw) * horizontal, ke.a(pitch), ke.b(yaw) * horizontal);
    }

    public boolean L()
    {
        return false;
    }

    public boolean M()
    {
        return false;
    }

    public double W()
    {
        return M;
    }

    public double X()
    {
        return O * 0.75D;
    }

    public float Y()
    {
        return 0.1F;
    }

    public void V()
    {
        if (n != null) n.b(t, u + X() + n.W(), v);
    }

    public void ac()
    {
    }

    public boolean a(qx player)
    {
        return false;
    }

    /** Mount: null or the entity already ridden gets off, any other gets on. */
    public void a(lq vehicle)
    {
        if (o != null && (vehicle == null || vehicle == o))
        {
            o.n = null;
            o = null;
        }
        else if (vehicle != null)
        {
            if (o != null) o.n = null;
            if (vehicle.n != null) vehicle.n.o = null;
            o = vehicle;
            vehicle.n = this;
        }
        if (p instanceof in) ((in) p).ride(this);
    }

    public lq[] ao()
    {
        return null;
    }

    public void d(bq nbt)
    {
        // Position, motion and angles go into one raw array under Pos, unlike the game, which
        // writes separate tag lists.
        nbt.map.put("Pos", new double[] {t, u, v, w, x, y, z, A});
        if (persistentID != null) nbt.a("PersistentID", persistentID.toString());
        b(nbt);
    }

    public void e(bq nbt)
    {
        double[] pos = (double[]) nbt.map.get("Pos");
        w = pos[3];
        x = pos[4];
        y = pos[5];
        b(pos[0], pos[1], pos[2], (float) pos[6], (float) pos[7]);
        if (!nbt.i("PersistentID").isEmpty()) persistentID = UUID.fromString(nbt.i("PersistentID"));
        a(nbt);
    }

    public UUID generatePersistentID()
    {
        persistentID = UUID.randomUUID();
        return persistentID;
    }

    public UUID getPersistentID()
    {
        return persistentID;
    }

    /** The data watcher: values that the game keeps in step between the sides. */
    public static class Watcher
    {
        final Map<Integer, Object> values = new HashMap<Integer, Object>();

        /**
         * A repeated id overwrites here, unlike the game's watcher, which throws on a duplicate.
         */
        public void a(int id, Object value)
        {
            values.put(id, value);
        }

        public void b(int id, Object value)
        {
            values.put(id, value);
        }

        public int c(int id)
        {
            return (Integer) values.get(id);
        }
    }
}
