package k.k.c.a;

/** Stand-in for the Tencent Soter SDK's key model: the public key and the device's cpu id. */
public class d {
    public final String d_3;
    public final String c;

    public d(String publicKey, String cpuId) {
        this.d_3 = publicKey;
        this.c = cpuId;
    }
}
