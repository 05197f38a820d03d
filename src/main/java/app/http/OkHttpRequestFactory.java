/*
 * Builds one OkHttpClient from HttpOptions at construction and hands out multipart requests and
 * GET or POST executors that each carry this factory. Any option left null, or not exactly TRUE
 * for the flags, keeps OkHttp's default behaviour.
 */
package app.http;

import android.util.Log;

import cn.norranix.coresdk.http.HttpMethod;
import cn.norranix.coresdk.http.OkHttpExecutor;

import java.net.Proxy;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.jetbrains.annotations.NotNull;

public final class OkHttpRequestFactory implements RequestFactory {
    @NotNull
    public final HttpOptions options;
    @NotNull
    public final OkHttpClient client;

    public OkHttpRequestFactory(@NotNull HttpOptions httpOptions) {
        super();
        Intrinsics.checkNotNullParameter(httpOptions, "httpOptions");
        this.options = httpOptions;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // One timeout in milliseconds applies to the call, connect, read and write limits alike;
        // e.g. 10000 caps each at ten seconds.
        Number d = this.options.timeout;
        if (d != null) {
            long t = d.longValue();
            TimeUnit unit = TimeUnit.MILLISECONDS;
            builder.callTimeout(t, unit);
            builder.connectTimeout(t, unit);
            builder.readTimeout(t, unit);
            builder.writeTimeout(t, unit);
        }
        if (Intrinsics.areEqual(this.options.log, Boolean.TRUE)) {
            // Logs the headers and full bodies of every request and response at debug level under
            // the IHttp-OkHttp tag.
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(message -> Log.d("IHttp-OkHttp", message));
            interceptor.level(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(interceptor);
        }
        try {
            X509TrustManager tm = this.options.trustManager;
            // Only a supplied trust manager changes the TLS setup; if building the context fails,
            // the stack trace is printed and the client keeps OkHttp's default TLS settings.
            if (tm != null) {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new X509TrustManager[]{tm}, new SecureRandom());
                SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory(); // javax.net.ssl.SSLSocketFactory
                builder.sslSocketFactory(sslSocketFactory, tm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Intrinsics.areEqual(this.options.proxy, Boolean.TRUE)) {
            // With proxy TRUE the client connects directly and ignores any system proxy.
            builder.proxy(Proxy.NO_PROXY);
        }
        this.client = builder.build();
    }

    @Override
    @NotNull
    public MultipartRequest newRequest() {
        return new MultipartUploadRequest(this);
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
