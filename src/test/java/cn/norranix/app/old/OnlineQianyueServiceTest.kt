/*
 * Drives the older online-signing service through its callback API and waits for each answer with
 * the Result helper. One test saves rent details for a reservation and reads them back. The other
 * checks the errors for an unknown reservation id and for an empty one.
 */
package cn.norranix.app.old

import cn.norranix.app.StartFlow
import cn.norranix.app.entity.EntityString
import cn.norranix.app.entity.GenEntity
import cn.norranix.app.entity.OnlineQianyueOne
import cn.norranix.app.http.HttpCallback
import cn.norranix.app.service.OnlineQianyueService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The older version's online signing, step one, through its own service layer (async-http) and
 * the backend's stand-in: the rent information is saved for a reservation and read back.
 */
@RunWith(RobolectricTestRunner::class)
class OnlineQianyueServiceTest {

    /**
     * Collects either the value or the error message of one call. await idles until one of them is
     * set and returns the same Result, so it can be chained.
     */
    private class Result<T> : HttpCallback<T> {
        var value: T? = null
        var error: String? = null
        override fun success(t: T) { value = t }
        override fun error(msg: String) { error = msg }
        fun await(): Result<T> = apply { StartFlow.idleUntil("the old API's answer") { value != null || error != null } }
    }

    private val service = OnlineQianyueService(RuntimeEnvironment.getApplication())

    @Test
    fun rentInformationIsSavedAndReadBack() {
        val saved = Result<GenEntity<EntityString>>()
        service.addOnlineOneInfo("501", "2026-12-22", "2", saved)
        // The save answers with the id of the signing.
        assertEquals("QY501", saved.await().value!!.reqdata.qianyue_id)

        val read = Result<GenEntity<OnlineQianyueOne>>()
        service.getOnlineOneInfo("501", read)
        val info = read.await().value!!.reqdata
        assertEquals("2026-12-22", info.ruzhu_startdate)
        // The head count is sent as the string "2" and comes back as a number.
        assertEquals(2, info.ruzhu_renshu)
        assertEquals("押一付三", info.pay_method.title)
    }

    @Test
    fun unknownReservationAndMissingIdAreErrors() {
        val unknown = Result<GenEntity<OnlineQianyueOne>>()
        service.getOnlineOneInfo("999", unknown)
        assertEquals("预约不存在", unknown.await().error)

        val missing = Result<GenEntity<OnlineQianyueOne>>()
        service.getOnlineOneInfo("", missing)
        // This is read without await because the empty id fails within the call itself, before
        // there is any answer to wait for.
        assertEquals("参数错误-1", missing.error)
    }
}
