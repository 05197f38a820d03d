/*
 * Binds countdown activity rows for a list that also uses load-more paging. Each row gets an
 * image, a title, time and view-count text, and a day, hour and minute countdown to endTime. Its
 * price line comes from buildPriceText, which joins the non-zero points and price parts into one
 * Spanned. applySpan styles numbers in the accent color at full size, and suffixes and separators
 * in gray at 3 units smaller. While the adapter is attached to a RecyclerView, refreshTask redraws
 * every row once a minute so countdowns advance, and detaching removes the pending task.
 */
package cn.norranix.app.bellebex.ui.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.adapter.choice.BindingQuickAdapter
import app.adapter.choice.BindingViewHolder
import app.bellebex.databinding.CountdownItemBinding
import app.ui.drawable.TrapezoidDrawable
import cn.norranix.app.bellebex.R
import cn.norranix.app.bellebex.entity.BellebexList
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.handler
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.util.loadImage
import cn.norranix.coresdk.baseui.util.toFloatOrDefault
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BellebexAdapter : BindingQuickAdapter<BellebexList, CountdownItemBinding>(R.layout.item_mo_life, null), LoadMoreModule {

    /**
     * Pads a single-character number with a leading zero, so 7 becomes "07" while 12 or 123 stay
     * as given.
     */
    private val numFormatter: (String) -> String = { num ->
        if (num.length == 1) "0$num" else num
    }
    private val liulanCountTips = getStringRes(R.string.bellebex_liulan_count_tips)
    private val activityTime = getStringRes(R.string.activity_time)
    private val accentColor = getColor(R.color.colorAccent)
    private val grayColor = getColor(R.color.text_gray)
    /**
     * The leading space keeps each suffix apart from the number before it.
     */
    private val pointsSuffix = " ${getStringRes(R.string.points)}"
    private val yuanSuffix = " ${getStringRes(R.string.yuan)}"

    override fun createBinding(view: View): CountdownItemBinding {
        return CountdownItemBinding.bind(view)
    }

    /**
     * 根据积分和金额构造价格文本
     */
    fun buildPriceText(jifen: String, price: String, size: Int): Spanned {
        val builder = SpannableStringBuilder()
        // Text that cannot be parsed counts as 0 and drops that part. The original strings, not
        // the parsed floats, are what get appended.
        val jifenValue = jifen.toFloatOrDefault(0f)
        val priceValue = price.toFloatOrDefault(0f)

        if (jifenValue != 0f) {
            val start = builder.length
            builder.append(jifen)
            builder.applySpan(start, builder.length, false, size)
            val pointsStart = builder.length
            builder.append(pointsSuffix)
            builder.applySpan(pointsStart, builder.length, true, size)
        }

        if (priceValue != 0f) {
            // The plus sign only appears when the points part was written, so a price-only item
            // shows just the price and its suffix. If both values are zero, the result is empty.
            if (builder.isNotEmpty()) {
                val plusStart = builder.length
                builder.append(" + ")
                builder.applySpan(plusStart, builder.length, true, size)
            }
            val priceStart = builder.length
            builder.append(price)
            builder.applySpan(priceStart, builder.length, false, size)
            val yuanStart = builder.length
            builder.append(yuanSuffix)
            builder.applySpan(yuanStart, builder.length, true, size)
        }
        return builder
    }

    /**
     * 给文本段统一设置颜色与字号
     */
    fun SpannableStringBuilder.applySpan(start: Int, end: Int, gray: Boolean, size: Int) {
        val color = if (gray) grayColor else accentColor
        // With size 15, numbers render at 15 dip and gray parts at 12 dip; the true flag makes
        // AbsoluteSizeSpan read the size as dip.
        val realSize = if (gray) size - 3 else size
        setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        setSpan(AbsoluteSizeSpan(realSize, true), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * 处理每条活动：图片、标题、浏览量、倒计时和价格
     */
    override fun convert(holder: BaseViewHolder, item: BellebexList) {
        // The holder is cast to reach the CountdownItemBinding produced by createBinding.
        val binding = (holder as BindingViewHolder<CountdownItemBinding>).binding

        binding.ivImg.loadImage(item.daiBiaoTu)
        binding.tvTitle.text = item.title
        binding.tvTime.text = StringBuilder().append(activityTime).append('：').append(item.huodongTime).toString()
        binding.tvLiulan.text = StringBuilder().append(item.liulan).append(liulanCountTips).toString()
        binding.tvLiulan.background = TrapezoidDrawable()

        // endTime is multiplied by 1000, so it is read as seconds and compared with the wall clock
        // in milliseconds.
        val millis = item.endTime * 1000L - System.currentTimeMillis()
        if (millis > 0) {
            binding.groupTimeCountdown.visibility = View.VISIBLE
            binding.tvEndTips.visibility = View.GONE

            // Example: 90,061,000 ms remaining gives d = 1 and leaves 3,661,000, so h = 1 and
            // leaves 61,000, so m = 1. Leftover seconds are dropped, so the display rounds down to
            // the minute.
            val day = 24 * 60 * 60 * 1000L
            val time = millis
            val d = time / day
            val h = (time - d * day) / (60 * 60 * 1000)
            val m = (time - d * day - h * 60 * 60 * 1000) / (60 * 1000)

            // Text size is reapplied on every bind, before the new values animate in.
            binding.turningDay.textSize = 16.dpToPx().toFloat()
            binding.turningHour.textSize = 16.dpToPx().toFloat()
            binding.turningMinute.textSize = 16.dpToPx().toFloat()

            // Days are not capped, so 100 or more days shows three digits.
            binding.turningDay.animateValue(numFormatter(d.toString()))
            binding.turningHour.animateValue(numFormatter(h.toString()))
            binding.turningMinute.animateValue(numFormatter(m.toString()))
        } else {
            // Once the end time is reached or passed, the countdown group is hidden and the end
            // notice shown instead.
            binding.groupTimeCountdown.visibility = View.GONE
            binding.tvEndTips.visibility = View.VISIBLE
        }

        binding.tvPrice.text = buildPriceText(item.jifen, item.price, 15)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The first redraw comes 1.5 s after attaching, and from then on the task reposts itself.
        handler.postDelayed(refreshTask, 1500)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Removing the pending task ends the self-reposting loop; without it, redraws would
        // continue after detach.
        handler.removeCallbacks(refreshTask)
    }

    /**
     * Redrawing all rows makes convert recompute each remaining time from the current clock, then
     * the task schedules itself again 60,000 ms later.
     */
    private val refreshTask = object : Runnable {
        override fun run() {
            notifyDataSetChanged()
            this@BellebexAdapter.handler.postDelayed(this, 1 * 60 * 1000)
        }
    }
}
