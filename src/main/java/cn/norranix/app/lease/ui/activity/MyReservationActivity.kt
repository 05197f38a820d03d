/*
 * Shows the current user's reservations in one list page. onCreate sets the layout first, and only
 * then touches the lazy binding and the lazy pageHelper, because both need the content view to
 * have a child. The page loader fetches the list from ReservationService and turns its data into a
 * page. Clicks on item children are handled by a ReservationItemClickListener that receives this
 * activity.
 */
package cn.norranix.app.lease.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.PageContentBinding
import cn.norranix.coresdk.baseui.widget.toPage
import app.lease.bill.adapter.ReservationListAdapter
import app.lease.ui.listing.ReservationItemClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.ReservationList
import cn.norranix.app.lease.service.ReservationService
import cn.norranix.coresdk.baseui.widget.PageHelper

class MyReservationActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static "bind" method
    private val binding: PageContentBinding by lazy {
        // The content frame has no child until a layout has been set, so the guard throws rather
        // than binding nothing.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // The null receiver makes this a static call of bind(View) on the first child, and the
        // result is cast to the binding type.
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as PageContentBinding
    }

    /**
     * The helper is generic, so this cast is unchecked; the loader below must produce
     * ReservationList items.
     */
    @Suppress("UNCHECKED_CAST")
    val pageHelper by lazy {
        binding.helper as PageHelper<ReservationList>
    }

    private val reservationService = ReservationService()

    val adapter = ReservationListAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_page_list)

        getToolBar().setTitle(getString(R.string.my_reservation))
        getToolBar().setUnderLineEnable(true)

        binding.contentList.setBackgroundColor(ContextCompat.getColor(this, R.color.background_light_gray))

        // The loader copies code, message, reqtype and reqtime unchanged and converts only the
        // data. When the data is null, toPage is skipped and null is passed on.
        pageHelper.setUp(
            pageLoader = {
                val api = reservationService.getMyReservationList()
                NorranixApi(
                    api.code,
                    api.message,
                    api.reqtype,
                    api.reqtime,
                    api.data?.let { data -> data.toMutableList().toPage() }
                )
            },
            enableRefreshUp = false,
            enableLoadMore = false,
            adapter = adapter,
        )

        adapter.setOnItemChildClickListener(ReservationItemClickListener(this))
    }

}
