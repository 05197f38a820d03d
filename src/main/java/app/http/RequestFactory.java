package app.http;

import org.jetbrains.annotations.NotNull;

/**
 * Creates the multipart requests and POST executors that callers fill in and execute.
 */
public interface RequestFactory {
    @NotNull
    MultipartRequest newRequest();

    @NotNull
    HttpExecutor getPostExecutor();
}
