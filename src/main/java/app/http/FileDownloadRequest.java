package app.http;

import android.os.Environment;

import b0.Unit;
import b0.r.a.Function2;
import b0.r.b.Intrinsics;

import cn.norranix.coresdk.http.HttpMethod;

import d0.HttpUrl;
import d0.MediaType;
import d0.ResponseBody;

import e0.BufferedSink;
import e0.BufferedSource;
import e0.RealBufferedSink;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlin.Result;
import kotlin.text.StringsKt__IndentKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * GET request that returns the body as bytes, or as a saved File when bodyType is File.class.
 */
public final class FileDownloadRequest extends BaseDownloadRequest implements FileRequest {

    @NotNull
    public String fileName = "";
    @Nullable
    public File targetDir;

    public FileDownloadRequest(@NotNull OkHttpRequestFactory okHttp) {
        super(okHttp, HttpMethod.GET);
        Intrinsics.e(okHttp, "okHttp");
    }

    @NotNull
    @Override
    public FileRequest setTargetFile(@NotNull File file) {
        Intrinsics.e(file, "file");
        setFileName(file.getName());
        targetDir = file.getParentFile();
        return this;
    }

    @NotNull
    @Override
    public Response<Object> parseResponse(@NotNull app.http.Response response, @NotNull Request request, @NotNull Type bodyType) throws FileNotFoundException {
        Intrinsics.e(response, "response");
        Intrinsics.e(request, "request");
        Intrinsics.e(bodyType, "bodyType");
        int statusCode = response.d;
        // Outside 200..299 the message is replaced, e.g. status 404 gives "NetworkError[404]".
        String message = 200 <= statusCode && statusCode <= 299 ? response.c : ("NetworkError[" + statusCode + "]");
        ResponseBody body = response.g;
        Serializable data = null;
        if (body != null) {
            // Any bodyType other than File.class gets the raw bytes.
            if (!Intrinsics.a(bodyType, File.class)) {
                // Note: bytes
                Object o;
                try {
                    // Reading through ProgressResponseBody makes the listener fire while the bytes
                    // are read.
                    BufferedSource source = new ProgressResponseBody(body, this.progressListener).p();
                    // read all bytes from stream
                    byte[] bytes;
                    try {
                        bytes = source.u();
                    } catch (Throwable th) {
                        k.k.c.a.c.d.x(source, th);
                        throw th;
                    }
                    k.k.c.a.c.d.x(source, null);
                    o = Result.constructor_impl(bytes);
                } catch (Throwable th) {
                    o = Result.constructor_impl(k.k.c.a.c.d.H(th));
                }
                data = (byte[]) (Result.isFailure_impl(o) ? null : o);
                // A failed read yields null data, status 0 and "DataError", overriding the HTTP
                // status.
                if (Result.exceptionOrNull_impl(o) != null) {
                    statusCode = 0;
                    message = "DataError";
                }
            } else { // Note: file
                String filename;
                if (StringsKt__IndentKt.m(this.fileName)) {
                    filename = null;
                    String cd = response.f.a("content-disposition");
                    if (cd != null && (cd.length() > 0)) {
                        // Header parts are checked in order; on each, filename*= is tested before
                        // filename=, and the first one that yields a name ends the loop.
                        List<String> parts0 = StringsKt__IndentKt.y(cd, new String[]{";"}, false, 0, 6);
                        int i = 0;
                        for (int c = parts0.size(); i < c; i++) {
                            CharSequence part0 = parts0.get(i);
                            if (StringsKt__IndentKt.b(part0, "filename*=", false, 2)) {
                                List<String> parts1 = StringsKt__IndentKt.y(part0, new String[]{"="}, false, 0, 6);
                                // The charset is the first '-separated piece and the name the
                                // last: UTF-8''a%20b.txt gives charset UTF-8 and name "a b.txt".
                                List<String> parts2 = StringsKt__IndentKt.y(parts1.get(parts1.size() - 1), new String[]{"'"}, false, 0, 6);
                                if (!parts2.isEmpty()) {
                                    String charset = parts2.get(0);
                                    filename = baseName(decodeFileName(parts2.get(parts2.size() - 1), charset));
                                    break;
                                }
                            } else if (StringsKt__IndentKt.b(part0, "filename=", false, 2)) {
                                List<String> parts1 = StringsKt__IndentKt.y(part0, new String[]{"="}, false, 0, 6);
                                String filename1 = parts1.get(parts1.size() - 1);
                                // Used only when the part splits at = into more than one piece;
                                // quotes are stripped and the name is decoded as UTF-8.
                                if (parts1.size() > 1) {
                                    filename1 = Pattern.compile("\"").matcher(filename1).replaceAll("");
                                    Intrinsics.d(filename1, "Pattern.compile(\"\\\"\").ma…(filename).replaceAll(\"\")");
                                    filename = baseName(decodeFileName(filename1, "UTF-8"));
                                    break;
                                }
                            }
                        }
                    }
                    // With no usable header name, fall back to the last element of the URL's g
                    // list, or a random UUID when that list is empty or baseName rejects the
                    // result.
                    if (filename == null || (filename.length() == 0)) {
                        HttpUrl url = response.a_4.b;
                        String value = url.g.size() > 0 ? (String) url.g.get(url.g.size() - 1) : UUID.randomUUID().toString();
                        filename = baseName(decodeFileName(value, "UTF-8"));
                        if (filename == null) {
                            filename = UUID.randomUUID().toString();
                        }
                    }
                } else {
                    // An explicitly set fileName is used as given.
                    filename = fileName;
                }
                // save file
                File dir = this.targetDir;
                // Without a target directory the file goes to the download cache directory.
                if (dir == null) dir = Environment.getDownloadCacheDirectory();
                File file = new File(dir, filename);
                BufferedSink sink = k.k.c.a.c.d.l(k.k.c.a.c.d.O0(file, false, 1, null));
                Object o;
                try {
                    long raw;
                    try {
                        BufferedSource source = new ProgressResponseBody(body, this.progressListener).p();
                        try {
                            raw = ((RealBufferedSink) sink).f(source);
                        } catch (Throwable th) {
                            k.k.c.a.c.d.x(source, th);
                            throw th;
                        }
                        k.k.c.a.c.d.x(source, null);
                    } catch (Throwable th) {
                        k.k.c.a.c.d.x(sink, th);
                        throw th;
                    }
                    k.k.c.a.c.d.x(sink, null);
                    o = Result.constructor_impl(raw);
                } catch (Throwable th) {
                    o = Result.constructor_impl(k.k.c.a.c.d.H(th));
                }
                // A failed copy deletes the partial file and reports status 0 and "DataError" with
                // no data.
                if (Result.exceptionOrNull_impl(o) != null) {
                    if (file.exists()) file.delete();
                    statusCode = 0;
                    message = "DataError";
                } else {
                    data = file;
                }
            }
        }
        return new Response<>(b0.m.f.A(response.f), data, statusCode, message, request, null, 32);
    }

