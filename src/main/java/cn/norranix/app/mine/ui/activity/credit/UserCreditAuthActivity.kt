package cn.norranix.app.mine.ui.activity.credit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import app.mine.binding.ContentListBinding
import cn.norranix.app.mine.entity.UserCredit
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColorRes
import app.nav.ReflectUtils
import cn.norranix.coresdk.router.viewModelLazy
import cn.norranix.coresdk.widgets.InfoItemView

class UserCreditAuthActivity: BaseActivity() {

    val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            error("you can only invoke this after setContentView")
        }
        // the binding is created through its static bind(View) method
        ReflectUtils.invokeMethod(
            ContentListBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as ContentListBinding
    }

    val viewModel: UserCredit by this@UserCreditAuthActivity.viewModelLazy()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_credit_auth)

        with(toolBar) {
            title = "实名认证"
            isUnderLineEnable = true
        }


        val adapter by AppCompatDelegateImpl.i.T0<NameValue> {
            setItems(viewModel.shimingInfo)
            configView {
                viewCreator {
                    InfoItemView(this@UserCreditAuthActivity, null).apply {
                        val color = getColorRes(R.color.dark_gray)
                        setPadding(15.dpToPx, 0, 15.dpToPx, 0)
                        titleColor = color
                        valueColor = color
                    }
                }
                setItemConverter { item ->
                    with(itemView as InfoItemView) {
                        title = item.name
                        value = item.`val`
                        lineVisibility = if (adapterPosition != viewModel.shimingInfo.size - 1) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        }
                    }
                }
            }
        }

        binding.rvContent.adapter = adapter

    }
}
