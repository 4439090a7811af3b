// Stand-in for the host: the game's model.
package unnamed;

public abstract class axa
{
    public void a(lq entity, float swing, float swingAmount, float age, float headYaw, float headPitch, float scale)
    {
    }
}
