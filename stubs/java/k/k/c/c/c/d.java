package k.k.c.c.c;

/** Stand-in for the Tencent Soter SDK's set-up result. */
public class d extends e<Object> {
    public d(int code, String message) {
        super(code, message);
    }
}
