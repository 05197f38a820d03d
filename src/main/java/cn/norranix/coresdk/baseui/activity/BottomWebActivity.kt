/*
 * Makes the web screen a bottom page: the toolbar's first left item becomes a cancel button, and
 * the window slides in and out.
 */
package cn.norranix.coresdk.baseui.activity

import android.app.Activity
import android.os.Bundle
import android.transition.Slide
import android.view.View
import cn.norranix.coresdk.baseui.R
import cn.norranix.coresdk.widget.ToolBar

class BottomWebActivity : WebActivity() {

    companion object{}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolBar.apply {
            // Relies on super.onCreate having built toolBar; the first left view is removed before
            // the cancel item is added.
            removeView(getView(ToolBar.Position.LEFT, 0))
            val defViews = createItem().apply {
                text = getString(R.string.cancel)
                clickListener = View.OnClickListener {
                    // Reports RESULT_CANCELED to the caller before the exit transition runs.
                    setResult(Activity.RESULT_CANCELED)
                    finishAfterTransition()
                }
            }.build()
            addLeftViews(defViews)
        }
        window.enterTransition = Slide().setDuration(500L)
        window.exitTransition =  Slide().setDuration(500L)
    }

}
