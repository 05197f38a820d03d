package sdk.identity.check.auth.result;

/** Stand-in for the fingerprint SDK's result listener. */
public interface AuthResultListener {
    void onResult(AuthResult result);
}
