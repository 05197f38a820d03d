/*
 * Shows the detail of one exchange record and lets the user rate it with stars and a comment.
 * onCreate sets the layout, attaches three list adapters and builds five clickable star views. It
 * then links view model state to the views: the rating sets which stars are selected and the score
 * labels, the comment is bound to the text field, and the detail data fills the header, info list,
 * history row and displayed score stars. Submitting sends the evaluation request and, on success,
 * calls notifyObserversWithRequestApi on the detail data.
 */
package cn.norranix.app.bellebex.ui.activity.mall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.bellebex.R
import app.bellebex.databinding.EvaluateBinding
import app.bellebex.mall.ui.ExchangeCountClickListener
import app.platform.clickWithVerify
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.util.loadAvatar
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.dpToPx
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import cn.norranix.app.bellebex.entity.ExchangeHistory
import app.adapter.click.ExchangeHistoryAdapter
import cn.norranix.app.bellebex.viewmodel.ExchangeDetailViewModel
import app.validation.Validators

class ExchangeDetailActivity : BaseActivity() {

    // Binds the first child of the content view, so it is only usable after setContentView
    private val binding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        EvaluateBinding.bind(rootView.getChildAt(0))
    }

    val viewModel: ExchangeDetailViewModel by viewModels()

    /**
     * Indexed by rating - 1, so the rating observer expects values from 1 to 5: 1 picks the first
     * label and 5 the last.
     */
    private val ratingLabels = arrayOf("差评", "一般", "好", "很好", "非常好")

    private val historyAdapter = ExchangeHistoryAdapter()

    /**
     * Each NameValue row shows its name and value in item_exchange_detail.
     */
    private val exchangeInfoAdapter: BaseQuickAdapter<NameValue, BaseViewHolder> by quickAdapter<NameValue> {
        configView {
            defaultLayoutId = R.layout.item_exchange_detail
        }
        setItemConverter {
            setText(R.id.tv_name, it.name)
            setText(R.id.tv_value, it.`val`)
        }
    } as Lazy<BaseQuickAdapter<NameValue, BaseViewHolder>>

    /**
     * Item contents are ignored: every row is the same 25dp selected-star image with 4dp padding,
     * so only the list size sets how many stars show.
     */
    private val starAdapter: BaseQuickAdapter<String, BaseViewHolder> by quickAdapter<String> {
        configView {
            setViewCreator { parent ->
                ImageView(this@ExchangeDetailActivity).apply {
                    val p = 4.dpToPx()
                    val size = 25.dpToPx()
                    setPadding(p, p, p, p)
                    layoutParams = RecyclerView.LayoutParams(size, size)
                    setImageResource(R.drawable.icon_star_selected)
                }
            }
        }
    } as Lazy<BaseQuickAdapter<String, BaseViewHolder>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exchange_detail)
        getToolBar().setTitle(getString(R.string.jifen_duihistory_info))

        binding.run {
            rvDuihuanList.adapter = historyAdapter

            rvDuihuaninfo.adapter = exchangeInfoAdapter

            rvStar.adapter = starAdapter

            // Clears the container before adding exactly five star views, whose order matches the
            // indices 0 to 4 that the rating observer reads.
            layoutStar.removeAllViews()
            for (index in 0..4) {
                val v = LayoutInflater.from(this@ExchangeDetailActivity).inflate(R.layout.item_star, null) as RelativeLayout
                val imgStar = v.findViewById<ImageView>(R.id.img_star)
                // Each listener is given its star's zero-based position.
                imgStar.setOnClickListener(ExchangeCountClickListener(this@ExchangeDetailActivity, index))
                binding.layoutStar.addView(v)
            }

            // The first block checks that the comment is present, naming it by the field's hint;
            // the second block holds the submit action.
            tvSubmit.clickWithVerify({
                verifyAll(viewModel.comment.value.verify(Validators.REQUIRED, name = etEvaluate.hint.toString()))
            }) {
                lifecycleScope.launch {
                    // The evaluation result goes to its own observers first, and only a successful
                    // result triggers a new notification on the detail data.
                    val result = viewModel.evaluationLiveData.requestApi()
                    viewModel.evaluationLiveData.notifyObserversWithApi(result)
                    if (result.success) {
                        viewModel.exchangeDetailLiveData.notifyObserversWithRequestApi()
                    }
                }
            }

            viewModel.rating.observe(this@ExchangeDetailActivity) { rating ->
                for (i in 0..4) {
                    layoutStar.getChildAt(i).findViewById<View>(R.id.img_star).isSelected = false
                }
                for (i in 0..<rating) {
                    layoutStar.getChildAt(i).findViewById<View>(R.id.img_star).isSelected = true
                }
                binding.txtFenshu.text = "${rating}分"
                binding.txtWord.text = ratingLabels[rating - 1]
            }

            viewModel.comment.bindText(etEvaluate)

            viewModel.exchangeDetailLiveData.bindStatusLayout(statusLayout)
            viewModel.exchangeDetailLiveData.observeData(this@ExchangeDetailActivity) {
                ivAvatar.loadAvatar(it.touxiang)
                tvInfoName.text = it.name
                tvInfoDate.text = it.date
                tvInfoNeirong.text = it.neirong
                exchangeInfoAdapter.setList(it.info)

                // The detail is wrapped as a single ExchangeHistory with id 0, so the history
                // adapter renders it as a one-row list.
                val list = mutableListOf(
                    ExchangeHistory(
                        0,
                        it.title,
                        it.status,
                        it.statusName,
                        it.jifen,
                        it.money,
                        it.images,
                        it.date
                    )
                )
                historyAdapter.setList(list)
                // A score of 3 gives three empty strings, so three star images appear; a score of
                // 0 gives an empty list.
                starAdapter.setList((0..<it.score).map { "" }.toMutableList())
                // An evaluated record shows the evaluated panel, status 0 or 4 hides both panels,
                // and any other status shows the input panel. The submit button follows the input
                // panel's visibility.
                if (it.pingjiaStatus == 1) {
                    llEvaluated.visibility = View.VISIBLE
                    llNoEvaluate.visibility = View.GONE
                } else if (it.status == 0 || it.status == 4) {
                    llEvaluated.visibility = View.GONE
                    llNoEvaluate.visibility = View.GONE
                } else {
                    llEvaluated.visibility = View.GONE
                    llNoEvaluate.visibility = View.VISIBLE
                }
                tvSubmit.isVisible = llNoEvaluate.isVisible
            }
            // Evaluation requests drive the same status layout as the detail load.
            viewModel.evaluationLiveData.bindStatusLayout(statusLayout)
        }
    }

}
