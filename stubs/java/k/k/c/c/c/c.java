package k.k.c.c.c;

/** Stand-in for the Tencent Soter SDK's key preparation result. */
public class c extends e<Object> {
    public c(int code, String message) {
        super(code, message);
    }
}
