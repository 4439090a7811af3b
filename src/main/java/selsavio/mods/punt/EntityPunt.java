/*
 * Runs a boat entity that keeps four child part entities, a cargo inventory and its own packet
 * traffic on channel "selsavio_Punt". Each tick, j_ first syncs: when p.I is clear it sends child
 * ids and colour while flag bit 0x1 is set; when p.I is set it sends the flags every tick and the
 * position every 48 ticks while ridden. It then works out buoyancy, rider thrust, speed limits,
 * splashes, heading, heel and tack. Last, it moves the parts to their rotated offsets and handles
 * entity and block collisions. Damage arrives through attackEntityFromPart, and C() breaks the
 * boat: it releases the rider, drops the cargo and calls x() on every part.
 */
package selsavio.mods.punt;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

import unnamed.agi;
import unnamed.amq;
import unnamed.aoe;
import unnamed.ays;
import unnamed.bq;
import unnamed.by;
import unnamed.di;
import unnamed.ke;
import unnamed.la;
import unnamed.lh;
import unnamed.lq;
import unnamed.px;
import unnamed.qx;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * Boat entity with four child parts and a 27-slot cargo that sends its own packets on channel
 * "selsavio_Punt". In Flags, bit 0x1 means a child-id sync is pending and bit 0x2 mirrors the shift
 * keys.
 */
public class EntityPunt extends lq implements la {
	// Packet Types
	public static final byte		ptSyncChildren		= 1;
	/**
	 * Each packet starts with one of these type bytes, followed by the entity id k.
	 */
	public static final byte		ptSetFlags			= 2;
	public static final byte		ptSetPosition		= 3;
	public static final byte		ptSetColor			= 4;

	/**
	 * Written by func_70279_a's setter only; nothing shown reads it.
	 */
	private boolean					field_70279_a;
	/**
	 * Scales the rider's w and y into boat motion; j_ moves it between 0.07 and 0.35.
	 */
	private double					speedMultiplier;
	/**
	 * Last values given to the six-argument a(); they are kept even when the position is not
	 * applied.
	 */
	private double					boatX;
	private double					boatY;
	private double					boatZ;
	private double					boatYaw;
	private double					boatPitch;
	// Dynamic Parameters
	private int						Color;
	/**
	 * Bit 0x1 is set by updateChildIds and cleared after sendChildEntityUpdate; bit 0x2 is written
	 * from the shift keys and read by a(qx).
	 */
	private int						Flags;
	/**
	 * horizontalSpeed times 60, set each tick; it drives the splash count and heel.
	 */
	protected double				Speed;
	/**
	 * Moves toward TackTarget by at most 5 per tick, which feeds Heel.
	 */
	protected float					TackAngle;
	protected float					TackTarget;
	protected float					Heel;
	/**
	 * Limit on Heel either way, and also the divisor of Speed in the heel formula.
	 */
	protected float					MaxHeel;
	// Child Entities
	public EntityBoatPart[]			boatPartArray;
	public EntityBoatPart			Bow;
	public EntityBoatPart			Midship;
	public EntityBoatPart			Stern;
	public EntityBoatPart			Mast;
	/**
	 * Starts as the id k at construction, so j_ can tell when k changes afterwards and flag a
	 * child-id resync.
	 */
	int								savedId						= k;

	// Misc Counters and Temporaries
	int								SkipCount;
	// Storage contained
	protected ur[]					cargoItems;

