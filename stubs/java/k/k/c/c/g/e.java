package k.k.c.c.g;

/** Stand-in for the Tencent Soter SDK's signed-authentication upload: its request and answer. */
public interface e {
    /** The request: the signed data, its signature and the salt length. */
    class a {
        public final String a;
        public final String b;
        public final int c;

        public a(String data, String signature, int saltLength) {
            this.a = data;
            this.b = signature;
            this.c = saltLength;
        }
    }

    /** The answer: whether the server accepted the signature. */
    class b {
        public final boolean a;

        public b(boolean accepted) {
            this.a = accepted;
        }
    }
}
