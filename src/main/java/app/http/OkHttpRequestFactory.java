package app.http;

import b0.r.b.Intrinsics;

import cn.norranix.coresdk.http.HttpLoggerInterceptor;
import cn.norranix.coresdk.http.HttpMethod;
import cn.norranix.coresdk.http.OkHttpExecutor;

import d0.OkHttpClient;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a single OkHttpClient from the options; every request and executor it creates shares that
 * client.
 */
public final class OkHttpRequestFactory implements RequestFactory {
    @NotNull
    public final HttpOptions options;
    @NotNull
    public final OkHttpClient client;

    public OkHttpRequestFactory(@NotNull HttpOptions httpOptions) {
        super();
        Intrinsics.e(httpOptions, "httpOptions");
        this.options = httpOptions;
        Intrinsics.e(this.options, "options");
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The timeout is in milliseconds, and the same value goes to all four builder settings
        // below; null keeps the builder's defaults.
        Number d = this.options.timeout;
        if (d != null) {
            long t = d.longValue();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            Intrinsics.f(unit, "unit");
            builder.w = d0.h0.c.b("timeout", t, unit);
            builder.a(t, unit);
            builder.b(t, unit);
            builder.d(t, unit);
        }
        // Logging is on only when log is exactly TRUE; null counts as off.
        if (Intrinsics.a(this.options.log, Boolean.TRUE)) {
            HttpLoggerInterceptor interceptor = new HttpLoggerInterceptor();
            HttpLoggerInterceptor.Level level = HttpLoggerInterceptor.Level.ALL;
            Objects.requireNonNull(level, "level == null. Use Level.BODY instead.");
            interceptor.level = level;
            interceptor.tag = "IHttp-OkHttp";
            Intrinsics.f(interceptor, "interceptor");
            builder.c_3.add(interceptor);
        }
        // A trust manager replaces the default trust checks through a TLS context built on it
        // alone. If that setup throws, the error is printed and the client keeps its default TLS
        // settings.
        try {
            X509TrustManager tm = this.options.trustManager;
            if (tm != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new X509TrustManager[]{tm}, new SecureRandom());
                Intrinsics.d(sslContext, "SSLContext.getInstance(\"…Of(it), SecureRandom()) }");
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory(); // javax.net.ssl.SSLSocketFactory
                Intrinsics.d(sslSocketFactory, "SSLContext.getInstance(\"…Random()) }.socketFactory");
                builder.c(sslSocketFactory, tm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // proxy == TRUE sets Proxy.NO_PROXY, so connections go direct and system proxy settings
        // are ignored.
        if (Intrinsics.a(this.options.proxy, Boolean.TRUE)) {
            Proxy proxy = Proxy.NO_PROXY;
            if (!Intrinsics.a(proxy, builder.l)) {
                builder.C = null;
            }
            builder.l = proxy;
        }
        this.client = new OkHttpClient(builder);
    }

    @Override
    @NotNull
    public MultipartRequest newRequest() {
        // Returns a new request object on each call; the executors below are likewise created
        // fresh on each call.
        return new MultipartRequest2(this);
    }

    @NotNull
    public HttpExecutor getGetExecutor() {
        return new OkHttpExecutor(this, HttpMethod.GET);
    }

    @NotNull
    public HttpExecutor getPostExecutor() {
        return new OkHttpExecutor(this, HttpMethod.POST);
    }

}
