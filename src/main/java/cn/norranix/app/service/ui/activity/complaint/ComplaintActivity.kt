/*
 * Lets the user pick a complaint category through tabs and their child items, enter text, attach
 * images and submit, with a toolbar link to past complaints. The view model holds the type list,
 * selected type, content text, images and submit state. Observers redraw the child-type area
 * whenever the list arrives, the tab changes or the selection changes. The submit button validates
 * the form before sending.
 */
package cn.norranix.app.service.ui.activity.complaint

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.service.R
import cn.norranix.app.service.entity.ComplaintType
import cn.norranix.app.service.viewmodel.ComplaintAddViewModel
import app.service.binding.SubmitFormBinding as ActivityComplaintBinding
import app.service.binding.IconTitleBinding as ItemComplaintTypeBinding
import app.service.complaint.click.ComplaintHistoryClickListener
import app.service.complaint.click.ComplaintTypeClickListener
import app.service.complaint.click.ComplaintUploadClickListener
import app.platform.clickWithVerify
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeLive
import cn.norranix.coresdk.router.registerForResult
import app.navigator.NavigatorResultRegister
import app.ui.tab.ItemSource
import app.ui.tab.TextStyle
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.coresdk.baseui.activity.viewBinding
import app.validation.Validators
import kotlinx.coroutines.launch

class ComplaintActivity : BaseActivity() {
    val binding by viewBinding<ActivityComplaintBinding>()
    val viewModel by viewModels<ComplaintAddViewModel>()

    companion object {
        // Rebuilds the child-type views from scratch. Clearing first keeps repeated calls from
        // stacking duplicates, and a null or empty list leaves the area blank. An item shows as
        // selected when its id equals the selected type's id, so the selectedType observer calls
        // this again to move the highlight after a click.
        fun renderTypes(activity: ComplaintActivity, list: List<ComplaintType>?) {
            activity.binding.itemLayout.removeAllViews()
            if (list.isNullOrEmpty()) {
                return
            }
            list.forEach {
                val itemBinding = ItemComplaintTypeBinding.bind(
                    activity.layoutInflater.inflate(
                        R.layout.item_complaint_type,
                        activity.binding.itemLayout,
                        false
                    )
                )
                itemBinding.txtTitle.text = it.text
                itemBinding.root.isSelected = it.id == activity.viewModel.selectedType.value?.id
                itemBinding.root.setOnClickListener(ComplaintTypeClickListener(activity, it))
                activity.binding.itemLayout.addView(itemBinding.root)
            }
        }
    }

    /**
     * Created as a field, so it exists once the activity is built. The returned image list
     * replaces selectedImages, and that observer then refreshes the upload label.
     */
    val imageUploadResultRegister: NavigatorResultRegister<List<ImageEntity>> = registerForResult {
        viewModel.selectedImages.value = it.transmitData
    }

    /**
     * Supplies one tab per top-level type, labelled with that type's text and a colour selector
     * resource. isItemEnabled returns false for every index.
     */
    private class ComplaintTabAdapter(private val list: List<ComplaintType>) :
        ItemSource {
        override fun getCount(): Int {
            return list.size
        }

        override fun getItemStyle(index: Int): TextStyle {
            val textStyle = TextStyle()
            textStyle.textSize = 15f
            textStyle.textColor = R.color.selector_accent_to_gray_selected
            textStyle.text = list[index].text
            return textStyle
        }

        override fun isItemEnabled(index: Int): Boolean {
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_complaint)
        getToolBar().setTitle("投诉建议")
        getToolBar().setUnderLineEnable(true)
        getToolBar().addRightViews(
            getToolBar().createItem().apply {
                text = "历史投诉"
                clickListener = ComplaintHistoryClickListener(this@ComplaintActivity)
            }.build()
        )
        binding.tabView.apply {
            // getOrNull stops a position past the loaded list, or a list that has not loaded yet,
            // from throwing. In either case null is passed and the child area is cleared.
            setOnTabSelectListener { position: Int, _: TextView ->
                renderTypes(
                    this@ComplaintActivity,
                    viewModel.typeListLiveData.data?.getOrNull(position)?.children
                )
            }
        }

        binding.uploadInfo.setOnClickListener(ComplaintUploadClickListener(this))
        binding.submitButton.clickWithVerify({
            // The type check comes before the content check, so when both are empty the category
            // message is the one returned.
            val firstInvalidMessage = verifyAll(
                viewModel.selectedType.value.verify(
                    Validators.REQUIRED,
                    message = "请选择投诉分类后再提交！"
                ),
                viewModel.complaintContent.value.verify(
                    Validators.REQUIRED,
                    message = "请完善投诉内容后再提交！"
                )
            );
            firstInvalidMessage
        }, {
            // The request runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            // Observers get the result before any success toast appears.
            lifecycleScope.launch {
                val resultApi = viewModel.submitLiveData.requestApi()
                viewModel.submitLiveData.notifyObserversWithApi(resultApi)
                if (resultApi.success) {
                    showShortToast("投诉成功，星禾工作人员会尽快为您处理！")
                }
            }
        })
        viewModel.selectedImages.observe(this) {
            // For example, three returned images put the number 3 into the label text.
            binding.uploadInfo.setValue("已上传${it.size}张图片")
        }
        // Redrawing on a selection change moves the highlight. It reads the currently shown tab,
        // so the area stays on that tab's children.
        viewModel.selectedType.observeLive(this) {
            renderTypes(this, viewModel.typeListLiveData.data?.getOrNull(binding.tabView.getCurrentTab())?.children)
        }
        viewModel.complaintContent.bindText(binding.contentEdit)
        viewModel.typeListLiveData.bindStatusLayout(statusLayout)
        // Each list delivery sets a fresh adapter and then draws the current tab's children
        // directly, so the area fills without waiting for a tab selection.
        viewModel.typeListLiveData.observeData(this) {
            binding.tabView.setAdapter(ComplaintTabAdapter(it))
            renderTypes(this, it.getOrNull(binding.tabView.getCurrentTab())?.children)
        }
        // Ties the submit request's status to the button while the request is in flight.
        viewModel.submitLiveData.bindStatusLayout(binding.submitButton)
    }

}
