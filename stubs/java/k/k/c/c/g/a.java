package k.k.c.c.g;

/**
 * Stand-in for the Tencent Soter SDK's network wrapper: the app supplies it, the SDK gives it the
 * request, the callback, and then runs it.
 */
public interface a<Req, Resp> {
    void a();

    void b(Req request);

    void c(b<Resp> callback);
}
