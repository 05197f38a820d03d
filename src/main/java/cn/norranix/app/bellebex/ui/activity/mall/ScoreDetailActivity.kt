/*
 * Shows the user's points history as a paged list. On create, the PageHelper from the layout is
 * set up with ScoreMallService.getScoreDetail and a ScoreDetailAdapter. Pages hold 10 items each.
 * The binding is created lazily and must not be read before setContentView has run.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.nav.ReflectUtils
import app.binding.PageContentBinding
import app.adapter.click.ScoreDetailAdapter
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.ScoreDetail
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.widget.PageHelper

class ScoreDetailActivity : BaseActivity() {
    // Binds the layout set by setContentView through the generated static bind(View)
    private val binding: PageContentBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The content root gets its child from setContentView, so this throws if binding is read
        // first.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            PageContentBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf(rootView.getChildAt(0))
        ) as PageContentBinding
    }
    private val mallService = ScoreMallService()
    private val pageAdapter = ScoreDetailAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_page_list)
        getToolBar().apply {
            setTitle(getString(R.string.jifen_mingxi))
        }
        (binding.helper as PageHelper<ScoreDetail>).setUp({
            // it is the page argument that PageHelper passes; each request asks for 10 entries.
            mallService.getScoreDetail(it, 10)
        }, adapter = pageAdapter)

    }
}
