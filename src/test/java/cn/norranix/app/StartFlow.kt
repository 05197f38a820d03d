package cn.norranix.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import app.log.ActivityStack
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.viewmodel.globalViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/**
 * Drives the app's screens the way the system would: an activity that finishes in onCreate is
 * destroyed without being shown, the others are shown; the main looper runs while background work
 * (HTTP, image decoding) answers.
 */
object StartFlow {

    private val launched = mutableListOf<ActivityController<*>>()
    private var application: Any? = null

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        // All tests share one sandbox, where the activities of an earlier test would live on and
        // go on observing the app-wide LiveData: the first launch of a test closes them.
        if (application !== RuntimeEnvironment.getApplication()) {
            application = RuntimeEnvironment.getApplication()
            closeScreens()
        }
        val controller = Robolectric.buildActivity(type, intent).create()
        launched += controller
        if (controller.get().isFinishing) {
            controller.destroy()
        } else {
            controller.start().postCreate(null).resume().visible()
        }
        idle()
        return controller.get()
    }

    private fun closeScreens() {
        launched.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        launched.clear()
        // and the app's activity stack forgets the ones started otherwise
        ActivityStack.getInstance().activities.clear()
    }

    /**
     * Signs the user in, and sets them again until they stay: a user refresh that an earlier test
     * left running may still answer with its own user.
     */
    fun signIn(user: User) {
        val users = globalViewModel.userLiveData
        var steady = 0
        idleUntil("the user ${user.uid}") {
            if (users.value?.uid != user.uid) {
                steady = 0
                users.value = user
            }
            ++steady >= 10
        }
    }

    /**
     * Closes the test's screens, so that none goes on observing the app-wide user, and signs the
     * user out. Signing out (or the app's own logout, or a user refresh still answering) reloads the
     * leases in the background: their answer is let land for a while, as the main looper's queue
     * does not outlive a test, and a LiveData whose post is lost there never posts again (no later
     * screen would see the leases change).
     */
    fun signOut() {
        closeScreens()
        val users = globalViewModel.userLiveData
        val index = globalViewModel.serviceIndexLiveData
        var steady = 0
        val end = System.currentTimeMillis() + 5_000
        while (steady < 5 && System.currentTimeMillis() < end) {
            // a user refresh still answering sets the user again: it is signed out again
            if (users.value != null) users.value = null
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            steady = if (index.loading || users.value != null) 0 else steady + 1
            Thread.sleep(20)
        }
    }

    /** The activity the given one started last (directly or through the application context). */
    fun nextStarted(from: Activity): Intent =
        shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            ?: throw AssertionError("${from.javaClass.simpleName} started no activity")

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 20 s. */
    fun idleUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Waits until the user's leases are loaded and stay so for a moment: setting or refreshing the
     * user reloads them, and a route guarded by the lease check meanwhile only asks to wait. An
     * earlier test's logout may still answer, with no leases: then the user is set again.
     */
    fun leasesSettled() {
        val users = cn.norranix.app.common.viewmodel.globalViewModel.userLiveData
        val index = cn.norranix.app.common.viewmodel.globalViewModel.serviceIndexLiveData
        var steady = 0
        idleUntil("the user's leases") {
            val loaded = !index.loading && index.success
            if (loaded && index.data?.gongyu.isNullOrEmpty()) users.value = users.value
            steady = if (loaded && !index.data?.gongyu.isNullOrEmpty()) steady + 1 else 0
            steady >= 4
        }
    }

    /** Draws the activity's window, and a dialog's window over it, into target/screenshots/<name>.png. */
    fun screenshot(activity: Activity, name: String, dialog: Dialog? = null): File {
        idle()
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // a first draw starts the pictures' fade-in; the second shows them after it
        root.draw(canvas)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        root.draw(canvas)
        if (dialog != null) {
            canvas.drawColor(Color.argb(150, 0, 0, 0))
            val window: View = dialog.window!!.decorView
            canvas.save()
            canvas.translate((root.width - window.width) / 2f, (root.height - window.height) / 2f)
            window.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screenshots/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

