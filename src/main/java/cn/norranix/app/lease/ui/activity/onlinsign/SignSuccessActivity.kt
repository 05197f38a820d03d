/*
 * Shows the screen after a successful e-signing: a transparent toolbar drawn under the status bar,
 * a list of signing details, and a star rating with a comment field. Rating changes go from the
 * bar into viewModel.rating, and its observer writes the value back to the bar and picks the
 * matching label. Submitting runs the evaluation request in lifecycleScope and sends the result to
 * the status-bound button. On success it locks the rating and comment. The binding may only be
 * read after setContentView.
 */
package cn.norranix.app.lease.ui.activity.onlinsign

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.lease.R
import app.lease.databinding.RatingBinding
import cn.norranix.app.lease.viewmodel.SignSuccessViewModel
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.dpToPx
import cn.norranix.coresdk.baseui.util.getColor
import cn.norranix.coresdk.baseui.util.getStatusBarHeight
import cn.norranix.coresdk.baseui.util.setEditable
import cn.norranix.coresdk.baseui.widget.LoadingTextView
import cn.norranix.coresdk.widget.ToolBar
import kotlinx.coroutines.launch

/**
 * 电子签约- 签约成功
 */
class SignSuccessActivity : BaseActivity() {

    /**
     * Binds the first child of the content frame, so the first access must come after
     * setContentView or it throws.
     */
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        RatingBinding.bind(rootView.getChildAt(0))
    }

    /**
     * Labels are indexed directly by the rating value, so the array needs an entry for every
     * rating from 0 up to the maximum; rating 3 reads element 3.
     */
    private val ratingContents by lazy {
        resources.getStringArray(R.array.rating_content)
    }
    val viewModel: SignSuccessViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_success)
        val toolBar = enableToolBar(false)
        with(toolBar) {
            setBackgroundColor(Color.TRANSPARENT)
            with(window) {
                // OR-ing keeps any flags already set while letting content extend under the now
                // transparent status bar; the padding set further down pushes the toolbar items
                // below it.
                decorView.systemUiVisibility =
                    decorView.systemUiVisibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                statusBarColor = Color.TRANSPARENT
            }
            setPadding(0, resources.getStatusBarHeight(), 0, 0)
            // Drops the default left view at index 0 before adding the white back icon in its
            // place.
            removeView(getView(ToolBar.Position.LEFT, 0))
            addLeftViews(
                createItem().run {
                    withIcon(R.drawable.ic_back_white)
                    iconSize = 17f.dpToPx()
                    clickListener = View.OnClickListener { finish() }
                    build()
                }
            )
            addRightViews(LoadingTextView(this@SignSuccessActivity, null).apply {
                gravity = Gravity.CENTER
                text = getString(R.string.see_hetong)
                layoutParams = ToolBar.ToolBarLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    rightMargin = 10f.dpToPx()
                }
                setTextColor(getColor(R.color.white))
                setOnClickListener {
                    viewModel.openContract(this@SignSuccessActivity)
                }
            })
        }

        // 签约信息
        binding.rvContentView.adapter = signInfoAdapter
        // 评价组件相关配置
        with(binding) {
            // Fractional progress is truncated, so 3.5 stars stores 3.
            rvRatingView.setOnRatingChangeListener { _, progress, _ -> viewModel.rating.value = progress.toInt() }
            tvAddRatingView.setOnClickListener {
                handleAddEvaluation()
            }
        }


        viewModel.rating.observe(this) { rating ->
            binding.rvRatingView.progress = rating.toFloat()
            binding.tvRatingView.text = ratingContents[rating]
        }
        // 订单评论
        viewModel.evaluation.bindText(binding.etRatingView)
        // Ties the submit button's display to the evaluation request's status.
        viewModel.evaluationLiveData.bindStatusLayout(binding.tvAddRatingView)
    }

    /** 提交评论 */
    fun handleAddEvaluation() {
        lifecycleScope.launch {
            val result = viewModel.evaluationLiveData.requestApi()
            // The result is published before the success check so that failures also reach the
            // bound button.
            viewModel.evaluationLiveData.notifyObserversWithApi(result)
            if (result.success) {
                showShortToast(result.message)
                // Makes the bar read-only and hides the submit button so the same evaluation
                // cannot be sent twice.
                binding.rvRatingView.setIndicatorMode(true)
                binding.etRatingView.setEditable(false)
                binding.tvAddRatingView.visibility = View.GONE
            }
        }
    }

    /** 订单详情适配器 */
    private val signInfoAdapter by quickAdapter<NameValue> {
        // signInfo must already hold a value when the adapter is first created in onCreate, or the
        // non-null assertion throws; a null order list gives an empty list.
        val order = viewModel.signInfo.value!!.order ?: arrayListOf()
        setItems(order)
        configView {
            defaultLayoutId = R.layout.item_sign_succeed
        }
        setItemConverter { item ->
            setText(R.id.tv_title, "${item.name}：")
            setText(R.id.tv_content, item.`val`)
        }
    }

    companion object {
        internal const val DEFAULT_POSITION = 0
    }
}
