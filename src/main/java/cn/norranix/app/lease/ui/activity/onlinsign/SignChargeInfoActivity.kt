/*
 * Shows the charge descriptions for an online signing. The rent info comes in as a navigation
 * parameter, and its shoufeiShuoming list fills a NameValueAdapter in a recycler with vertical
 * dividers. The confirm button hands off to SignInfoListener. The view binding is created lazily
 * from the layout that is already inflated, so it may only be read after setContentView.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.seekbar.ItemDividerDecoration
import app.nav.ReflectUtils
import app.lease.databinding.RecyclerScrollBinding
import app.lease.onlinesign.capture.SignInfoListener
import app.lease.bill.adapter.NameValueAdapter
import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.SignRentInfo
import cn.norranix.coresdk.router.navParams

class SignChargeInfoActivity : BaseActivity() {

    /**
     * Lazy, so the lookup runs on first use. Before setContentView the content view has no
     * children, so reading the binding then throws IllegalStateException.
     */
    private val binding: RecyclerScrollBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // binds the first child of the content view through the binding's static "bind" method
        ReflectUtils.invokeMethod(
                RecyclerScrollBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(rootView.getChildAt(0))
        ) as RecyclerScrollBinding
    }

    /**
     * Each value is read under its key from the arguments passed when this screen was opened.
     * sign_info and sign_reservation_info may be null.
     */
    val signRentInfo by navParams<SignRentInfo>("sign_rent_info")
    val signInfo by navParams<SignInfo?>("sign_info")
    val signReservationInfo by navParams<Any?>("sign_reservation_info")

    private val adapter = NameValueAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_charge_info)
        getToolBar().apply {
            setTitle(getString(R.string.charge_desc))
            setUnderLineEnable(true)
        }

        // This is the first read of binding. It comes after setContentView above, as the lazy
        // initializer requires.
        binding.rvContent.adapter = adapter
        binding.rvContent.addItemDecoration(ItemDividerDecoration(this, RecyclerView.VERTICAL, -1))
        adapter.setList(signRentInfo.shoufeiShuoming)

        binding.tvConfirm.setOnClickListener(SignInfoListener(this))
    }


}
