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
	public static final byte		ptSetFlags			= 2;
	public static final byte		ptSetPosition		= 3;
	public static final byte		ptSetColor			= 4;

	private boolean					field_70279_a;
	private double					field_70276_b;
	private double					boatX;
	private double					boatY;
	private double					boatZ;
	private double					boatYaw;
	private double					boatPitch;
	// Dynamic Parameters
	private int						Color;
	private int						Flags;
	protected double				Speed;
	protected float					TackAngle;
	protected float					TackTarget;
	protected float					Heel;
	protected float					MaxHeel;
	// Child Entities
	public EntityBoatPart[]			boatPartArray;
	public EntityBoatPart			Bow;
	public EntityBoatPart			Midship;
	public EntityBoatPart			Stern;
	public EntityBoatPart			Mast;
	int								savedId						= k;

	// Misc Counters and Temporaries
	int								SkipCount;
	// Storage contained
	protected ur[]					cargoItems;

	public EntityPunt(yc world) {
		super(world);
		field_70279_a = false;
		field_70276_b = 0.07D;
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

		cargoItems = new ur[36];

		// Parts sit along X: Bow at -1, Stern at +1 and Mast at (-1, -1). syncChildren rotates
		// these offsets by z every tick.
		boatPartArray = new EntityBoatPart[] {	Bow = new EntityBoatPart(this, "Bow", -1),
												Midship = new EntityBoatPart(this, "Midship", -1),
												Stern = new EntityBoatPart(this, "Stern", -1),
												Mast = new EntityBoatPart(this, "Mast", 1)};
		Bow.setPositionOffsets(-1.0F, 0.0F, 0.0F);
		Midship.setPositionOffsets(0.0F, 0.0F, 0.0F);
		Stern.setPositionOffsets(1.0F, 0.0F, 0.0F);
		Mast.setPositionOffsets(-1.0F, -1.0F, 0.0F);

		al = true;
	}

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

	public void updateChildIds() {
		Flags |= 0x1;
	}

	private void sendChildEntityUpdate() {
		if (this.p.I)
			return;
		// The payload is one type byte, the parent id, the part count and one id per part. With
		// four parts that is 1 + 4 + 4 + 16 = 25 bytes.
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

		// Clearing bit 0x1 here makes the part ids go out once per raised flag rather than every
		// tick.
		Flags = Flags & ~0x1;
		updateServerFlags(Flags);
	}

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

	protected void a() {
		// Slots 17, 18 and 19 back time-since-hit, forward direction and damage. Direction starts
		// at 1, so the first hit flips it to -1.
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

	public double X() {
		return 0.0D * this.O - 0.30000001192092896D;
	}

	public boolean a(lh source, int damage) {
		FMLLog.info("%s(%d).attackEntityFrom()", new Object[] { (this.p.I) ? "client" : "server", this.k });
		return false;
	}

	public boolean attackEntityFromPart(lh source, int damage) {

		if (!this.p.I && !this.L) {

			setForwardDirection(-getForwardDirection());
			setTimeSinceHit(10);
			setDamageTaken(getDamageTaken() + damage * 10);
			K();
			if ((source.g() instanceof qx) && ((qx) source.g()).cd.d) {
				setDamageTaken(100);
			}
			// Each hit adds damage × 10 and the value falls by 1 per tick. A hit of 5 (50) breaks
			// the punt at once, but a hit of 4 (40) does not, because the test is strictly above
			// 40. A qx source with cd.d set forces 100.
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

	@SideOnly(Side.CLIENT)
	public void b(double newX, double newY, double newZ) {
		this.t = newX;
		this.u = newY;
		this.v = newZ;
		float f = this.N / 2.0F;
		float f1 = this.O;
		this.D.b(newX - f, newY - this.M + this.W, newZ - f, newX + f, newY - this.M + this.W + f1, newZ + f);
	}

	//Client
	public void a(double x, double y, double z, float yaw, float pitch, int posRotationIncrements) {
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

	private void syncChildren() {
		// z is in degrees, and each part's offset is rotated by it. At 90 degrees, Bow's (-1, 0)
		// lands at (0, -1) relative to t and v. Parts are repositioned after the parent's own
		// motion this tick.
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
		// k can differ from the value captured at construction. Any change raises bit 0x1 so the
		// part ids are resent.
		if (savedId != k) {
			savedId = k;
			updateChildIds();
		}
		if (!p.I) {
			if ((Flags & 0x1) != 0)
				sendChildEntityUpdate();
			if (--SkipCount <= 0)
				SkipCount = 48;
		} else {
			// LWJGL key codes 42 and 54 are left and right shift. The state is kept in bit 0x2 of
			// Flags and sent every tick.
			boolean shifted = (Keyboard.isKeyDown(42)) || (Keyboard.isKeyDown(54));
			if (shifted) {
				Flags |= 0x2;
			} else {
				Flags &= ~0x2;
			}
			updateServerFlags(Flags);

			// SkipCount counts down and resets at 48, so while n is set the position goes out at
			// most once every 48 ticks.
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

		q = t;
		r = u;
		s = v;

		byte b0 = 5;
		double d0 = 0.0D;

		for (int i = 0; i < b0; i++) {

			// The box is cut into five horizontal slices. d0 becomes the fraction that p.b reports
			// against agi.h, from 0 to 1 in steps of 0.2.
			double d1 = D.b + (D.e - D.b) * (i + 0) / b0 - 0.125D;
			double d2 = D.b + (D.e - D.b) * (i + 1) / b0 - 0.125D;
			aoe axisalignedbb = aoe.a().a(D.a, d1, D.c, D.d, d2, D.f);

			if (p.b(axisalignedbb, agi.h)) {
				d0 += 1.0D / b0;
			}
		}

		double d10 = Math.sqrt(w * w + this.y * this.y);
		// Speed is the horizontal speed times 60. The splash threshold 0.2625 equals Speed 15.75,
		// and the loop emits 1 + Speed splashes, e.g. 21 at Speed 20.
		Speed = d10 * 60.0D;

		if (d10 > 0.26249999999999996D) {

			double d3 = Math.cos(z * 3.141592653589793D / 180.0D);
			double d4 = Math.sin(z * 3.141592653589793D / 180.0D);

			for (int j = 0; j < 1.0D + Speed; j++) {

				double d5 = aa.nextFloat() * 2.0F - 1.0F;
				double d6 = (aa.nextInt(2) * 2 - 1) * 0.7D;
				if (aa.nextBoolean()) {
					double d7 = t - d3 * d5 * 0.8D + d4 * d6;
					double d8 = v - d4 * d5 * 0.8D - d3 * d6;
					p.a("splash", d7, u - 0.125D, d8, w, this.x, this.y);
				} else {
					double d9 = t + d3 + d4 * d5 * 0.7D;
					double d10_ = v + d4 - d3 * d5 * 0.7D;
					p.a("splash", d9, u - 0.125D, d10_, w, this.x, this.y);
				}
			}
		}

		if (!this.G && !this.E) {

			if (d0 < 1.0D) {

				// Maps the fraction to -1..1. For example, 0.4 gives -0.2, which adds -0.008 to x.
				// Only full immersion takes the else branch.
				double d11 = d0 * 2.0D - 1.0D;
				this.x += 0.03999999910593033D * d11;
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

			w += this.n.w * field_70276_b;
			this.y += this.n.y * field_70276_b;
		}
		double d12 = Math.sqrt(w * w + this.y * this.y);

		// Caps horizontal speed at 0.35 while keeping direction. For example, w = y = 0.3 gives
		// 0.424, which is scaled by 0.825.
		if (d12 > 0.35D) {

			double d13 = 0.35D / d12;
			w *= d13;
			this.y *= d13;
			d12 = 0.35D;
		}

		// The factor applied to n's motion eases toward 0.35 by a 35th of the gap while speeding
		// up, and back toward 0.07 otherwise. It stays clamped to that range.
		if (d12 > d10 && field_70276_b < 0.35D) {

			field_70276_b += (0.35D - field_70276_b) / 35.0D;

			if (field_70276_b > 0.35D) {
				field_70276_b = 0.35D;
			}
		} else {

			field_70276_b -= (field_70276_b - 0.07D) / 35.0D;

			if (field_70276_b < 0.07D) {
				field_70276_b = 0.07D;
			}
		}

		if (this.E) {

			w *= 0.75D;
			this.x *= 0.5D;
			this.y *= 0.75D;
		}

		d(w, this.x, this.y);

		// When u drops below 60, the position is reset with 64 as the second coordinate.
		if (u < 60.0D) {
			b(t, 64.0D, v);
		}

		if (F && d10 > 0.5D) {

			if (!this.p.I) {
				C();

				for (int k = 0; k < 3; k++) {
					a(amq.A.cm, 1, 0.0F);
				}

				for (int k = 0; k < 2; k++) {
					a(up.D.cj, 1, 0.0F);
				}
			}
		} else {

			w *= 0.9900000095367432D;
			this.x *= 0.949999988079071D;
			this.y *= 0.9900000095367432D;
		}
		A = 0.0F;
		double d14 = z;
		double d15 = q - t;
		double d16 = s - v;

		// Heading follows motion only after a move of more than about 0.045 per tick (0.002
		// squared). Smaller drift keeps the current z.
		if (d15 * d15 + d16 * d16 > 0.002D) {
			d14 = (float) (Math.atan2(d16, d15) * 180.0D / 3.141592653589793D);
		}
		double d17 = ke.g(d14 - z);

		if (d17 > 7.5D) {
			d17 = 7.5D;
		}

		if (d17 < -7.5D) {
			d17 = -7.5D;
		}

		z = (float) (z + d17);
		b(z, A);
		if (Speed < 1.0D) {
			Heel = 0.0F;
		} else {
			// Heel grows with tack angle and speed. TackAngle 45 at Speed 20 with MaxHeel 20 gives
			// -15, which is then clamped to ±MaxHeel.
			Heel = -TackAngle / 3.0F * (float) (Speed / MaxHeel);
		}
		if (Heel > MaxHeel)
			Heel = MaxHeel;
		if (Heel < -MaxHeel)
			Heel = -MaxHeel;

		if (this.n == null) {
			TackTarget = 0.0F;
		} else if (d17 > 1.0D) {
			TackTarget = 45.0F;
		} else if (d17 < -1.0D) {
			TackTarget = -45.0F;
		}

		// TackAngle moves 5 degrees per tick toward TackTarget without overshooting, so swinging
		// from 0 to 45 takes 9 ticks.
		if (TackAngle > TackTarget) {
			TackAngle -= 5.0F;
			if (TackAngle < TackTarget)
				TackAngle = TackTarget;
		} else if (TackAngle < TackTarget) {
			TackAngle += 5.0F;
			if (TackAngle > TackTarget)
				TackAngle = TackTarget;
		}

		syncChildren();

		if (!this.p.I) {

			List list = this.p.b(this, D.b(0.20000000298023224D, 0.0D, 0.20000000298023224D));

			if ((list != null) && (!list.isEmpty())) {

				Iterator iterator = list.iterator();

				while (iterator.hasNext()) {

					lq entity = (lq) iterator.next();

					// Skips n, entities whose M() is false, and the punt's own parts, so the hull
					// never pushes against itself.
					if ((entity == this.n) || (!entity.M()) || (isChild(entity))) {
						continue;
					}
					entity.f(this);
				}
			}

			// Checks a 3 × 3 area around t and v on two layers, j1 = -1 and 0. amq.aV is cleared,
			// amq.bC and amq.bx are dropped and then cleared, and amq.E and amq.D are ignored. Any
			// other non-zero id deflects the hull.
			for (int l = -1; l < 2; l++) {
				for (int i1 = -1; i1 < 2; i1++) {
					int x = ke.c(t + l);
					int z = ke.c(v + i1);
					for (int j1 = -1; j1 < 1; j1++) {
						int y = ke.c(u) + j1;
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

			if ((this.n != null) && (this.n.L)) {
				this.n = null;
			}
		}
	}

	public void f(lq entity) {

		// Nothing is pushed when the entity is linked to this punt through n or o.
		if ((entity.n == this) || (entity.o == this)) {
			return;
		}
		double d0 = entity.t - t;
		double d1 = entity.v - v;
		double d2 = ke.a(d0, d1);

		if (d2 >= 0.009999999776482582D) {

			d2 = ke.a(d2);
			d0 /= d2;
			d1 /= d2;
			double d3 = 1.0D / d2;

			// d3 is 1/distance capped at 1, so the push only weakens beyond a distance of 1. With
			// Z = 0.5 the final scale is 0.025.
			if (d3 > 1.0D) {
				d3 = 1.0D;
			}

			d0 *= d3;
			d1 *= d3;
			d0 *= 0.05000000074505806D;
			d1 *= 0.05000000074505806D;
			d0 *= 1.0F - Z;
			d1 *= 1.0F - Z;
			g(-(d0 * 0.1D), 0.0D, -(d1 * 0.1D));
			entity.g(d0, 0.0D, d1);
		}
	}

	public void applyBlockCollision(float x, float y, float z) {

		double d0 = x - t;
		double d1 = z - v;
		double d2 = ke.a(d0, d1);

		if (d2 >= 0.009999999776482582D) {

			d2 = ke.a(d2);
			d0 /= d2;
			d1 /= d2;
			double d3 = 1.0D / d2;

			if (d3 > 1.0D) {
				d3 = 1.0D;
			}

			d0 *= d3;
			d1 *= d3;
			d0 *= 0.05000000074505806D;
			d1 *= 0.05000000074505806D;
			d0 *= 1.0F - Z;
			d1 *= 1.0F - Z;
			g(-d0, 0.0D, -d1);
			w *= 0.75D;
			this.y *= 0.75D;
			double d5 = this.z;
			double d6 = x - t;
			double d7 = z - v;

			if (d6 * d6 + d7 * d7 > 0.001D) {
				d5 = (float) (Math.atan2(d7, d6) * 180.0D / 3.141592653589793D);
			}
			// Turns toward the block by 35% of the angle difference, at most 5 degrees per call,
			// after cutting w and y to 75%.
			double d8 = ke.g(d5 - this.z) * 0.3499999940395355D;

			if (d8 > 5.0D) {
				d8 = 5.0D;
			}

			if (d8 < -5.0D) {
				d8 = -5.0D;
			}

			this.z = (float) (this.z + d8);
			b(this.z, A);
		}
	}

	public void V() {
		if (this.n == null) {
			TackTarget = 0.0F;
		} else {
			double Xofs = 1.0D;
			double Zofs = 0.5D;
			double cos1 = Math.cos(z * 3.141592653589793D / 180.0D);
			double sin1 = Math.sin(z * 3.141592653589793D / 180.0D);
			double cos2 = Math.cos((z + 90.0F) * 3.141592653589793D / 180.0D);
			double sin2 = Math.sin((z + 90.0F) * 3.141592653589793D / 180.0D);
			if (TackTarget > 0.0F)
				Zofs *= -1.0D;
			// At z = 0 this gives an offset of (1, 0.5), or (1, -0.5) when TackTarget is positive.
			double offX = cos1 * Xofs + cos2 * Zofs;
			double offZ = sin1 * Xofs + sin2 * Zofs;
			this.n.b(this.t + offX, this.u + X() + this.n.W(), this.v + offZ);
		}
	}

	protected void b(bq nbttagcompound) {
		nbttagcompound.a("Color", Color);

		// k_() is fixed at 27, so cargo is always written when present; empty slots are left out.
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
			// Loading always reallocates the cargo array at k_() slots, replacing the array built
			// in the constructor.
			cargoItems = new ur[k_()];

			for (int i = 0; i < nbttaglist.c(); i++) {
				bq nbttagcompound1 = (bq) nbttaglist.b(i);
				// Slot is stored as a signed byte, so the mask brings it back to 0..255. Any slot
				// at or above k_() (27) is ignored rather than indexed.
				int j = nbttagcompound1.c("Slot") & 0xFF;

				if ((j >= 0) && (j < cargoItems.length)) {
					cargoItems[j] = ur.a(nbttagcompound1);
				}
			}
		}
	}

	@SideOnly(Side.CLIENT)
	public float R() {
		return 0.0F;
	}

	public boolean a(qx entityplayer) {
		if ((this.n == null) || (!(this.n instanceof qx)) || (this.n == entityplayer)) {
			if (!this.p.I) {
				// Only an empty punt or the current rider reaches here. The current rider takes
				// the first branch only while bit 0x2 (shift) is set.
				boolean ctrlDown = (getFlags() & 0x2) != 0;
				if ((this.n == null) || ((this.n == entityplayer) && (ctrlDown))) {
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
	public void func_70270_d(boolean par1) {
		this.field_70279_a = par1;
	}

	public lq[] ao() {
		return this.boatPartArray;
	}

	public int k_() {
		return 27;
	}

	public ur a(int i) {
		return cargoItems[i];
	}

	public ur a(int i, int j) {
		if (cargoItems[i] != null) {
			// Asking for at least the whole stack empties the slot and returns that same stack.
			// Otherwise the split part is returned, and the slot is cleared if it reaches 0.
			if (cargoItems[i].a <= j) {
				ur itemstack = cargoItems[i];
				cargoItems[i] = null;
				return itemstack;
			}
			ur itemstack1 = cargoItems[i].a(j);

			if (cargoItems[i].a == 0) {
				cargoItems[i] = null;
			}

			return itemstack1;
		}
		return null;
	}

	public ur a_(int i) {
		if (cargoItems[i] != null) {
			ur itemstack = cargoItems[i];
			cargoItems[i] = null;
			return itemstack;
		}
		return null;
	}

	public void a(int i, ur itemstack) {
		cargoItems[i] = itemstack;

		// Stacks placed into a slot are cut down to c(), which is 64.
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

	public boolean a_(qx entityplayer) {
		if (L)
			return false;
		return entityplayer.e(this) <= 64.0D;
	}

	public void l_() {
	}

	public void f() {
	}

	protected void dumpChest() {
		for (int i = 0; i < k_(); i++) {
			ur itemstack = a(i);

			if (itemstack != null) {

				float f = aa.nextFloat() * 0.8F + 0.1F;
				float f1 = aa.nextFloat() * 0.8F + 0.1F;
				float f2 = aa.nextFloat() * 0.8F + 0.1F;

				while (itemstack.a > 0) {

					// Stacks are dropped in chunks of 10..30, with the last chunk taking the
					// remainder. For example, 25 may drop as 17 and then 8.
					int j = aa.nextInt(21) + 10;

					if (j > itemstack.a) {
						j = itemstack.a;
					}

					px entityitem = new px(p, t + f, u + f1, v + f2, itemstack.a(j));
					float f3 = 0.05F;
					entityitem.w = (float) aa.nextGaussian() * f3;
					entityitem.x = (float) aa.nextGaussian() * f3 + 0.2F;
					entityitem.y = (float) aa.nextGaussian() * f3;
					p.d(entityitem);
				}
			}
		}
	}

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
