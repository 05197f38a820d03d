/*
 * Shows the coupons for a bill from BillCouponViewModel, preselects the one matching the route's
 * initial coupon and adds a bottom confirm button. Coupon data comes through the viewModel's
 * coupons stream, which drives the status layout and refills the adapter. After each refill the
 * adapter's selection is reset to the matching coupon, and the button is shown only when the list
 * has items. Taps on the button go to CouponSelectListener, which receives this activity. The
 * binding is resolved lazily from the content root, so it must not be touched before
 * setContentView.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.activity.viewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import app.lease.bill.listener.CouponSelectListener
import app.lease.bill.listener.ServiceHotlineListener
import app.lease.bill.adapter.BillCouponSelectAdapter
import shared.module.sdk.baseui.databinding.ItemEmptyNotipsBinding
import app.ui.binding.RecyclerRefreshBinding
import app.nav.ReflectUtils

import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.viewmodel.BillCouponViewModel

class BillCouponSelectActivity : BaseActivity() {

    private lateinit var mBtnSubmit: TextView
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The content root has no child until setContentView runs, so touching binding earlier
        // fails here rather than binding a null view.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Binds the content root through the binding's static "bind" method
        ReflectUtils.invokeMethod(
            RecyclerRefreshBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as RecyclerRefreshBinding
    }
    val viewModel by viewModels<BillCouponViewModel>()
    val adapter = BillCouponSelectAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before any use of binding, because the lazy binding reads the first child
        // of the content root.
        setContentView(R.layout.activity_refresh_list)

        toolBar.apply {
            // The title joins the detail's type name directly with the coupon string, with no
            // separator.
            setTitle("${viewModel.routeParams.detail.typeName}${getString(R.string.coupon)}")
            setUnderLineEnable(true)
            addRightViews(createItem().apply {
                text = getString(R.string.usage_rules)
                clickListener = ServiceHotlineListener
            }.build())
        }

        // Pull-to-refresh is turned off, so the list changes only when the viewModel's coupons
        // emit again.
        binding.refreshLayout.setEnableRefresh(false)
        binding.recyclerView.apply {
            setBackgroundColor(ContextCompat.getColor(this@BillCouponSelectActivity, R.color.background_light_gray))
            setPadding(ReflectUtils.dp2px(15f), 0, ReflectUtils.dp2px(15f), 0)
            layoutManager = LinearLayoutManager(this@BillCouponSelectActivity)
            adapter = this@BillCouponSelectActivity.adapter
        }

        val emptyView = ItemEmptyNotipsBinding.inflate(
            layoutInflater,
            binding.recyclerView,
            false
        ).root
        // The adapter shows this view in place of rows whenever its list is empty.
        adapter.setEmptyView(emptyView)

        // The button takes its look from the bottom bar theme and bottomAppBarStyle, and stays
        // hidden until the first coupon list arrives.
        mBtnSubmit = TextView(
            ContextThemeWrapper(this, R.style.Theme_Main_BottomBar),
            null,
            com.google.android.material.R.attr.bottomAppBarStyle
        ).apply {
            text = getString(R.string.confirm)
            textSize = 16f
            visibility = View.GONE
        }
        // This gives a full-width, 50dp-tall button, inset 40dp on each side and held 20dp above
        // the bottom edge.
        val btnParam = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ReflectUtils.dp2px(50f)).apply {
            leftMargin = ReflectUtils.dp2px(40f)
            rightMargin = ReflectUtils.dp2px(40f)
            bottomMargin = ReflectUtils.dp2px(20f)
            gravity = Gravity.BOTTOM
        }
        (statusLayout as ViewGroup).addView(mBtnSubmit, btnParam)
        // The listener gets the activity itself, so it can reach the adapter's selection and the
        // viewModel.
        mBtnSubmit.setOnClickListener(CouponSelectListener(this))

        val coupons = viewModel.coupons
        // The status layout follows the loading state of the same stream that fills the list
        // below.
        coupons.bindStatusLayout(statusLayout, this)
        coupons.observeData(this) {
            adapter.setNewInstance(it.toMutableList())
            // lastOrNull picks the last coupon with a matching bianhao; for codes [1, 2, 2] and an
            // initial coupon of 2, index 2 is selected. With no match, the existing selection is
            // left untouched.
            viewModel.routeParams.initCoupon?.let { initCoupon ->
                it.withIndex().lastOrNull { bean -> bean.value.bianhao == initCoupon.bianhao }?.index
                    ?.also { index ->
                        adapter.selectedPositions.clear()
                        // Clearing first keeps exactly one position marked as selected.
                        adapter.selectedPositions.put(index, true)
                        // The selection map is changed outside the adapter's own item updates, so
                        // a full redraw is needed to show it.
                        adapter.notifyDataSetChanged()
                    }
            }
            // An empty list hides the confirm button, leaving only the empty view.
            mBtnSubmit.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }
    }


}
