/*
 * Serializable route endpoints: the end is fixed at construction, while the start fields are
 * mutable and may be filled in later.
 */
package cn.norranix.app.house.service.entity

import java.io.Serializable

data class TrafficRoutesRouteParams(
    val endLat: Double,
    val endLng: Double,
    val endName: String = "",
    val type: Int = 1,
    var startName: String = "",
    var startLat: Double? = null,
    var startLng: Double? = null,
): Serializable
