package cn.norranix.coresdk.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.navigator.HostNavigator
import app.navigator.Navigator
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import app.navigator.Route
import app.navigator.RouteManager

/**
 * Opens the Activity of a route from the source page. The route's enter handler (or
 * RouteManager.transitionHandler) runs first and starts the Activity by calling its next().
 */
open class ActivityTargetNavigator(
    source: Any,
    private var target: Class<*>,
    bundle: Bundle,
    private var route: Route
) : HostNavigator(source) {

    private var options: ActivityOptionsCompat? = null

    init {
        args.putAll(bundle)
    }

    override fun withPath(path: String): Navigator = withActivityPath(path)

    /**
     * Switches to another route, which must also lead to an Activity.
     */
    open fun withActivityPath(path: String): ActivityTargetNavigator {
        val route = RouteManager.INSTANCE.findRoute(path)
        val target = route.activityClass
        if (target == null || !Activity::class.java.isAssignableFrom(target)) {
            throw RouteErrorException("only support activity target, but the target type is : $target")
        }
        this.route = route
        this.target = target
        return this
    }

    /**
     * Start options (e.g. a scene transition); they replace the route's RouteTransition.
     */
    fun withOptions(options: ActivityOptionsCompat): ActivityTargetNavigator {
        this.options = options
        return this
    }

    protected fun createIntent(context: Context): Intent = Intent(context, target)

    protected fun createOptions(context: Context): Bundle? {
        return options?.toBundle() ?: route.transition?.let {
            ActivityOptionsCompat.makeCustomAnimation(context, it.enterAnim, it.exitAnim).toBundle()
        }
    }

    /**
     * With a callback the Activity is started for a result, which reaches the callback once.
     */
    override fun navigate(callback: ((NavigatorResult<Any>) -> Unit)?) {
        enter {
            if (callback != null) {
                val fragment = ResultBlankFragment.findOrAddFragment(ResultBlankFragment.supportManagerOf(source))
                start(fragment.registerCallback(callback, source), fragment)
            } else {
                start(-1, null)
            }
        }
    }

    /**
     * Starts the Activity for a result that goes to a register made by registerForResult.
     */
    override fun registerResult(navigatorResultRegister: NavigatorResultRegister<*>) {
        enter {
            val fragment = ResultBlankFragment.findOrAddFragment(ResultBlankFragment.supportManagerOf(source))
            // A register that was never bound to a fragment gets a one-time request code.
            val requestCode = if (navigatorResultRegister.requestCode == -1) {
                @Suppress("UNCHECKED_CAST")
                fragment.registerCallback(navigatorResultRegister.resultCallback as (NavigatorResult<Any>) -> Unit, source)
            } else {
                navigatorResultRegister.requestCode
            }
            start(requestCode, fragment)
        }
    }

    private fun enter(next: () -> Unit) {
        val enterHandler = route.getEnterHandler()
        if (enterHandler != null) {
            enterHandler.invoke(route, args, next)
        } else {
            next()
        }
    }

    private fun start(requestCode: Int, fragment: Fragment?) {
        when (val source = source) {
            is Activity -> {
                val intent = createIntent(source).putExtras(args)
                if (fragment != null && requestCode != -1) {
                    fragment.startActivityForResult(intent, requestCode, createOptions(source))
                } else {
                    ActivityCompat.startActivity(source, intent, createOptions(source))
                }
            }
            is Fragment -> {
                val context = source.requireContext()
                val intent = createIntent(context).putExtras(args)
                if (fragment != null && requestCode != -1) {
                    fragment.startActivityForResult(intent, requestCode, createOptions(context))
                } else {
                    source.startActivity(intent, createOptions(context))
                }
            }
            is Context -> {
                val intent = createIntent(source).putExtras(args)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                ContextCompat.startActivity(source, intent, createOptions(source))
            }
            else -> throw RouteErrorException("only support activity or fragment or context source, but the source type is : $source")
        }
    }
}
