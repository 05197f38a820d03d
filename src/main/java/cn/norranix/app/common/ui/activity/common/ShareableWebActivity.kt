/*
 * Adds a share button to the web page's toolbar that opens a ShareDialog filled with the app name,
 * the entity's URL, its shareable title and a picture, falling back to a fixed icon URL when the
 * picture is empty. When the global view model holds a user, uid and password are then appended to
 * the entity's URL as query parameters.
 */
package cn.norranix.app.common.ui.activity.common

import android.net.Uri
import android.view.View
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.ShareableWebEntity
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.router.navParams

class ShareableWebActivity : WebActivity() {
	private val globalViewModel: GlobalViewModel by globalViewModels()

	private val webEntity: ShareableWebEntity by navParams("activity_transmit_data")

	override fun initToolbar() {
		super.initToolbar()
		// Captured before the uid and password are appended below, so the shared link carries only
		// the original URL.
		val shareUrl = webEntity.url
		toolBar.addRightViews(
			toolBar.createItem().apply {
				withIcon(R.drawable.ic_share_accent)
				clickListener = View.OnClickListener {
					ShareDialog(this@ShareableWebActivity).apply {
						setTitle(this@ShareableWebActivity.getString(R.string.app_name))
						setUrl(shareUrl)
						setContent(webEntity.shareable.title)
						setImageUrl(
							if (webEntity.shareable.picture.isEmpty())
								"http://static.example/public/images/app-icon2.png"
							else
								webEntity.shareable.picture
						)
						show()
					}
				}
			}.build()
		)
		// Skipped when no user value is set; Uri.Builder keeps existing query parameters and
		// percent-encodes the appended values.
		globalViewModel.userLiveData.value?.let {
			val uri = Uri.parse(webEntity.url)
			webEntity.url =
				uri.buildUpon()
					.appendQueryParameter("uid", it.uid)
					.appendQueryParameter("password", it.password)
					.build()
					.toString()
		}
	}
}
