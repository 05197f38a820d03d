/*
 * Shows the recharge success screen. It reads a RechargePayReturn from the navigation params and
 * inflates the layout. The lazy reflective binding then fills in the paid price and attaches the
 * completion click listener. The binding is only valid after setContentView, which onCreate calls
 * first.
 */
package cn.norranix.app.lease.ui.activity.recharge

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.nav.ReflectUtils
import app.lease.databinding.StatusItemBinding
import app.lease.ui.recharge.listener.RechargeSucceedClickListener

import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.RechargePayReturn
import cn.norranix.coresdk.router.navParams

class RechargeSucceedActivity : BaseActivity() {

    private val payReturn by navParams<RechargePayReturn>()
    // Binds the content view by reflection; only valid after setContentView
    private val binding: StatusItemBinding by lazy {
        val root = findViewById<ViewGroup>(android.R.id.content)
        // Throws if read before setContentView has added the layout to the content frame.
        check(root.childCount > 0){
            "you can only invoke this after setContentView"
        }
        ReflectUtils.invokeMethod(
            StatusItemBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(root.getChildAt(0))
        ) as StatusItemBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_succeed)
        toolBar.run {
            setTitle(getString(R.string.recharge))
            setUnderLineEnable(true)
        }
        binding.run {
            // First use of the binding here triggers its lazy bind, and payReturn is read from the
            // navigation params at the same point.
            tvContent.text = payReturn.price
            tvComplete.setOnClickListener(RechargeSucceedClickListener(this@RechargeSucceedActivity))
        }
    }
}
