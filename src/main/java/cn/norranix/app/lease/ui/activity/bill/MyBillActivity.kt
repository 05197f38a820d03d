/*
 * Shows a paged list of bills for the lease contract and bill id passed in through navigation
 * parameters. The PageHelper taken from the binding is given a loader that calls
 * BillService.getBillList with the contract's hetong_id, the bill id and the contract's bianhao.
 * On success the returned list is wrapped as a page. MyBillAdapter renders the rows, and
 * BillItemClickListener handles taps. Both the binding and the helper are lazy, so they depend on
 * setContentView having run first.
 */
package cn.norranix.app.lease.ui.activity.bill

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.binding.PageContentBinding
import app.lease.bill.listener.BillItemClickListener
import app.lease.bill.listener.LeaseHotlineListener
import app.lease.bill.adapter.MyBillAdapter
import app.nav.ReflectUtils

import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.BillList
import cn.norranix.app.lease.service.BillService
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.updatePadding
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.baseui.widget.toPage
import cn.norranix.coresdk.router.navParams

class MyBillActivity : BaseActivity() {


    /**
     * Both values are read from the route under the keys "user_lease" and "bill_id".
     */
    val leaseContract: LeaseContract by navParams("user_lease")
    private val billId: String by navParams("bill_id")

    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Binds the content root through the binding's static "bind" method
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as PageContentBinding
    }
    val lazyHolder = globalViewModels()

    /**
     * The helper inside the binding is cast to a BillList page helper, which matches the pages the
     * loader below produces.
     */
    val _pageHelper by lazy {
        binding.helper as PageHelper<BillList>
    }
    private val billService = BillService()
    val pageLoader = MyBillAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)

        toolBar.apply {
            setUnderLineEnable(true)
            setTitle(getString(R.string.my_bill))
            addRightViews(createItem().apply {
                withIcon(R.drawable.icon_problem_gray)
                clickListener = LeaseHotlineListener
            }.build())
        }

        // A 15dp bottom padding with clipToPadding off lets the last bill scroll up above the
        // bottom edge, while the padding still draws over the background.
        binding.contentList.updatePadding(bottom = 15.dpToPx())
        binding.contentList.clipToPadding = false
        binding.contentList.setBackgroundResource(R.color.background_light_gray)

        // The loader copies the response's code, message, reqtype and reqtime into a new
        // NorranixApi. The page is set only when success is true and data is non-null, and is null
        // otherwise.
        _pageHelper.setUp(
            pageLoader = {
                val api = billService.getBillList(leaseContract.hetong_id, billId, leaseContract.bianhao)
                // Keeps the response header and turns the bill list into a page on success
                NorranixApi(
                    api.code,
                    api.message,
                    api.reqtype,
                    api.reqtime,
                    if (api.success) api.data?.let { data -> data.toMutableList().toPage() } else null
                )
            },
            enableRefreshUp = true,
            false,
            false,
            adapter = pageLoader
        )

        // Item taps are handled by a listener that receives this activity.
        pageLoader.setOnItemClickListener(BillItemClickListener(this))

    }


}
