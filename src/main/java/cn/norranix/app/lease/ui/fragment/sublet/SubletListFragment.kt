/*
 * Shows a paged list of sublet entries in the shared page-list layout and handles taps on each
 * row's child views. Pages are loaded through SubletService by PageHelper, ten items per request.
 * A row tap can copy the item's url, open a share dialog, go to the sublet edit route with
 * fangjian_id, or open the url. binding must be assigned in createContentView before onViewCreated
 * runs, because pageHelper reads binding.helper the first time it is used.
 */
package cn.norranix.app.lease.ui.fragment.sublet

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PageContentBinding
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.common.ui.fragment.common.base.BaseFragment
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.lease.R
import cn.norranix.app.lease.entity.SubletList
import cn.norranix.app.lease.service.SubletService
import app.lease.bill.adapter.SubletListAdapter
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.findNavigator

class SubletListFragment : BaseFragment() {

    private lateinit var binding: PageContentBinding
    /**
     * Lazy and unchecked cast: it works only after binding is assigned, or the lateinit access
     * throws.
     */
    private val pageHelper by lazy {
        binding.helper as PageHelper<SubletList>
    }

    private val adapter = SubletListAdapter()

    private val subletService = SubletService()

    override fun createContentView(
        context: Context,
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the framework attaches the returned root
        // itself.
        binding = PageContentBinding.bind(
            inflater.inflate(
                cn.norranix.app.common.R.layout.activity_page_list,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.contentList.run {
            setBackgroundResource(R.color.background_light_gray)
            // Inside run, a plain adapter would mean the list's own adapter property, so the
            // fragment's field is named explicitly.
            adapter = this@SubletListFragment.adapter
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.data[position]
            when (view.id) {
                R.id.tv_copy_link -> {
                    // context!! throws if the fragment is no longer attached when the click
                    // arrives.
                    context!!.getSystemService(Context.CLIPBOARD_SERVICE).let {
                        it as ClipboardManager
                    }.setPrimaryClip(ClipData.newPlainText(null, data.url))
                    hostActivity.showShortToast(hostActivity.getString(R.string.copy_link_succeed))
                }
                R.id.tv_share -> {
                    ShareDialog(hostActivity).run {
                        setTitle(data.share_title)
                        setContent(data.title)
                        setUrl(data.url)
                        setImageUrl(data.picture)
                        show()
                    }
                }
                R.id.iiv_edit -> {
                    // The edit page gets only fangjian_id as its transmitted data.
                    requireActivity().findNavigator().withPath("lease/sublet/edit").putTransmitData(data.fangjian_id).navigate(null)
                }
                R.id.ll_apartment_info -> {
                    navigateToUrl(data.url)
                }
            }
        }
        // PageHelper calls the lambda with its own page value as the first argument, and each
        // request asks for 10 items.
        pageHelper.setUp(
            { subletService.getSubletList(it, 10) },
            adapter = adapter
        )
    }
}
