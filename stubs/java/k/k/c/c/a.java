package k.k.c.c;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;

/**
 * Stand-in for the Tencent Soter SDK's set-up task: asks the server through the app's wrapper
 * whether this device may use fingerprints, records the answer and the scenes' key names in the
 * data centre, and reports success only when the server and the device's hardware both allow it.
 */
public class a implements Runnable {
    private final Context context;
    private final k.k.c.c.h.e param;
    private final k.k.c.c.c.b callback;

    public a(Context context, k.k.c.c.h.e param, k.k.c.c.c.b callback) {
        this.context = context;
        this.param = param;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        k.k.c.c.g.a<k.k.c.c.g.c.a, k.k.c.c.g.c.b> wrapper = (k.k.c.c.g.a<k.k.c.c.g.c.a, k.k.c.c.g.c.b>) param.a;
        wrapper.b(new k.k.c.c.g.c.a(Build.MODEL));
        wrapper.c(answer -> {
            FingerprintManager manager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
            boolean hardware = manager != null && manager.isHardwareDetected();
            k.k.c.c.d.b data = k.k.c.c.d.b.b();
            synchronized (k.k.c.c.d.b.class) {
                data.a = true;
                data.b = answer != null && answer.a && hardware;
                if (param.c != null) {
                    for (int scene : param.c) data.c.put(scene, "auth_key_" + scene + "_" + param.b);
                }
            }
            callback.a(data.b ? new k.k.c.c.c.d(0, "ok") : new k.k.c.c.c.d(2, "soter not supported"));
        });
        wrapper.a();
    }
}
