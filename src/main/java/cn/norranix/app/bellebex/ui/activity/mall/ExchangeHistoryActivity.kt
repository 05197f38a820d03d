/*
 * Shows a paged list of exchange history records for one category. onCreate must inflate the
 * layout before anything touches the lazy reflective binding. It then sets up the toolbar, the
 * list dividers and the page helper, whose loader asks the score-mall service for each page, ten
 * records at a time. Item clicks go to a listener built with this activity.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PageContentBinding
import app.bellebex.mall.ui.ExchangeHistoryItemClickListener
import app.adapter.click.ExchangeHistoryAdapter
import app.seekbar.ItemDividerDecoration
import app.nav.ReflectUtils
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.ExchangeHistory
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.widget.PageHelper
import cn.norranix.coresdk.router.navParams

class ExchangeHistoryActivity: BaseActivity() {
    // 通过反射调用绑定类的 bind 方法，绑定内容视图的第一个子视图
    private val binding: PageContentBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        // The binding is built from the first child of the content frame, so reading it before
        // setContentView finds no child and fails here rather than binding nothing.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // bind is static, so it is called with a null receiver and its result is cast to the
        // binding type.
        ReflectUtils.invokeMethod(PageContentBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf(rootView.getChildAt(0))) as PageContentBinding
    }
    private val scoreMallService = ScoreMallService()
    /**
     * Read from the navigation params, falling back to 2 when none is passed.
     */
    private val categoryId: Int by navParams(default = 2)

    val adapter  = ExchangeHistoryAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)

        getToolBar().apply {
            setTitle(getString(R.string.jifen_duihistory))
            setUnderLineEnable(true)
        }

        // This is the first read of binding, and it is safe only because setContentView ran just
        // above.
        binding.contentList.addItemDecoration(ItemDividerDecoration(this,
            RecyclerView.VERTICAL, -1))

        (binding.helper as PageHelper<ExchangeHistory>).setUp(pageLoader = { page: Int ->
            scoreMallService.getExchangeHistory(categoryId, page, 10)
        }, adapter = adapter)

        adapter.setOnItemClickListener(ExchangeHistoryItemClickListener(this))
    }
}
