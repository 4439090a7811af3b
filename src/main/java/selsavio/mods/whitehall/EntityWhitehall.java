package selsavio.mods.whitehall;

import selsavio.mods.smallboat.EntitySmallBoat;

import unnamed.up;
import unnamed.yc;

/**
 * The Whitehall: an EntitySmallBoat with its own item, drawn by RenderWhitehall.
 */
public class EntityWhitehall extends EntitySmallBoat
{
	public EntityWhitehall(yc world)
	{
		super(world);
		LogLevel = Whitehall.LogLevel;
	}

	public EntityWhitehall(yc world, double posX, double posY, double posZ)
	{
		super(world, posX, posY, posZ);
		LogLevel = Whitehall.LogLevel;
	}

	protected up getBoatItem()
	{
		return Whitehall.WhitehallItem;
	}
}
