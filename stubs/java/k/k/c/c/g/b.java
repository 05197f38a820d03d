package k.k.c.c.g;

/** Stand-in for the Tencent Soter SDK's network callback. */
public interface b<Resp> {
    void a(Resp response);
}
