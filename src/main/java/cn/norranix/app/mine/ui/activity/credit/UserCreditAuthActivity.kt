/*
 * Lists a user's real-name verification details as title and value rows in a RecyclerView. The
 * UserCredit passed through navigation params supplies shimingInfo, and a quick adapter turns each
 * entry into an InfoItemView row with dark gray text and horizontal padding, hiding the divider on
 * the last row.
 */
package cn.norranix.app.mine.ui.activity.credit

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import app.mine.binding.ContentListBinding
import cn.norranix.app.mine.entity.UserCredit
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor as getColorRes
import app.nav.ReflectUtils
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widgets.InfoItemView

class UserCreditAuthActivity: BaseActivity() {

    /**
     * Like the credit screen, binds to the content frame's first child and throws if read before
     * setContentView.
     */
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

    /**
     * Despite its name, this is the UserCredit passed in through navigation params, not a view
     * model.
     */
    val viewModel: UserCredit by navParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_credit_auth)

        with(getToolBar()) {
            setTitle("实名认证")
            setUnderLineEnable(true)
        }


        // Rows are built in code rather than inflated, and items come straight from shimingInfo,
        // so an empty list shows no rows.
        val adapter by quickAdapter<NameValue> {
            setItems(viewModel.shimingInfo)
            configView {
                setViewCreator {
                    InfoItemView(this@UserCreditAuthActivity, null).apply {
                        val color = getColorRes(R.color.dark_gray)
                        setPadding(15.dpToPx(), 0, 15.dpToPx(), 0)
                        setTitleColor(color)
                        setValueColor(color)
                    }
                }
                setItemConverter { item ->
                    with(itemView as InfoItemView) {
                        setTitle(item.name)
                        setValue(item.`val`)
                        // The divider shows on every row except the last; with three items,
                        // positions 0 and 1 show it and position 2 sets it INVISIBLE.
                        setLineVisibility(if (adapterPosition != viewModel.shimingInfo.size - 1) {
                            View.VISIBLE
                        } else {
                            View.INVISIBLE
                        })
                    }
                }
            }
        }

        binding.rvContent.adapter = adapter

    }
}
