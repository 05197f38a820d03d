/*
 * Builds the smart door lock screen with a toolbar action for changing the password, four hint
 * images with their own click handlers, and two password panels, one for the room and one for the
 * apartment door. Each panel's LiveData from the activity-scoped view model is bound to a status
 * layout and observed. Every time it emits, renderPassword rebuilds that panel, and the expiry
 * text is recomputed from both LiveDatas. Tapping a panel runs that panel's request again.
 */
package cn.norranix.app.service.ui.activity.doorlock

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import app.service.binding.DoorRoomBinding
import cn.norranix.app.service.entity.Password
import cn.norranix.app.service.viewmodel.DoorLockPasswordViewModel
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import app.service.doorlock.click.DoorLockPasswordModifyClickListener
import app.service.doorlock.click.DoorLockWebUrlClickListener
import app.service.doorlock.click.DoorLockWebUrlFourthClickListener
import app.service.doorlock.click.DoorLockWebUrlSecondClickListener
import app.service.doorlock.click.DoorLockWebUrlThirdClickListener
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import app.nav.ReflectUtils
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch

class DoorLockActivity: BaseActivity() {

    /**
     * Resolved on first access by passing the content frame's first child to the binding class's
     * static bind(View) through reflection, with a null receiver. An empty frame fails fast with
     * IllegalStateException.
     */
    private val binding by lazy {
        val content = findViewById<ViewGroup>(android.R.id.content)
        if (content.childCount <= 0) {
            error("you can only invoke this after setContentView")
        }
        // 通过反射调用绑定类的静态 bind(View) 方法
        ReflectUtils.invokeMethod(
            DoorRoomBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(content.getChildAt(0))
        ) as DoorRoomBinding
    }

    /**
     * Obtained with viewModels(), so both password LiveDatas survive configuration changes and are
     * shared by the observers and click handlers below.
     */
    val viewModel:DoorLockPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must come before the first use of binding, because the lazy initializer reads the
        // inflated layout.
        setContentView(R.layout.activity_doorlock)
        // 初始化头部
        getToolBar().run {
            setTitle(getString(R.string.smart_door_lock))
            addRightViews(createItem().apply {
                text = "修改密码"
                clickListener = DoorLockPasswordModifyClickListener(this@DoorLockActivity)
            }.build())
            setUnderLineEnable(true)
        }
        // 设置提示图片和点击事件
        binding.run {
            // 设置提示图片
            q1.ivIcon.setImageResource(R.drawable.bg_lock_question1)
            q2.ivIcon.setImageResource(R.drawable.bg_lock_question2)
            q3.ivIcon.setImageResource(R.drawable.bg_lock_question3)
            q4.ivIcon.setImageResource(R.drawable.bg_lock_question4)
            // 设置提示图片的点击事件
            q1.ivIcon.setOnClickListener(DoorLockWebUrlClickListener)
            q2.ivIcon.setOnClickListener(DoorLockWebUrlSecondClickListener)
            q3.ivIcon.setOnClickListener(DoorLockWebUrlThirdClickListener)
            q4.ivIcon.setOnClickListener(DoorLockWebUrlFourthClickListener)
            // 设置密码按钮的点击事件
            passwordRoom.setOnClickListener {
                // The call is suspending, so it runs in lifecycleScope and is cancelled when the
                // activity is destroyed.
                lifecycleScope.launch {
                    viewModel.roomDoorPasswordLiveData.notifyObserversWithRequestApi()
                }
            }
            passwordDoor.setOnClickListener {
                lifecycleScope.launch {
                    viewModel.houseDoorPasswordLiveData.notifyObserversWithRequestApi()
                }
            }
        }
        // 加载房间密码数据并渲染到view中
        val roomPasswordData = viewModel.roomDoorPasswordLiveData
        roomPasswordData.bindStatusLayout(binding.passwordRoom)
        // Both observers call updateEndTimeText, which also reads the other LiveData's current
        // data, so the expiry text is right whichever response arrives first.
        roomPasswordData.observeData(this) {
            updateEndTimeText()
            renderPassword(this@DoorLockActivity, it, binding.roomLayout)
        }
        // 加载门锁密码数据并渲染到view中
        val housePasswordData = viewModel.houseDoorPasswordLiveData
        housePasswordData.bindStatusLayout(binding.passwordDoor)
        housePasswordData.observeData(this) {
            updateEndTimeText()
            renderPassword(this@DoorLockActivity, it, binding.doorLayout)
        }
    }

    /**
     * Builds one line for each password whose invalid_time is non-null and non-empty. For example,
     * a room value of "18:00" and a door value of "" yield only the room line, and with neither
     * the text becomes empty.
     */
    private fun updateEndTimeText() {
        val roomPassword = viewModel.roomDoorPasswordLiveData.data?.invalid_time?.let {
            if (it.isNotEmpty()) {
                "房间临时密码将在${it}后失效"
            } else null
        }
        val doorPassword = viewModel.houseDoorPasswordLiveData.data?.invalid_time?.let {
            if (it.isNotEmpty()) {
                "公寓临时密码将在${it}后失效"
            } else null
        }
        // Null and empty entries are dropped before joining, so no blank line appears when only
        // one password has an expiry.
        binding.endTime.text = listOf(roomPassword, doorPassword).filterNot { it.isNullOrEmpty() }
            .joinToString("\n")
    }

    companion object{

        private const val unsetValue = 0

        // 先显示密码类型标签，再逐位显示密码；密码为空时显示占位符
        private fun renderPassword(activity: DoorLockActivity, lockPassword: Password, group:ViewGroup) {
            // Clearing first stops repeated emissions from stacking old labels and digits in the
            // same group.
            group.removeAllViews()
            val type = lockPassword.type
            group.addView(TextView(activity).apply {
                textSize = 14f
                setTextColor(getColor(R.color.text_dark_gray))
                text = buildString {
                    // Only type 1 gets the room label; any other value, including 0, shows the
                    // door label.
                    append(activity.getString(if (type == 1) R.string.password_lock_room else R.string.password_lock_door))
                    append("：")
                }
            })
            (lockPassword.password.ifEmpty { "------" }).run {
                forEach {
                    group.addView(TextView(activity).apply {
                        setBackgroundResource(R.drawable.shape_roundcorner_3dp_stroke_light)
                        setTextColor(getColor(R.color.colorAccent))
                        textSize = 16f
                        layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(3.dpToPx(), 0, 0, 0)
                        }
                        gravity = Gravity.CENTER
                        // Each box is a fixed 20dp square with a 3dp left margin, so every
                        // character sits in its own evenly spaced cell.
                        width = 20.dpToPx()
                        height = 20.dpToPx()
                        text = "${it}"
                    })
                }
            }
        }
    }
}
