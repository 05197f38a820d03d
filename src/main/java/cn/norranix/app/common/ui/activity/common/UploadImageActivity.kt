/*
 * Lets the user select images, uploads them on confirm and hands the result back through the
 * navigator. Navigation parameters, defaulting to a fresh UploadImageParams, give the adapter its
 * maximum count and preselected images. The upload live data drives the confirm button: progress
 * rewrites its text, and its loading state enables or disables it.
 */
package cn.norranix.app.common.ui.activity.common

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ImageSelectBinding
import app.base.core.image.adapter.ImageSelectAdapter
import app.nav.ReflectUtils
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.UploadImageParams
import cn.norranix.app.common.entity.toImages
import cn.norranix.app.common.livedata.ImageUploadLiveData
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.router.findNavigator
import cn.norranix.coresdk.router.navParams
import kotlinx.coroutines.launch

class UploadImageActivity : BaseActivity() {

	private val imageParams: UploadImageParams by navParams(default = UploadImageParams())

	/**
	 * Binds the first child of the content root through a reflective call; accessing it before
	 * setContentView throws because that root has no child yet.
	 */
	private val binding: ImageSelectBinding by lazy {
		findViewById<ViewGroup>(android.R.id.content)
			.takeIf { it.childCount > 0 }
			?.run {
				// Calls the static bind(View) of the binding class reflectively
				ReflectUtils.invokeMethod(
					ImageSelectBinding::class.java,
					null,
					"bind",
					arrayOf(View::class.java),
					arrayOf(getChildAt(0))
				) as ImageSelectBinding
			} ?: error("you can only invoke this after setContentView")
	}

	private val imageAdapter: ImageSelectAdapter by lazy {
		ImageSelectAdapter(
			this,
			imageParams.maxCount,
			imageParams.selected
		)
	}

	private val imageUploadLiveData = ImageUploadLiveData()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_upload_image)
		getToolBar().run {
			setTitle(getString(R.string.upload_photo))
			setUnderLineEnable(true)
		}
		// First access of binding, so it must stay after setContentView above.
		binding.rvImages.adapter = imageAdapter

		binding.btnConfirm.setOnClickListener {
			val selectedList = imageAdapter.selectedImage
			val imageList = selectedList.toImages()
			// An empty selection skips the upload and passes the empty list straight to the
			// navigator; a failed upload makes no navigator call at all.
			if (imageList.isNotEmpty()) {
				lifecycleScope.launch {
					imageUploadLiveData.upload(imageList).takeIf { it.success }
						?.let {
							findNavigator().withData(it.data)
						}
				}
			} else {
				findNavigator().withData(imageList)
			}
		}

		imageUploadLiveData.observeProgress(this) { _, _, progress ->
			binding.apply {
				// Produces the uploading string, two tabs, then the percentage, e.g. progress 42
				// gives "…\t\t42%".
				btnConfirm.text = StringBuilder().append(getStringRes(R.string.uploading))
					.append("\t\t")
					.append(progress)
					.append('%')
					.toString()
			}
		}.observe(this) {
			binding.btnConfirm.run {
				// Disabled while loading so confirm cannot start another upload; once loading ends
				// the positive label replaces the progress text.
				isEnabled = !it.loading
				if(!it.loading){
					text = getStringRes(R.string.positive)
				}
			}
		}

	}

	companion object {
		const val defaultFlag = 0
	}
}
