package app.mine.bridge;

import cn.norranix.app.mine.service.const_.TokenSuffix;
import cn.norranix.app.mine.service.entity.TempToken;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * fetchTempToken returns a nullable Object; the completion argument is typed to accept a
 * TempToken.
 */
public interface TokenProvider {
    @Nullable
    Object fetchTempToken(@NotNull androidx.fragment.app.FragmentActivity client, @NotNull TokenSuffix tokenSuffix,
            @NotNull kotlin.coroutines.Continuation<? super TempToken> completion);

    void clearSession();
}
