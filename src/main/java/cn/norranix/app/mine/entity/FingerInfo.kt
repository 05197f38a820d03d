/*
 * Value holder whose fields all default, so it can be built without arguments.
 */
package cn.norranix.app.mine.entity

data class FingerInfo(
    val asKey: String = "",
    val cpuid: String = "",
    val authKey: String = "",
    val isRegisterFinger: Boolean = false
)