    /**
     * Decodes with the given charset, retrying with UTF-8 and then the platform default; an
     * exception from that last attempt reaches the caller.
     */
    public final String decodeFileName(String value, String charsetName) {
        String it;
        try {
            it = URLDecoder.decode(value, charsetName);
            Intrinsics.d(it, "URLDecoder.decode(name, charset)");
        } catch (Exception e) {
            try {
                it = URLDecoder.decode(value, "UTF-8");
            } catch (Exception e1) {
                it = URLDecoder.decode(value);
            }
            Intrinsics.d(it, "try {\n                UR…ecode(name)\n            }");
        }
        return it;
    }

    /**
     * Keeps only the last path element so the file lands directly in the target directory, e.g.
     * "../x.txt" gives "x.txt". Empty, "." and ".." give null.
     */
    private static String baseName(String name) {
        if (name == null) return null;
        String base = new File(name).getName();
        if (base.length() == 0 || base.equals(".") || base.equals("..")) return null;
        return base;
    }

    public void setFileName(@NotNull String fileName) {
        Intrinsics.e(fileName, "<set-?>");
        this.fileName = fileName;
    }

    public static final class ProgressResponseBody extends ResponseBody {
        public final ResponseBody body;
        public final Function2<Long, Long, Unit> progressListener;
        public BufferedSource bufferedSource;

        public ProgressResponseBody(@NotNull ResponseBody body, @Nullable Function2<? super Long, ? super Long, Unit> progressListener) {
            super();
            Intrinsics.e(body, "body");
            this.body = body;
            this.progressListener = (Function2<Long, Long, Unit>) progressListener;
        }

        @Override
        public long a() {
            long a2 = body.a();
            return a2;
        }

        @Override
        @Nullable
        public MediaType n() {
            MediaType mediaType = body.n();
            return mediaType;
        }

        /**
         * Wraps the body's source once and caches it, so repeated calls share one byte counter.
         */
        @Override
        @NotNull
        public BufferedSource p() {
            if (bufferedSource == null) {
                BufferedSource source = k.k.c.a.c.d.m(new ProgressSource(this, this.body.p()));
                bufferedSource = source;
            }
            BufferedSource bufferedSource = this.bufferedSource;
            Intrinsics.c(bufferedSource);
            return bufferedSource;
        }

    }

}
