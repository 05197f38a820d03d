package app.platform

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Posts [value] to the observers of [key] on LiveEventBus; events that carry nothing post null.
 */
fun postEvent(key: String, value: Any? = null) = LiveEventBus.get<Any>(key).post(value)
