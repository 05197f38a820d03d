/*
 * Shows a withdrawal result as a list of name and value rows taken from the navigation parameters,
 * with a submit button whose clicks go to WithdrawSucceedClickListener. onCreate sets the layout
 * and toolbar first, then builds a quick adapter that fills each row from one NameValue. Only
 * after that does it read the lazy binding, which looks up the content view's first child and so
 * depends on setContentView having already run.
 */
package cn.norranix.app.mine.ui.activity.withdraw

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import app.nav.ReflectUtils.invokeMethod
import app.mine.binding.SubmitListBinding
import app.mine.ui.click.withdraw.WithdrawSucceedClickListener
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import cn.norranix.coresdk.router.navParams

/**
 * @className WithdrawSucceedActivity
 * @description 提现成功页面
 */
class WithdrawSucceedActivity : BaseActivity() {

    // Binds the first child of the content view through the generated static "bind" method
    private val binding: SubmitListBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // Reading binding before setContentView throws IllegalStateException here instead of
        // binding an empty container.
        check(rootView.childCount > 0) { "you can only invoke this after setContentView" }
        invokeMethod(
            SubmitListBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as SubmitListBinding
    }
    /**
     * The row data for the list, supplied by the navParams delegate.
     */
    private val nameValues by navParams<List<NameValue>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_withdraw_succeed)
        getToolBar().also {
            it.setTitle(getString(R.string.withdraw))
            it.setUnderLineEnable(true)
        }

        val adapter by quickAdapter<NameValue> {
            setItems(nameValues)
            configView { defaultLayoutId = R.layout.item_withdraw_succeed }
            setItemConverter({ item ->
                setText(R.id.tv_name, item.name)
                setText(R.id.tv_value, item.`val`)
            })
        }
        // This is the first access of binding, and it comes after setContentView, so the check in
        // the lazy block passes.
        binding.contentList.adapter = adapter
        binding.submitText.setOnClickListener(WithdrawSucceedClickListener(this))
    }
}
