package k.k.c.c.h;

/**
 * Stand-in for the Tencent Soter SDK's set-up parameters: the device-support check, the user and
 * the scenes to prepare keys for.
 */
public class e {
    public k.k.c.c.g.c a;
    public String b;
    public int[] c;

    public e(Object unused) {
    }
}
