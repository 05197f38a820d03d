/*
 * Provides the shared AppInfo service, looked up once under the key main.
 */
package cn.norranix.app.common.const_

import app.common.info.AppInfo
import cn.norranix.coresdk.component.ComponentHelper

val mainService: AppInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }
