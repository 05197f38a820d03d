/*
 * Binds a push alias of type MYID through a PushAgent kept in a static volatile field. That field
 * must be assigned elsewhere before bindAlias has any effect.
 */
package app.platform;

import com.umeng.message.PushAgent;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @Description: 推送别名管理
 */
public final class PushAliasManager {

    public static volatile PushAgent pushAgent;

    public static String pushAlias = "";

    @NotNull
    public static final PushAliasManager INSTANCE = new PushAliasManager();

    /**
     * 绑定推送别名
     *
     * @param alias 别名
     */
    public final void bindAlias(@Nullable String alias) {

        // A null or empty alias, or a missing agent, is skipped without notice, and
        // AliasNoopCallback ignores the outcome.
        if (alias != null && alias.length() > 0) {
            PushAgent pushAgent = PushAliasManager.pushAgent;
            if (pushAgent != null) {
                pushAgent.addAlias(alias, "MYID", AliasNoopCallback.INSTANCE);
            }
        }
    }

}
