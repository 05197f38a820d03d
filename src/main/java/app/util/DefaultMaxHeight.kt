package app.util

import android.content.res.Resources

/** A filter panel's height limit before its owner sets one: two thirds of the screen. */
val defaultMaxHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels * 2 / 3
