package k.k.c.c.h;

/**
 * Stand-in for the Tencent Soter SDK's cancel task: run on the task thread, it drops the pending
 * task of its id.
 */
public class g implements Runnable {
    private final f manager;
    private final int key;

    public g(f manager, int key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public void run() {
        synchronized (manager.a) {
            f.c.remove(key);
        }
    }
}
