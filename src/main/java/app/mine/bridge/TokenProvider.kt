package app.mine.bridge

import androidx.fragment.app.FragmentActivity
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.service.entity.TempToken

/**
 * fetchTempToken suspends until the temporary token for the given purpose is at hand.
 */
interface TokenProvider {
    suspend fun fetchTempToken(client: FragmentActivity, tokenSuffix: TokenSuffix): TempToken

    fun clearSession()
}
