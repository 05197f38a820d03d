/*
 * Shows withdrawal records as a paged list on a shared page layout. The binding is resolved by
 * reflection after setContentView. A PageHelper is then set up to load pages of 10 through
 * UserService into the adapter. The adapter also gets a grey-text tips header and an item click
 * listener.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.nav.ReflectUtils
import app.binding.PageContentBinding
import app.mine.adapter.WithdrawHistoryAdapter
import app.mine.ui.listener.WithdrawHistoryClickListener
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.app.mine.service.UserService
import cn.norranix.app.mine.service.entity.WithdrawList
import cn.norranix.coresdk.baseui.util.getColor as getColorRes
import cn.norranix.coresdk.baseui.widget.PageHelper

//提现记录
class WithdrawHistoryActivity : BaseActivity() {
    /**
     * Same reflective bind as the wallet screen; it must not be read before setContentView, which
     * is also why pageHelper is lazy.
     */
    private val binding by lazy {
        val parent = findViewById<ViewGroup>(android.R.id.content)
        if (parent.childCount > 0) return@lazy ReflectUtils.invokeMethod(
            PageContentBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(parent.getChildAt(0))
        ) as PageContentBinding
        error("you can only invoke this after setContentView")
    }

    val pageHelper by lazy {
        // Unchecked cast of the layout's helper; the element type must match what getWithdrawList
        // pages return.
        binding.helper as PageHelper<WithdrawList>
    }

    private val userService = UserService()

    val adapter = WithdrawHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().setTitle(getString(R.string.withdraw_record))
        binding.contentList.setBackgroundResource(R.color.background_light_gray)

        // The loader receives the page number as it and always asks for 10 records per page.
        pageHelper.setUp(
            { userService.getWithdrawList(it, 10) },
            adapter = adapter
        )
        //列表顶部的提示
        adapter.addHeaderView(TextView(this).apply textView@{
            setText(getString(R.string.withdraw_history_tips))
            setTextColor(ContextCompat.getColor(this@WithdrawHistoryActivity, R.color.text_light_gray))
            textSize = 12f
            setBackgroundColor(getColorRes(R.color.colorPrimary))
            // 15dp horizontal padding and 10dp bottom padding, with no top padding.
            setPadding(
                ReflectUtils.dp2px(15f),
                0,
                ReflectUtils.dp2px(15f),
                ReflectUtils.dp2px(10f)
            )
            // textSize was set in sp above but reads back in pixels, so the info icon is a square
            // of the text's pixel height. For example, 12sp at scale 2 gives a 24x24 icon.
            setCompoundDrawables(
                getDrawable(R.drawable.ic_action_info)?.apply {
                    setBounds(0, 0, this@textView.textSize.toInt(), this@textView.textSize.toInt())
                },
                null,
                null,
                null
            )
            // The gap between the info icon and the tip text is 10dp.
            compoundDrawablePadding = ReflectUtils.dp2px(10f)
        })
        //点击事件
        adapter.setOnItemClickListener(WithdrawHistoryClickListener(this))
    }
}
