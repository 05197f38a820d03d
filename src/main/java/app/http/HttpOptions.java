/*
 * Holds HTTP client settings, most of them nullable so that null means "not set", and combines two
 * option sets with merge. The nine-argument constructor takes a bitmask that says which arguments
 * to replace with defaults. OkHttpRequestFactory reads timeout, log, trustManager and proxy from
 * these settings. equals, hashCode and toString cover all eight fields.
 */
package app.http;

import java.util.Map;

import javax.net.ssl.X509TrustManager;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HttpOptions {
    @NotNull
    public final InterceptorChainBuilder interceptors;
    @Nullable
    final public String baseUrl;
    @Nullable
    final public Boolean log;
    @Nullable
    final public Long timeout;
    @Nullable
    final public Boolean proxy;
    @Nullable
    public final X509TrustManager trustManager;
    @Nullable
    public final Function1<Map<String, ? extends Object>, StringRequestBody> stringRequestBodySerializer;
    @NotNull
    final public Map<String, String> headers;

    public HttpOptions() {
        // 255 sets all eight bits, so every field takes its default: a new interceptor builder, an
        // empty header map and null everywhere else.
        this(null, null, null, null, null, null, null, null, 255);
    }

    /**
     * Bit 1 replaces interceptors, 2 baseUrl, 4 log, 8 timeout, 16 proxy, 32 trustManager, 64
     * stringRequestBodySerializer and 128 headers with their defaults; e.g. i = 9 gives a new
     * InterceptorChainBuilder and a null timeout, and the other six come from the arguments.
     */
    public HttpOptions(InterceptorChainBuilder interceptors, String baseUrl, Boolean log, Long timeout, Boolean proxy, X509TrustManager trustManager, Function1 stringRequestBodySerializer, Map headers, int i) {
        if ((i & 1) != 0) {
            interceptors = new InterceptorChainBuilder();
        }
        if ((i & 2) != 0) {
            baseUrl = null;
        }
        if ((i & 4) != 0) {
            log = null;
        }
        if ((i & 8) != 0) {
            timeout = null;
        }
        if ((i & 16) != 0) {
            proxy = null;
        }
        if ((i & 32) != 0) {
            trustManager = null;
        }
        if ((i & 64) != 0) {
            stringRequestBodySerializer = null;
        }
        Map<String, String> headerMap;
        if ((i & 128) != 0) {
            headerMap = MapsKt.emptyMap();
        } else {
            headerMap = headers;
        }
        // The checks run after the defaults, so a null interceptors or headers argument is
        // accepted only when its bit is set; otherwise it throws.
        Intrinsics.checkNotNullParameter(interceptors, "interceptors");
        Intrinsics.checkNotNullParameter(headerMap, "headers");
        this.interceptors = interceptors;
        this.baseUrl = baseUrl;
        this.log = log;
        this.timeout = timeout;
        this.proxy = proxy;
        this.trustManager = trustManager;
        this.stringRequestBodySerializer = stringRequestBodySerializer;
        this.headers = headerMap;
    }

    @NotNull
    public final HttpOptions merge(@NotNull HttpOptions other) {
        Intrinsics.checkNotNullParameter(other, "other");
        String on = other.baseUrl;
        if (on == null) on = this.baseUrl;
        Boolean ol = other.log;
        if (ol == null) ol = this.log;
        Long ot = other.timeout;
        if (ot == null) ot = this.timeout;
        X509TrustManager otm = other.trustManager;
        if (otm == null) otm = this.trustManager;
        Boolean op = other.proxy;
        if (op == null) op = this.proxy;
        Function1<Map<String, ? extends Object>, StringRequestBody> os = other.stringRequestBodySerializer;
        if (os == null) os = this.stringRequestBodySerializer;
        // A fresh builder takes this object's interceptors first and then other's, so the result
        // does not share either input's builder.
        InterceptorChainBuilder ic = new InterceptorChainBuilder();
        ic.merge(this.interceptors);
        ic.merge(other.interceptors);
        // 0 sets no bit, so all eight values come from the arguments.
        return new HttpOptions(ic, on, ol, ot, op, otm, os, MapsKt.plus(this.headers, other.headers), 0);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Two objects are equal when they are the same instance or when all eight fields are equal
        // by their own equals.
        if (this != o) {
            if (o instanceof HttpOptions) {
                HttpOptions other = (HttpOptions) o;
                if (Intrinsics.areEqual(interceptors, other.interceptors) && Intrinsics.areEqual(baseUrl, other.baseUrl)
                        && Intrinsics.areEqual(log, other.log) && Intrinsics.areEqual(timeout, other.timeout)
                        && Intrinsics.areEqual(proxy, other.proxy) && Intrinsics.areEqual(trustManager, other.trustManager)
                        && Intrinsics.areEqual(stringRequestBodySerializer, other.stringRequestBodySerializer)
                        && Intrinsics.areEqual(headers, other.headers)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the eight fields' hashes in declaration order with multiplier 31, counting null as
        // 0, over the same fields that equals compares.
        int result = (interceptors != null ? interceptors.hashCode() : 0) * 31;
        result = (result + (baseUrl != null ? baseUrl.hashCode() : 0)) * 31;
        result = (result + (log != null ? log.hashCode() : 0)) * 31;
        result = (result + (timeout != null ? timeout.hashCode() : 0)) * 31;
        result = (result + (proxy != null ? proxy.hashCode() : 0)) * 31;
        result = (result + (trustManager != null ? trustManager.hashCode() : 0)) * 31;
        result = (result + (stringRequestBodySerializer != null ? stringRequestBodySerializer.hashCode() : 0)) * 31;
        return result + (headers != null ? headers.hashCode() : 0);
    }

    @Override
    @NotNull
    public String toString() {
        return new StringBuilder("HttpOptions(interceptors=").append(interceptors).append(", baseUrl=").append(baseUrl)
                .append(", log=").append(log).append(", timeout=").append(timeout).append(", proxy=").append(proxy)
                .append(", trustManager=").append(trustManager).append(", stringRequestBodySerializer=")
                .append(stringRequestBodySerializer).append(", headers=").append(headers).append(")").toString();
    }
}
