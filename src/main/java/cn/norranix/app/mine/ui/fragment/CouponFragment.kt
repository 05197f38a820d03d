/*
 * Shows a paged list of coupons for the status given in the fragment arguments and reports the
 * list total to a view model shared with the host activity. onCreateView inflates the layout.
 * onViewCreated then sets up the page helper with a loader that asks CouponService for pages of
 * ten at that status, and attaches the adapter and click listener. It also observes loaded pages:
 * status 0 writes the total to count and any other status writes it to secondCount.
 */
package cn.norranix.app.mine.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.CouponList
import cn.norranix.app.mine.service.CouponService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.fragment.BaseCoreFragment
import app.mine.binding.ContentPageBinding
import app.mine.adapter.CouponListAdapter
import app.mine.coupon.CouponUseClickListener
import app.mine.viewmodel.CounterViewModel
import app.nav.ReflectUtils

class CouponFragment : BaseCoreFragment() {

    companion object {
        /**
         * Status value that routes the page total to count rather than secondCount.
         */
        const val ALL_STATUS = 0
    }

    /**
     * Scoped to the activity, so sibling fragments on it share this instance and its two counters.
     */
    private val couponViewModel: CounterViewModel by activityViewModels()

    // Binds the fragment's view by calling the binding's static "bind" method reflectively
    private val binding get() = run {
        ReflectUtils.invokeMethod(
            ContentPageBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(view)
        ) as ContentPageBinding
    }
    /**
     * Goes through binding on each access, so it is only usable once the fragment's view exists,
     * from onViewCreated on.
     */
    private val pageHelper get() = binding.pageHelper as PageHelper<CouponList>
    private val pageConfig = CouponListAdapter()
    private val service = CouponService()
    /**
     * Read once from the arguments on first use; the cast needs the argument to be present as an
     * Int.
     */
    val status: Int by lazy {
        arguments?.get("activity_transmit_data") as Int
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupon, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter learns the selected status before the helper starts loading pages.
        pageConfig.selectedIndex = status
        pageHelper.setUp(
            {
                // it is the page value supplied by the helper; each request asks for 10 items.
                service.getCouponList(status, it, 10)
            },
            adapter = pageConfig
        )
        pageConfig.setOnItemClickListener(CouponUseClickListener(this))

        pageHelper.pageLiveData.observe(this) {
            // Pages without data are ignored, leaving both counters unchanged.
            val data = it.data ?: return@observe
            if (status == ALL_STATUS) {
                couponViewModel.count.value = data.total
            } else {
                couponViewModel.secondCount.value = data.total
            }
        }
    }

    /**
     * Returns null because the content view comes from onCreateView instead.
     */
    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null
}
