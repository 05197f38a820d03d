/*
 * Lets the user choose a target room for a rent change and submit the application. onCreate sets
 * the layout and toolbar, fills the room list from the view model's selected rooms, and attaches
 * click listeners. Those listeners receive this activity, so they can reach its public binding,
 * viewModel, roomAdapter and handleApply. handleApply sends the application through applyLiveData,
 * whose state is shown on the apply button. On success it posts an event and navigates to the
 * status screen, passing the returned index and the user lease.
 */
package cn.norranix.app.lease.ui.activity.changerent

import app.platform.postEvent
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import cn.norranix.app.lease.databinding.FragmentChangerentSelectRoomBinding
import cn.norranix.app.lease.ui.adapter.ChangeRentRoomAdapter
import app.lease.changerent.listener.ApplyListener
import app.lease.changerent.listener.ChangeRentRoomClickListener
import app.lease.changerent.listener.ProtocolUrlListener
import app.lease.changerent.listener.RoomItemClickListener
import cn.norranix.app.lease.viewmodel.ChangeRentSelectRoomViewModel
import cn.norranix.coresdk.router.findNavigator
import app.nav.ReflectUtils
import kotlinx.coroutines.launch

/**
 * 换租时选择房间的界面
 */
class ChangeRentSelectRoomActivity : BaseActivity() {

    companion object {

        const val initialIndex = 0
    }

    // 通过反射调用绑定类的bind方法，须在setContentView之后使用
    val binding: FragmentChangerentSelectRoomBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // Fails fast if setContentView has not yet put a root view into the content frame.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Passes a null receiver to the static bind(View), with the root view inflated from
        // fragment_changerent_select_room.
        ReflectUtils.invokeMethod(
            FragmentChangerentSelectRoomBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as FragmentChangerentSelectRoomBinding
    }

    /**
     * Holds selectedRoom, applyLiveData and userLease, which are read both here and by the
     * listeners given this activity.
     */
    val viewModel by viewModels<ChangeRentSelectRoomViewModel>()

    /**
     * Filled once in onCreate; its item and child clicks are handled by listeners that hold this
     * activity.
     */
    val roomAdapter = ChangeRentRoomAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_changerent_select_room)
        // 设置标题栏
        getToolBar().apply {
            setTitle(getString(R.string.change_rent))
            addRightViews(createItem().apply {
                withIcon(R.drawable.icon_problem_gray)
                clickListener = ProtocolUrlListener
            }.build())
            setUnderLineEnable(true)
        }
        // This is the first read of binding, made after setContentView as the lazy initializer
        // requires.
        binding.rvContent.adapter = roomAdapter
        // The list comes from the view model only at creation and is not reloaded here.
        roomAdapter.setList(viewModel.selectedRoom)
        roomAdapter.setOnItemChildClickListener(RoomItemClickListener(this))
        // 申请换租
        binding.tvApply.setOnClickListener(ApplyListener(this))
        roomAdapter.setOnItemClickListener(ChangeRentRoomClickListener(this))
        // 申请请求的状态显示在申请按钮上
        viewModel.applyLiveData.bindStatusLayout(binding.tvApply)
    }

    /**
     * Public so the listeners can trigger it. Each call launches its own request in
     * lifecycleScope, so the request is cancelled if the activity is destroyed.
     */
    fun handleApply() {
        lifecycleScope.launch {
            val applyApi = viewModel.applyLiveData.requestApi()
            // Notifies observers whatever the outcome, so the apply button reflects failures as
            // well.
            viewModel.applyLiveData.notifyObserversWithApi(applyApi)
            // 成功申请则跳转到状态界面
            if (applyApi.success) {
                // The event is posted before navigation starts.
                postEvent("on_changerent_applied")
                this@ChangeRentSelectRoomActivity.findNavigator()
                    .withPath("lease/changerent/status")
                    .putArg("renewal_index", applyApi.data)
                    .putArg("user_lease", viewModel.userLease)
                    .navigate(null)
            }
        }
    }
}
