/*
 * Lists the three outcomes a permission request can resume with.
 */
package cn.norranix.app.common.util

enum class PermissionStatus {
    GRANTED, DENIED, NEVER_ASK_AGAIN
}
