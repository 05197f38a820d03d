/*
 * Holds the result of an HTTP call: headers, a body of type T, status code and message, the
 * Request that produced it, and an extra map. The main constructor rejects null headers, message,
 * request and extra. The masked constructor first substitutes empty maps for headers or extra when
 * their bits are set. equals and hashCode cover all six fields, and copy returns a response that
 * differs only in its body.
 */
package app.http;

import java.util.Map;
import java.util.Objects;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class Response<T> {
	@NotNull
	public final Map<String, String> headers;
	public final T body;
	public final int code;
	
	@NotNull
	public final String message;
	
	@NotNull
	public final Request request;
	
	@NotNull
	public final Map<String, Object> extra;
	
	// only the body argument is taken over (bit 2 of mask resets it to this response's body)
	public static Response copy(Response response, Map headers, Object body, Integer code, String message, Request request, Map extra, int mask) {
		int headersMask = mask & 1;
		if ((mask & 2) != 0) {
			body = null;
		}
		int codeMask = mask & 4;
		int messageMask = mask & 8;
		int requestMask = mask & 0x10;
		int extraMask = mask & 0x20;
		Objects.requireNonNull(response);
		// For example, copy(r, h, b, c, m, q, e, 0) keeps everything of r except the body, which
		// becomes b. A null b, or bit 2 set, keeps r's body, so copy cannot set the body to null.
		return new Response<>(response.headers, body == null ? response.body : body, response.code, response.message, response.request, response.extra);
	}
	
	@Override
	public String toString() {
		return "Response(headers=" + headers + ", body=" + body + ", code=" + code + ", message=" + message + ", request=" + request + ", extra=" + extra + ")";
	}
	
	@Override
	public int hashCode() {
		int result = 0;
		result = result * 31 + (headers != null ? headers.hashCode() : 0);
		result = result * 31 + (body != null ? body.hashCode() : 0);
		// The int code enters the hash directly, with no null case.
		result = result * 31 + code;
		result = result * 31 + (message != null ? message.hashCode() : 0);
		result = result * 31 + (request != null ? request.hashCode() : 0);
		result = result * 31 + (extra != null ? extra.hashCode() : 0);
		return result;
	}
	
	@Override
	public boolean equals(Object other$) {
		if (this != other$) {
			if (other$ instanceof Response) {
				Response other = (Response) other$;
				return Intrinsics.areEqual(headers, other.headers) && Intrinsics.areEqual(body, other.body) && code == other.code && Intrinsics.areEqual(message, other.message) && Intrinsics.areEqual(request, other.request) && Intrinsics.areEqual(extra, other.extra);
			}
			return false;
		}
		
		return true;
	}
	
	@SuppressWarnings("unchecked")
	public Response(@NotNull Map<String, String> headers, T body, int code, @NotNull String message, @NotNull Request request, @NotNull Map<String, ?> extra) {
		super();
		// Each check throws when its argument is null; only the body may be null.
		Intrinsics.checkParameterIsNotNull(headers, "headers");
		Intrinsics.checkParameterIsNotNull(message, "message");
		Intrinsics.checkParameterIsNotNull(request, "request");
		Intrinsics.checkParameterIsNotNull(extra, "extra");
		this.headers = headers;
		this.body = body;
		this.code = code;
		this.message = message;
		this.request = request;
		// The unchecked cast stores extra as given, without making a copy.
		this.extra = (Map<String, Object>) extra;
	}
	
	// bit 1 of mask defaults the headers, bit 0x20 the extra map, to an empty map
	@SuppressWarnings("unchecked")
	public Response(Map headers, Object body, int code, String message, Request request, Map extra, int mask) {
		// With bit 0x20 clear, extra is passed as given to the other constructor's
		// check; message and request get no defaults.
		this((mask & 1) != 0 ? MapsKt.emptyMap() : headers, (T) body, code, message, request, (mask & 0x20) != 0 ? MapsKt.emptyMap() : extra);
	}
}
