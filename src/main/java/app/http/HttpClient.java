/*
 * Facade that builds an OkHttpRequestFactory from the given options once and forwards request and
 * executor creation to it, so everything it hands out is tied to that one factory.
 */
package app.http;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HttpClient implements RequestFactory {

    public final OkHttpRequestFactory okHttp;

    public HttpClient(@NotNull HttpOptions httpOptions) {
        super();
        Intrinsics.checkNotNullParameter(httpOptions, "httpOptions");
        this.okHttp = new OkHttpRequestFactory(httpOptions);
    }

    @Override
    @NotNull
    public MultipartRequest newRequest() {
        return okHttp.newRequest();
    }

    @NotNull
    public HttpExecutor getGetExecutor() {
        return okHttp.getGetExecutor();
    }

    @NotNull
    public HttpExecutor getPostExecutor() {
        return okHttp.getPostExecutor();
    }

}
