/*
 * Wraps one shared Baidu LocationClient set up for bd09ll coordinates, GPS and address lookup, and
 * offers a one-shot suspend call that starts it and waits for a callback.
 */
package cn.norranix.app.common.util

import app.platform.LocationListener
import core.app.CoreApplication
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object BaiduMapUtils {

	@JvmField
	val locationClient =
		LocationClient(CoreApplication.instance).apply {
			locOption = LocationClientOption().apply {
				coorType = "bd09ll"
				openGps = true
				setIsNeedAddress(true)
			}
		}

	/**
	 * Suspends until the registered listener resumes it: the first callback resumes with null, the
	 * second with the received location.
	 */
	suspend fun singleLocation(): BDLocation? = suspendCoroutine {
		locationClient.apply {
			registerLocationListener(
				LocationListener(
					{ it.resume(null) },
					{ location -> it.resume(location) }
				)
			)
			start()
		}
	}

}
