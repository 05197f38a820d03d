/*
 * Resolves navigation path strings to Route objects that name the Activity class to launch. The
 * JvmName annotation fixes the Java facade class name to RouteKt.
 */
@file:JvmName("RouteKt")

package cn.norranix.app.common.const_

import app.navigator.Route
import app.navigator.RouteTransition
import cn.norranix.app.common.ui.activity.GuideActivity
import cn.norranix.app.common.ui.activity.MainActivity
import cn.norranix.app.common.ui.activity.SplashActivity
import cn.norranix.app.common.ui.activity.common.ShareableWebActivity
import cn.norranix.app.common.ui.activity.common.UploadImageActivity
import cn.norranix.coresdk.baseui.activity.BottomWebActivity
import cn.norranix.coresdk.baseui.activity.WebActivity

/**
 * Matching is exact and case-sensitive, and any path not listed returns null.
 */
val commonRoute: (String) -> Route? = { path ->
    when (path) {
        "/splash" -> Route(SplashActivity::class.java)

        "/web/bottom" -> Route(BottomWebActivity::class.java)

        "/web" -> Route(WebActivity::class.java)

        "/main" -> Route(MainActivity::class.java, null, RouteTransition(0, 0))

        "/image/upload" -> Route(UploadImageActivity::class.java)

        "/guide" -> Route(GuideActivity::class.java)

        "/web/share" -> Route(ShareableWebActivity::class.java)

        else -> null
    }
}
