/*
 * Shows two leaderboards, one for points and one for redeemed goods. Companion helpers take the
 * activity explicitly to switch the header style or build point labels. onCreate inflates the
 * layout before any view is touched, because the lazy reflective binding depends on it. Each board
 * has its own LiveData in the view model. Each non-empty exchange list rebuilds its rows, while
 * the points list fills a podium from its first entries, plain rows from the middle, and a footer
 * from the last entry.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import app.bellebex.databinding.RankItemBinding
import app.bellebex.databinding.ScoreItemBinding
import app.bellebex.databinding.RedeemRankBinding
import app.bellebex.mall.ui.LeaderboardFilterOffClickListener
import app.bellebex.mall.ui.LeaderboardFilterOnClickListener
import app.bellebex.mall.ui.LeaderboardNavigateClickListener
import app.nav.ReflectUtils
import cn.norranix.app.common.const_.CommonRequestUrlConst
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.util.loadAvatar
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.Leaderboard
import cn.norranix.app.bellebex.viewmodel.LeaderboardViewModel
import cn.norranix.coresdk.baseui.util.getColor as resColor
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class ExchangeLeaderboardActivity : BaseActivity() {

    companion object {

        /**根据 bNewVis 切换头部背景、内容区域与状态栏颜色。 */
        fun updateHeaderStyle(activity: ExchangeLeaderboardActivity,bNewVis: Boolean) {
            // True selects the points style: scrollview1 is shown, scrollview2 is hidden and the
            // status bar uses the accent colour. False swaps the two views and turns the status
            // bar white. Both branches set all four properties, so switching back and forth always
            // restores a consistent state.
            if (bNewVis) {
                //积分样式
                activity.binding.imgTop.setBackgroundResource(R.drawable.bg_top_jifen)
                activity.binding.scrollview1.visibility = View.VISIBLE
                activity.binding.scrollview2.visibility = View.GONE
                activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.colorAccent)
            } else {
                //商品样式
                activity.binding.imgTop.setBackgroundResource(R.drawable.bg_top_shanpin)
                activity.binding.scrollview1.visibility = View.GONE
                activity.binding.scrollview2.visibility = View.VISIBLE
                 activity.window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
            }
        }
        /**
         * Appends 积分 to the entry's points and colours only the numeric part. For example, jifen
         * "120" gives "120积分" with indices 0 to 2 in the accent colour. The index must be valid
         * for the list.
         */
        fun buildJifenText(activity: ExchangeLeaderboardActivity,
                           list: List<Leaderboard>, i: Int):SpannableString{
            return SpannableString(list[i].jifen + "积分").apply {
                setSpan(
                    ForegroundColorSpan(resColor(R.color.colorAccent)),
                    0,
                    list[i].jifen.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }


    }

    // 通过反射调用绑定类的 bind 方法，绑定内容视图的第一个子视图
    val binding : RedeemRankBinding by lazy {
        // This works the same way as the history screen's binding: it must not be read until
        // setContentView has given the content frame a child.
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(RedeemRankBinding::class.java, null, "bind",
            arrayOf<Class<*>>(View::class.java), arrayOf(rootView.getChildAt(0))) as RedeemRankBinding
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes and its
     * LiveData re-delivers the last value to the new observer.
     */
    private val viewModel by viewModels<LeaderboardViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_leaderboard)
        // The screen opens with the accent status bar, which matches the points style in
        // updateHeaderStyle(true).
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorAccent)

        binding.tvJifenbang.setOnClickListener( LeaderboardFilterOnClickListener(this))
        binding.tvDuihuanbang.setOnClickListener(LeaderboardFilterOffClickListener(this))
        binding.btnReback.setOnClickListener(LeaderboardNavigateClickListener(this))
        // The exchange list's loading state drives statusLayout, separately from the rows filled
        // below.
        viewModel.exchangeLiveData.bindStatusLayout(statusLayout)
        viewModel.exchangeLiveData.observeData (this){
            // An empty emission leaves the old rows in place. A non-empty one clears the container
            // first, so repeated emissions do not stack duplicate rows.
            if (it.size != 0) {
                binding.layoutDuihuanbang.removeAllViews()
                for (i in it.indices) {
                    // Each row is inflated with no parent and attached later by addView below.
                    val view = layoutInflater.inflate(R.layout.item_list_jifen_shangpin, null, false)
                    val jifenBinding = RankItemBinding.bind(view)
                    jifenBinding.txtTitle.text = it[i].title
                    // Points count as zero only as the exact string "0", money by value, so "0.00"
                    // is zero too. When both are zero, this first branch wins and shows money only.
                    val spannableString: SpannableString = if (it[i].jifen == "0") {
                        // Money only: for example, money "15" becomes "15元" with "15" coloured.
                        SpannableString(it[i].money + "元").apply {
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.colorAccent)),
                                0,
                                it[i].money.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                    } else if (it[i].money.toDoubleOrNull() == 0.0) {

                        SpannableString(it[i].jifen + "积分").apply {
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.colorAccent)),
                                0,
                                it[i].jifen.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                    } else {
                        // Both parts: for example, jifen "200" and money "9.9" give "200积分+9.9元".
                        // The offset of 3 skips the two characters 积分 and the plus sign, so the
                        // second span covers indices 6 to 8, which is exactly "9.9".
                        SpannableString(it[i].jifen + "积分+" + it[i].money + "元").apply {
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.colorAccent)),
                                0,
                                it[i].jifen.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(resColor(R.color.colorAccent)),
                                it[i].jifen.length + 3,
                                it[i].jifen.length + 3 + it[i].money.length,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }

                    }

                    jifenBinding.txtPrice.text = spannableString
                    jifenBinding.txtNum.text = it[i].duihuanStr
                    // The rank label is made visible for every exchange row.
                    jifenBinding.txtMingci.setVisibility(View.VISIBLE)
                    jifenBinding.txtMingci.setText(it[i].num)
                    // The image URL is the shared prefix, the literal 200x200 and the item's image
                    // path joined with no separator. The image is centre-cropped, given 5dp
                    // rounded corners, and shows a default image while it loads.
                    Glide.with(this).load(CommonRequestUrlConst.imageUrlZipInfix+"200x200" + it[i].images).apply(
                        RequestOptions().centerCrop().transform(RoundedCorners(ReflectUtils.dp2px(5f)))
                            .placeholder(R.drawable.img_default)
                    ).into(jifenBinding.ivImg)
                    binding.layoutDuihuanbang.addView(jifenBinding.root)
                }

            }
        }


        viewModel.scoreLiveData.bindStatusLayout(statusLayout)
        viewModel.scoreLiveData.observeData (this){
            if (it.size != 0) {
                // The middle rows are cleared only when the list is non-empty, the same rule as
                // the exchange board.
                binding.layoutJifenbang.removeAllViews()
                // The range skips the first three podium entries and the final entry. For example,
                // size 11 gives indices 3 to 9, which is seven rows. Any size of 4 or less gives
                // no rows.
                for (i in 3 until it.size-1) {
                    val view = layoutInflater.inflate(R.layout.item_list_jifen_paihang, null, false)
                    val jifenBinding = ScoreItemBinding.bind(view)
                    jifenBinding.txtTitle.text = it[i].nickname
                    jifenBinding.txtNum.text = it[i].num
                    val spannableString= SpannableString(it[i].jifen + "积分").apply {
                        setSpan(
                            ForegroundColorSpan(resColor(R.color.colorAccent)),
                            0,
                            it[i].jifen.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    jifenBinding.txtJifen.text = spannableString
                    jifenBinding.ivImg.loadAvatar(it[i].touxiang)
                    binding.layoutJifenbang.addView(jifenBinding.root)
                }

            }

            // Podium slot k is filled only when at least one entry follows it. For example, with
            // size 3, indices 0 and 1 fill slots one and two, and index 2 goes only to the footer,
            // so the last entry never appears on the podium. Slots that are not filled keep their
            // previous text.
            if (it.size > 1) {
                binding.txtNameTop1.text = it[0].nickname
                binding.txtJifenTop1.text = buildJifenText(this,it,0)
                binding.imgTop1.loadAvatar(it[0].touxiang)
            }

            if (it.size > 2) {
                binding.txtNameTop2.text = it[1].nickname
                binding.txtJifenTop2.text = buildJifenText(this,it,1)
                binding.imgTop2.loadAvatar(it[1].touxiang)
            }

            if (it.size > 3) {
                binding.txtNameTop3.text = it[2].nickname
                binding.txtJifenTop3.text = buildJifenText(this,it,2)
                binding.imgTop3.loadAvatar(it[2].touxiang)
            }

            // The final entry is the user's own, after the top ten or fewer.
            if (it.isNotEmpty()) {
                binding.txtNameMe.text = it.last().nickname
                binding.txtJifenMe.text = buildJifenText(this,it,it.lastIndex)
                binding.txtMingciMe.text = it.last().num
                binding.imgMe.loadAvatar(it.last().touxiang)
            }

        }
    }

}
