package sdk.identity.check.auth.result;

/** Stand-in for the fingerprint SDK's result base type. */
public class AuthResult {
}
