/*
 * Shows a paged list of BellebexList entries. onCreate inflates activity_page_list and sets a
 * toolbar title plus a right-side item whose clicks go to HistoryClickListener. It then hands
 * PageHelper a loader lambda and the adapter. The binding and PageHelper are created lazily on
 * first use, so setContentView must run before either is touched.
 */
package cn.norranix.app.bellebex.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.PageContentBinding
import app.bellebex.listener.HistoryClickListener
import app.bellebex.listener.BellebexListItemClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.BellebexList
import cn.norranix.app.bellebex.service.BellebexService
import cn.norranix.app.bellebex.ui.adapter.BellebexAdapter
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.widget.PageHelper

class BellebexListActivity : BaseActivity() {

    // Binds the first child of the content view through the binding's static bind(View)
    private val binding: PageContentBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // An empty content frame means no layout has been set yet, so this fails instead of
        // passing a missing child to bind.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf<View>(rootView.getChildAt(0))
        ) as PageContentBinding
    }
    private val phContent : PageHelper<BellebexList> by lazy { binding.helper as PageHelper<BellebexList> }
    private val bellebexService = BellebexService()
    val adapter = BellebexAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().apply {
            setTitle(getStringRes(R.string.mo_life))
            addRightViews(
                createItem().apply {
                    text = getStringRes(R.string.participation_record)
                    textColor = getColor(R.color.text_deep_gray)
                    clickListener = HistoryClickListener(this@BellebexListActivity)
                }.build()
            )
        }
        binding.contentList.setBackgroundColor(getColor(R.color.background_light_gray))
        // The loader passes the helper's argument and a constant 10 to getBellebexList. The
        // adapter instance given here is the same one that gets the item click listener on the
        // next line.
        phContent.setUp({ it.let { bellebexService.getBellebexList(it,10) } }, adapter = adapter)
        adapter.setOnItemClickListener(BellebexListItemClickListener(this))
    }
}
