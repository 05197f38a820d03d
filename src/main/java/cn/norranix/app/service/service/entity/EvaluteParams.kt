/*
 * Serializable holder of an EvaluteType, a relateId and an optional fangjianId.
 */
package cn.norranix.app.service.service.entity

import cn.norranix.app.service.service.const_.EvaluteType
import java.io.Serializable

data class EvaluteParams(val type: EvaluteType, val relateId: Int, val fangjianId: Int? = null) :
    Serializable
