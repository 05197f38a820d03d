/*
 * Shows the outcome screen reached after a successful door lock password change. onCreate sets the
 * layout, titles the toolbar and hands the complete button to
 * ModifyDoorLockPasswordResultClickListener with this activity. The binding is resolved lazily
 * from the content view's first child, so it is touched only after setContentView.
 */
package cn.norranix.app.service.ui.activity.doorlock

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.service.binding.ResultBinding
import app.service.doorlock.click.ModifyDoorLockPasswordResultClickListener
import app.nav.ReflectUtils.invokeMethod
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R

class ModifyDoorLockPasswordResultActivity:BaseActivity(){
    // calls the generated static bind(View) of the binding class by reflection
    private val binding by lazy {
        (findViewById<ViewGroup>(android.R.id.content)
            .run {
                // Reading the binding before any layout is set fails here, because the content
                // frame has no child yet.
                if (childCount <= 0)
                    throw IllegalStateException("you can only invoke this after setContentView")
                else getChildAt(0)
            }).let {
            invokeMethod(
                ResultBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(it)
            ) as ResultBinding
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_modify_lockpwd_result)

        getToolBar().run {
            setTitle("修改密码结果")
            setUnderLineEnable(true)
        }

        // The listener receives the activity itself, and what completing does is decided inside
        // the listener.
        binding.btnComplete.setOnClickListener(ModifyDoorLockPasswordResultClickListener(this))
    }
}
