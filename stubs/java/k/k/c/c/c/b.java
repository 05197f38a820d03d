package k.k.c.c.c;

/** Stand-in for the Tencent Soter SDK's task callback: it hears the task's result. */
public interface b<T extends e> {
    void a(T result);
}
