package selsavio.mods.whitehall;

import selsavio.mods.smallboat.EntitySmallBoat;
import selsavio.mods.smallboat.ItemSmallBoat;

import unnamed.yc;

/**
 * Item that places an EntityWhitehall the way ItemSmallBoat places a SmallBoat.
 */
public class ItemWhitehall extends ItemSmallBoat
{
	public ItemWhitehall(int id)
	{
		super(id);
		b(8,12);
		b("Whitehall");
	}

	protected EntitySmallBoat newBoat(yc world, double x, double y, double z)
	{
		return new EntityWhitehall(world, x, y, z);
	}
}
