/*
 * Shows a fixed payment-success screen by reusing the recharge-succeed layout. The binding is
 * resolved lazily from the content root, so it is first touched after setContentView. Then the
 * status and tips texts are filled in and the layout's title line is hidden.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.lease.databinding.StatusItemBinding
import app.nav.ReflectUtils

import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R

class BillPaySucceedActivity : BaseActivity() {

    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Binds the content root through the binding's static "bind" method
        ReflectUtils.invokeMethod(
            StatusItemBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as StatusItemBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recharge_succeed)

        toolBar.apply {
            setUnderLineEnable(true)
            setTitle(getString(R.string.pay_succeed))
        }

        // The status line repeats the toolbar title.
        binding.tvStatus.text = getString(R.string.pay_succeed)
        // The layout's title line is hidden, leaving only the status and tips texts.
        binding.tvTitle.visibility = View.GONE
        binding.tvContent.text = getString(R.string.bill_pay_succeed_tips)

    }


}
