// Stand-in for the host: the game's inventory.
package unnamed;

public interface la
{
    int k_();

    ur a(int slot);

    ur a(int slot, int count);

    ur a_(int slot);

    void a(int slot, ur stack);

    String b();

    int c();

    void d();

    boolean a_(qx player);

    void l_();

    void f();
}
