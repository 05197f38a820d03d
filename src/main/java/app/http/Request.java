/*
 * Holds a request's URL, method, params and headers in final fields, with equality and hashing
 * over all four. copy returns a new request that can differ from the original only in params.
 */
package app.http;

import cn.norranix.coresdk.http.HttpMethod;

import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 公共请求
 */
public final class Request {
	public final String url;
	
	public final HttpMethod method;
	
	public final Map<String, Object> params;
	
	public final Map<String, String> headers;
	
	// only the params argument is taken over (bit 4 of mask resets it to this request's params)
	public static Request copy(Request request, String url, HttpMethod method, Map params, Map headers, int mask) {
		int urlMask = mask & 1;
		int methodMask = mask & 2;
		if ((mask & 4) != 0) {
			params = null;
		}
		int headersMask = mask & 8;
		Objects.requireNonNull(request);
		// For example, copy(r, u, m, p, h, 0) keeps r's url, method and headers and uses p. If p
		// is null or mask bit 4 is set, r's params are kept.
		return new Request(request.url, request.method, params == null ? request.params : params, request.headers);
	}

	@Override
	public String toString() {
		return "Request(url=" + url + ", method=" + method + ", params=" + params + ", headers=" + headers + ")";
	}

	@Override
	public int hashCode() {
		int result = 0;
		// Combines the fields with the usual multiplier of 31. A null field contributes 0,
		// matching the null-safe comparisons in equals.
		result = result * 31 + (url != null ? url.hashCode() : 0);
		result = result * 31 + (method != null ? method.hashCode() : 0);
		result = result * 31 + (params != null ? params.hashCode() : 0);
		result = result * 31 + (headers != null ? headers.hashCode() : 0);
		return result;
	}

	@Override
	public boolean equals(Object other$) {
		if (this != other$) {
			if (other$ instanceof Request) {
				Request other = (Request) other$;
				return Intrinsics.areEqual(url, other.url) && Intrinsics.areEqual(method, other.method) && Intrinsics.areEqual(params, other.params) && Intrinsics.areEqual(headers, other.headers);
			}
			return false;
		}

		return true;
	}

	@SuppressWarnings("unchecked")
	public Request(@NotNull String url, @NotNull HttpMethod method, @NotNull Map<String, ?> params, @NotNull Map<String, String> headers) {
		super();
		this.url = url;
		this.method = method;
		// The maps are stored as passed, so later changes made to them show through this request.
		this.params = (Map<String, Object>) params;
		this.headers = headers;
	}
}
