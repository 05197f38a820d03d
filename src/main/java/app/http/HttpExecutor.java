package app.http;

import b0.o.Continuation;

import java.lang.reflect.Type;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HttpExecutor {

    @NotNull
    Map<String, Object> getParams();
    void setTag(@NotNull String tag);

    /**
     * Suspend-style call: the response arrives through the continuation, and the returned Object
     * may be a suspension marker.
     */
    @Nullable
    <T> Object execute(@NotNull Type bodyType, @NotNull Continuation<? super Response<T>> $completion);
}
