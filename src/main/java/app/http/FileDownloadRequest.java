/*
 * Turns an OkHttp response into a Response holding either the raw body bytes or a file written to
 * disk, while reporting transfer progress to the inherited listener. parseResponse picks the mode
 * from bodyType: File.class writes a file, and any other type reads the whole body into a byte
 * array. A file's name comes from the caller when set, otherwise from the content-disposition
 * header, then the URL path, then a random UUID. Both modes wrap the body in ProgressResponseBody,
 * and read or write failures become status 0 with message "DataError".
 */
package app.http;

import cn.norranix.coresdk.http.HttpMethod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileDownloadRequest extends BaseDownloadRequest implements FileRequest {

    /**
     * Blank means no name was set, and parseResponse then derives one from the response;
     * setTargetFile fills it from the file's name.
     */
    @NotNull
    public String fileName = "";
    /**
     * Directory the download is written to; it is null when unset or when the target file has no
     * parent.
     */
    @Nullable
    public File targetDir;

    public FileDownloadRequest(@NotNull OkHttpRequestFactory okHttp) {
        super(okHttp, HttpMethod.GET);
        Intrinsics.checkNotNullParameter(okHttp, "okHttp");
    }

    @NotNull
    @Override
    public FileRequest setTargetFile(@NotNull File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        setFileName(file.getName());
        targetDir = file.getParentFile();
        return this;
    }

    @NotNull
    @Override
    public Response<Object> parseResponse(@NotNull okhttp3.Response response, @NotNull Request request, @NotNull Type bodyType) throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(response, "response");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(bodyType, "bodyType");
        int statusCode = response.code();
        // The body is still read for non-2xx codes; only the message changes, e.g. 404 gives
        // "NetworkError[404]".
        String message = 200 <= statusCode && statusCode <= 299 ? response.message() : ("NetworkError[" + statusCode + "]");
        ResponseBody body = response.body();
        Serializable data = null;
        if (body != null) {
            if (!Intrinsics.areEqual(bodyType, File.class)) {
                // Note: bytes
                Object o;
                try {
                    // The progress wrapper reports each read to the listener while the whole body
                    // is loaded into memory.
                    BufferedSource source = new ProgressResponseBody(body, this.progressListener).source();
                    // read all bytes from stream
                    byte[] bytes;
                    try {
                        bytes = source.readByteArray();
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(source, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(source, null);
                    o = bytes;
                } catch (Throwable th) {
                    // Any Throwable becomes a Kotlin failure object instead of propagating, so the
                    // byte-array check below marks the response as a data error.
                    o = ResultKt.createFailure(th);
                }
                data = (byte[]) (o instanceof byte[] ? o : null);
                if (!(o instanceof byte[])) {
                    statusCode = 0;
                    message = "DataError";
                }
            } else { // Note: file
                String filename;
                if (StringsKt.isBlank(this.fileName)) {
                    filename = null;
                    String cd = response.header("content-disposition");
                    if (cd != null && (cd.length() > 0)) {
                        // The header is split on ";" and the first part holding filename*= or
                        // filename= ends the search, so whichever comes first in the header wins.
                        List<String> parts0 = StringsKt.split(cd, new String[]{";"}, false, 0);
                        int i = 0;
                        for (int c = parts0.size(); i < c; i++) {
                            CharSequence part0 = parts0.get(i);
                            if (StringsKt.contains(part0, "filename*=", false)) {
                                List<String> parts1 = StringsKt.split(part0, new String[]{"="}, false, 0);
                                // Extended form charset'language'value: "UTF-8''a%20b.txt" splits
                                // into "UTF-8", "" and "a%20b.txt", giving charset UTF-8 and the
                                // name "a b.txt".
                                List<String> parts2 = StringsKt.split(parts1.get(parts1.size() - 1), new String[]{"'"}, false, 0);
                                if (!parts2.isEmpty()) {
                                    String charset = parts2.get(0);
                                    filename = baseName(decodeFileName(parts2.get(parts2.size() - 1), charset));
                                    break;
                                }
                            } else if (StringsKt.contains(part0, "filename=", false)) {
                                List<String> parts1 = StringsKt.split(part0, new String[]{"="}, false, 0);
                                String filename1 = parts1.get(parts1.size() - 1);
                                if (parts1.size() > 1) {
                                    // Strips every double quote, so filename="report.pdf" yields
                                    // report.pdf; this plain form is always decoded as UTF-8.
                                    filename1 = Pattern.compile("\"").matcher(filename1).replaceAll("");
                                    Intrinsics.checkNotNullExpressionValue(filename1, "Pattern.compile(\"\\\"\").ma…(filename).replaceAll(\"\")");
                                    filename = baseName(decodeFileName(filename1, "UTF-8"));
                                    break;
                                }
                            }
                        }
                    }
                    // With no usable header name, fall back to the last path segment of the URL,
                    // or a random UUID when there is none or baseName rejects the result.
                    if (filename == null || (filename.length() == 0)) {
                        HttpUrl url = response.request().url();
                        List<String> segments = url.pathSegments();
                        String value = segments.size() > 0 ? segments.get(segments.size() - 1) : UUID.randomUUID().toString();
                        filename = baseName(decodeFileName(value, "UTF-8"));
                        if (filename == null) {
                            filename = UUID.randomUUID().toString();
                        }
                    }
                } else {
                    // A caller-set name is used as given, with no decoding or baseName check.
                    filename = fileName;
                }
                // save file
                File dir = this.targetDir;
                // Without a target directory the file goes to the app's temporary directory.
                if (dir == null) dir = new File(System.getProperty("java.io.tmpdir"));
                File file = new File(dir, filename);
                // The file is created before the body is read; opening sits outside the try, so a
                // failure here throws FileNotFoundException out of parseResponse instead of
                // producing "DataError".
                BufferedSink sink = Okio.buffer(Okio.sink(file));
                Object o;
                try {
                    long raw;
                    try {
                        BufferedSource source = new ProgressResponseBody(body, this.progressListener).source();
                        try {
                            // writeAll drains the whole source into the file and returns the byte
                            // count, which is boxed into o as a Long on success.
                            raw = sink.writeAll(source);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(source, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(source, null);
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(sink, th);
                        throw th;
                    }
                    CloseableKt.closeFinally(sink, null);
                    o = raw;
                } catch (Throwable th) {
                    o = ResultKt.createFailure(th);
                }
                if (!(o instanceof Long)) {
                    // Removes the partly written file so a failed download leaves no file behind.
                    if (file.exists()) file.delete();
                    statusCode = 0;
                    message = "DataError";
                } else {
                    data = file;
                }
            }
        }
        // Headers become a map in which a repeated header name keeps only its last value.
        return new Response<>(MapsKt.toMap(response.headers()), data, statusCode, message, request, null, 32);
    }

    /**
     * Decodes percent escapes and turns "+" into a space, trying charsetName, then UTF-8, then the
     * platform default charset; an exception from the last attempt is not caught.
     */
    public final String decodeFileName(String value, String charsetName) {
        String it;
        try {
            it = URLDecoder.decode(value, charsetName);
            Intrinsics.checkNotNullExpressionValue(it, "URLDecoder.decode(name, charset)");
        } catch (Exception e) {
            try {
                it = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e1) {
                it = URLDecoder.decode(value);
            }
            Intrinsics.checkNotNullExpressionValue(it, "try {\n                UR…ecode(name)\n            }");
        }
        return it;
    }

    /**
     * Keeps only the last path element, so "dir/../a.txt" becomes "a.txt" and the file lands
     * directly in the target directory; null, empty, "." and ".." give null so callers fall back
     * to another name.
     */
    private static String baseName(String name) {
        if (name == null) return null;
        String base = new File(name).getName();
        if (base.length() == 0 || base.equals(".") || base.equals("..")) return null;
        return base;
    }

    public void setFileName(@NotNull String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public static final class ProgressResponseBody extends ResponseBody {
        public final ResponseBody body;
        public final Function2<Long, Long, Unit> progressListener;
        public BufferedSource bufferedSource;

        public ProgressResponseBody(@NotNull ResponseBody body, @Nullable Function2<? super Long, ? super Long, Unit> progressListener) {
            super();
            Intrinsics.checkNotNullParameter(body, "body");
            this.body = body;
            this.progressListener = (Function2<Long, Long, Unit>) progressListener;
        }

        @Override
        public long contentLength() {
            // This is -1 when the wrapped body's length is unknown, and that -1 reaches the
            // listener as the total.
            long a2 = body.contentLength();
            return a2;
        }

        @Override
        @Nullable
        public MediaType contentType() {
            MediaType mediaType = body.contentType();
            return mediaType;
        }

        @Override
        @NotNull
        public BufferedSource source() {
            // Built once and reused, so every caller shares one ProgressSource and one running
            // byte count, and the wrapped body's source is taken only on the first call.
            if (bufferedSource == null) {
                BufferedSource source = Okio.buffer(new ProgressSource(this, this.body.source()));
                bufferedSource = source;
            }
            BufferedSource bufferedSource = this.bufferedSource;
            Intrinsics.checkNotNull(bufferedSource);
            return bufferedSource;
        }

    }

}
