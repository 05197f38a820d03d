/*
 * Profile editing screen that builds a loading-capable save button in the toolbar, wires row
 * clicks to listeners, and keeps the form views and UserInfoViewModel fields in sync. Fields are
 * filled from the global user in globalViewModel.userLiveData, and edits flow back through
 * bindText and bindChecked. Saving uploads the avatar first if it has no url, then requests the
 * user update and writes the result back into the global user. The binding and saveButton must not
 * be used before setContentView and the toolbar setup have run.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import app.mine.binding.ProfileEditBinding
import app.mine.ui.listener.AvatarPickClickListener
import app.mine.ui.listener.BindPhoneClickListener
import app.mine.ui.listener.NicknameClickListener
import app.mine.ui.listener.OptionPickClickListener
import app.mine.ui.listener.SaveUserInfoClickListener
import app.nav.ReflectUtils
import app.rating.TextViewClickDelegate
import app.validation.Validators
import app.validation.verify
import app.validation.verifyAll
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.UserInfoViewModel
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.baseui.widget.LoadingTextView
import app.platform.clickWithVerify
import cn.norranix.app.common.util.loadAvatar
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.livedata.bindStatusLayout
import cn.norranix.coresdk.baseui.util.bindChecked
import cn.norranix.coresdk.baseui.util.bindText
import cn.norranix.coresdk.baseui.util.observeValue

class UserInfoActivity : BaseActivity() {
    val binding: ProfileEditBinding by lazy {
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        // The content frame has no child until setContentView runs, so touching binding any
        // earlier fails here with a clear message instead of a reflection error.
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // binds the content view through the binding's static bind(View)
        ReflectUtils.invokeMethod(
            ProfileEditBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as ProfileEditBinding
    }
    val viewModel: UserInfoViewModel by viewModels()
    private val globalViewModel: GlobalViewModel by globalViewModels()
    /**
     * The order of this resource array defines the index stored in viewModel.sex, and indexOf
     * gives -1 when the user's xingzuo_zh is not in the list.
     */
    val constellations: List<String> by lazy {
        resources.getStringArray(R.array.constellation_content).toList()
    }
    /**
     * Assigned during the toolbar setup in onCreate, which must come before the bindStatusLayout
     * calls that read it.
     */
    private lateinit var saveButton: LoadingTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info)
        getToolBar().apply {
            setTitle(getString(R.string.personal_info))
            // The built toolbar item serves only as a style template; a LoadingTextView copied
            // from it is what gets added to the toolbar.
            val rightItemView = createItem().apply {
                text = getString(R.string.save)
            }.build() as TextView
            // copy the toolbar item into a loading button
            val loadingView = LoadingTextView(rightItemView.context, null)
            loadingView.text = rightItemView.text
            loadingView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightItemView.textSize)
            loadingView.setTextColor(rightItemView.textColors)
            loadingView.gravity = Gravity.CENTER
            val compoundDrawables = rightItemView.compoundDrawables
            // compoundDrawables returns left, top, right, bottom, the same order
            // setCompoundDrawables takes.
            loadingView.setCompoundDrawables(
                compoundDrawables[0],
                compoundDrawables[1],
                compoundDrawables[2],
                compoundDrawables[3]
            )
            loadingView.compoundDrawablePadding = rightItemView.compoundDrawablePadding
            loadingView.layoutParams = rightItemView.layoutParams
            loadingView.background = rightItemView.background
            loadingView.setPadding(
                rightItemView.paddingLeft,
                rightItemView.paddingTop,
                rightItemView.paddingRight,
                rightItemView.paddingBottom
            )
            // A delegate wrapping the template is attached only when the template already had a
            // click listener.
            if (rightItemView.hasOnClickListeners()) {
                loadingView.setOnClickListener(TextViewClickDelegate(rightItemView))
            }
            saveButton = loadingView
            addRightViews(saveButton)
            // The save click is paired with a check that the nickname is filled in; the nickname
            // string resource names the field for the check.
            saveButton.clickWithVerify({
                verifyAll(
                    viewModel.nickname.value.verify(Validators.REQUIRED, name = getStringRes(R.string.nickname))
                )
            }, SaveUserInfoClickListener(this@UserInfoActivity))
        }
        binding.flAvatar.setOnClickListener(
            AvatarPickClickListener(
                this
            )
        )
        binding.flPhone.setOnClickListener(
            BindPhoneClickListener(
                this
            )
        )
        binding.flBirthday.setOnClickListener(
            NicknameClickListener(
                this
            )
        )
        binding.flConstellation.setOnClickListener(
            OptionPickClickListener(
                this
            )
        )

        // region ui
        viewModel.avatar.observe(this) {
            binding.ivAvatar.loadAvatar(it.getImage())
        }
        viewModel.nickname.bindText(binding.etNickname, this)
        viewModel.birthday.observe(this) {
            binding.etBirthday.text = it
        }
        // sex holds an IndexedValue, and only its string half is shown, so an index of -1 still
        // displays the text.
        viewModel.sex.observe(this) { (_, str) ->
            binding.etConstellation.text = str
        }
        viewModel.privacyEnabled.bindChecked(binding.swPublicInfo)

        viewModel.imageUploadLiveData.bindStatusLayout(saveButton)
        viewModel.updateUserLiveData.bindStatusLayout(saveButton)
        // Runs whenever the global user changes, including after a successful save, refilling
        // every form field from it.
        globalViewModel.userLiveData.observeValue(this) { value -> val user = value!!
            viewModel.avatar.value = ImageEntity(user.touxiang)
            viewModel.nickname.value = user.nicheng
            viewModel.birthday.value =
                if (user.shengri == 0) "" else DateFormat.format("yyyy-MM-dd", user.shengri * 1000L).toString()
            viewModel.sex.value = IndexedValue(constellations.indexOf(user.xingzuo_zh), user.xingzuo_zh)
            // The switch is on only when hide_info_status is exactly 0; any other value turns it
            // off.
            viewModel.privacyEnabled.value = user.hide_info_status == 0
            binding.etPhone.text = ReflectUtils.formatPhone(user.mobile)
        }
        // endregion
    }

    suspend fun handleSaveUserInfo() {
        // An avatar without a url is uploaded before the profile update, and if the upload fails
        // or returns no data, the whole save stops.
        if (viewModel.avatar.value.url == null) {
            with(viewModel.imageUploadLiveData.upload(viewModel.avatar.value)) {
                if (this.success && this.data != null) {
                    viewModel.avatar.value = this.data!!
                } else {
                    return
                }
            }
        }
        // check if user upload image successfully.
        if (viewModel.avatar.value.url == null) {
            return
        }
        // region update user from response result
        with(viewModel.updateUserLiveData.requestApi()) {
            // Passing the response to observers lets the status binding on saveButton reflect the
            // update request.
            viewModel.updateUserLiveData.notifyObserversWithApi(this)
            if (this.success) {
                // Replacing the global user triggers the observer in onCreate, so the form shows
                // the data the server returned.
                globalViewModel.userLiveData.value = this.data
            }
        }
        // endregion
    }
}
