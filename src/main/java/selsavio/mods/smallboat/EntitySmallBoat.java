/*
 * Models a multi-part boat: one parent entity plus a fixed array of EntityBoatPart children (two
 * of them EntityBoatChest) laid out on a grid of hull offsets. The coordinate constructor builds
 * and registers the parts itself; readSpawnData and the NBT reader only size an empty array, which
 * addPart fills later, and the final addPart clears isStationary and docks the boat. Each j_ tick
 * runs buoyancy, rider-driven thrust, a speed cap, limited turning, sail tack and heel. It then
 * calls syncChildren, which recomputes every part's position from its offsets and the current yaw
 * z. Mount, dismount, position, flag and chest messages travel as small packets on the
 * "selsavio_SmallBoat" channel: messages sent to the server return early unless p.I is true, and
 * broadcasts to all players return early when it is true, p.I being the test the log lines print
 * as "client".
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.client.FMLClientHandler;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import net.minecraft.client.Minecraft;

import unnamed.agi;
import unnamed.amq;
import unnamed.aoe;
import unnamed.bq;
import unnamed.di;
import unnamed.ke;
import unnamed.lh;
import unnamed.lq;
import unnamed.md;
import unnamed.qx;
import unnamed.up;
import unnamed.yc;

public class EntitySmallBoat
    extends lq 
    implements IEntityAdditionalSpawnData
{
    
    /**
     * Replaced by SmallBoat.LogLevel in the constructor, so INFO holds only during field
     * initialisation; every logger call in this class passes this level.
     */
    public Level LogLevel = Level.INFO;

    // Position update types
    public static final byte ptSyncChildren = 1;
    public static final byte ptSetFlags = 2;
    public static final byte ptSetPosition = 3;
    public static final byte ptMount = 4;
    public static final byte ptDismount = 5;
    public static final byte ptOpenChest = 6;
    
    // boat part flags
    public static final byte bfPort = 1;
    public static final byte bfStarboard = 2;
    public static final byte bfFore = 4;
    public static final byte bfAft = 8;
    public static final byte bfTop = 16;
    public static final byte bfBottom = 32;

	private int trackRider = 1;
    
    /**
     * While true, j_ stops after the damage and hit-timer decay and skips all movement;
     * readSpawnData sets it, and addPart clears it once every slot is filled.
     */
    private boolean isStationary;

    /**
     * Docked zeroes w and y each tick; either flag stops rider thrust in j_ and the pushing of
     * nearby entities. Both are carried in spawn data and NBT so a loaded boat keeps its state.
     */
    private boolean Anchored;
    private boolean Docked;

    private boolean field_70279_a;
    /**
     * Factor applied to the rider's w and y when adding them to the boat's own; j_ keeps it
     * between 0.07 and 0.35.
     */
    private double speedMultiplier;

    /**
     * Recorded by the six-argument a(...) override, which stores them without moving the boat.
     */
    private double boatX;
    private double boatY;
    private double boatZ;
    private double boatYaw;
    private double boatPitch;

    protected int Color;
    /**
     * Bit 0x1 is set by updateChildIds before the whole value is sent to the server.
     */
    protected int Flags;
    /**
     * Set in j_ to the per-tick horizontal speed times 60; with MaxSpeed 15 the thrust cap is 15 /
     * 60 = 0.25 per tick, which gives a Speed of 15.
     */
    protected double Speed;
    protected double MaxSpeed;  // in blocks per second 
    protected float TackAngle;		// in degrees
    protected float TackTarget;		// in degrees
    protected float Heel;					// in degrees
    protected float MaxHeel;			// in degrees
    /**
     * Largest yaw change in degrees that j_ applies per tick for ordinary turns.
     */
    protected double DefMaxYawDif = 3.5;
    protected double MaxYawDif = DefMaxYawDif;

    /**
     * All parts in registration order (bow, midship, stern, rigging); PartsCount is the next free
     * slot, and j_ compares it with the array length to detect an incomplete boat.
     */
    public EntityBoatPart[] BoatParts;
    public EntityBoatPart[] bow;
    public EntityBoatPart[] midship;
    public EntityBoatPart[] stern;
    public EntityBoatPart[] rigging;
    /**
     * Last k seen by j_; a mismatch triggers updateChildIds.
     */
    int savedId;
    int PartsCount;
    /**
     * Countdown in ticks for the periodic checks in j_; it is reset to 48 after each check.
     */
    int SkipCount;

    /**
     * Sets physics and rigging defaults only; BoatParts stays null here, and j_ returns early on
     * every tick until one of the other paths creates the array.
     */
    public EntitySmallBoat(yc world) {
        super(world);
        LogLevel = SmallBoat.LogLevel;
        logger.fine(LogLevel, "%s: instantiating generic EntitySmallBoat(%d)", ((world.I) ? "client" : "server"), this.k);
        super.generatePersistentID();
        // Copies k after generatePersistentID, so j_ can notice a later change of k and send the
        // flags again.
        savedId = super.k;
        this.field_70279_a = false;
        // 0.07 is also the floor that the deceleration branch in j_ returns the multiplier to.
        this.speedMultiplier = 0.07D;
        this.m = true;
        this.a(8.0F, 1.0F);
        this.M = (this.O / 2.0F);
        this.Z = 0.75F;	
        this.Flags = 0x0;
        SkipCount = 0;

        // Rigging stuff
        this.TackAngle = 0.0F;
        this.TackTarget = 0;
        this.Heel = 0F;
        this.MaxHeel = 10;

        this.MaxSpeed = 15;
        this.Color = 0;
        this.Y = true;
        this.al = true;
        this.isStationary = false;
    }

    /**
     * Builds the parts before b(...) positions the boat, then zeroes w, x and y and copies the
     * start coordinates into q, r and s, the same fields j_ uses as the previous position when it
     * derives heading.
     */
    public EntitySmallBoat(yc world, double posX, double posY, double posZ){
    	this(world);
         logger.fine(LogLevel, "%s: instantiating EntitySmallBoat(%d) with children", ((world.I) ? "client" : "server"), this.k);
         this.createChildren();
         this.b(posX, posY + this.M, posZ);
         this.w = 0.0D;
         this.x = 0.0D;
         this.y = 0.0D;
         this.q = posX;
         this.r = posY;
         this.s = posZ;
    }

    /**************************************************************
     * implement IEntityAdditionalSpawnData
     *************************************************************/

    /**
     * Write data that is needed for instantiation and does not change.  This is passed 
     * during the spawn packet to the client.
     */
    @Override
    public void writeSpawnData(ByteArrayDataOutput data)
    {
        // Only the part count goes into the spawn data, not the parts themselves; readSpawnData
        // must read the same int, int, boolean, boolean sequence in this order.
        data.writeInt(this.BoatParts.length);
        data.writeInt(this.Color);
        data.writeBoolean(this.Anchored);
        data.writeBoolean(this.Docked);
    }
    
    /**
     * Read the data written to the spawn packet, must be read in order written.
     */
    @Override
    public void readSpawnData(ByteArrayDataInput data)
    {
        // Makes an empty array of the received size and resets PartsCount, so the client's parts
        // must each arrive through addPart before the boat can move.
        int count = data.readInt();
        BoatParts = new EntityBoatPart[count];
        PartsCount = 0;
        this.Color = data.readInt();
        this.Anchored = data.readBoolean();
        this.Docked = data.readBoolean();
        // Holds the client-side boat still until the last addPart clears the flag.
        this.isStationary = true;
    }

    /**
     * Creates 13 parts: 2 bow, 8 midship, 2 stern and 1 rigging. The third constructor argument is
     * -1 for plain parts, 3 and 4 for the two chests, 2 for Stern.0 and 1 for the mast.
     */
    private void createChildren(){
        logger.fine(LogLevel, "%s: createChildren() for %d", ((p.I) ? "client" : "server"), this.k);

        int midxBow = -1;
        int midxMidship = -1;
        int midxStern = -1;
        int midxRigging = 1;

        this.bow = new EntityBoatPart[]{
            new EntityBoatPart(this,"Bow.0",midxBow),
            new EntityBoatPart(this,"Bow.1",midxBow)
        };
        this.midship = new EntityBoatPart[]{
            new EntityBoatPart(this,"Midship.0",midxMidship),
            new EntityBoatPart(this,"Midship.1",midxMidship),
            new EntityBoatChest(this,"Midship.2",3),
            new EntityBoatChest(this,"Midship.3",4),
            new EntityBoatPart(this,"Midship.4",midxMidship),
            new EntityBoatPart(this,"Midship.5",midxMidship),
            new EntityBoatPart(this,"Midship.6",midxMidship),
            new EntityBoatPart(this,"Midship.7",midxMidship)
        };
        this.stern = new EntityBoatPart[]{
            new EntityBoatPart(this,"Stern.0",2),
            new EntityBoatPart(this,"Stern.1",midxStern)
        };
        this.rigging = new EntityBoatPart[]{
            new EntityBoatPart(this,"Mast",midxRigging)
        };
        // Offsets are along the hull first and across it third; syncChildren rotates them by yaw,
        // so -0.5 and +0.5 put paired parts on opposite sides of the centre line.
        this.bow[0].setPositionOffsets(-3,0,-0.5F);
        this.bow[1].setPositionOffsets(-3,0,0.5F);

        this.bow[0].canInteract = false;
        this.bow[1].canInteract = false;

        this.midship[0].setPositionOffsets(-2,0,-0.5F);
        this.midship[1].setPositionOffsets(-2,0,0.5F);
        this.midship[2].setPositionOffsets(-1,0,-0.5F);
        this.midship[3].setPositionOffsets(-1,0,0.5F);
        this.midship[4].setPositionOffsets(0,0,-0.5F);
        this.midship[5].setPositionOffsets(0,0,0.5F);
        this.midship[6].setPositionOffsets(1,0,-0.5F);
        this.midship[7].setPositionOffsets(1,0,0.5F);

        this.stern[0].setPositionOffsets(2,0,-0.5F);
        this.stern[0].setBoundingFlags(bfAft);
        this.stern[1].setPositionOffsets(2,0,0.5F);
        this.stern[1].setBoundingFlags(bfAft);

        this.rigging[0].setPositionOffsets(-1,-1,0);
        this.rigging[0].canInteract = false;

        // Chest Config
        this.midship[0].canInteract = false;
        this.midship[1].canInteract = false;
        this.midship[2].setName("Starboard");
        this.midship[3].setName("Port");

        // Rider Config
        this.midship[4].canInteract = false;
        this.midship[4].setBoundingFlags(bfStarboard);
        this.midship[5].canInteract = false;
        this.midship[5].setBoundingFlags(bfPort);
        // The two seats are the only parts with hasSeat, so they are the only ones Mount's "next
        // available" search and isRider consider.
        this.midship[6].hasSeat = true;
        this.midship[6].setRiderOffsets(-0.2F,0F,0F);
        this.midship[6].setBoundingFlags(bfBottom);
        this.midship[7].hasSeat = true;
        this.midship[7].setRiderOffsets(-0.2F,0F,0F);
        this.midship[7].setBoundingFlags(bfBottom);

        // Sizing from the four arrays makes the array exactly full after the loops below; the
        // thirteenth addPart therefore docks the boat and clears isStationary.
        int count = this.bow.length + this.midship.length + this.stern.length + this.rigging.length;
        this.BoatParts = new EntityBoatPart[count];

        // The order here fixes the BoatParts order, so Mount tries midship[6] before midship[7].
        for(int i = 0; i < this.bow.length; i++){
            this.addPart(this.bow[i]);
        }
        for(int i = 0; i < this.midship.length; i++){
            this.addPart(this.midship[i]);
        }
        for(int i = 0; i < this.stern.length; i++){
            this.addPart(this.stern[i]);
        }
        for(int i = 0; i < this.rigging.length; i++){
            this.addPart(this.rigging[i]);
        }
    } // private void createChildren()

    /**
     * Appends at PartsCount with no bounds check; a call after the array is full throws
     * ArrayIndexOutOfBoundsException, and a call while BoatParts is null throws
     * NullPointerException.
     */
    public void addPart(EntityBoatPart _part){
        logger.fine(LogLevel, "%s.addPart(%d)", ((p.I) ? "client" : "server"), _part.k);
        BoatParts[PartsCount] = _part;
        PartsCount++;
        // Example: with 13 slots, the 13th call reaches the length and leaves the boat docked and
        // free to tick.
        if(PartsCount == BoatParts.length){
            this.isStationary = false;
            this.setDocked(true);
        }
    } // public void addPart(EntityBoatPart _part)

    /**
     * The parent goes in before the children, and addChildrenToWorld positions the children first.
     */
    public void addToWorld(yc world){
        world.d(this); // add parent
    	this.addChildrenToWorld(world);
    } // public void addToWorld(yc world)

    /**
     * Positions the children on the parent and adds each of them to the world.
     */
    public void addChildrenToWorld(yc world){
        logger.fine(LogLevel, "%s.addChildrenToWorld()", ((p.I) ? "client" : "server"));
        // Without this sync the parts would enter the world at whatever position they held before
        // being placed on the hull.
        this.syncChildren(); // apply most current position/orientation
        for(int i = 0; i < BoatParts.length; i++){
            if(world.d(BoatParts[i])) logger.fine(LogLevel, "\t** child added to world");
            else logger.fine(LogLevel, "\t!! error adding child to world");
        }
    } // public void addChildrenToWorld(yc world)
    
    public boolean renderParent()  { return true;  }
    public boolean renderChildren(){ return true; }

    public void updateChildIds(){
        // Sets bit 0x1 and leaves the other bits as they are; updateServerFlags sends the value
        // only when p.I is true, so on the server this just updates the local field.
        Flags |= 0x1;
        updateServerFlags(Flags);
    }

    /**
     * create a mount packet to send to all players
     */
    private void sendMountUpdate(lq _child, lq _player){
        // Layout: type byte, boat k, child k (0 when child is null) and player k, 1 + 4 + 4 + 4 =
        // 13 bytes, hence the buffer size.
        if(p.I) return;
        logger.fine(LogLevel, "%s.sendMountUpdate()", ((p.I) ? "client" : "server"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptMount);
            outputStream.writeInt(this.k);
            if(_child != null) outputStream.writeInt(_child.k);
            else outputStream.writeInt(0);
            outputStream.writeInt(_player.k);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        // The length comes from bos.size(), so it always matches the bytes actually written.
        packet.b = bos.size();
        PacketDispatcher.sendPacketToAllPlayers(packet);
    }

    /**
     * Send dismount update to all players
     */
    private void sendDismountUpdate(lq _player){
        // Same as the mount update without the child id: 1 + 4 + 4 = 9 bytes.
        if(p.I) return;
        logger.fine(LogLevel, "%s.sendDismountUpdate()", ((p.I) ? "client" : "server"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptDismount);
            outputStream.writeInt(this.k);
            outputStream.writeInt(_player.k);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToAllPlayers(packet);
    }

    /**
     * Send SetPosition broadcast to all players
     */
    public void sendEntityPosUpdate(lq _entity){
        // Nothing is sent for a null entity. Layout: type byte, entity k, three doubles t, u and
        // v, then floats z and A: 1 + 4 + 24 + 8 = 37 bytes.
        if(p.I || (_entity == null)) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(37);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptSetPosition);
            outputStream.writeInt(_entity.k);
            outputStream.writeDouble(_entity.t);
            outputStream.writeDouble(_entity.u);
            outputStream.writeDouble(_entity.v);
            outputStream.writeFloat(_entity.z);
            outputStream.writeFloat(_entity.A);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToAllPlayers(packet);
    }

    /**
     * Update server with new flags
     */
    private void updateServerFlags(int _flags){
        // Client-to-server flag update: type byte, boat k and the flags int, 9 bytes.
        if(!p.I) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptSetFlags);
            outputStream.writeInt(this.k);
            outputStream.writeInt(_flags);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    }

    /**
     * Send current position to the server.
     */
    private void updateServerPosition(){
        // Same 37-byte layout as sendEntityPosUpdate but for this boat; j_ calls it every 48 ticks
        // on the client whose mc.g is this boat's n.
        if(!p.I) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(37);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptSetPosition);
            outputStream.writeInt(this.k);
            outputStream.writeDouble(t);
            outputStream.writeDouble(u);
            outputStream.writeDouble(v);
            outputStream.writeFloat(z);
            outputStream.writeFloat(A);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    }

    /**
     * Send current position to all clients.
     */
    public void updateClientPosition(){
        // Server-side broadcast of this boat's position, in the same layout as
        // updateServerPosition.
        if(p.I) return;
        ByteArrayOutputStream bos = new ByteArrayOutputStream(37);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptSetPosition);
            outputStream.writeInt(this.k);
            outputStream.writeDouble(t);
            outputStream.writeDouble(u);
            outputStream.writeDouble(v);
            outputStream.writeFloat(z);
            outputStream.writeFloat(A);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToAllPlayers(packet);
    }

    /**
     * Same 13-byte layout as sendMountUpdate, sent upstream instead; a null child is encoded as id
     * 0.
     */
    public void sendMountRequest(lq _child, lq _player){
        if(!p.I) return; // Only the client can send a mount request
        logger.fine(LogLevel, "%s.sendMountRequest()", ((p.I) ? "client" : "server"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptMount);
            outputStream.writeInt(this.k);
            if(_child != null) outputStream.writeInt(_child.k);
            else outputStream.writeInt(0);
            outputStream.writeInt(_player.k);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    }

    /**
     * Send to server for handling (again), then down again to @all for position update
     */
    public void sendDismountRequest(lq _player){
        if(!p.I) return; // Only the client can send a dismount request
        logger.fine(LogLevel, "%s.sendDismountRequest()", ((p.I) ? "client" : "server"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptDismount);
            outputStream.writeInt(this.k);
            outputStream.writeInt(_player.k);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    }

    /**
     * Send to server for handling
     */
    public void sendOpenChest(lq _child, lq _player){
        // _child is dereferenced without a check, so it must not be null here, unlike in
        // sendMountRequest.
        if(!p.I) return; // Only the client can send an open chest request
        logger.fine(LogLevel, "%s.sendOpenChest()", ((p.I) ? "client" : "server"));
        ByteArrayOutputStream bos = new ByteArrayOutputStream(13);
        DataOutputStream outputStream = new DataOutputStream(bos);
        try {
            outputStream.writeByte(ptOpenChest);
            outputStream.writeInt(this.k);
            outputStream.writeInt(_child.k);
            outputStream.writeInt(_player.k);
        } catch (Exception ex) { ex.printStackTrace(); }
        di packet = new di();
        packet.a = "selsavio_SmallBoat";
        packet.c = bos.toByteArray();
        packet.b = bos.size();
        PacketDispatcher.sendPacketToServer(packet);
    }
    
	protected boolean f_()
	{
		return false;
	}

	protected void a()
	{
		// Registers keys 16 to 19 that the damage accessors below read and write; 18 starts at 1
		// so that negating it on a hit toggles it between 1 and -1.
		this.ag.a(16, new Integer(0));
		this.ag.a(17, new Integer(0));
		this.ag.a(18, new Integer(1));
		this.ag.a(19, new Integer(0));
	}

	/**
	 * Returns a boundingBox used to collide the entity with other entities and blocks. This enables the entity to be
	 * pushable on contact, like boats or minecarts.
	 */
	public aoe g(lq entity) {
		return null;
	}

	/**
	 * returns the bounding box for this entity
	 */
	public aoe E() {
		return this.D;
	}

	@Override
	public boolean M() {return false; }

	@Override
	public boolean L() {return false; }

	/**
	 * V adds this value to u when placing the rider, so the rider's height is u plus n.W() alone.
	 */
	public double X() {
		return 0.0D;
	}

	/**
	 * Called when the entity is attacked.
	 */
	public boolean a(lh damageSource, int damage)
	{
        // Hits on the parent itself are logged and ignored; the damage logic is in
        // attackEntityFromPart.
        logger.info(LogLevel, "%s(%d).attackEntityFrom()", ((p.I) ? "client" : "server"), this.k);
		return false;
	}
	
	/**
	 * Returns true without changing anything when p.I or L is set. On the server, each hit adds
	 * ten times its damage, and j_ takes 1 off per tick. Example: a hit of 4 gives 40, which is
	 * not above 40; a hit of 5 gives 50 and breaks the boat.
	 */
	public boolean attackEntityFromPart(lh damageSource, int damage){
        if(p.I || this.L){
            return true;
        }
        else{
            this.setForwardDirection(-this.getForwardDirection());
            this.setTimeSinceHit(10);
            this.setDamageTaken(this.getDamageTaken() + damage * 10);
            this.K();
            // When damageSource.g() is a qx whose cd.d is set, damage is forced to 100, which
            // always passes the break threshold.
            if(damageSource.g() instanceof qx && ((qx)damageSource.g()).cd.d){
                this.setDamageTaken(100);
            }
            if(this.getDamageTaken() > 40){
                // getBoatItem is dropped before C() tears the boat down.
                this.a(this.getBoatItem().cj, 1, 0.0F); // drop item
                this.C();
            }
            return true;
        }
	}
	
	@SideOnly(Side.CLIENT)
	public void ac(){
        // Client-side hit effect: flips direction, restarts the hit timer and multiplies the
        // stored damage by 11.
        this.setForwardDirection(-this.getForwardDirection());
        this.setTimeSinceHit(10);
        this.setDamageTaken(this.getDamageTaken() * 11);
	}

	/**
	 * The item that the boat drops when it breaks.
	 */
	protected up getBoatItem() {
		return SmallBoat.SmallBoatItem;
	}

	/**
	 * Dismounts any n first, then calls C() on each non-null part, and finally calls x() on the
	 * parent.
	 */
	protected void C() {
        if(n != null) Dismount(n.k);
        for(int i = 0; i < BoatParts.length; i++){
            if(BoatParts[i] != null) BoatParts[i].C();
        }
		this.x();
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void b(double x, double y, double z){
        this.t = x; // posX (center)
        this.u = y; // posY (feet)
        this.v = z; // posZ (center)
        float halfWidth = this.N / 2.0F;
        float height = this.O;
        this.D.b(x - halfWidth, y - this.M + this.W, z - halfWidth, x + halfWidth, y - this.M + this.W + height, z + halfWidth);
    }
    
    /**
     * Only stores the values; the boat's real position still comes from its own j_ physics. The
     * steps argument is ignored.
     */
    public void a(double x, double y, double z, float yaw, float pitch, int steps){
        this.boatX = x;
        this.boatY = y;
        this.boatZ = z;
        this.boatYaw = yaw;
        this.boatPitch = pitch;
    }
    
    /**
     * Applies the position and the rotation immediately through the two b overloads.
     */
    public void setPositionAndRotation3(double _x, double _y, double _z, float _yaw, float _pitch, int steps)
    {
        this.b(_x, _y, _z);
        this.b(_yaw, _pitch);
    }
	
    /**
     * Rotates each part's offset by yaw z: posOfsX runs along (cos z, sin z) and posOfsZ along the
     * direction 90 degrees further round. At z = 0, bow[0] (-3, -0.5) lands at (t - 3, v - 0.5);
     * at z = 90 it lands at (t + 0.5, v - 3). Every part gets the parent's u and yaw, and null
     * slots are skipped, so a partly loaded boat can still sync.
     */
    private void syncChildren(){
        double cosyaw = Math.cos(this.z * Math.PI / 180.0D);
        double sinyaw = Math.sin(this.z * Math.PI / 180.0D);
        double cosrot = Math.cos((this.z + 90.0F) * Math.PI / 180.0D);
        double sinrot = Math.sin((this.z + 90.0F) * Math.PI / 180.0D);
        for(int i = 0; i < this.BoatParts.length; i++){
            if(this.BoatParts[i] != null){
                double offX = (this.BoatParts[i].posOfsX * cosyaw + this.BoatParts[i].posOfsZ * cosrot);
                double offZ = (this.BoatParts[i].posOfsX * sinyaw + this.BoatParts[i].posOfsZ * sinrot);
                this.BoatParts[i].b(this.t + offX, this.u, this.v + offZ, this.z, 0.0F);
            }
        }
    }
    
    @Override
	public void j_() {
		super.j_();
		// every so often: the server removes a boat whose parts are incomplete, the riding client sends its position
        if(!p.I){
            // Every 48 ticks the server calls x() on a boat whose PartsCount still falls short of
            // the array length; after an NBT load the first check waits 96 ticks.
            SkipCount--;
            if(SkipCount <= 0){
                if(this.PartsCount != this.BoatParts.length){ 
                    this.x();
                }
                SkipCount = 48;
            }
        }
        else if(this.BoatParts != null){
            SkipCount--;
            if(SkipCount <= 0){
                Minecraft mc = FMLClientHandler.instance().getClient();
                // Only the client whose mc.g is this boat's n reports the position, so one client
                // sends it rather than all of them.
                if(this.n == mc.g){
                    this.updateServerPosition();
                }
                SkipCount = 48;
            }
        }
        // With no parts array, the method warns and returns on every tick before any decay or
        // movement.
        if(this.BoatParts == null){
            logger.warning(LogLevel, "\t!! parent has no parts");
            return;
        }
        // Assign children entityIDs
        if(this.savedId != this.k){
            this.savedId = this.k;
            this.updateChildIds();
        }
        // The timer and the damage each drop by 1 per tick, so hits must land close together to
        // reach the break threshold.
        if(this.getTimeSinceHit() > 0){ this.setTimeSinceHit(this.getTimeSinceHit() - 1); }
        if(this.getDamageTaken() > 0){  this.setDamageTaken(this.getDamageTaken() - 1);   }
        if(this.isStationary){ return; }
        
        // Stores the pre-move position in q, r and s; after the move, q - t and s - v give the
        // displacement used to pick the heading.
        this.q = this.t;
        this.r = this.u;
        this.s = this.v;
        // Splits the box's height from D.b to D.e into 5 slices, each lowered by 0.125, and adds
        // 0.2 for each slice that p.b matches against agi.h. Example: 3 matching slices give 0.6.
        byte slices = 5;
        double submerged = 0.0D;
        for(int i = 0; i < slices; ++i){
            double lo = this.D.b + (this.D.e - this.D.b) * (i + 0) / slices - 0.125D;
            double hi = this.D.b + (this.D.e - this.D.b) * (i + 1) / slices - 0.125D;
            aoe boundingbox = aoe.a().a(this.D.a, lo, this.D.c, this.D.d, hi, this.D.f);
            if(this.p.b(boundingbox, agi.h)){
                submerged += 1.0D / slices;
            }
        }
        // Speed is measured before this tick's thrust and cap; 0.25 per tick gives 15.
        double horizontalSpeed = Math.sqrt(this.w * this.w + this.y * this.y);
        this.Speed = horizontalSpeed * 60.0D;
        if(horizontalSpeed > 0.25D){
            double yawCos = Math.cos(this.z * Math.PI / 180.0D);
            double yawSin = Math.sin(this.z * Math.PI / 180.0D);
            // The loop runs 1 + Speed times; at 0.3 per tick Speed is 18, so j runs from 0 to 18,
            // making 19 splashes. Each picks at random between the hull sides (±0.7 across, up to
            // ±0.8 along) and a line across the front.
            for(int j = 0; j < 1.0D + this.Speed; ++j){
                double along = this.aa.nextFloat() * 2.0F - 1.0F;
                double side = (this.aa.nextInt(2) * 2 - 1) * 0.7D;
                if(this.aa.nextBoolean()){
                    double splashX = this.t - yawCos * along * 0.8D + yawSin * side;
                    double splashZ = this.v - yawSin * along * 0.8D - yawCos * side;
                    p.a("splash", splashX, this.u - 0.125D, splashZ, this.w, this.x, this.y);
                }
                else{
                    double splashX = this.t + yawCos + yawSin * along * 0.7D;
                    double splashZ = this.v + yawSin - yawCos * along * 0.7D;
                    p.a("splash", splashX, this.u - 0.125D, splashZ, this.w, this.x, this.y);
                }
            }
        }
        // Vertical push applies only when neither the parent (G, E) nor any part is grounded. With
        // submerged below 1, lift = 2s - 1: 0.6 adds 0.2 × 0.04 = 0.008, and 0.2 subtracts 0.024.
        // When fully submerged, downward x is halved and 0.007 is added.
        if(!this.G && !this.E && !this.childIsOnGround()){
            if(submerged < 1.0D){
                double lift = submerged * 2.0D - 1.0D;
                this.x += 0.03999999910593033D * lift;
            }
            else{
                if(this.x < 0.0D){
                    this.x /= 2.0D;
                }
                this.x += 0.007000000216066837D;
            }
        }
        else{
            this.x = 0;
        }
        // With an n present its w and y are scaled in as thrust; without one, all three velocity
        // parts decay by 1% per tick.
        if(!this.Docked && !this.Anchored){
            if(this.n != null){
                this.w += this.n.w * this.speedMultiplier;
                this.y += this.n.y * this.speedMultiplier;
            }
            else{
                this.w *= 0.99D;
                this.x *= 0.99D;
                this.y *= 0.99D;
            }
            double newSpeed = Math.sqrt(this.w * this.w + this.y * this.y);
            double max_vector = this.MaxSpeed / 60.0D;
            // Scales w and y together, so heading is kept. Example: 0.5 against a cap of 0.25
            // gives a scale of 0.5.
            if(newSpeed > max_vector){
                double scale = max_vector / newSpeed;
                this.w *= scale;
                this.y *= scale;
                newSpeed = max_vector;
            }
            // Moves the multiplier 1/35 of the way toward 0.35 while speeding up, and otherwise
            // toward 0.07. From 0.07 the first step adds 0.28 / 35 = 0.008.
            if(newSpeed > horizontalSpeed && this.speedMultiplier < 0.35D){
                this.speedMultiplier += (0.35D - this.speedMultiplier) / 35.0D;
                if(this.speedMultiplier > 0.35D){
                    this.speedMultiplier = 0.35D;
                }
            }
            else{
                this.speedMultiplier -= (this.speedMultiplier - 0.07D) / 35.0D;
                if(this.speedMultiplier < 0.07D){
                    this.speedMultiplier = 0.07D;
                }
            }
        }
        // Applied after the thrust block, so a docked boat keeps its x but never drifts sideways.
        if(this.Docked){
            this.w = 0;
            this.y = 0;
        }        
        this.d(w, x, y);
        // A boat whose u falls below 60 is placed at u = 64 at the same t and v.
        if(this.u < 60.0D){
            this.b(this.t, 64.0D, this.v);
        }
        // Depends on F and on the speed measured before this tick's cap. The client skips the
        // teardown and drops, and on this branch the drag in the else branch is not applied.
        if(this.F && horizontalSpeed > 0.5D){
            // wrecked by a fast collision: break into planks and sticks
            if(!p.I){
                this.C();
                int drop;
                for(drop = 0; drop < 3; ++drop){
                    this.a(amq.A.cm, 1, 0.0F);
                }
                for(drop = 0; drop < 2; ++drop){
                    this.a(up.D.cj, 1, 0.0F);
                }
            }
        }
        else{
            this.w *= 0.9900000095367432D;
            this.x *= 0.949999988079071D;
            this.y *= 0.9900000095367432D;
        }
        this.A = 0.0F;
        // Heading follows the displacement q - t, s - v (old minus new) only when its squared
        // length exceeds 0.001, about 0.03 blocks; otherwise the target equals z and there is no
        // turn.
        double targetYaw = this.z;
        double dx = this.q - this.t;
        double dz = this.s - this.v;
        if(dx * dx + dz * dz > 0.001D){
            targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
        }
        double yawChange = ke.g(targetYaw - this.z);
        // Within ±MaxYawDif (3.5) the change passes unchanged. Between 3.5 and 65 it is cut to
        // 3.5. Beyond 65 it becomes 0.05 and w and y are quartered. Example: a wrapped difference
        // of 90 turns 0.05 degrees and leaves a quarter of the speed.
        if(yawChange > MaxYawDif){
            if(yawChange > 65) // if we go against wind, you cant both move forward and turn ot 180 degrees
            {
                yawChange = 0.05F;
                this.w *= 0.25F; // tends to get to 160-180deg
                this.y *= 0.25F;
            }else
            {
                yawChange = MaxYawDif;
            }
        }
        if(yawChange < -MaxYawDif){
            if(yawChange < -65)
            {
                yawChange = -0.05F;
                this.w *= 0.25F; // tends to get to 160-180deg
                this.y *= 0.25F;
            }else
            {
                yawChange = -MaxYawDif;
            }
        }
        this.z = (float)(this.z + yawChange);
        this.b(this.z, this.A);
        // Manage Children
        syncChildren();
        // With an n, a turn faster than 1.5 degrees per tick sets the target to ±45; slower turns
        // keep the previous target.
        if(this.n == null){
            this.TackTarget = 0;
        }
        else{
            if(yawChange > 1.5){
                this.TackTarget = 45;
            }else if(yawChange < -1.5){
                this.TackTarget = -45;
            }
        }
        // Steps 5 degrees per tick and snaps to the target, so going from 0 to 45 takes 9 ticks.
        if(this.TackAngle > this.TackTarget){
            this.TackAngle -= 5;
            if(this.TackAngle < this.TackTarget){
                this.TackAngle = this.TackTarget;
            }
        }
        else if(this.TackAngle < this.TackTarget){
            this.TackAngle += 5;
            if(this.TackAngle > this.TackTarget){
                this.TackAngle = this.TackTarget;
            }
        }
        float lastheel = this.Heel;
        // compute heel sideways (+ for right leaning)
        if(this.Speed < 5){ // 5 block/sec...
            this.Heel = 0;
        }
        else{
            // Example: Speed 15, MaxSpeed 15 and MaxHeel 10 give 10 × 10 / 15 ≈ 6.67, negated to
            // -6.67 while TackAngle is positive.
            this.Heel = this.MaxHeel * (float)((this.Speed - 5D) / this.MaxSpeed) * ((this.TackAngle > 0) ? -1 : 1);
        }
        // Clamp function that limits heel to 1deg/cycle change
        if(this.Heel > lastheel && (this.Heel - lastheel) > 1){
            this.Heel = lastheel + 1;
        }
        else if(lastheel > this.Heel && (lastheel - this.Heel) > 1){
            this.Heel = lastheel - 1;
        }
        if(this.Heel > this.MaxHeel){
            this.Heel = this.MaxHeel;
        }
        if(this.Heel < -this.MaxHeel){
            this.Heel = -this.MaxHeel;
        }
        // Push nearby entities
        if(!p.I && !this.Docked && !this.Anchored)
        {
            List list = this.p.b(this, this.D.b(0.20000000298023224D, 0D, 0.20000000298023224D));
            if(list != null && !list.isEmpty()){
                Iterator iterator = list.iterator();
                while(iterator.hasNext()){
                    lq entity = (lq)iterator.next();
                    if(!this.isRider(entity) && entity.M() && !this.isChild(entity)){
                        entity.f(this);
                    }
                }
            }            
            // Clears n when n.L is set.
            if(this.n != null && this.n.L){
                this.n = null;
            }
        }
    }
    
    /**
     * Returns true if any child part is on the ground or collided vertically.
     */
    protected boolean childIsOnGround(){
        // Checks E and G on each non-null part; returns false while BoatParts is null.
        if(this.BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(this.BoatParts[i] != null){
                    if(this.BoatParts[i].E || this.BoatParts[i].G) { return true; }
                }
            }
        }
        return false;
    }
    
    /**
      * Apply a velocity to the entities, to simulate physics
      */
    @Override
    public void f(lq entity) {
        // Docked boats ignore md entities entirely; riders are never pushed.
        if(this.Docked && entity instanceof md){ return; } // Mobs can't bump into docked boats, just avoid them
        else if(!this.isRider(entity)){
            double dx = entity.t - this.t;
            double dz = entity.v - this.v;
            double distance = ke.a(dx, dz);
            // Pairs closer than 0.01 get no push. The push direction is divided by distance,
            // weakened by 1 / distance capped at 1, and then multiplied by 0.05 and by 1 - Z (0.25
            // with Z = 0.75). A push of 1 gives the entity 0.0125 and the boat -0.00125.
            if(distance >= 0.009999999776482582D){
                distance = ke.a(distance);
                dx /= distance;
                dz /= distance;
                double falloff = 1.0D / distance;
                if(falloff > 1.0D){ falloff = 1.0D; }
                dx *= falloff;
                dz *= falloff;
                dx *= 0.05000000074505806D; // slows the colliding entity
                dz *= 0.05000000074505806D;
                dx *= 1.0F - this.Z;
                dz *= 1.0F - this.Z;
                this.g(-(dx * 0.1D), 0.0D, -(dz * 0.1D));
                entity.g(dx, 0.0D, dz);
            }
        }
    }

    /**
     * Block collisions use the same push scaling as f, but the boat takes the full push away from
     * the point (x, z). Then w and y are multiplied by magnitude and x is zeroed; the y argument
     * is not read.
     */
    public void applyBlockCollision(float x, float y, float z, float magnitude){
        double dx = x - this.t;
        double dz = z - this.v;
        double distance = ke.a(dx, dz);
        if(!this.Docked && distance >= 0.009999999776482582D){
            distance = ke.a(distance);
            dx /= distance;
            dz /= distance;
            double falloff = 1.0D / distance;
            if(falloff > 1.0D){
                falloff = 1.0D;
            }
            dx *= falloff;
            dz *= falloff;
            dx *= 0.05000000074505806D; // slows the colliding entity
            dz *= 0.05000000074505806D;
            dx *= 1.0F - this.Z;
            dz *= 1.0F - this.Z;
            this.g(-dx, 0.0D, -dz);
            this.w *= magnitude;
            this.x = 0;
            this.y *= magnitude;
            double targetYaw = this.z;
            dx = x - this.t;
            dz = z - this.v;
            // The boat turns toward the point only when it is more than 1 block away (squared
            // distance above 1). It turns by 0.35 of the wrapped difference, capped at ±2.5: a
            // difference of 20 gives 7, capped to 2.5.
            if(dx * dx + dz * dz > 1.0D){
                targetYaw = (float)(Math.atan2(dz, dx) * 180.0D / Math.PI);
            }
            double yawChange = ke.g(targetYaw - this.z) * 0.3499999940395355D;
            if(yawChange > 2.5D){
                yawChange = 2.5D;
            }
            if(yawChange < -2.5D){
                yawChange = -2.5D;
            }
            this.z = (float)(this.z + yawChange);
            this.b(this.z, this.A);
            // lift the boat above the ground detector so it doesn't get stuck
            if(this.G || this.E || this.childIsOnGround()){
                this.x += 0.009999999776482582D;
            }
        }
    }
    
    /**
     * Applies the given player interaction to this Entity.
     */
    @Override
    public boolean a(qx player){
        logger.info(LogLevel, "%s.parent.interact()", ((p.I) ? "client" : "server"));
        return true;
    }

    /**
     * Places n 1.95 along the hull and 0.35 across it, switching sides when TackTarget is
     * positive. At z = 0 with a target of 45, n goes to (t + 1.95, v - 0.35).
     */
    public void V(){
        if(this.n == null){
            logger.info(LogLevel, "\t** no rider");
            this.TackTarget = 0;
    	}
    	else{
            double Xofs = 1.95D;
            double Zofs = 0.35D;
            double yawcos = Math.cos(this.z * Math.PI / 180.0D);
            double yawsin = Math.sin(this.z * Math.PI / 180.0D);
            double rotcos = Math.cos((this.z + 90.0F) * Math.PI / 180.0D);
            double rotsin = Math.sin((this.z + 90.0F) * Math.PI / 180.0D);
            if(this.TackTarget > 0){ Zofs *= -1D; } // mirror the rider to the other side when tacking
            double offX = (Xofs * yawcos + Zofs * rotcos);
            double offZ = (Xofs * yawsin + Zofs * rotsin);
            this.n.b(this.t + offX, this.u + this.X() + this.n.W(), this.v + offZ);
        }
    }

    /**
     * Saves the part count rather than the parts; the reader below must use the same key names.
     */
    protected void b(bq nbt) {
        nbt.a("Color", this.Color);
        nbt.a("ChildCount", this.BoatParts.length);
        nbt.a("Anchored", this.Anchored);
        nbt.a("Docked", this.Docked);
        nbt.a("Yaw", this.z);
        logger.fine(LogLevel, "** wrote parent %s to NBT", getPersistentID().toString());
    }

    /**
     * Rebuilds an empty array of the saved size and resets PartsCount, so the parts must register
     * through addPart again; z is restored and A is zeroed.
     */
    protected void a(bq nbt) {
        this.Color = nbt.e("Color");
        int count = nbt.e("ChildCount");
        this.BoatParts = new EntityBoatPart[count];
        this.PartsCount = 0;
        this.Anchored = nbt.n("Anchored");
        this.Docked = nbt.n("Docked");
        this.z = nbt.g("Yaw");
        this.A = 0;
        this.b(this.z, this.A);  // restore saved rotation
        logger.fine(LogLevel, "** read parent %s from NBT", getPersistentID().toString());
        // Doubles the usual 48-tick wait before j_ checks whether all parts have arrived.
        this.SkipCount = 96;  // give the children time to load before the parts check
    }    
 
    @SideOnly(Side.CLIENT)
    public float R(){
        return 0.0F;
    }
    
   /**
     * Open that chest
     */
    public void OpenChest(int _childID, int _playerID){
        logger.info(LogLevel, "%s.OpenChest(%d, %d)", ((p.I) ? "client" : "server"), _childID, _playerID);
        lq child = p.a(_childID);
        lq player = p.a(_playerID);
        if(isChild(child)){
            ((EntityBoatPart)child).OpenChest((qx)player);
        }
        else{ logger.info(LogLevel, "\t*** not a child"); }
    }

    /**
      * Mount up
      */
    public void Mount(int _childID, int _playerID){
        logger.info(LogLevel, "%s.Mount(%d, %d)", ((p.I) ? "client" : "server"), _childID, _playerID);
        lq seat = null;
        lq child = this.getChildById(_childID);
        lq player = p.a(_playerID);
        if(this.k == _childID){
            child = this;
        }
        else if(child == null){
            child = p.a(_childID);
            if(child == null) logger.info(LogLevel, "\t!! child %d not found in world", _childID);
        }
        // On the client this only gives the local player a message and, when the target is the
        // boat itself, clears anchor and dock.
        if(p.I){
            logger.info(LogLevel, "\t** player %d boarded %d.%d", _playerID, this.k, _childID);
            Minecraft mc = FMLClientHandler.instance().getClient();
            if(mc.g.k == _playerID){
                if(mc.g != player) logger.info(LogLevel, "\t!! mc.thePlayer != player", player.o.k);
                ((qx)player).b("Use Shift-Right-Click to jump out");
            }
            if(child == this){
                this.setAnchored(false);
                this.setDocked(false);   // release the boat from the dock
            }
        }
        else if(player != null){
            // Server order: player.a(null) when player.o is set; then the named part; else the
            // parent if it has no n; else the first free seat. A parent target fails isChild, so
            // it falls through to the parent branch.
            if(player.o != null){
                player.a((lq)null); // Dismount whatever
            }
            if(this.isChild(child)){
                if(child.n != null){
                    logger.info(LogLevel, "\t!! child %d already has rider %d", _childID, child.n.k);
                }
               logger.info(LogLevel, "\t** mounting child %d", _childID);
                player.a(child);
                seat = child;
            }
            else if(this.n == null){
                logger.info(LogLevel, "\t** mounting parent");
                player.a(this);
                seat = this;
                this.setAnchored(false);
                this.setDocked(false);   // release the boat from the dock
            }
            else if(this.BoatParts != null){
                logger.info(LogLevel, "\t** mounting next available");
                for(int i = 0; i < this.BoatParts.length; i++){
                    if(this.BoatParts[i] != null && this.BoatParts[i].hasSeat && this.BoatParts[i].n == null){
                        seat = this.BoatParts[i];
                        logger.info(LogLevel, "\t** mounting %d",  seat.k);
                        player.a(seat);
                        // Setting i to the length ends the loop after the first free seat.
                        i = this.BoatParts.length; // stop after the first free seat
                    }
                }
            }
            else{
                logger.info(LogLevel, "\t** no entity to mount?");
            }
            // inform the clients of the new mount
            if(seat != null) this.sendMountUpdate(seat, player);
        }
        else{
             logger.info(LogLevel, "\t** could not get player for ID=%d", _playerID);
        }
    }

    /**
      * Dismount player
      */
    public void Dismount(int _entityID){
        logger.info(LogLevel, "%s.Dismount(%d)", ((p.I) ? "client" : "server"), _entityID);
        lq player = p.a(_entityID);
        if(p.I){
            logger.info(LogLevel, "\t** player %d disembarked %d",  player.k, this.k );
            ((qx)player).a((lq)null); // dismount
            // On the client, the boat docks once the parent has no n left.
            if(this.n == null) this.setDocked(true);
        }
        else if(player != null){
            if(this.n == player){
               ((qx)player).a(this); // dismount
                this.setDocked(true);
            }
            else if(this.BoatParts != null){
                for(int i = 0; i < this.BoatParts.length; i++){
                    if(this.BoatParts[i].n == player){
                        ((qx)player).a(this.BoatParts[i]); // dismount
                    }
                }
            }
            // inform the clients of the dismount
            this.sendDismountUpdate((qx)player);
        }
        else{
             logger.info(LogLevel, "\t** no rider?");
        }
    }
    
    public void setFlags(int _flags){ this.Flags = _flags; }
    public int getFlags(){ return this.Flags; }

    /**
     * Keys 19, 17 and 18 match the registrations in a(); damage and hit time are kept there rather
     * than in plain fields.
     */
    public void setDamageTaken(int damage){
        this.ag.b(19, damage);
    }
    public int getDamageTaken(){
        return this.ag.c(19);
    }
    public void setTimeSinceHit(int time){
        this.ag.b(17, time);
    }
    public int getTimeSinceHit(){
        return this.ag.c(17);
    }
    public void setForwardDirection(int direction){
        this.ag.b(18, direction);
    }
    public int getForwardDirection(){
        return this.ag.c(18);
    }
    
	
    @SideOnly(Side.CLIENT)
    public void func_70270_d(boolean value) {
        this.field_70279_a = value;
    } 

    /**
     * Returns the parts array only when every slot is filled, and null while BoatParts is missing
     * or any slot is empty: with 12 of 13 parts present the result is null.
     */
    @Override
    public lq[] ao(){
        boolean loaded = true;
        if(BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(BoatParts[i] == null){ loaded = false; }
            }
        }
        else{ loaded = false; }
        if(loaded){
            return BoatParts;
        }
        return null;
    }
    
    /**
     * Linear search by k that skips empty slots; returns null when nothing matches.
     */
    public lq getChildById(int _id){
        if(BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(BoatParts[i] != null && BoatParts[i].k == _id){
                    return BoatParts[i];
                }
            }
        }
        return null;
    }
    
    public boolean isAnchored(){
        return this.Anchored;
    }
    public void setAnchored(boolean _anchored){
        this.Anchored = _anchored;
        logger.info(LogLevel, "%s.parent(%d) Anchored=%b", ((p.I) ? "client" : "server"), this.k, this.Anchored);
    }
    public boolean isDocked(){
        return this.Docked;
    }
    public void setDocked(boolean _docked){
        this.Docked = _docked;
        logger.info(LogLevel, "%s.parent(%d) Docked=%b", ((p.I) ? "client" : "server"), this.k, this.Docked);
    }
    /**
     * Compares by identity; a null argument matches any empty slot, so isChild(null) is true while
     * parts are still missing.
     */
    public boolean isChild(lq _part){
        if(BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(BoatParts[i] == _part){
                    return true;
                }
            }
        }
        return false;
    }
    
    public float getTackAngle(){
        return this.TackAngle;
    }
    public double getSpeed(){
        return this.Speed;
    }
    public double getMaxSpeed(){
        return this.MaxSpeed;
    }
    public float getHeel(){
        return this.Heel;
    }
    public float getMaxHeel(){
        return this.MaxHeel;
    }
    public int getColor(){
        return this.Color;
    }
    public void setColor(int _color){ this.Color = _color; }
    
    /**
     * Counts the parent's n and the n of any seat part (hasSeat); a null entity never matches.
     */
    public boolean isRider(lq _entity){
        if(_entity == null){
            return false;
        }
        if(_entity == this.n){
            return true;
        }
        else if(BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(BoatParts[i] != null && BoatParts[i].hasSeat && BoatParts[i].n == _entity){
                    return true;
                }   
            }
        }
        return false;
    }

    /**
     * Is the entity id mounted to the boat?
     */
    public boolean isRider(int _entityID){
        // Id 0, the value written for a missing child, never matches; otherwise this applies the
        // same rules as the entity overload, by k.
        if(_entityID == 0){
            return false;
        }
        if(this.n != null && _entityID == this.n.k){
            return true;
        }
        else if(BoatParts != null){
            for(int i = 0; i < BoatParts.length; i++){
                if(BoatParts[i] != null && BoatParts[i].hasSeat && BoatParts[i].n != null && BoatParts[i].n.k == _entityID){
                    return true;
                }   
            }
        }
        return false;
    }
    
}
