/*
 * Shows the screen after a repair is submitted. It sets the layout and a toolbar title from
 * R.string.repair.
 */
package cn.norranix.app.service.ui.activity.repair

import android.os.Bundle
import android.view.View
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.coresdk.router.findNavigator

/**
 * 维修提交完成
 */
class RepairAddSucceedActivity:BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_add_succeed)
        getToolBar().apply {
            setTitle(getString(R.string.repair))
            setUnderLineEnable(true)
        }
    }
    /**
     * Takes a View, as layout click handlers do, and passes null data to the navigator.
     */
    fun onComplete(view:View){
        findNavigator().withData(null)
    }
}
