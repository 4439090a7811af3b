/*
 * Draws one boat part on the client. renderBoatPart saves the GL matrix, shifts by the part's
 * posOfs offsets and draws the model picked by ModelIndex. It then calls renderDescendantBoatPart
 * through reflection and restores the matrix. doRenderFromParent is the working entry point, since
 * a(lq, ...) draws nothing.
 */
package selsavio.mods.smallboat;

import selsavio.mods.logger;
import selsavio.mods.whitehall.ModelPart;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.lang.reflect.Method;
import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import unnamed.axa;
import unnamed.bbv;
import unnamed.lq;

@SideOnly(Side.CLIENT)
public class BoatPartRenderer extends bbv {
		public Level LogLevel = Level.INFO;

		/** Model used to render the boat part. */
		protected axa modelPart;

		public BoatPartRenderer() {
				logger.fine(LogLevel, "RenderSmallBoatPart()");
				d = 0.5F;
				modelPart = new ModelPart();
		}

		/**
		 * Render the BoatPart with given data.
		 */
		public void renderBoatPart(EntityBoatPart part, double x, double y, double z, float yaw, float partialTicks)
		{
        GL11.glPushMatrix();
        GL11.glTranslatef(part.posOfsX, part.posOfsY, part.posOfsZ);
				// Only index 0 draws anything; any other ModelIndex falls through to the
				// descendant hook with no base model.
				switch(part.ModelIndex) {
						case 0:
								this.a("/selsavio/gfx/white.png");
								modelPart.a(part, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0625F);
							  break;
						default:
								break;
				}
				// let subclasses add their own rendering through reflection
				Class c = getClass();
				Class paramTypes[] = {
						EntityBoatPart.class,
						double.class, double.class, double.class,
						float.class, float.class };
				try {
						// getMethod finds this public method on every subclass, so virtual
						// dispatch reaches an override.
						Method method = c.getMethod("renderDescendantBoatPart", paramTypes);
						method.invoke(this,
													part, x, y, z, yaw, partialTicks);
				} catch (Exception e) {
						// The error is printed and swallowed, so the matrix is still popped below.
						e.printStackTrace();
				}
        GL11.glPopMatrix();
		}

		public void renderDescendantBoatPart(EntityBoatPart part,
																				 double x, double y, double z,
																				 float yaw, float partialTicks) {
				return;
		}

		public void a(lq entity, double x, double y, double z, float yaw, float partialTicks) {
				return;
		}

		public void doRenderFromParent(lq entity, double x, double y, double z,
																	 float yaw, float partialTicks) {
				renderBoatPart((EntityBoatPart)entity, x, y, z, yaw, partialTicks);
		}
}
