/*
 * Collects a star rating, free text and, for some evaluation types, photos, then submits them as
 * one evaluation through EvaluationViewModel. The navigation parameters pick the toolbar title and
 * decide whether the photo area can appear. The view model's LiveData is the single source that
 * the rating view, score text, description, photo count and submit button all follow. Submitting
 * runs the request in lifecycleScope, pushes the result to the submit button's status binding and,
 * on success, posts an event carrying the same parameters before showing a non-cancelable dialog.
 */
package cn.norranix.app.service.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import app.platform.postEvent
import app.service.click.EvaluationUploadClickListener
import app.service.click.RatingChangeListener
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.showDialog
import cn.norranix.coresdk.router.registerForResult
import kotlinx.coroutines.launch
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
import cn.norranix.app.common.entity.ImageEntity

class EvaluationAddActivity : BaseActivity() {

    /**
     * Supplies the evaluation type that drives the title and photo-area rules.
     */
    private val params: EvaluteParams by navParams()

    // Binds the layout root that setContentView placed under android.R.id.content
    private val binding: RatingFormBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        ReflectUtils.invokeMethod(
            RatingFormBinding::class.java, null, "bind",
            arrayOf(View::class.java), arrayOf(rootView.getChildAt(0))
        ) as RatingFormBinding
    }

    val viewModel: EvaluationViewModel by viewModels()
    /**
     * Indexed directly by the rating, so the array needs an entry at every rating value reached; a
     * rating of 5 reads index 5.
     */
    private val evaluationNames by lazy {
        resources.getStringArray(R.array.evaluation_name)
    }
    /**
     * The picked images replace the view model's list wholesale, which the photo-count observer
     * then reflects.
     */
    val imagePicker = registerForResult<List<ImageEntity>> {
        viewModel.images.value = it.transmitData
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluation_add)

        getToolBar().let { bar ->
            bar.setTitle(when (params.type) {
                EvaluteType.CLEAN -> getStringRes(R.string.clean_evaluation)

                EvaluteType.REPAIR -> getStringRes(R.string.repair_evaluation)

                EvaluteType.RESERVE -> getStringRes(R.string.service_evaluate)

                EvaluteType.ONLINE_SIGN -> getStringRes(R.string.steward_evaluation)
            })

            bar.setUnderLineEnable(true)
        }

        binding.ratingView.setOnRatingChangeListener(RatingChangeListener(this))
        binding.uploadPicLayout.setOnClickListener(EvaluationUploadClickListener(this))

        binding.submitView.setOnClickListener {

            // Photos are required only for ratings of 3 or less while the upload area is visible;
            // a rating of 4 with the area shown passes without images.
            if (viewModel.rating.value <= 3 && binding.uploadPicLayout.isVisible && viewModel.images.value.isEmpty()) {
                showShortToast("请上传图片")
                return@setOnClickListener
            }

            lifecycleScope.launch {
                // Suspends until the request finishes, then hands the same result to the LiveData
                // so bindStatusLayout can update the submit button.
                val result = viewModel.addEvaluationLiveData.requestApi()
                viewModel.addEvaluationLiveData.notifyObserversWithApi(result)
                if (result.success) {
                    postEvent("on_evalute_succeed", params)
                    showDialog("评价成功", cancelable = false) {
                        // Runs when the success dialog is acknowledged, passing null to the
                        // navigator's withData.
                        this@EvaluationAddActivity.findNavigator().withData(null)
                    }
                }
            }

        }

        viewModel.rating.observe(this) {
            // Writes progress only when it differs from the observed value, so a rating the view
            // already shows is not pushed back into it.
            if (binding.ratingView.progress.toInt() != it) {
                binding.ratingView.progress = it.toFloat()
            }

            // A 5 always hides the upload area; other ratings show it only for REPAIR or CLEAN and
            // leave it unchanged for other types.
            if (it == 5) {
                binding.uploadPicLayout.isGone = true
            } else if (params.type == EvaluteType.REPAIR || params.type == EvaluteType.CLEAN) {
                binding.uploadPicLayout.isGone = false
            }

            binding.scoreText.text = "$it" + "分"
            binding.wordCount.text = evaluationNames[it]
        }
        viewModel.content.bindText(binding.content)

        viewModel.images.observe(this) {
            binding.photoNum.text = "已上传" + it.size + "张图片"
        }

        viewModel.addEvaluationLiveData.bindStatusLayout(binding.submitView)
    }
}
