/*
 * Shows a paged welfare list of BellebexList entries. Setup runs in a fixed order: setContentView
 * first, because the lazy binding reads the content view's first child, then the toolbar title,
 * background, PageHelper wiring and item clicks.
 */
package cn.norranix.app.bellebex.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter.click.BelleBexAdapter
import app.binding.PageContentBinding
import app.bellebex.listener.CooperativeWelfareClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.BellebexList
import cn.norranix.app.bellebex.service.BellebexService
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.widget.PageHelper

class CooperativeWelfareActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static bind(View)
    private val binding: PageContentBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // Reading binding before setContentView finds an empty content frame and fails here
        // instead of binding nothing.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as PageContentBinding
    }
    /**
     * Reading phContent also forces binding, so it has the same setContentView precondition.
     */
    private val phContent : PageHelper<BellebexList> by lazy { binding.helper as PageHelper<BellebexList> }
    private val bellebexService = BellebexService()
    val adapter = BelleBexAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().setTitle(getStringRes(R.string.cooperative_welfare))
        binding.contentList.setBackgroundColor(getColor(R.color.background_light_gray))
        // Rows come from getWelfareList, called with the helper's argument and a constant 10.
        // Clicks on adapter items go to CooperativeWelfareClickListener with this activity.
        phContent.setUp({ it.let { bellebexService.getWelfareList(it,10) } }, adapter = adapter)
        adapter.setOnItemClickListener(CooperativeWelfareClickListener(this))
    }
}
