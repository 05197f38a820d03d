package sdk.identity.check.auth.callback;

/** Stand-in for the fingerprint SDK's sensor events. */
public interface FingerprintCallback {
    void onShow();

    void onFailed();

    void onStart();

    void onCancel();

    void onHelp(int helpCode, CharSequence helpMessage);

    void onError(int errorCode, CharSequence errorMessage);
}
