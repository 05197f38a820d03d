/*
 * Builds the POST body for an upload and reports upload progress. toRequestBody sends the single
 * file field as the raw body when it is set and params is empty. Otherwise it assembles a
 * multipart form from the files map and the params. Both results are wrapped in
 * ProgressRequestBody. addFile clears the single file, so a later toRequestBody takes the
 * multipart path. While the body is written, ProgressRequestBody routes each write through a
 * ProgressSink, which posts the running byte count and the total length to the progress listener
 * on the main thread.
 */
package app.http;

import cn.norranix.coresdk.http.HttpMethod;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MultipartUploadRequest extends BaseDownloadRequest implements MultipartRequest {

    /**
     * Sent as the whole request body when params is empty; addFile resets it to null.
     */
    public File file;

    /**
     * Maps part name to file. The linked map keeps insertion order, so parts go out in the order
     * addFile was called. A repeated key replaces the earlier file but keeps its original
     * position.
     */
    public final Map<String, File> files = new LinkedHashMap<>();

    public MultipartUploadRequest(@NotNull OkHttpRequestFactory okHttp) {
        super(okHttp, HttpMethod.POST);
    }

    @Override
    @NotNull
    public MultipartRequest addFile(@NotNull String key, @NotNull File value) {
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "file");
        Intrinsics.checkParameterIsNotNull(key, "key");
        Intrinsics.checkParameterIsNotNull(value, "file");
        // Clearing the single file makes toRequestBody build a multipart body even when params is
        // empty.
        this.file = null;
        this.files.put(key, value);
        return this;
    }

    @Override
    @NotNull
    public RequestBody toRequestBody(@NotNull Map<String, ? extends Object> params) {
        Intrinsics.checkParameterIsNotNull(params, "params");
        // When the file is set and there are params, control falls through to the multipart path,
        // where only the files map and params are sent.
        if (this.file != null && params.isEmpty()) {
            File singleFile = this.file;
            if (singleFile != null) {
                // The raw file body is created with a null media type, so it supplies no content
                // type of its own.
                return new ProgressRequestBody(RequestBody.create(singleFile, null), this.progressListener);
            }
            Intrinsics.throwNpe();
            throw null;
        }
        // A fresh random UUID is the boundary, so each call produces a different boundary string.
        String randomUUID = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(randomUUID, "UUID.randomUUID().toString()");
        ByteString boundary = ByteString.encodeUtf8(randomUUID);
        List<MultipartBody.Part> parts = new ArrayList<>();
        MediaType formType = MultipartBody.FORM;
        Intrinsics.checkParameterIsNotNull(formType, "type");
        // MultipartBody.FORM is multipart/form-data, so this check passes for it and the
        // IllegalArgumentException at the end is not reached.
        if (Intrinsics.areEqual(formType.type(), "multipart")) {
            for (Map.Entry<String, File> e : this.files.entrySet()) {
                String name = e.getKey();
                File partFile = e.getValue();
                // The file's own name becomes the part's filename; its content type is left null.
                String filename = partFile.getName();
                Intrinsics.checkParameterIsNotNull(partFile, "$this$asRequestBody");
                RequestBody body = RequestBody.create(partFile, null);
                Intrinsics.checkParameterIsNotNull(name, "name");
                Intrinsics.checkParameterIsNotNull(body, "body");
                parts.add(MultipartBody.Part.Companion.createFormData(name, filename, body));
            }
            for (Map.Entry<String, ? extends Object> entry : params.entrySet()) {
                String paramName = entry.getKey();
                Object value = entry.getValue();
                // Null values are skipped. Strings, numbers and booleans are sent as plain text
                // via toString, so 3 becomes "3" and true becomes "true". Any other value is
                // serialized to JSON.
                if (value == null || (value instanceof String) || (value instanceof Number) || (value instanceof Boolean)) {
                    if (value != null) {
                        String text = value.toString();
                        Intrinsics.checkParameterIsNotNull(paramName, "name");
                        Intrinsics.checkParameterIsNotNull(text, "value");
                        parts.add(MultipartBody.Part.Companion.createFormData(paramName, text));
                    }
                } else {
                    // Uses the gson instance inherited from the base class; a list holding 1 and 2
                    // becomes the part text [1,2].
                    String json = this.gson.toJson(value);
                    Intrinsics.checkExpressionValueIsNotNull(json, "gson.toJson(value)");
                    MediaType jsonType = MediaType.get("application/json");
                    Intrinsics.checkParameterIsNotNull(json, "$this$toRequestBody");
                    Charset charset = Charsets.UTF_8;
                    // application/json has no charset parameter, so this returns null and the
                    // UTF-8 branch is taken, giving the type application/json; charset=utf-8.
                    Charset declaredCharset = jsonType.charset(null);
                    if (declaredCharset == null) {
                        // no charset given: encode as UTF-8 and state it in the content type
                        String withCharset = jsonType + "; charset=utf-8";
                        jsonType = null;
                        try {
                            jsonType = MediaType.get(withCharset);
                        } catch (IllegalArgumentException ignored) {
                            // not a valid media type; the part is sent without one
                        }
                    } else {
                        charset = declaredCharset;
                    }
                    // Encoding happens only after the charset is settled, so the bytes match the
                    // charset named in the part's content type.
                    byte[] bytes = json.getBytes(charset);
                    Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
                    int length = bytes.length;
                    Intrinsics.checkParameterIsNotNull(bytes, "$this$toRequestBody");
                    RequestBody jsonBody = RequestBody.create(bytes, jsonType, 0, length);
                    Intrinsics.checkParameterIsNotNull(paramName, "name");
                    Intrinsics.checkParameterIsNotNull(jsonBody, "body");
                    // A null filename gives the part a Content-Disposition that carries only the
                    // name, unlike the file parts above.
                    MultipartBody.Part jsonPart = MultipartBody.Part.Companion.createFormData(paramName, null, jsonBody);
                    Intrinsics.checkParameterIsNotNull(jsonPart, "part");
                    parts.add(jsonPart);
                }
            }
            // The list is empty when the files map is empty and there are no params or every param
            // is null; that case throws instead of sending an empty form.
            if (!parts.isEmpty()) {
                RequestBody multipartBody = new MultipartBody(boundary, formType, Util.toImmutableList(parts));
                return new ProgressRequestBody(multipartBody, this.progressListener);
            }
            throw new IllegalStateException("Multipart body must have at least one part.");
        }
        throw new IllegalArgumentException("multipart != " + formType);
    }

    /**
     * Wraps another request body, passing its length and content type through unchanged and
     * counting the bytes it writes.
     */
    public static final class ProgressRequestBody extends RequestBody {

        /**
         * Replaced on every writeTo call; it holds the counting sink of the most recent write.
         */
        public BufferedSink bufferedSink;
        public final RequestBody body;

        /**
         * Receives the bytes written so far and the total length; when null, ProgressSink posts
         * nothing.
         */
        public final Function2<Long, Long, Unit> progressCallback;

        @SuppressWarnings("unchecked")
        public ProgressRequestBody(@NotNull RequestBody body, @Nullable Function2<? super Long, ? super Long, Unit> progressCallback) {
            this.body = body;
            this.progressCallback = (Function2<Long, Long, Unit>) progressCallback;
        }

        @Override
        public long contentLength() {
            try {
                return this.body.contentLength();
            } catch (Throwable th) {
                throw rethrow(th);
            }
        }

        @Override
        @Nullable
        public MediaType contentType() {
            return this.body.contentType();
        }

        @Override
        public void writeTo(@NotNull BufferedSink sink) throws IOException {
            Intrinsics.checkParameterIsNotNull(sink, "sink");
            // The counting wrapper is built around the sink of each call: OkHttp writes the body
            // again on a retry, and the logging interceptor writes it once into its own buffer.
            this.bufferedSink = Okio.buffer(new ProgressSink(this, sink, sink));
            RequestBody requestBody = this.body;
            BufferedSink progressSink = this.bufferedSink;
            if (progressSink != null) {
                requestBody.writeTo(progressSink);
                // The flush is needed because the buffered wrapper holds the tail of the body
                // until flushed; without it those bytes would stay in the buffer, uncounted and
                // unsent.
                BufferedSink sinkToFlush = this.bufferedSink;
                if (sinkToFlush != null) {
                    sinkToFlush.flush();
                    return;
                }
                return;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        // Lets checked exceptions of the wrapped body pass without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
