package cn.norranix.coresdk.utils

import android.content.res.Resources

/**
 * Width of the display in pixels, from the system display metrics.
 */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
