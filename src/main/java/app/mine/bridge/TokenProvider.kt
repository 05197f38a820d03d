package app.mine.bridge

import androidx.fragment.app.FragmentActivity
import cn.norranix.app.mine.service.const_.TokenSuffix
import cn.norranix.app.mine.service.entity.TempToken

/**
 * fetchTempToken suspends until the user's identity is checked and gives the temp token for the
 * suffix's call.
 */
interface TokenProvider {
    suspend fun fetchTempToken(client: FragmentActivity, tokenSuffix: TokenSuffix): TempToken

    fun clearSession()
}
