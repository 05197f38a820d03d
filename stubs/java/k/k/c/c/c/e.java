package k.k.c.c.c;

/**
 * Stand-in for the Tencent Soter SDK's task result (the SDK is not served; its calls keep their
 * obfuscated names here): an error code, 0 on success, and a message.
 */
public class e<T> {
    public final int b;
    public final String c;

    public e(int code, String message) {
        this.b = code;
        this.c = message;
    }

    public boolean a() {
        return b == 0;
    }
}
