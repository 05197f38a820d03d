package sdk.identity.check.auth.request;

import android.content.Context;

import sdk.identity.check.auth.callback.AuthCallback;
import sdk.identity.check.auth.callback.FingerprintCallback;

/** Stand-in for the fingerprint SDK's authentication request and its builder. */
public class AuthRequest {
    public int authType;
    public Context context;
    public int timeout;
    public String sessionId;
    public AuthCallback callback;
    public FingerprintCallback fingerprintCallback;
    public k.k.c.c.g.e netWrapper;

    public static class Builder {
        private final AuthRequest request = new AuthRequest();

        public Builder authType(int authType) {
            request.authType = authType;
            return this;
        }

        public Builder context(Context context) {
            request.context = context;
            return this;
        }

        public Builder timeout(int seconds) {
            request.timeout = seconds;
            return this;
        }

        public Builder sessionId(String sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        public Builder callback(AuthCallback callback) {
            request.callback = callback;
            return this;
        }

        public Builder fingerprintCallback(FingerprintCallback callback) {
            request.fingerprintCallback = callback;
            return this;
        }

        public Builder netWrapper(k.k.c.c.g.e netWrapper) {
            request.netWrapper = netWrapper;
            return this;
        }

        public AuthRequest build() {
            return request;
        }
    }
}
