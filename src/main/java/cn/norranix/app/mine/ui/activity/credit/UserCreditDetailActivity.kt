/*
 * Shows a user's credit breakdown as a radar chart of five scores above a pager of five matching
 * detail pages. All setup happens in onCreate. It inflates the layout, fills the radar view with
 * one dataset, and fixes the view's maximum, vertex count, angle and vertices before starting a
 * two-second animation. It then sets per-axis full marks, labels and icons, attaches the pager
 * adapter, and wires listeners that take this activity. The binding must only be read after
 * setContentView has run.
 */
package cn.norranix.app.mine.ui.activity.credit

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import app.mine.binding.RadarBinding
import cn.norranix.app.mine.entity.UserCredit
import app.mine.adapter.CreditPagerAdapter
import app.mine.credit.click.RadarChartListener
import app.mine.credit.click.UserCreditPageListener
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import cn.norranix.coresdk.router.navParams
import app.nav.ReflectUtils
import rorbin.q.radarview.RadarData
import rorbin.q.radarview.util.AnimeEndListener
import rorbin.q.radarview.util.AnimeUpdateListener
import rorbin.q.radarview.util.AnimeUtil
import java.util.Collections

class UserCreditDetailActivity : BaseActivity() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * On first access this calls the static RadarBinding.bind by reflection on the content frame's
     * first child, and the result is cached. Reading it before setContentView fails the check with
     * an IllegalStateException.
     */
    val binding by lazy {
        (findViewById<ViewGroup>(android.R.id.content)).run {
            check(childCount > 0) { "you can only invoke this after setContentView" }
            ReflectUtils.invokeMethod(RadarBinding::class.java, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf<View>(getChildAt(0))) as RadarBinding
        }
    }

    val userCredit :UserCredit by navParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_credit_detail)
        // Every five-item list below pairs with these scores by position, so the order must stay
        // the same in all of them. For example, index 0 is the first score, the label 履约程度, the
        // 200F full mark, the lvyue icon and the lvyue page.
        val list =listOf<Float>(
            userCredit.lvyueScore.toFloatOrDefault(),
            userCredit.zuzhuScore.toFloatOrDefault(),
            userCredit.xinyongScore.toFloatOrDefault(),
            userCredit.waibuScore.toFloatOrDefault(),
            userCredit.shenfenScore.toFloatOrDefault()
        )
        var dataset = RadarData("", list, Color.parseColor("#FFFCEADB"))
        //加入数据集，更新最大值和顶点数
        val radarView = binding.radarview
        radarView.radarData.add(dataset)
        val values = dataset.value
        // Collections.max throws on an empty list, but this list always holds five values.
        val maxValue = Collections.max(values)
        val currentMax = radarView.maxValue
        // maxValue only ever rises: it is replaced when still 0 or below this maximum, e.g. 0 and a
        // top score of 85 gives 85.
        if (currentMax == 0F || currentMax < maxValue) {
            radarView.maxValue = maxValue
        }
        val size = values.size
        // vertexNum only grows, up to the number of values.
        if (radarView.vertexNum < size) {
            radarView.vertexNum = size
        }
        // Gives 2π divided by the vertex count, so five vertices are about 1.2566 radians apart.
        // It must follow the vertexNum update and come before initVertices, which uses it.
        radarView.angle = 6.283185307179586 / radarView.vertexNum
        radarView.initVertices()
        radarView.invalidate()
        //该数据集的动画未在播放时，启动2秒的缩放动画
        val running = radarView.animeUtil.animators[dataset]
        // A new animation starts unless one is already stored for this dataset and has started.
        if (!(running != null && running.isStarted)) {
            val util: AnimeUtil = radarView.animeUtil
            val animator = ValueAnimator.ofFloat(0F, 1F)
            val animValues = dataset.value
            // The update listener gets the live value list and also this copy, which is taken
            // before the animation runs.
            val valuesCopy = ArrayList(animValues)
            animator.addUpdateListener(AnimeUpdateListener(util, animator, animValues, valuesCopy))
            animator.addListener(AnimeEndListener(util, dataset))
            animator.setDuration(2000).start()
            // Storing the animator under the dataset is what lets the check above find it on a
            // later run.
            util.animators[dataset] = animator
        }
        //设置满分的圈圈
        binding.radarview.setMaxValues(listOf<Float>(200F,100F,300F,300F,100F))


        //设置中间字体
        binding.radarview.setCenterText(userCredit.score)
        //设置圈圈背景色
        var layerList:List<Int> = listOf<Int>(Color.parseColor("#FFF9F9F9"))
        binding.radarview.setLayerColor(layerList)

        //设置文字
        var centerDesc = listOf<String>("履约程度","租住行为","信用历史","外部信用","完善资料")
        binding.radarview.setVertexText(centerDesc)
        //设置每个图标
        var lvyueIcon = R.drawable.icon_lvyue_selected;
        var xingweiIcon = R.drawable.icon_xingwei_selected;
        var lishiIcon = R.drawable.icon_lishi_selected;
        var waibuIcon = R.drawable.icon_waibu_selected;
        var xinyongIcon = R.drawable.icon_ziliao_selected;
        var icoList = listOf<Int>(lvyueIcon,xingweiIcon,lishiIcon,waibuIcon,xinyongIcon);

        binding.radarview.setVertexIconResid(icoList);

        //设置viewPager
        binding.viewpager.also {
            //根据dp单位生成px值
            it.pageMargin = ReflectUtils.dp2px(5F)
            //设置边上缓存页面个数
            it.offscreenPageLimit = 3
        }.adapter = CreditPagerAdapter(this, listOf(
            userCredit.lvyue,
            userCredit.zuzhu,
            userCredit.xinyong,
            userCredit.waibu,
            userCredit.shenfen
        ))
        binding.viewpager.addOnPageChangeListener(UserCreditPageListener(this))
        binding.radarview.setOnVertexDescClickListener(RadarChartListener(this))
        getToolBar().apply{
            setTitle("信用解读")
            setUnderLineEnable(true)
        }
    }
}
