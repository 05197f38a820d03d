package sdk.identity.check.auth.result;

/** Stand-in for the fingerprint SDK's authentication result: success, or an error code. */
public class AuthOutcome extends AuthResult {
    /** No key of the scene exists on this device. */
    public static final int ERR_AUTH_KEY_NOT_FOUND = 1006;

    private final boolean success;
    private final int errorCode;

    public AuthOutcome(boolean success, int errorCode) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
