/*
 * Edits the shared test user's profile in UserInfoActivity, reached from the Mine tab's avatar.
 * tearDown signs out and writes the original profile back on the server. The first test places a
 * picked file directly in the profile view model's avatar, saves from the toolbar's right item,
 * and waits first for the global user and then for the Mine tab title. The second rebuilds the
 * image picker between starting its selector and receiving the result, and checks that the picked
 * path still reaches the profile's view model.
 */
package cn.norranix.app.mine.account

import cn.norranix.app.StartFlow
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.StartFlow.nextStarted
import cn.norranix.app.common.entity.ImageEntity
import cn.norranix.app.common.viewmodel.globalViewModel
import cn.norranix.app.mine.ui.activity.UserInfoActivity
import cn.norranix.coresdk.image.ImagePickerActivity
import cn.norranix.coresdk.widget.ToolBar
import android.app.Activity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Editing my profile and avatar (J9), from the Mine tab's avatar; the avatar goes up first. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    @After
    fun tearDown() {
        StartFlow.signOut()
        // The original nickname and an empty avatar are posted straight to the server, because
        // signing out alone would leave the edited profile for the next test.
        MineFlow.post("v6/user/updateUserInfo", "uid=10001&nicheng=tenant&shengri=0&xingzuo=-1&touxiang=&hide_info_status=1")
    }

    @Test
    fun aNewNicknameAndAvatarAreSaved() {
        StartFlow.signIn(MineFlow.testUser())
        val (main, mine) = MineFlow.openMineTab()
        mine.binding.userIconHide.performClick()
        val profile = launch(UserInfoActivity::class.java, nextStarted(main))
        assertEquals("tenant", profile.binding.etNickname.text.toString())

        profile.binding.flAvatar.performClick()
        // Only the picker's start is checked here; the picker itself is not run in this test.
        assertEquals(ImagePickerActivity::class.java.name, nextStarted(profile).component!!.className)
        // the picture the picker hands back
        val picked = File(profile.cacheDir, "avatar.png")
        // An 8x8 PNG gives the upload a real image file to send.
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Setting the avatar directly gives the state the picker's result would leave.
        profile.viewModel.avatar.value = ImageEntity(file = picked)

        profile.binding.etNickname.setText("new tenant")
        profile.getToolBar().getView<View>(ToolBar.Position.RIGHT, 0).performClick()
        idleUntil("the saved profile") { globalViewModel.userLiveData.value?.nicheng == "new tenant" }
        // touxiang holds the uploaded path under upload/app/, which shows the avatar was uploaded
        // as part of the save.
        assertTrue(globalViewModel.userLiveData.value!!.touxiang.contains("upload/app/"))
        val title = MineFlow.toolbarItem(mine, ToolBar.Position.CENTER) as TextView
        idleUntil("the Mine tab's new name") { title.text.toString() == "new tenant" }
    }

    /** J9: the picker is made again (the screen turns) while its selector is open; the picked avatar still comes back. */
    @Test
    fun thePickedAvatarComesBackAfterThePickerIsRecreated() {
        StartFlow.signIn(MineFlow.testUser())
        val (main, mine) = MineFlow.openMineTab()
        mine.binding.userIconHide.performClick()
        val profile = launch(UserInfoActivity::class.java, nextStarted(main))
        profile.binding.flAvatar.performClick()
        // The picker is built from the intent the profile started, and setup takes it to resumed,
        // where it starts the selector.
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, nextStarted(profile)).setup()
        val selector = shadowOf(picker.get()).nextStartedActivityForResult
        // recreate tears down and rebuilds the picker as a configuration change does, so
        // picker.get() below returns the new instance.
        picker.recreate()
        val picked = File(profile.cacheDir, "picked.png")
        // The request code comes from the selector the first instance started, and the rebuilt
        // picker must still accept it.
        picker.get().onActivityResult(selector.requestCode, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { path = picked.path })))
        assertEquals(picked, profile.viewModel.avatar.value!!.file)
    }
}
