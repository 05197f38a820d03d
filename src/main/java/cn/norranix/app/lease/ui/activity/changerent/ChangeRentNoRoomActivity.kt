/*
 * Shown when there is no room to change to. onCreate sets the layout, adds a help icon to the
 * toolbar that opens a web page through OpenWebUrlClickListener, and routes the find-room button
 * to the "/house/list" path. The binding is obtained lazily by reflection from the content view,
 * so it must not be read before setContentView.
 */
package cn.norranix.app.lease.ui.activity.changerent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import app.lease.databinding.FindRoomBinding
import cn.norranix.coresdk.router.findNavigator
import app.nav.ReflectUtils

class ChangeRentNoRoomActivity : BaseActivity() {

    // 通过反射调用绑定类的bind方法，须在setContentView之后使用
    private val binding: FindRoomBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // An empty content frame means no layout has been set yet, so binding would have no root
        // view.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Passes a null receiver to the static bind(View), with the first child of
        // android.R.id.content, which is the root inflated by setContentView.
        ReflectUtils.invokeMethod(
            FindRoomBinding::class.java,
            null,
            "bind",
            arrayOf(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as FindRoomBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_no_changerent_room)
        // 设置标题栏
        getToolBar().apply {
            setTitle(getString(R.string.change_rent))
            addRightViews(createItem().apply {
                withIcon(R.drawable.icon_problem_gray)
                clickListener = OpenWebUrlClickListener
            }.build())
            setUnderLineEnable(true)
        }
        // This is the first read of binding, and it comes after setContentView as the lazy check
        // requires.
        binding.btnFindRoom.setOnClickListener {
            findNavigator()
                .withPath("/house/list")
                .navigate(null)
        }
    }
}
