/*
 * Shows a paged message list whose pages come from MessageService through the PageHelper held by
 * the view binding. Tapping a message routes by its type to a bill list, withdrawal, repair
 * evaluation or phone page, or else to its url. An unread message is marked read locally at once,
 * then on the server, and the server's unread count is copied into the shared GlobalViewModel.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.nav.ReflectUtils.invokeMethod as callMethod
import app.mine.binding.RecyclerPageBinding
import app.mine.adapter.MessageListAdapter
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.checkServiceTips
import cn.norranix.app.common.util.doSomethingAfterCheckUser
import cn.norranix.app.common.util.navigateToUrl
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.entity.MessageList
import cn.norranix.app.mine.service.MessageService
import cn.norranix.app.service.service.const_.EvaluteType
import cn.norranix.app.service.service.entity.EvaluteParams
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.toIntOrDefault
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.findNavigator
import kotlinx.coroutines.launch
import cn.norranix.app.common.viewmodel.globalViewModels

class MessageActivity : BaseActivity() {
    // Binds the view that setContentView placed into the content frame
    private val binding by lazy {
        val rootView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)
        // binding is only usable after setContentView has put a child into the content frame; an
        // empty frame throws instead.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // The static bind(View) of RecyclerPageBinding is called by reflection on that first
        // child.
        callMethod(RecyclerPageBinding::class.java, null, "bind",
                arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))) as ViewBinding
    }
    private val globalViewModel: GlobalViewModel by globalViewModels()
    /**
     * Lazy, so its first use must come after setContentView in onCreate, because reaching
     * pageHelper also creates binding.
     */
    private val pageHelper by lazy {
        (binding as RecyclerPageBinding).pageHelper as PageHelper<MessageList>
    }
    private val messageService = MessageService()
    private val adapter = MessageListAdapter()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        getToolBar().setTitle(getStringRes(R.string.message_center))
        getToolBar().setUnderLineEnable(true)
        // PageHelper calls the loader with its own argument, here passed straight to
        // getMessageList, and the adapter shows the results.
        pageHelper.setUp(pageLoader = {
            messageService.getMessageList(it)
        }, adapter = adapter)

        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Some message types open their own page, the others open the message's url
            when (item.type) {
                2 -> {
                    // Type 2 opens the bill list only after checkServiceTips passes with the
                    // "zhangdan" key.
                    checkServiceTips(this, "zhangdan") {
                        findNavigator().withPath("lease/bill/list").navigate(null)
                    }
                }
                // Types 3 and 10 go through doSomethingAfterCheckUser before navigating.
                3 -> {
                    doSomethingAfterCheckUser {
                        findNavigator().withPath("mine/withdraw").navigate(null)
                    }
                }
                // Type 8 opens a repair evaluation; a missing extra key gives the text "null",
                // which goes to toIntOrDefault like any other value.
                8 -> {
                    //提交维修评价
                    findNavigator().withPath("service/evaluation/add")
                            .putTransmitData(EvaluteParams(EvaluteType.REPAIR,
                                    item.extra["repair_id"].toString().toIntOrDefault(),
                                    item.extra["fangjian_id"].toString().toIntOrDefault()
                            ))
                            .navigate(null)
                }
                10 -> {
                    doSomethingAfterCheckUser {
                        findNavigator().withPath("mine/user/phone/index").navigate(null)
                    }
                }
                else -> {
                    // Other types navigate only when url is non-empty; a message without one is
                    // still marked read below.
                    if (item.url.isNotEmpty()) {
                        navigateToUrl(item.url)
                    }
                }
            }
            // The item is flagged and redrawn before the request, so a second tap while the
            // request runs sends nothing more.
            if (item.is_read != 1) {
                item.is_read = 1
                adapter.notifyItemChanged(position)
                lifecycleScope.launch {
                    val result = messageService.setMessageAsRead(item.id)
                    if (result.success) {
                        // The ?. skips the update when splash data is absent; notifyObservers is
                        // then needed because changing a field of the held object does not emit by
                        // itself.
                        globalViewModel.splashLiveData.data?.msgnum = result.data!!.msgnum
                        globalViewModel.splashLiveData.notifyObservers()
                    }
                }
            }
        }
    }
}