	/**
	 * Sets up the hull, the idle speedMultiplier and the four parts, with no position yet.
	 */
	public EntityPunt(yc world) {
		super(world);
		field_70279_a = false;
		speedMultiplier = 0.07D;
		m = true;
		a(0.95F, 0.95F);
		M = O / 2.0F;
		Z = 0.5F;

		Flags = 0;
		SkipCount = 0;
		TackAngle = 0.0F;
		TackTarget = 0.0F;
		Heel = 0.0F;
		MaxHeel = 20.0F;
		Color = 0;

		// Holds 36 entries here, while k_() reports 27; reading NBT replaces the array with one of
		// k_() entries.
		cargoItems = new ur[36];

		// Parts are created before their offsets are set; Mast gets 1 and the others -1 as their
		// third argument.
		boatPartArray = new EntityBoatPart[] {	Bow = new EntityBoatPart(this, "Bow", -1),
												Midship = new EntityBoatPart(this, "Midship", -1),
												Stern = new EntityBoatPart(this, "Stern", -1),
												Mast = new EntityBoatPart(this, "Mast", 1)};
		// Offsets are in the boat's own frame (X along the hull, Z across); syncChildren turns
		// them by the heading each tick.
		Bow.setPositionOffsets(-1.0F, 0.0F, 0.0F);
		Midship.setPositionOffsets(0.0F, 0.0F, 0.0F);
		Stern.setPositionOffsets(1.0F, 0.0F, 0.0F);
		Mast.setPositionOffsets(-1.0F, -1.0F, 0.0F);

		al = true;
	}

	/**
	 * Places the boat M above the given y, zeroes w, x and y, and sets q, r and s to the spawn
	 * point.
	 */
	public EntityPunt(yc world, double x, double y, double z) {
		this(world);
		b(x, y + this.M, z);
		w = 0.0D;
		this.x = 0.0D;
		this.y = 0.0D;
		q = x;
		r = y;
		s = z;
	}

	/**
	 * Adds this boat first and then each part, all through world.d.
	 */
	public void addToWorld(yc world) {
		world.d(this);
		addChildrenToWorld(world);
	}

	public void addChildrenToWorld(yc world) {
		for (int i = 0; i < this.boatPartArray.length; i++)
			world.d(this.boatPartArray[i]);
	}

	public boolean renderParent() {
		return true;
	}

	public boolean renderChildren() {
		return true;
	}

	/**
	 * Only marks the resync; the next j_ tick where p.I is clear sends it.
	 */
	public void updateChildIds() {
		Flags |= 0x1;
	}

