package sdk.identity.check.core.model;

/** Stand-in for the fingerprint SDK's exported public key and its signature. */
public class AndroidKey {
    private final String keyValue;
    private final String signature;

    public AndroidKey(String keyValue, String signature) {
        this.keyValue = keyValue;
        this.signature = signature;
    }

    public String getKeyValue() {
        return keyValue;
    }

    public String getSignature() {
        return signature;
    }
}
