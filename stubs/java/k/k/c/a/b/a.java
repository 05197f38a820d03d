package k.k.c.a.b;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;

/**
 * Stand-in for the Tencent Soter SDK's biometric manager: asks the platform whether fingerprints
 * are enrolled.
 */
public class a {
    private final FingerprintManager manager;

    public a(Context context, int biometricType) {
        this.manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public boolean b() {
        return manager != null && manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }
}
