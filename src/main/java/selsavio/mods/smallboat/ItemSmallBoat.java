package selsavio.mods.smallboat;

import unnamed.amq;
import unnamed.aoh;
import unnamed.aoi;
import unnamed.aoj;
import unnamed.ke;
import unnamed.lq;
import unnamed.qx;
import unnamed.tj;
import unnamed.up;
import unnamed.ur;
import unnamed.yc;

/**
 * Item that places an EntitySmallBoat on the block the player looks at within 5 blocks. The
 * family's items place their own boats through newBoat.
 */
public class ItemSmallBoat extends up
{
	public ItemSmallBoat(int id)
	{
		super(id);

		ck = 1;
		a(tj.e);
		b(8,11);
		b("SmallBoat");
	}

	public ur a(ur itemStack, yc world, qx player)
	{
		aoj startVec = world.S().a(player.t, player.u + 1.62D - player.M, player.v);

		// 0.017453292 is pi/180, converting degrees to radians.
		float yawCos = ke.b(-player.z * 0.017453292F - 3.1415927F);
		float yawSin = ke.a(-player.z * 0.017453292F - 3.1415927F);
		float pitchCos = -ke.b(-player.A * 0.017453292F);
		float pitchSin = ke.a(-player.A * 0.017453292F);

		double reach = 5.0D;
		aoj endVec = startVec.c(yawSin * pitchCos * reach, pitchSin * reach, yawCos * pitchCos * reach);
		aoh hit = world.a(startVec, endVec, true);

		if (hit == null || hit.a != aoi.a)
			return itemStack;

		// Nothing is placed while the player's eyes are inside an entity's box
		aoj look = player.i(1.0F);
		for (Object entity : world.b(player, player.D.a(look.c * reach, look.d * reach, look.e * reach).b(1.0D, 1.0D, 1.0D)))
		{
			float expand = ((lq)entity).Y();
			if (((lq)entity).L() && ((lq)entity).D.b(expand, expand, expand).a(startVec))
				return itemStack;
		}

		if (!world.I)
		{
			// On snow the boat is placed one level lower
			int y = world.a(hit.b, hit.c, hit.d) == amq.aV.cm ? hit.c - 1 : hit.c;
			EntitySmallBoat boat = newBoat(world, hit.b + 0.5D, y + 1.0D, hit.d + 0.5D);
			// The item's damage value is the boat's color
			boat.setColor(itemStack.j());
			boat.addToWorld(world);
		}

		if (!player.cd.d)
			--itemStack.a;

		return itemStack;
	}

	protected EntitySmallBoat newBoat(yc world, double x, double y, double z)
	{
		return new EntitySmallBoat(world, x, y, z);
	}

	public String getTextureFile()
	{
		return CommonProxy.ITEMS_PNG;
	}
}
