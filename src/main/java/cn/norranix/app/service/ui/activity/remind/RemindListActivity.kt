/*
 * Shows service reminds in a single list, either ones passed in through navigation or ones loaded
 * from RemindService through a PageHelper. Tapping a remind first passes the user check. It is
 * then matched against the contracts in the shared service index held by GlobalViewModel, and the
 * matching lease or renewal screen opens. If nothing matches, a message dialog appears instead.
 * Each emission of the service index data makes the helper load its page again.
 */
package cn.norranix.app.service.ui.activity.remind

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.app.service.service.RemindService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.baseui.widget.toPage
import cn.norranix.app.common.viewmodel.globalViewModels
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.BaseQuickAdapter
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import app.dialog.MessageDialog
import app.nav.ReflectUtils
import app.repair.adapter.ServiceRemindAdapter
import app.binding.PageContentBinding

class RemindListActivity : BaseActivity() {

    // Binds the view set through setContentView by calling the binding's static bind method
    private val binding by lazy {
        // The binding wraps the first child of the content frame, so it must not be touched before
        // setContentView; onCreate first uses it after that call.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as PageContentBinding
    }
    /**
     * Also lazy and built from binding, so it carries the same rule of being first used after
     * setContentView.
     */
    private val helper by lazy { binding.helper as PageHelper<ServiceRemind> }

    private val viewModel: GlobalViewModel by globalViewModels()

    /**
     * Stays null when no list was passed. That null both picks the empty layout and decides
     * whether preset data is posted below.
     */
    private val remindList by navParams<List<ServiceRemind>>()

    private val remindService = RemindService()

    private val adapter = ServiceRemindAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)

        val toolBar = getToolBar()
        toolBar.setTitle(getString(R.string.remind_list))
        toolBar.setUnderLineEnable(true)

        binding.contentList.setBackgroundResource(R.color.background_light_gray)

        // The loader converts the service result's data list into a page, and null data stays
        // null. Refresh and load-more are both off, so the list is only ever one page.
        helper.setUp(
            pageLoader = {
                val result = remindService.getReminds()
                NorranixApi(
                    result.code,
                    result.message,
                    result.reqtype,
                    result.reqtime,
                    result.data?.let { it.toMutableList().toPage() }
                )
            },
            enableRefreshUp = false,
            enableLoadMore = false,
            adapter = adapter as BaseQuickAdapter<ServiceRemind, *>,
            emptyLayoutId = if (remindList == null) R.layout.item_empty_notips else null
        )

        adapter.setOnItemClickListener { _, _, position ->
            val remind = adapter.data[position]
            doSomethingAfterCheckUser {
                val contracts = viewModel.serviceIndexLiveData.data?.gongyu
                if (contracts.isNullOrEmpty()) {
                    showNoSearchContract(this@RemindListActivity)
                    return@doSomethingAfterCheckUser
                }
                // Type 1 always opens the bill list with the first contract and returns. Type 2
                // needs a matching contract, and any other type matches nothing.
                contracts.forEach { contract ->
                    when {
                        remind.type == 1 -> {
                            this@RemindListActivity.findNavigator()
                                .withPath("lease/bill/list")
                                .putArg("user_lease", contract)
                                .navigate(null)
                            return@doSomethingAfterCheckUser
                        }

                        // Renewal reminders open only for the contract of the room they belong to
                        remind.type == 2 -> {
                            // Both fields must agree: a contract with room number A101 and
                            // contract id 5 opens only for a renewal whose room number is A101 and
                            // whose contract id is 5.
                            if (contract.bianhao == remind.xuzu?.fangjian_bianhao && contract.hetong_id == remind.xuzu!!.hetong_id) {
                                this@RemindListActivity.findNavigator()
                                    .withPath("lease/renewal/index")
                                    .putArg("user_lease", contract)
                                    .putArg("renewal_guide", remind.xuzu!!.guanjia_id)
                                    .navigate(null)
                                return@doSomethingAfterCheckUser
                            }
                        }
                    }
                }
                // Reached when the remind type is neither 1 nor 2, or when no contract matched a
                // renewal.
                showNoSearchContract(this@RemindListActivity)
            }
        }

        if (remindList != null) {
            // Passed-in reminds are posted straight into the helper's page data with code 1,
            // without calling the service.
            helper.pageLiveData.value = NorranixApi(1, reqdata = remindList?.let { it.toMutableList().toPage() })
        }

        // This runs even when reminds were passed in, so each index update calls loadPageData.
        viewModel.serviceIndexLiveData.observeData(this) {
            helper.loadPageData()
        }

    }

    companion object {
        const val defaultIndex = 0

        /**
         * Both branches show a single-button dialog, because the negative button is hidden. Only
         * the message differs, chosen by whether the user is a tenant.
         */
        private fun showNoSearchContract(activity: RemindListActivity) {
            if (activity.viewModel.userLiveData.value?.is_zuke == 1) {
                // Tenants' contracts may still be loading, so the service index is requested again
                activity.lifecycleScope.launch {
                    // Launched on the activity's lifecycle scope, so the request runs while the
                    // dialog is on screen.
                    activity.viewModel.serviceIndexLiveData.notifyObserversWithRequestApi()
                }
                MessageDialog
                    .Builder(activity)
                    .apply {
                        params.title = activity.getString(R.string.sweet_tips)
                        params.message = activity.getString(R.string.contract_select_loading_tips)
                    }
                    .show()
                    .negativeButton.visibility = View.GONE
            } else {
                MessageDialog
                    .Builder(activity)
                    .apply {
                        params.title = activity.getString(R.string.sweet_tips)
                        params.message = activity.getString(R.string.contract_select_error_tips)
                    }
                    .show()
                    .negativeButton.visibility = View.GONE
            }
        }
    }
}
