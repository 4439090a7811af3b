/*
 * An entity that forms one piece of an EntityPunt and defers to that owner for damage, entity and
 * block collisions and player interaction. Each tick it re-centres a unit bounding box on its
 * position and scans the nearby blocks. It clears some of those blocks, breaks others and reports
 * the rest to the owner as collisions. Its four hooks that take a bq have empty bodies.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;

import unnamed.amq;
import unnamed.aoe;
import unnamed.bq;
import unnamed.ke;
import unnamed.lh;
import unnamed.lq;
import unnamed.qx;
import unnamed.yc;

public class EntityBoatPart extends lq
{
    public final EntityPunt Parent;
    public final String Name;
    public final int ModelIndex;

    public float posOfsX;
    public float posOfsY;
    public float posOfsZ;

    public float renderOfsX;
    public float renderOfsY;
    public float renderOfsZ;
    public float renderRotX;
    public float renderRotY;
    public float renderRotZ;

    int savedId;

    /**
     * The world-only constructor leaves Parent null, sets ModelIndex to -1 and uses the name
     * "zombie".
     */
    public EntityBoatPart(final yc world)
    {
        super(world);
        
        m = true;
        
        Parent = null;
        Name = "zombie";
        ModelIndex = -1;
        
        x();
    }

    public EntityBoatPart(final EntityPunt _parent, final String _name, final int _modelIndex)
    {
        super(_parent.p);
        savedId = k;
        Parent = _parent;
        // The name is "client." or "server." followed by _name, chosen by _parent.p.I. For
        // example, "server.mast". It only shows up in the damage log lines.
        Name = (_parent.p.I ? "client" : "server") + "." + _name;
        ModelIndex = _modelIndex;
        
        a(0.95F, 0.95F);
        m = true;
        
        posOfsX = 0.0F;
        posOfsY = 0.0F;
        posOfsZ = 0.0F;
        
        renderOfsX = 0.0F;
        renderOfsY = 0.0F;
        renderOfsZ = 0.0F;
        renderRotX = 0.0F;
        renderRotY = 0.0F;
        renderRotZ = 0.0F;
    }

    protected void a() { }

    public void setPositionOffsets(final float _x, final float _y, final float _z)
    {
        posOfsX = _x;
        posOfsY = _y;
        posOfsZ = _z;
    }

    public void setRenderRotations(final float _x, final float _y, final float _z)
    {
        renderRotX = _x;
        renderRotY = _y;
        renderRotZ = _z;
    }

    public void d(final bq nbt) { }

    public void e(final bq nbt) { }

    @Override
    public boolean M()
    {
        return true;
    }

    @Override
    public boolean L()
    {
        return true;
    }

    public aoe g(final lq entity)
    {
        return entity.D;
    }

    public aoe E()
    {
        return D;
    }

    public boolean a(final lh source, final int damage)
    {
    	// Every hit logs the part's name, its k value and the source's l() string. Any source
    	// other than "thrown" returns whatever the owner's attackEntityFromPart returns.
    	FMLLog.info("%s(%d).attackEntityFrom()",Name,k);
    	FMLLog.info("\tDamageSource=%s",source.l());

    	if(source.l()=="thrown")
    	    return(false); // Don't damage part just because a thrown object hit.
    	else
    	    return Parent.attackEntityFromPart(source,damage);
    }

    public boolean i(final lq entity)
    {
        // A part counts as matching both itself and its owner.
        return this == entity || Parent == entity;
    }

    @Override
    public void f(final lq entity)
    {
    	// A touching entity is passed to the owner's f only if all of these hold: it is not the
    	// owner, not the owner's n, not another child of the owner, and its M() is true. The part
    	// never reacts on its own.
    	if((entity != Parent)
    	&& (entity != Parent.n)
    	&& !Parent.isChild(entity)
    	&& (entity.M()))
        {
            Parent.f(entity);
        }
    }
    
    public void applyBlockCollision(final float x,final float y,final float z)
    {
        Parent.applyBlockCollision(x,y,z);
    }

    /**
     * Sets the position and refreshes the bounding box. Args: posX, posY, posZ
     */
    @Override
    public void b(final double posX, final double posY, final double posZ)
    {
        t = posX;
        u = posY;
        v = posZ;
        
        setBoundingBox();
    }

    public void a(final double posX, final double posY, final double posZ, final float yaw, final float pitch)
    {
        // The q/t, r/u and s/v pairs and both rotation pairs are set to equal values, and then the
        // box is rebuilt.
        q = t = posX;
        r = u = posY;
        s = v = posZ;
        B = z = yaw;
        C = A = pitch;
        W = 0.0F;
        double yawDiff = B - yaw;

        if (yawDiff < -180.0D)
        {
            B += 360.0F;
        }

        if (yawDiff >= 180.0D)
        {
            B -= 360.0F;
        }

        b(t, u, v);
        b(yaw, pitch);
        
        setBoundingBox();
    }

    @Override
    public void j_()
    {
        if(savedId != k )
        {
        	savedId = k;
        }
        
        // The box is re-centred before super.j_() runs, so the base tick sees it at the current
        // position.
        setBoundingBox();
        
        super.j_();
        
        // Check the blocks around the part and react to each one
        for(int ofsx = -1; ofsx < 2; ofsx++)
        {
            for(int ofsz = -1; ofsz < 2; ofsz++)
            {
                int x = ke.c(t + ofsx);
                int z = ke.c(v + ofsz);

                for(int ofsy = -1; ofsy < 1; ofsy++)
                {
                    int y = ke.c(u) + ofsy;
                    int id = p.a(x, y, z);
                    int metadata = p.h(x, y, z);
                    
                    // amq.aV blocks are set to 0. bC and bx blocks first have their a(...) called
                    // with the metadata and 0.3F, and are then set to 0. E and D blocks are
                    // skipped, and air (0) is ignored. Every other id counts as a collision
                    // reported to the owner.
                    if(id == amq.aV.cm)
                        p.e(x, y, z, 0);
                    else if(id == amq.y.cm)
                    	applyBlockCollision(x,y,z);
                    else if(id == amq.x.cm)
                    	applyBlockCollision(x,y,z);
                    else if(id == amq.H.cm)
                    	applyBlockCollision(x,y,z);
                    else if(id == amq.aZ.cm)
                    	applyBlockCollision(x,y,z);
                    else if(id == amq.E.cm)
                        ;
                    else if(id == amq.D.cm)
                        ;
                    else if(id == amq.bC.cm)
                    {
                        amq.bC.a(p, x, y, z, metadata, 0.3F, 0);
                        p.e(x, y, z, 0);
                    }
                    else if(id == amq.bx.cm)
                    {
                        amq.bx.a(p, x, y, z, metadata, 0.3F, 0);
                        p.e(x, y, z, 0);
                    }
                    else if(id != 0) // Ignore air (0)
                    {
                    	applyBlockCollision(x,y,z);
                    }
                }
            }
        }
    }

    protected void setBoundingBox()
    {
        // The box is a cube of side 1.0 centred on (t, u, v). For example, position (10, 64, 3)
        // gives x 9.5 to 10.5, y 63.5 to 64.5 and z 2.5 to 3.5.
        double x1 = t - 0.5D;
        double y1 = u - 0.5D;
        double z1 = v - 0.5D;
        double x2 = t + 0.5D;
        double y2 = u + 0.5D;
        double z2 = v + 0.5D;
        
        D.b(x1, y1, z1, x2, y2, z2);
    }

    public boolean a(final qx player)
    {
        return Parent.a(player);
    }

    protected void a(final bq nbt) { }

    protected void b(final bq nbt) { }
}
