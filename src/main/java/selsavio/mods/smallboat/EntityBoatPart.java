/*
 * Makes up one piece of a multi-part EntitySmallBoat. Each part holds its Parent, a name, a model
 * index, position and rider offsets and side flags, and sends hits, pushes and clicks back to that
 * Parent. On each tick the part drops out if it has no live Parent, rebuilds its box from the
 * flags, and scans nearby blocks to clear snow, break two further block kinds, or report solid
 * blocks to the Parent. The same settings go to the client as spawn data and to disk as NBT, and
 * both readers link the part again through Parent.addPart.
 */
package selsavio.mods.smallboat;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import org.lwjgl.input.Keyboard;

import unnamed.amq;
import unnamed.bq;
import unnamed.ke;
import unnamed.la;
import unnamed.lh;
import unnamed.lq;
import unnamed.qx;
import unnamed.yc;

/**
 * A piece of an EntitySmallBoat that passes damage, collisions and interaction on to its Parent.
 */
public class EntityBoatPart
    extends lq
    implements IEntityAdditionalSpawnData
{
    /**
     * Null until the second constructor, readSpawnData or the NBT reader sets it; while it is
     * null, j_ ends early and a(qx) returns false.
     */
    public EntitySmallBoat Parent;
    public String Name;
    public int ModelIndex;

    public float posOfsX;
    public float posOfsY;
    public float posOfsZ;
    public float riderOfsX;
    public float riderOfsY;
    public float riderOfsZ;
    /**
     * Bits from the bf constants of EntitySmallBoat; setBoundingBox uses each set bit to trim one
     * side of the box.
     */
    public byte BoundingFlags;
    /**
     * When false, a(qx) ignores the click.
     */
    public boolean canInteract = true;
    /**
     * Decides whether a(qx) asks to seat the player on this part or sends null and lets the Parent
     * choose.
     */
    public boolean hasSeat;
    /**
     * Makes a(qx) send an open-chest request instead of a mount request, and lets OpenChest act.
     */
    public boolean hasChest;

    /**
     * The loader's and the client's constructor: the Parent comes from the spawn data or the NBT.
     */
    public EntityBoatPart(yc world){
        super(world);
        this.m = true;
    }

    /**
     * Takes its world from _parent.p; the offsets and flags stay zero until the setters run.
     */
    public EntityBoatPart(EntitySmallBoat _parent, String _name, int _modelIndex){
        this(_parent.p);
        this.Parent = _parent;
        this.Name = _name;
        this.ModelIndex = _modelIndex;
    }

    protected void a(){ }

    public void setPositionOffsets(float _x, float _y, float _z){
        this.posOfsX = _x;
        this.posOfsY = _y;
        this.posOfsZ = _z;
    }

    public void setRiderOffsets(float _x, float _y, float _z){
        this.riderOfsX = _x;
        this.riderOfsY = _y;
        this.riderOfsZ = _z;
    }

    public void setBoundingFlags(byte _flags){
        this.BoundingFlags = _flags;
    }

    public void setName(String _name){
        this.Name = _name;
    }

    @Override
    public boolean M(){ return true; }

    @Override
    public boolean L(){ return true; }

    public boolean a(lh damageSource, int damage){
        if("thrown".equals(damageSource.l())) return false; // a thrown object doesn't harm the boat
        // Whether the hit counts is decided by the Parent, so damage to any part adds up on one
        // boat.
        return this.Parent.attackEntityFromPart(damageSource, damage);
    }

    @Override
    public void f(lq entity){
        // Ignores the Parent, the Parent's own parts and entities whose M() returns false, so a
        // boat never pushes against itself.
        if(entity != this.Parent && !this.Parent.isChild(entity) && entity.M()){
            this.Parent.f(entity);
        }
    }

    @Override
    public void b(double x, double y, double z){
        this.t = x;
        this.u = y;
        this.v = z;
        this.setBoundingBox();
        // Sets E from the block one layer below u: any id other than 0, E or D counts as ground.
        int under = this.p.a(ke.c(this.t), ke.c(this.u) - 1, ke.c(this.v));
        this.E = under != 0 && under != amq.E.cm && under != amq.D.cm; // on the ground over a solid block
    }

    @Override
    public void j_(){
        // With no Parent, or a Parent whose L is set, the part removes itself only when p.I is
        // false, and either way it skips the rest of the tick.
        if(this.Parent == null || this.Parent.L){
            if(!p.I) this.C(); // a part whose boat is gone dies
            return;
        }
        // The box is rebuilt from the new t, u, v before the base tick runs.
        this.setBoundingBox();
        super.j_();
        // react to the blocks around the part: 3x3 on the part's layer and the one below
        for(int ofsx = -1; ofsx < 2; ofsx++){
            for(int ofsz = -1; ofsz < 2; ofsz++){
                int x = ke.c(this.t + ofsx);
                int z = ke.c(this.v + ofsz);
                for(int ofsy = -1; ofsy < 1; ofsy++){
                    int y = ke.c(this.u) + ofsy;
                    int id = this.p.a(x, y, z);
                    // Snow is simply cleared to 0, with no collision, so it never slows the boat.
                    if(id == amq.aV.cm){
                        this.p.e(x, y, z, 0);
                    }
                    else if(id == amq.bC.cm || id == amq.bx.cm){
                        (id == amq.bC.cm ? amq.bC : amq.bx).a(this.p, x, y, z, this.p.h(x, y, z), 0.3F, 0);
                        this.p.e(x, y, z, 0);
                    }
                    else if(id != 0 && id != amq.E.cm && id != amq.D.cm){
                        // Any other non-air id apart from E and D counts as solid. It goes to the
                        // Parent with strength 0.75F, once per block, so several touching blocks
                        // add up.
                        this.Parent.applyBlockCollision(x, y, z, 0.75F);
                    }
                }
            }
        }
    }

    /**
     * A 1.0 cube centred on t, u, v that keeps only the quarter on each side named in BoundingFlags.
     */
    protected void setBoundingBox(){
        // Example: with only bfAft set and t = 10, x runs from 10.25 to 10.5, while y and z keep
        // the full span of u - 0.5 to u + 0.5 and v - 0.5 to v + 0.5.
        this.D.b(
            (this.BoundingFlags & EntitySmallBoat.bfAft) != 0 ? this.t + 0.25D : this.t - 0.5D,
            (this.BoundingFlags & EntitySmallBoat.bfTop) != 0 ? this.u + 0.25D : this.u - 0.5D,
            (this.BoundingFlags & EntitySmallBoat.bfPort) != 0 ? this.v + 0.25D : this.v - 0.5D,
            (this.BoundingFlags & EntitySmallBoat.bfFore) != 0 ? this.t - 0.25D : this.t + 0.5D,
            (this.BoundingFlags & EntitySmallBoat.bfBottom) != 0 ? this.u - 0.25D : this.u + 0.5D,
            (this.BoundingFlags & EntitySmallBoat.bfStarboard) != 0 ? this.v - 0.25D : this.v + 0.5D);
    }

    /**
     * Seats the rider at the part, offset by the rider offsets turned with the boat.
     */
    public void V(){
        // Turns the rider offsets by the Parent's yaw z. At z = 90, cos is 0 and sin is 1, so the
        // rider goes to t - riderOfsZ, v + riderOfsX. The height is not turned and adds
        // this.n.W().
        if(this.n != null){
            double cosyaw = Math.cos(this.Parent.z * Math.PI / 180.0D);
            double sinyaw = Math.sin(this.Parent.z * Math.PI / 180.0D);
            this.n.b(this.t + this.riderOfsX * cosyaw - this.riderOfsZ * sinyaw, this.u + this.riderOfsY + this.n.W(), this.v + this.riderOfsX * sinyaw + this.riderOfsZ * cosyaw);
        }
    }

    /**
     * On the client: shift gets a rider off, a chest opens, a seat seats the player, any other part
     * asks for the helm.
     */
    public boolean a(qx player){
        // Returns false (the click is not taken) unless p.I is set, canInteract is true and a
        // Parent exists.
        if(!this.p.I || !this.canInteract || this.Parent == null) return false;
        // Shift only gets a rider off; a shift-click by a player who is not riding falls through
        // to the chest or mount branch.
        if((Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT)) && this.Parent.isRider(player)){
            this.Parent.sendDismountRequest(player);
        }
        else if(this.hasChest){
            this.Parent.sendOpenChest(this, player);
        }
        else{
            // A seatless part sends null, so the Parent decides where the player goes.
            this.Parent.sendMountRequest(this.hasSeat ? this : null, player);
        }
        // Each of the three branches reports the click as taken.
        return true;
    }

    public void OpenChest(qx player){
        // The cast to la works only for a part whose class implements la.
        if(this.hasChest) player.a((la)this);
    }

    protected void C(){
        this.x();
    }

    @Override
    public void writeSpawnData(ByteArrayDataOutput data){
        // Writes 0 when there is no Parent. The reader looks that id up and sets no Parent unless
        // it finds an EntitySmallBoat.
        data.writeInt(this.Parent == null ? 0 : this.Parent.k);
        data.writeUTF(this.Name);
        data.writeInt(this.ModelIndex);
        data.writeFloat(this.posOfsX);
        data.writeFloat(this.posOfsY);
        data.writeFloat(this.posOfsZ);
        data.writeFloat(this.riderOfsX);
        data.writeFloat(this.riderOfsY);
        data.writeFloat(this.riderOfsZ);
        data.writeByte(this.BoundingFlags);
        data.writeBoolean(this.canInteract);
        data.writeBoolean(this.hasSeat);
    }

    @Override
    public void readSpawnData(ByteArrayDataInput data){
        // Fields are read in exactly the order writeSpawnData writes them (int, UTF, int, six
        // floats, byte, two booleans), so any change has to be made on both sides.
        lq boat = this.p.a(data.readInt());
        this.Name = data.readUTF();
        this.ModelIndex = data.readInt();
        this.setPositionOffsets(data.readFloat(), data.readFloat(), data.readFloat());
        this.setRiderOffsets(data.readFloat(), data.readFloat(), data.readFloat());
        this.BoundingFlags = data.readByte();
        this.canInteract = data.readBoolean();
        this.hasSeat = data.readBoolean();
        if(boat instanceof EntitySmallBoat){
            this.Parent = (EntitySmallBoat)boat;
            // addPart registers this client copy with its boat so that the boat knows the part.
            this.Parent.addPart(this);
        }
    }

    protected void b(bq nbt){
        nbt.a("Name", this.Name);
        nbt.a("ModelIndex", this.ModelIndex);
        nbt.a("OfsX", this.posOfsX);
        nbt.a("OfsY", this.posOfsY);
        nbt.a("OfsZ", this.posOfsZ);
        nbt.a("RiderOfsX", this.riderOfsX);
        nbt.a("RiderOfsY", this.riderOfsY);
        nbt.a("RiderOfsZ", this.riderOfsZ);
        nbt.a("BoundingFlags", this.BoundingFlags);
        nbt.a("CanInteract", this.canInteract);
        nbt.a("HasSeat", this.hasSeat);
        // The Parent is stored by its persistent id as text, which the reader then compares
        // against boats near the part.
        nbt.a("Parent", this.Parent.getPersistentID().toString());
    }

    /**
     * Reads the settings, then finds the boat again among the entities near the part.
     */
    protected void a(bq nbt){
        this.Name = nbt.i("Name");
        this.ModelIndex = nbt.e("ModelIndex");
        this.setPositionOffsets(nbt.g("OfsX"), nbt.g("OfsY"), nbt.g("OfsZ"));
        this.setRiderOffsets(nbt.g("RiderOfsX"), nbt.g("RiderOfsY"), nbt.g("RiderOfsZ"));
        this.BoundingFlags = nbt.c("BoundingFlags");
        this.canInteract = nbt.n("CanInteract");
        this.hasSeat = nbt.n("HasSeat");
        // The first EntitySmallBoat in range whose persistent id matches becomes the Parent. If
        // none matches, Parent stays null and the next j_ treats the part as boatless.
        for(Object entity : this.p.b(this, this.D.b(4.0D, 4.0D, 4.0D))){
            if(entity instanceof EntitySmallBoat && nbt.i("Parent").equals(((EntitySmallBoat)entity).getPersistentID().toString())){
                this.Parent = (EntitySmallBoat)entity;
                this.Parent.addPart(this);
                break;
            }
        }
    }
}
