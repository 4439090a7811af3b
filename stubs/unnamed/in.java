// Stand-in for the host: the game's server world, paired with the client world.
package unnamed;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

public class in extends yc
{
    public ayp client;

    /** Spawns the entity; one of a registered class appears in the client world too. */
    public boolean d(lq entity)
    {
        super.d(entity);
        if (client == null || !EntityRegistry.classes.contains(entity.getClass())) return true;
        try
        {
            // The copy is made at once by reflection with the same id, unlike the game, where the
            // client learns of entities through packets.
            lq copy = entity.getClass().getConstructor(yc.class).newInstance(client);
            copy.k = entity.k;
            copy.b(entity.t, entity.u, entity.v, entity.z, entity.A);
            if (entity instanceof IEntityAdditionalSpawnData)
            {
                ByteArrayDataOutput data = ByteStreams.newDataOutput();
                ((IEntityAdditionalSpawnData) entity).writeSpawnData(data);
                ((IEntityAdditionalSpawnData) copy).readSpawnData(ByteStreams.newDataInput(data.toByteArray()));
            }
            client.d(copy);
        }
        catch (ReflectiveOperationException ex)
        {
            throw new IllegalStateException(ex);
        }
        return true;
    }

    lq copy(lq entity)
    {
        return client == null ? null : client.a(entity.k);
    }

    protected void removed(lq entity)
    {
        lq copy = copy(entity);
        if (copy != null) copy.x();
    }

    void ride(lq entity)
    {
        lq copy = copy(entity);
        if (copy == null) return;
        lq vehicle = entity.o == null ? null : copy(entity.o);
        if (copy.o != vehicle) copy.a(vehicle == null ? copy.o : vehicle);
    }

    void hurt(lq entity)
    {
        lq copy = copy(entity);
        if (copy == null) return;
        copy.ag.values.putAll(entity.ag.values);
        copy.ac();
    }
}
