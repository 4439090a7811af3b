package selsavio.mods.smallboat;

import unnamed.bq;
import unnamed.by;
import unnamed.la;
import unnamed.px;
import unnamed.qx;
import unnamed.ur;
import unnamed.yc;

public class EntityBoatChest extends EntityBoatPart implements la {
    protected ur[] cargoItems;

		public EntityBoatChest(yc world) {
        super(world);
				hasChest = true;
				cargoItems = new ur[36];
		}

		public EntityBoatChest(EntitySmallBoat _parent, String _name, int _modelIndex) {
				super(_parent, _name, _modelIndex);
				hasChest = true;
				cargoItems = new ur[36];
		}

    /**
     * Writes subclass entity data to NBT.
     */
    @Override
    public void b(bq nbt) {
        super.b(nbt);

        // k_() is fixed at 27, so this branch always runs.
        if (this.k_() > 0) {
            by itemList = new by();

            for (int slot = 0; slot < this.cargoItems.length; ++slot) {
                if (this.cargoItems[slot] != null) {
                    bq slotTag = new bq();
                    // Slot is stored as a byte; the read side masks it back with & 255.
                    slotTag.a("Slot", (byte) slot);
                    this.cargoItems[slot].b(slotTag);
                    itemList.a(slotTag);
                }
            }

            nbt.a("Items", itemList);
        }
    }

    /**
     * Reads subclass entity data from NBT.
     */
    @Override
    public void a(bq nbt) {
        super.a(nbt);

        if (this.k_() > 0) {
            by itemList = nbt.m("Items");
            // Reading replaces the array with one of k_() entries, 27, so Slot tags outside 0..26
            // are skipped.
            this.cargoItems = new ur[this.k_()];

            for (int i = 0; i < itemList.c(); ++i) {
                bq slotTag = (bq) itemList.b(i);
                // The mask makes the byte unsigned, so a stored -1 reads as 255 and the >= 0 test
                // always passes.
                int slot = slotTag.c("Slot") & 255;

                if (slot >= 0 && slot < this.cargoItems.length) {
                    this.cargoItems[slot] = ur.a(slotTag);
                }
            }
        }
    }

    /**
     * returns the number of slots in the inventory
     */
    public int k_() {
        return 3 * 9;
    }

    /**
     * Returns the stack in slot i
     */
    public ur a(int slot) {
        return this.cargoItems[slot];
    }

    /**
     * Removes from an inventory slot (first arg) up to a specified number (second arg) of items and returns them in a
     * new stack.
     */
    public ur a(int slot, int count) {
        if (this.cargoItems[slot] != null) {
            ur removed;

            // If the slot's a is at most count, the whole stack object is handed out and the slot
            // is cleared. Otherwise a(count) is taken from it, and the slot is cleared only if its
            // a falls to 0.
            if (this.cargoItems[slot].a <= count) {
                removed = this.cargoItems[slot];
                this.cargoItems[slot] = null;
                return removed;
            } else {
                removed = this.cargoItems[slot].a(count);

                if (this.cargoItems[slot].a == 0) {
                    this.cargoItems[slot] = null;
                }

                return removed;
            }
        } else {
            return null;
        }
    }

    /**
     * When some containers are closed they call this on each slot, then drop whatever it returns as an EntityItem -
     * like when you close a workbench GUI.
     */
    public ur a_(int slot) {
        if (this.cargoItems[slot] != null) {
            ur stack = this.cargoItems[slot];
            this.cargoItems[slot] = null;
            return stack;
        } else {
            return null;
        }
    }

    /**
     * Sets the given item stack to the specified slot in the inventory (can be crafting or armor sections).
     */
    public void a(int slot, ur stack) {
        // Store first, then clamp: the clamp changes the same object now held in the slot, capping
        // its a at c(), 64.
        this.cargoItems[slot] = stack;

        if (stack != null && stack.a > this.c()) {
            stack.a = this.c();
        }
    }

    /**
     * Returns the name of the inventory.
     */
    public String b() {
        return Name + ".Chest";
    }

    /**
     * Returns the maximum stack size for a inventory slot.
     */
    public int c() {
        return 64;
    }

    public void d() {
    }

    /**
     * Returns whether the player is close enough to use the chest.
     */
    public boolean a_(qx player) {
        return this.L ? false : player.e(this) <= 64.0D;
    }

    public void l_() {
    }

    public void f() {
    }

    /**
     * Drops the chest contents into the world.
     */
    protected void dumpChest() {
        for (int slot = 0; slot < this.k_(); ++slot) {
            ur stack = this.a(slot);

            if (stack != null) {
                // Each offset lies in [0.1, 0.9), so every drop starts between 0.1 and 0.9 past t,
                // u and v on each axis.
                float offsetX = this.aa.nextFloat() * 0.8F + 0.1F;
                float offsetY = this.aa.nextFloat() * 0.8F + 0.1F;
                float offsetZ = this.aa.nextFloat() * 0.8F + 0.1F;

                while (stack.a > 0) {
                    // Chunks are 10 to 30 items, capped by what remains; a = 45 could drop as 30,
                    // then 15.
                    int count = this.aa.nextInt(21) + 10;

                    if (count > stack.a) {
                        count = stack.a;
                    }

                    // Splitting decrements the slot's own stack in place, so it ends with a = 0.
                    px entityItem = new px(this.p, this.t + offsetX, this.u + offsetY, this.v + offsetZ, stack.a(count));
                    float spread = 0.05F;
                    entityItem.w = (float) this.aa.nextGaussian() * spread;
                    entityItem.x = (float) this.aa.nextGaussian() * spread + 0.2F;
                    entityItem.y = (float) this.aa.nextGaussian() * spread;
                    this.p.d(entityItem);
                }
            }
        }
    }

    /**
     * Dumps the chest contents, then calls the parent implementation.
     */
    @Override
    protected void C() {
        this.dumpChest();
        super.C();
    }

}
