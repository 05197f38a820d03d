package sdk.identity.check.auth.callback;

/**
 * Stand-in for the fingerprint SDK's (Tencent Soter's wrapper) cancellation signal: finishing it
 * ends the authentication session that it was handed to.
 */
public class AuthCallback {
    private volatile boolean finished;

    public void finish(boolean cancelledByUser) {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
