package cn.norranix.app.service.const_

import app.common.info.AppInfo

import cn.norranix.coresdk.component.ComponentHelper

// Resolved once, on first use, from the component registry under the "main" version
internal val mainServiceLazy = lazy { ComponentHelper.getService(AppInfo::class.java, "main") }

/**
 * The registry lookup runs on first read only; later reads reuse its result.
 */
internal val mainService: AppInfo
    get() = mainServiceLazy.value