	/**
	 * Payload is byte type, int k, int count, then one int id per part; with four parts that is
	 * 1+4+4+16 = 25 bytes. The colour packet follows, then bit 0x1 is cleared so this runs once
	 * per request.
	 */
	private void sendChildEntityUpdate() {
		if (this.p.I)
			return;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9 + this.boatPartArray.length * 4);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSyncChildren);
			outputStream.writeInt(k);
			outputStream.writeInt(boatPartArray.length);
			for (int i = 0; i < this.boatPartArray.length; i++) {
				outputStream.writeInt(this.boatPartArray[i].k);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		di packet = new di();
		packet.a = "selsavio_Punt";
		packet.c = bos.toByteArray();
		packet.b = bos.size();
		PacketDispatcher.sendPacketToAllPlayers(packet);

		sendColorUpdate();

		Flags = Flags & ~0x1;
		updateServerFlags(Flags);
	}

	/**
	 * Nine-byte payload: type byte, k, then getColor().
	 */
	private void sendColorUpdate() {
		if (this.p.I)
			return;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetColor);
			outputStream.writeInt(k);
			outputStream.writeInt(getColor());
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		di packet = new di();
		packet.a = "selsavio_Punt";
		packet.c = bos.toByteArray();
		packet.b = bos.size();
		PacketDispatcher.sendPacketToAllPlayers(packet);
	}

	/**
	 * Sent only when p.I is set; it carries the whole Flags value, including the shift bit.
	 */
	private void updateServerFlags(int _flags) {
		if (!this.p.I)
			return;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(9);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetFlags);
			outputStream.writeInt(k);
			outputStream.writeInt(_flags);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		di packet = new di();
		packet.a = "selsavio_Punt";
		packet.c = bos.toByteArray();
		packet.b = bos.size();
		PacketDispatcher.sendPacketToServer(packet);
	}

	/**
	 * Payload is type, k, t, u, v as doubles and z, A as floats, 37 bytes in all; it is sent only
	 * when p.I is set.
	 */
	private void updateServerPosition() {
		if (!this.p.I)
			return;
		ByteArrayOutputStream bos = new ByteArrayOutputStream(29);
		DataOutputStream outputStream = new DataOutputStream(bos);
		try {
			outputStream.writeByte(ptSetPosition);
			outputStream.writeInt(k);
			outputStream.writeDouble(t);
			outputStream.writeDouble(u);
			outputStream.writeDouble(v);
			outputStream.writeFloat(z);
			outputStream.writeFloat(A);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		di packet = new di();
		packet.a = "selsavio_Punt";
		packet.c = bos.toByteArray();
		packet.b = bos.size();
		PacketDispatcher.sendPacketToServer(packet);
	}

	protected boolean f_() {
		return false;
	}

	/**
	 * Registers slots 16 to 19 with ag; 17, 18 and 19 back the hit timer, forward direction and
	 * damage accessors below, and 18 starts at 1.
	 */
	protected void a() {
		ag.a(16, new Integer(0));
		ag.a(17, new Integer(0));
		ag.a(18, new Integer(1));
		ag.a(19, new Integer(0));
	}

	public aoe g(lq entity) {
		return entity.D;
	}

	public aoe E() {
		return this.D;
	}

	public boolean M() {
		return true;
	}

	public boolean L() {
		return false;
	}

	/**
	 * The first term is always zero, so the result is the constant offset that V uses for the
	 * rider's height.
	 */
	public double X() {
		return 0.0D * this.O - 0.30000001192092896D;
	}

	/**
	 * Only logs the call and refuses the damage; the boat takes damage only through
	 * attackEntityFromPart.
	 */
	public boolean a(lh source, int damage) {
		FMLLog.info("%s(%d).attackEntityFrom()", new Object[] { (this.p.I) ? "client" : "server", this.k });
		return false;
	}

	/**
	 * Acts only when p.I is clear and L is unset, yet returns true in every case. Each point of
	 * damage adds 10, and the count decays by 1 per tick in j_; for example two 3-damage hits back
	 * to back give 60, which passes 40 and breaks the boat. A source whose g() is a qx with cd.d
	 * set jumps straight to 100.
	 */
	public boolean attackEntityFromPart(lh source, int damage) {

		if (!this.p.I && !this.L) {

			setForwardDirection(-getForwardDirection());
			setTimeSinceHit(10);
			setDamageTaken(getDamageTaken() + damage * 10);
			K();
			if ((source.g() instanceof qx) && ((qx) source.g()).cd.d) {
				setDamageTaken(100);
			}
			if (getDamageTaken() > 40) {
				a(Punt.PuntItem.cj, 1, 0.0F);
				C();
			}
			return true;
		}

		return true;
	}

	@SideOnly(Side.CLIENT)
	public void ac() {
		setForwardDirection(-getForwardDirection());
		setTimeSinceHit(10);
		setDamageTaken(getDamageTaken() * 11);
	}

	/**
	 * Releases the rider before dumping cargo, then calls x() on each part and finally on the boat
	 * itself.
	 */
	protected void C() {
		if (this.n != null) {
			this.n.a(this);
		}
		dumpChest();
		for (int i = 0; i < boatPartArray.length; i++) {
			boatPartArray[i].x();
		}
		x();
	}

	/**
	 * Rebuilds D as a box N wide centred on the new point, running O up from newY - M + W.
	 */
	@SideOnly(Side.CLIENT)
	public void b(double newX, double newY, double newZ) {
		this.t = newX;
		this.u = newY;
		this.v = newZ;
		float halfWidth = this.N / 2.0F;
		float height = this.O;
		this.D.b(newX - halfWidth, newY - this.M + this.W, newZ - halfWidth, newX + halfWidth, newY - this.M + this.W + height, newZ + halfWidth);
	}

	//Client
	public void a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
		// When the rider n is an ays, the incoming position is stored but not applied.
		boatX = x;
		boatY = y;
		boatZ = z;
		boatYaw = yaw;
		boatPitch = pitch;
		if (!(n instanceof ays)) // the riding client keeps its own position and sends it
			setPositionAndRotation3(x, y, z, yaw, pitch, posRotationIncrements);
	}

	//Client
	public void setPositionAndRotation3(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
		b(x, y, z);
		b(yaw, pitch);
	}

	/**
	 * The heading z goes from degrees to radians; each part is set at t,u,v plus its offset
	 * combined with the two values ke.a and ke.b give, then ticked with j_.
	 */
	private void syncChildren() {
		float hdg = z * 3.1415927F / 180.0F;
		float sin = ke.a(hdg);
		float cos = ke.b(hdg);

		for (int i = 0; i < boatPartArray.length; i++) {
			boatPartArray[i].b(t + cos * boatPartArray[i].posOfsX + sin * boatPartArray[i].posOfsZ, u, v + sin * boatPartArray[i].posOfsX + cos * boatPartArray[i].posOfsZ, 0.0F, 0.0F);
			boatPartArray[i].j_();
		}
	}

	public void j_() {
		super.j_();
		// Catches an id change after construction so the parts' ids are sent again.
		if (savedId != k) {
			savedId = k;
			updateChildIds();
		}
		if (!p.I) {
			if ((Flags & 0x1) != 0)
				sendChildEntityUpdate();
			// SkipCount wraps back to 48 on this side too, though only the p.I branch acts on it.
			if (--SkipCount <= 0)
				SkipCount = 48;
		} else {
			// The shift state is kept in bit 0x2 of Flags and sent every tick.
			boolean shifted = (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT)) || (Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
			if (shifted) {
				Flags |= 0x2;
			} else {
				Flags &= ~0x2;
			}
			updateServerFlags(Flags);

			// The position goes to the server once every 48 ticks, and only while a rider n is
			// set.
			if (--SkipCount <= 0) {
				if (n != null)
					updateServerPosition();
				SkipCount = 48;
			}
		}

		if (getTimeSinceHit() > 0) {
			setTimeSinceHit(getTimeSinceHit() - 1);
		}

		if (getDamageTaken() > 0) {
			setDamageTaken(getDamageTaken() - 1);
		}

		// q, r and s hold the position from before this tick's move; the heading step below steers
		// from their difference.
		q = t;
		r = u;
		s = v;

		byte slices = 5;
		double submerged = 0.0D;

		for (int i = 0; i < slices; i++) {

			// The box is cut into five horizontal slices. submerged becomes the fraction that p.b
			// reports against agi.h, from 0 to 1 in steps of 0.2.
			double lo = D.b + (D.e - D.b) * (i + 0) / slices - 0.125D;
			double hi = D.b + (D.e - D.b) * (i + 1) / slices - 0.125D;
			aoe axisalignedbb = aoe.a().a(D.a, lo, D.c, D.d, hi, D.f);

			if (p.b(axisalignedbb, agi.h)) {
				submerged += 1.0D / slices;
			}
		}

		// Measured before thrust is added, so that newSpeed can be compared with it to tell
		// whether the boat sped up.
		double horizontalSpeed = Math.sqrt(w * w + this.y * this.y);
		Speed = horizontalSpeed * 60.0D;

		// horizontalSpeed above 0.2625 means Speed above 15.75; at 0.3, Speed is 18 and 19
		// splashes are made.
		if (horizontalSpeed > 0.26249999999999996D) {

			double yawCos = Math.cos(z * Math.PI / 180.0D);
			double yawSin = Math.sin(z * Math.PI / 180.0D);

			for (int j = 0; j < 1.0D + Speed; j++) {

				double along = aa.nextFloat() * 2.0F - 1.0F;
				double side = (aa.nextInt(2) * 2 - 1) * 0.7D;
				if (aa.nextBoolean()) {
					double splashX = t - yawCos * along * 0.8D + yawSin * side;
					double splashZ = v - yawSin * along * 0.8D - yawCos * side;
					p.a("splash", splashX, u - 0.125D, splashZ, w, this.x, this.y);
				} else {
					double splashX = t + yawCos + yawSin * along * 0.7D;
					double splashZ = v + yawSin - yawCos * along * 0.7D;
					p.a("splash", splashX, u - 0.125D, splashZ, w, this.x, this.y);
				}
			}
		}

		// When G or E is set, x is zeroed and buoyancy is skipped.
		if (!this.G && !this.E) {

			if (submerged < 1.0D) {

				// Maps the submerged fraction onto -1 to 1; at 0.6 submerged, lift is 0.2 and x
				// grows by about 0.008.
				double lift = submerged * 2.0D - 1.0D;
				this.x += 0.03999999910593033D * lift;
			} else {

				if (this.x < 0.0D) {
					this.x /= 2.0D;
				}

				this.x += 0.007000000216066837D;
			}
		} else {

			this.x = 0.0D;
		}

		if (this.n != null) {

			w += this.n.w * speedMultiplier;
			this.y += this.n.y * speedMultiplier;
		}
		double newSpeed = Math.sqrt(w * w + this.y * this.y);

		// Caps horizontal speed at 0.35 while keeping its direction; w=0.3 and y=0.4 give 0.5, a
		// scale of 0.7, and so 0.21 and 0.28.
		if (newSpeed > 0.35D) {

			double scale = 0.35D / newSpeed;
			w *= scale;
			this.y *= scale;
			newSpeed = 0.35D;
		}

		if (newSpeed > horizontalSpeed && speedMultiplier < 0.35D) {

			// Closes 1/35 of the gap to 0.35 per tick; from 0.07 the first step adds 0.008.
			speedMultiplier += (0.35D - speedMultiplier) / 35.0D;

			if (speedMultiplier > 0.35D) {
				speedMultiplier = 0.35D;
			}
		} else {

			speedMultiplier -= (speedMultiplier - 0.07D) / 35.0D;

			if (speedMultiplier < 0.07D) {
				speedMultiplier = 0.07D;
			}
		}

		if (this.E) {

			w *= 0.75D;
			this.x *= 0.5D;
			this.y *= 0.75D;
		}

		d(w, this.x, this.y);

		// Below a height of 60, the boat is put back at 64 on the same t and v.
		if (u < 60.0D) {
			b(t, 64.0D, v);
		}

		// The boat breaks when F is set and it was going faster than 0.5; the drops happen only
		// when p.I is clear.
		if (F && horizontalSpeed > 0.5D) {

			if (!this.p.I) {
				C();

				for (int drop = 0; drop < 3; drop++) {
					a(amq.A.cm, 1, 0.0F);
				}

				for (int drop = 0; drop < 2; drop++) {
					a(up.D.cj, 1, 0.0F);
				}
			}
		} else {

			w *= 0.9900000095367432D;
			this.x *= 0.949999988079071D;
			this.y *= 0.9900000095367432D;
		}
		A = 0.0F;
		double targetYaw = z;
		double dx = q - t;
		double dz = s - v;

		// The heading follows the motion only when the squared move exceeds 0.002, about 0.045
		// blocks; otherwise it stays at z.
		if (dx * dx + dz * dz > 0.002D) {
			targetYaw = (float) (Math.atan2(dz, dx) * 180.0D / Math.PI);
		}
		double yawChange = ke.g(targetYaw - z);

		// The turn is limited to 7.5 degrees per tick.
		if (yawChange > 7.5D) {
			yawChange = 7.5D;
		}

		if (yawChange < -7.5D) {
			yawChange = -7.5D;
		}

		z = (float) (z + yawChange);
		b(z, A);
		if (Speed < 1.0D) {
			Heel = 0.0F;
		} else {
			// For example, a TackAngle of 45 at Speed 10 with MaxHeel 20 gives -15 * 0.5 = -7.5.
			Heel = -TackAngle / 3.0F * (float) (Speed / MaxHeel);
		}
		if (Heel > MaxHeel)
			Heel = MaxHeel;
		if (Heel < -MaxHeel)
			Heel = -MaxHeel;

		// Turning harder than 1 degree sets a ±45 tack target; smaller turns keep the previous
		// target, and with no rider it goes back to 0.
		if (this.n == null) {
			TackTarget = 0.0F;
		} else if (yawChange > 1.0D) {
			TackTarget = 45.0F;
		} else if (yawChange < -1.0D) {
			TackTarget = -45.0F;
		}

		// Steps 5 per tick without overshooting, so swinging from 0 to 45 takes nine ticks.
		if (TackAngle > TackTarget) {
			TackAngle -= 5.0F;
			if (TackAngle < TackTarget)
				TackAngle = TackTarget;
		} else if (TackAngle < TackTarget) {
			TackAngle += 5.0F;
			if (TackAngle > TackTarget)
				TackAngle = TackTarget;
		}

		// Runs after the yaw update, so the parts line up with this tick's heading.
		syncChildren();

		if (!this.p.I) {

			List list = this.p.b(this, D.b(0.20000000298023224D, 0.0D, 0.20000000298023224D));

			if ((list != null) && (!list.isEmpty())) {

				Iterator iterator = list.iterator();

				while (iterator.hasNext()) {

					lq entity = (lq) iterator.next();

					// Skips the rider, entities whose M() is false, and this boat's own parts, so
					// it never pushes against itself.
					if ((entity == this.n) || (!entity.M()) || (isChild(entity))) {
						continue;
					}
					entity.f(this);
				}
			}

			// Checks a 3 × 3 area around t and v on two layers, ofsy = -1 and 0. amq.aV is
			// cleared, amq.bC and amq.bx are dropped and then cleared, and amq.E and amq.D are
			// ignored. Any other non-zero id deflects the hull.
			for (int ofsx = -1; ofsx < 2; ofsx++) {
				for (int ofsz = -1; ofsz < 2; ofsz++) {
					int x = ke.c(t + ofsx);
					int z = ke.c(v + ofsz);
					for (int ofsy = -1; ofsy < 1; ofsy++) {
						int y = ke.c(u) + ofsy;
						int blockID = this.p.a(x, y, z);
						int metadata = this.p.h(x, y, z);
						if (blockID == amq.aV.cm) {
							this.p.e(x, y, z, 0);
						} else {
							if (blockID == amq.y.cm) {
								applyBlockCollision(x, y, z);
							} else if (blockID == amq.x.cm) {
								applyBlockCollision(x, y, z);
							} else if (blockID == amq.H.cm) {
								applyBlockCollision(x, y, z);
							} else if (blockID == amq.aZ.cm) {
								applyBlockCollision(x, y, z);
							} else if ((blockID == amq.E.cm) || (blockID == amq.D.cm)) {
								// the punt passes through these blocks
							} else if (blockID == amq.bC.cm) {
								amq.bC.a(p, x, y, z, metadata, 0.3F, 0);
								this.p.e(x, y, z, 0);
							} else if (blockID == amq.bx.cm) {
								amq.bx.a(p, x, y, z, metadata, 0.3F, 0);
								this.p.e(x, y, z, 0);
							} else if (blockID != 0) {
								applyBlockCollision(x, y, z);
							}
						}
					}
				}
			}

			// Drops the rider reference once the rider's L is set.
			if ((this.n != null) && (this.n.L)) {
				this.n = null;
			}
		}
	}

	/**
	 * Ignores entities linked to this boat through n or o. The other entity gets the full push;
	 * the boat takes a tenth of it in the opposite direction.
	 */
	public void f(lq entity) {

		if ((entity.n == this) || (entity.o == this)) {
			return;
		}
		double dx = entity.t - t;
		double dz = entity.v - v;
		double distance = ke.a(dx, dz);

		if (distance >= 0.009999999776482582D) {

			distance = ke.a(distance);
			dx /= distance;
			dz /= distance;
			double falloff = 1.0D / distance;

			// falloff is 1/distance capped at 1, so the push only weakens beyond a distance of 1.
			// With Z = 0.5 the final scale is 0.025.
			if (falloff > 1.0D) {
				falloff = 1.0D;
			}

			dx *= falloff;
			dz *= falloff;
			dx *= 0.05000000074505806D;
			dz *= 0.05000000074505806D;
			dx *= 1.0F - Z;
			dz *= 1.0F - Z;
			g(-(dx * 0.1D), 0.0D, -(dz * 0.1D));
			entity.g(dx, 0.0D, dz);
		}
	}

	/**
	 * Pushes the hull away from the block, slows w and y to 75 percent, then turns it toward the
	 * block by 0.35 of the angle gap, at most 5 degrees per tick.
	 */
	public void applyBlockCollision(float x, float y, float z) {

		double dx = x - t;
		double dz = z - v;
		double distance = ke.a(dx, dz);

		if (distance >= 0.009999999776482582D) {

			distance = ke.a(distance);
			dx /= distance;
			dz /= distance;
			double falloff = 1.0D / distance;

			if (falloff > 1.0D) {
				falloff = 1.0D;
			}

			dx *= falloff;
			dz *= falloff;
			dx *= 0.05000000074505806D;
			dz *= 0.05000000074505806D;
			dx *= 1.0F - Z;
			dz *= 1.0F - Z;
			g(-dx, 0.0D, -dz);
			w *= 0.75D;
			this.y *= 0.75D;
			double targetYaw = this.z;
			double toBlockX = x - t;
			double toBlockZ = z - v;

			if (toBlockX * toBlockX + toBlockZ * toBlockZ > 0.001D) {
				targetYaw = (float) (Math.atan2(toBlockZ, toBlockX) * 180.0D / Math.PI);
			}
			double yawChange = ke.g(targetYaw - this.z) * 0.3499999940395355D;

			if (yawChange > 5.0D) {
				yawChange = 5.0D;
			}

			if (yawChange < -5.0D) {
				yawChange = -5.0D;
			}

			this.z = (float) (this.z + yawChange);
			b(this.z, A);
		}
	}

	/**
	 * For example, with z = 0 the rider goes 1 along X and 0.5 along Z, or -0.5 along Z when
	 * TackTarget is positive, and X() plus the rider's W above u.
	 */
	public void V() {
		if (this.n == null) {
			TackTarget = 0.0F;
		} else {
			double Xofs = 1.0D;
			double Zofs = 0.5D;
			double cos1 = Math.cos(z * Math.PI / 180.0D);
			double sin1 = Math.sin(z * Math.PI / 180.0D);
			double cos2 = Math.cos((z + 90.0F) * Math.PI / 180.0D);
			double sin2 = Math.sin((z + 90.0F) * Math.PI / 180.0D);
			if (TackTarget > 0.0F)
				Zofs *= -1.0D;
			double offX = cos1 * Xofs + cos2 * Zofs;
			double offZ = sin1 * Xofs + sin2 * Zofs;
			this.n.b(this.t + offX, this.u + X() + this.n.W(), this.v + offZ);
		}
	}

	/**
	 * Since k_() is 27 the Items list is always written, holding only filled slots, each tagged
	 * with its index.
	 */
	protected void b(bq nbttagcompound) {
		nbttagcompound.a("Color", Color);

		if (k_() > 0) {
			by nbttaglist = new by();

			for (int i = 0; i < cargoItems.length; i++) {
				if (cargoItems[i] != null) {
					bq nbttagcompound1 = new bq();
					nbttagcompound1.a("Slot", (byte) i);
					cargoItems[i].b(nbttagcompound1);
					nbttaglist.a(nbttagcompound1);
				}
			}

			nbttagcompound.a("Items", nbttaglist);
		}
	}

	protected void a(bq nbttagcompound) {
		Color = nbttagcompound.e("Color");

		if (k_() > 0) {
			by nbttaglist = nbttagcompound.m("Items");
			cargoItems = new ur[k_()];

			for (int i = 0; i < nbttaglist.c(); i++) {
				bq nbttagcompound1 = (bq) nbttaglist.b(i);
				// Masking with 0xFF turns the signed byte into 0 to 255, so only the upper bound
				// check can reject a slot.
				int slot = nbttagcompound1.c("Slot") & 0xFF;

				if ((slot >= 0) && (slot < cargoItems.length)) {
					cargoItems[slot] = ur.a(nbttagcompound1);
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public float R() {
		return 0.0F;
	}

	/**
	 * Every path returns true; only when p.I is clear does it change anything. With no rider, or
	 * when the same player clicks with shift held (bit 0x2 from the client), the player is passed
	 * as lq. When the rider clicks without shift, the la overload is used.
	 */
	public boolean a(qx entityplayer) {
		if ((this.n == null) || (!(this.n instanceof qx)) || (this.n == entityplayer)) {
			if (!this.p.I) {
				boolean shiftDown = (getFlags() & 0x2) != 0;
				if ((this.n == null) || ((this.n == entityplayer) && (shiftDown))) {
					entityplayer.a((lq) this);
					if (n != null) {
						entityplayer.b("Use Shift-Right-Click to jump out");
					}
				} else {
					if (this.n == entityplayer)
						entityplayer.a((la) this);
				}
			}
			return true;
		}
		return true;
	}

	public void setFlags(int _flags) {
		Flags = _flags;
	}

	public int getFlags() {
		return Flags;
	}

	public void setDamageTaken(int value) {
		ag.b(19, value);
	}

	public int getDamageTaken() {
		return ag.c(19);
	}

	public void setTimeSinceHit(int value) {
		ag.b(17, value);
	}

	public int getTimeSinceHit() {
		return ag.c(17);
	}

	public void setForwardDirection(int value) {
		ag.b(18, value);
	}

	public int getForwardDirection() {
		return ag.c(18);
	}

	@SideOnly(Side.CLIENT)
	public void func_70270_d(boolean value) {
		this.field_70279_a = value;
	}

	public lq[] ao() {
		return this.boatPartArray;
	}

	public int k_() {
		return 27;
	}

	public ur a(int slot) {
		return cargoItems[slot];
	}

	/**
	 * A request for at least the whole stack empties the slot and returns the stack; otherwise the
	 * stack's a(count) result is returned, and the slot is cleared if its a count reaches 0.
	 */
	public ur a(int slot, int count) {
		if (cargoItems[slot] != null) {
			if (cargoItems[slot].a <= count) {
				ur itemstack = cargoItems[slot];
				cargoItems[slot] = null;
				return itemstack;
			}
			ur removed = cargoItems[slot].a(count);

			if (cargoItems[slot].a == 0) {
				cargoItems[slot] = null;
			}

			return removed;
		}
		return null;
	}

	public ur a_(int slot) {
		if (cargoItems[slot] != null) {
			ur itemstack = cargoItems[slot];
			cargoItems[slot] = null;
			return itemstack;
		}
		return null;
	}

	/**
	 * Stores the stack as given, clamping its a count to c(), which is 64.
	 */
	public void a(int slot, ur itemstack) {
		cargoItems[slot] = itemstack;

		if ((itemstack != null) && (itemstack.a > c())) {
			itemstack.a = c();
		}
	}

	public String b() {
		return "Punt.Chest";
	}

	public int c() {
		return 64;
	}

	public void d() {
	}

	/**
	 * Refused once L is set; otherwise allowed while entityplayer.e(this) is at most 64.
	 */
	public boolean a_(qx entityplayer) {
		if (L)
			return false;
		return entityplayer.e(this) <= 64.0D;
	}

	public void l_() {
	}

	public void f() {
	}

	/**
	 * Each filled slot gets one random offset in the 0.1 to 0.9 range on each axis, then pieces of
	 * 10 to 30 items, capped at what is left, are spawned with a small Gaussian motion and 0.2
	 * added upward.
	 */
	protected void dumpChest() {
		for (int i = 0; i < k_(); i++) {
			ur itemstack = a(i);

			if (itemstack != null) {

				float offsetX = aa.nextFloat() * 0.8F + 0.1F;
				float offsetY = aa.nextFloat() * 0.8F + 0.1F;
				float offsetZ = aa.nextFloat() * 0.8F + 0.1F;

				while (itemstack.a > 0) {

					int count = aa.nextInt(21) + 10;

					if (count > itemstack.a) {
						count = itemstack.a;
					}

					px entityitem = new px(p, t + offsetX, u + offsetY, v + offsetZ, itemstack.a(count));
					float spread = 0.05F;
					entityitem.w = (float) aa.nextGaussian() * spread;
					entityitem.x = (float) aa.nextGaussian() * spread + 0.2F;
					entityitem.y = (float) aa.nextGaussian() * spread;
					p.d(entityitem);
				}
			}
		}
	}

	/**
	 * Compares by identity against the parts array, and returns false if the array is still null.
	 */
	public boolean isChild(lq _part) {
		if (boatPartArray != null) {
			for (int i = 0; i < boatPartArray.length; i++) {
				if (boatPartArray[i] == _part)
					return true;
			}
		}
		return false;
	}

	public float getTackAngle() {
		return TackAngle;
	}

	public double getSpeed() {
		return Speed;
	}

	public float getHeel() {
		return Heel;
	}

	public int getColor() {
		return Color;
	}

	public void setColor(int _color) {
		Color = _color;
	}
}
