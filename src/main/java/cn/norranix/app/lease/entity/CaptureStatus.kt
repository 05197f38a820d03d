/*
 * Enum of three capture states, in ordinal order UN_READY, READY, IDENTIFYING.
 */
package cn.norranix.app.lease.entity

enum class CaptureStatus() {
    UN_READY,
    READY,
    IDENTIFYING,
}
