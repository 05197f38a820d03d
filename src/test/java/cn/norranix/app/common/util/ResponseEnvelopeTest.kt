/*
 * Sends real HTTP requests through the app's request stack and checks the envelope it turns
 * answers into: success with data from the StubServer, and, on a refused connection, a non-null
 * body with code 0 and a message that starts with the network-error string.
 */
package cn.norranix.app.common.util

import app.http.url
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.HomeInfo
import cn.norranix.app.common.service.HomeService
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResponseEnvelopeTest {

    @Before
    fun setUp() {
        // The first screen creates the global view model on the main thread before it asks for data.
        globalViewModel
    }

    @Test
    fun homeDataComesFromTheServerTheSettingNames() = runBlocking {
        // Goes to the address in app.server.url, where the StubServer answers.
        val api = HomeService().getHomeInfo()

        assertTrue(api.message, api.success)
        assertEquals(3, api.data!!.dingbulunbo.size)
    }

    @Test
    fun aFailedConnectionReachesTheCallerAsAFailureWithAReadableMessage() = runBlocking {
        // Nothing listens on port 1 of the loopback address, so the connection is refused at once.
        val api = mainRequest().postExecutor
            .url("http://127.0.0.1:1/v6_1/home/gethome")
            .execute<NorranixApi<HomeInfo>>(HomeService.HomeInfoTypeToken().type)
            .body!!

        assertEquals(0, api.code)
        // The message is the network_error string followed by "[" and the cause.
        assertTrue(api.message, api.message.startsWith(getStringRes(R.string.network_error) + "["))
    }
}
