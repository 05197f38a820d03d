package cn.norranix.coresdk.http;

/**
 * Network module string resources.
 */
public final class R {
    private R() {
    }

    public static final class string {
        public static final int http_error = 2131820918;
        public static final int http_timeout = 2131820919;
        public static final int http_body_error = 2131820917;

        private string() {
        }
    }
}
