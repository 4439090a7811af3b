/*
 * Defines the hoy boat on top of EntitySmallBoat. The world-only constructor sets handling limits,
 * and the positional constructor also builds thirteen child parts in bow, midship, stern and
 * rigging groups, copying them into the inherited BoatParts array in that order. Spawn data and
 * NBT handling go straight to the superclass.
 */
package selsavio.mods.hoy;

import selsavio.mods.logger;
import selsavio.mods.smallboat.EntityBoatChest;
import selsavio.mods.smallboat.EntityBoatPart;
import selsavio.mods.smallboat.EntitySmallBoat;

import com.google.common.io.ByteArrayDataInput;
import com.google.common.io.ByteArrayDataOutput;

import cpw.mods.fml.common.registry.IEntityAdditionalSpawnData;

import unnamed.bq;
import unnamed.up;
import unnamed.yc;

public class EntityHoy extends EntitySmallBoat implements IEntityAdditionalSpawnData
{
	/**
	 * Only createChildren assigns these group arrays, and only the positional constructor calls
	 * it, so a hoy made with the world-only constructor leaves all four null.
	 */
	public EntityBoatPart[] bow;
	public EntityBoatPart[] midship;
	public EntityBoatPart[] stern;
	public EntityBoatPart[] rigging;
	
	public EntityHoy(yc world)
	{
		super(world);
		// The level reference is copied once, so reassigning Hoy.LogLevel later does not reach
		// boats already built.
		LogLevel = Hoy.LogLevel;
		
		MaxHeel = 10F;
		MaxSpeed = 15;
		Color = 0;
	}

	public EntityHoy(yc world, double posX,
							double posY, double posZ)
	{
		// Call the null-constructor
		this(world);
		
		logger.fine(LogLevel, "%s: instantiating EntityHoy(%d) with children",
				world.I ? "client" : "server", k);
		
		// The entity ID is set in the superclass's constructor and is
		// needed before creating the children.
		createChildren();
		
		// The vertical value passed to b is posY plus this entity's M, while r below receives the
		// unadjusted posY.
		b(posX, posY + this.M, posZ);
		this.w = 0.0D;
		this.x = 0.0D;
		this.y = 0.0D;
		this.q = posX;
		this.r = posY;
		this.s = posZ;
	}	

	private void createChildren()
	{
		logger.fine(LogLevel, "%s: createChildren() for %d",
				p.I ? "client" : "server", k);
		
		// Offsets are in blocks; x runs bow (-) to stern (+), z runs sideways.
		int midxBow = -1;
		int midxMidship = -1;
		int midxStern = -1;
		int midxRigging = 1;
		
		bow = new EntityBoatPart[]
		{
			new EntityBoatPart(this, "Bow.0", midxBow),
			new EntityBoatPart(this, "Bow.1", midxBow)
		};
		
		// Indices 2 and 3 are EntityBoatChest instances given 3 and 4 where plain parts get the
		// group's midx value; the naming, flag and seat code below depends on these index
		// positions.
		midship = new EntityBoatPart[]
		{
			new EntityBoatPart(this, "Midship.0", midxMidship),
			new EntityBoatPart(this, "Midship.1", midxMidship),
			new EntityBoatChest(this, "Midship.2", 3),
			new EntityBoatChest(this, "Midship.3", 4),
			new EntityBoatPart(this, "Midship.4", midxMidship),
			new EntityBoatPart(this, "Midship.5", midxMidship),
			new EntityBoatPart(this, "Midship.6", midxMidship),
			new EntityBoatPart(this, "Midship.7", midxMidship)
		};
		
		stern = new EntityBoatPart[]
		{
			new EntityBoatPart(this, "Stern.0", 2),
			new EntityBoatPart(this, "Stern.1", midxStern)
		};
		
		rigging = new EntityBoatPart[]
		{
			new EntityBoatPart(this, "Mast", midxRigging)
		};
		
		// Of the thirteen parts, canInteract is cleared on both bow parts, midship 0, 1, 4 and 5,
		// and the mast, leaving the two chests, two seats and two stern parts interactable.
		bow[0].setPositionOffsets(-3, 0, -0.5f);
		bow[1].setPositionOffsets(-3, 0, +0.5f);
		bow[0].canInteract = false;
		bow[1].canInteract = false;
		
		midship[0].setPositionOffsets(-2, 0, -0.5f);
		midship[1].setPositionOffsets(-2, 0, +0.5f);
		midship[2].setPositionOffsets(-1, 0, -0.5f);
		midship[3].setPositionOffsets(-1, 0, +0.5f);
		midship[4].setPositionOffsets( 0, 0, -0.5f);
		midship[5].setPositionOffsets( 0, 0, +0.5f);
		midship[6].setPositionOffsets( 1, 0, -0.5f);
		midship[7].setPositionOffsets( 1, 0, +0.5f);
		
		stern[0].setPositionOffsets(+2, 0, -0.5f);
		stern[0].setBoundingFlags(bfAft);
		stern[1].setPositionOffsets(+2, 0, +0.5f);
		stern[1].setBoundingFlags(bfAft);
		
		rigging[0].setPositionOffsets(-1, -1, 0);
		rigging[0].canInteract = false;

		midship[0].canInteract = false;
		midship[1].canInteract = false;
		
		midship[2].setName("Starboard");
		midship[3].setName("Port");
		
		midship[4].canInteract = false;
		midship[4].setBoundingFlags(bfStarboard);
		
		midship[5].canInteract = false;
		midship[5].setBoundingFlags(bfPort);
		
		// Seats
		midship[6].hasSeat = true;
		midship[6].setRiderOffsets(-0.2F, 0.0F, 0.0F);
		midship[6].setBoundingFlags(bfBottom);
		
		midship[7].hasSeat = true;
		midship[7].setRiderOffsets(-0.2F, 0.0F, 0.0F);
		midship[7].setBoundingFlags(bfBottom);
		
		// 2 bow + 8 midship + 2 stern + 1 rigging gives 13, and BoatParts is sized before any
		// addPart call; the loops then add the groups in bow, midship, stern, rigging order.
		int count = bow.length + midship.length + stern.length + rigging.length;
		this.BoatParts = new EntityBoatPart[count];
		
		for (int i=0; i<bow.length; i++) addPart(bow[i]);
		for (int i=0; i<midship.length; i++) addPart(midship[i]);
		for (int i=0; i<stern.length; i++) addPart(stern[i]);
		for (int i=0; i<rigging.length; i++) addPart(rigging[i]);
	}

	/**
	 * Returns the item created in Hoy.preInit, which is still null before that method runs.
	 */
	protected up getBoatItem()
	{
		return Hoy.HoyItem;
	}

	/**
	 * Delegates to EntitySmallBoat; any hoy-specific field added here needs a matching read in
	 * readSpawnData, in the same order.
	 */
	@Override
	public void writeSpawnData(ByteArrayDataOutput data)
	{
		super.writeSpawnData(data);
	}

	@Override
	public void readSpawnData(ByteArrayDataInput data)
	{
		super.readSpawnData(data);
	}

	/**
	 * Write the boat's NBT tags.
	 */
	@Override
	protected void b(bq nbt)
	{
		super.b(nbt);
	}

	/**
	 * Load the boat's NBT tags.
	 */
	@Override
	protected void a(bq nbt)
	{
		super.a(nbt);
	}
	
}
