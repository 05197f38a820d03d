package app.http;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface MultipartRequest extends ProgressRequest {
    /**
     * Adds a file part under key and returns the request for chaining.
     */
    @NotNull
    MultipartRequest addFile(@NotNull String key, @NotNull File file);
}
