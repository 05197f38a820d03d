package cn.norranix.app.service.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import app.service.binding.RatingFormBinding
import cn.norranix.app.service.service.const_.EvaluteType
import cn.norranix.app.service.service.entity.EvaluteParams
import cn.norranix.app.service.viewmodel.EvaluationViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import app.nav.ReflectUtils

class EvaluationAddActivity : BaseActivity() {

    private val params: EvaluteParams by navParams()

    // Binds the layout root that setContentView placed under android.R.id.content
    private val binding: RatingFormBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // Any access before setContentView throws here; after the first access the lazy keeps this
        // binding for the activity's lifetime.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            RatingFormBinding::class.java, null, "bind",
            arrayOf(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as RatingFormBinding
    }

    private val viewModel: EvaluationViewModel by viewModels()
    private val evaluationNames by lazy {
        resources.getStringArray(R.array.evaluation_name)
    }
    private val imagePicker = AppCompatDelegateImpl.i.W0(this) {
        viewModel.images.value = it.transmitData
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the first binding access below, or the lazy binding throws.
        setContentView(R.layout.activity_evaluation_add)

        getToolBar().let { bar ->
            bar.title = when (params.type) {
                EvaluteType.CLEAN -> R.string.clean_evaluation.getStringRes()

                EvaluteType.REPAIR -> R.string.repair_evaluation.getStringRes()

                EvaluteType.SERVICE -> R.string.service_evaluate.getStringRes()

                EvaluteType.STEWARD -> R.string.steward_evaluation.getStringRes()
            }

            bar.setUnderLineEnable(true)
        }

        binding.rvRating.onRatingChangeListener = RatingChangeListener(this)
        binding.rlUploadPic.setOnClickListener(EvaluationUploadClickListener(this))

        binding.ltvSubmit.setOnClickListener {

            // A rating of 3 or below needs at least one image, but only while the upload row is
            // shown.
            if (viewModel.rating.value <= 3 && binding.rlUploadPic.isVisible && viewModel.images.value.isEmpty()) {
                showMessage("请上传图片")
                return@setOnClickListener
            }

            AppCompatDelegateImpl.i.n0(lifecycleScope, null, {
                val result = viewModel.addEvaluationResult.requestApi()
                viewModel.addEvaluationResult.notifyObserversWithApi(result)
                // Leaves the screen only after a successful submit; on failure the user stays on
                // the form.
                if (result.success) {
                    AppCompatDelegateImpl.i.P0("on_evalute_succeed", params)
                    AppCompatDelegateImpl.i.t1(this@EvaluationAddActivity, "评价成功", null, null, false, {
                        this@EvaluationAddActivity.findNavigator().goBack(null)
                    }, 6)
                }
            }, 1)

        }

        viewModel.rating.observe(this) {
            // Compares whole numbers only, so a progress of 3.5 against a rating of 3 is left as
            // is.
            if (binding.rvRating.progress.toInt() != it) {
                binding.rvRating.progress = it.toFloat()
            }

            // A rating of 5 always hides the upload row. Other ratings show it only for REPAIR and
            // CLEAN, and leave it unchanged for other types.
            if (it == 5) {
                binding.rlUploadPic.isGone = true
            } else if (params.type == EvaluteType.REPAIR || params.type == EvaluteType.CLEAN) {
                binding.rlUploadPic.isGone = false
            }

            binding.txtFenshu.text = "$it" + "分"
            // The rating indexes the array directly, so evaluation_name needs entries up to index
            // 5.
            binding.txtWord.text = evaluationNames[it]
        }
        AppCompatDelegateImpl.i.h(viewModel.content, binding.edtContent, null, 2)

        viewModel.images.observe(this) {
            binding.txtPhotoNum.text = "已上传" + it.size + "张图片"
        }

        AppCompatDelegateImpl.i.J1(viewModel.addEvaluationResult, binding.ltvSubmit, null, 2)
    }
}
