/*
 * Builds the points web URLs by appending fixed paths to the token of the "main" AppInfo service,
 * which is read when the object is first accessed.
 */
package cn.norranix.app.bellebex.const_

import app.common.info.AppInfo
import cn.norranix.coresdk.component.ComponentHelper

internal object BellebexWebUrlConst {
    private val appInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }
    val jifenUrl = appInfo.getToken() + "jifen.html"
    val jifenSuccessUrl = appInfo.getToken() + "jifenV3/success.php?"
}
