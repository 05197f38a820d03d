/*
 * Posted one second after a first back press; clears backPressedOnce so the two-press exit starts
 * over.
 */
package core.base;

public class ExitResetTask implements Runnable {

    public final BaseCoreActivity host;

    public ExitResetTask(BaseCoreActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.backPressedOnce = false;
    }
}
