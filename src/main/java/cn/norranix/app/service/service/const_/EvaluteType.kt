/*
 * Enumerates the kinds of record an evaluation can refer to.
 */
package cn.norranix.app.service.service.const_

enum class EvaluteType {
    CLEAN, REPAIR,
    ONLINE_SIGN,
    /**
     * 预约
     */
    RESERVE;
}
