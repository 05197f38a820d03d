/*
 * Resolves the AppInfo service registered under "main" once, on first use.
 */
package cn.norranix.app.lease.const_

import app.common.info.AppInfo
import cn.norranix.coresdk.component.ComponentHelper

val apiService: AppInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }
