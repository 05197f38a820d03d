package k.k.c.c.g;

/** Stand-in for the Tencent Soter SDK's device-support check: its request and answer. */
public interface c {
    /** The request: the device model. */
    class a {
        public final String a;

        public a(String deviceModel) {
            this.a = deviceModel;
        }
    }

    /** The answer: whether the server lets this device use fingerprints. */
    class b {
        public final boolean a;
        public final int b;

        public b(boolean supported, int version) {
            this.a = supported;
            this.b = version;
        }
    }
}
