/*
 * Shows the pay types passed in as route parameters in a list, on a screen that slides in and out
 * from the bottom and has a close icon in place of the toolbar's first left view.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import android.transition.Slide
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.R
import cn.norranix.coresdk.router.navParams
import cn.norranix.coresdk.widget.ToolBar
import app.house.binding.PayTypeBinding
import app.house.adapter2.HousePayTypeAdapter
import app.house.click.HousePayTypeBackClick
import app.nav.ReflectUtils
import cn.norranix.app.house.entity.HousePayDetail

class HousePayTypeActivity : BaseActivity() {

    /**
     * Built by reflectively calling PayTypeBinding's static bind method on the content view's
     * first child, so it must not be read before setContentView, or the check throws.
     */
    private val binding: PayTypeBinding by lazy {
        val content =
            findViewById<ViewGroup>(android.R.id.content)
        check(content.childCount > 0) { "you can only invoke this after setContentView" }
        ReflectUtils.invokeMethod(
            PayTypeBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(content.getChildAt(0))
        ) as PayTypeBinding
    }

    private val payTypes by navParams<List<HousePayDetail>>()

    private val payTypeAdapter: HousePayTypeAdapter by lazy { HousePayTypeAdapter(payTypes) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_pay_type)
        val tool = getToolBar()
        // The default left view is swapped for a 17 dp close icon whose clicks go to
        // HousePayTypeBackClick.
        tool.removeView(tool.getView(ToolBar.Position.LEFT, 0))
        val item = tool.createItem()
        item.withIcon(R.drawable.ic_close_black)
        item.iconSize = ReflectUtils.dp2px(17f)
        item.clickListener = HousePayTypeBackClick(this)
        tool.addLeftViews(item.build())
        window.enterTransition = Slide(Gravity.BOTTOM).setDuration(400)
        window.exitTransition = Slide(Gravity.BOTTOM).setDuration(400)
        // This first read of binding comes after setContentView above, as the lazy check requires.
        binding.rvPayType.adapter = payTypeAdapter
    }


}
