/*
 * Progress-reporting request whose downloaded body goes to a caller-chosen file.
 */
package app.http;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface FileRequest extends ProgressRequest {
    @NotNull
    FileRequest setTargetFile(@NotNull File file);
}
