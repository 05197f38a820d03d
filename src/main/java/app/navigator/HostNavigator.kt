package app.navigator

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import cn.norranix.coresdk.router.ActivityTargetNavigator
import cn.norranix.coresdk.router.RouteErrorException
import cn.norranix.coresdk.router.putToBundle

/**
 * The navigator of a page (Activity, Fragment or Context): withPath turns it into the navigator of
 * the route's target, and withData closes the page.
 */
open class HostNavigator(protected val source: Any) : Navigator() {

    /**
     * RouteManager.navigatorFactory is asked first; otherwise an Activity target gets an
     * ActivityTargetNavigator and a Fragment target a FragmentRoute. Arguments put so far go along.
     */
    override fun withPath(path: String): Navigator {
        val route = RouteManager.INSTANCE.findRoute(path)
        RouteManager.navigatorFactory?.invoke(source, route, args)?.let { return it }
        val target = route.activityClass
        return when {
            target != null && Activity::class.java.isAssignableFrom(target) ->
                ActivityTargetNavigator(source, target, args, route)
            target != null && Fragment::class.java.isAssignableFrom(target) ->
                @Suppress("UNCHECKED_CAST")
                FragmentRoute(target as Class<Fragment>, route)
            else -> throw RouteErrorException("failed to create navigator, path is : ${route.path}")
        }
    }

    /**
     * Finishes the source Activity. A non-null data goes back as its result under the key that
     * NavigatorResult.getTransmitData reads (or, for a Bundle or Map, under its own keys).
     */
    override fun withData(data: Any?) {
        when (val source = source) {
            is Activity -> {
                if (data != null) {
                    source.intent.putExtras(data.putToBundle("navigator_transmit_data_auto_key", source.intent.extras))
                    source.setResult(Activity.RESULT_OK, source.intent)
                }
                ActivityCompat.finishAfterTransition(source)
            }
            is Fragment -> {
                // A Fragment is closed by the navigator the factory gives for a Fragment route.
                val navigator = RouteManager.navigatorFactory?.invoke(source, Route(Fragment::class.java), args)
                    ?: throw RouteErrorException("cannot find a navigator that can close the fragment : $source")
                navigator.withData(data)
            }
            else -> throw RouteErrorException("cannot close the source type : $source")
        }
    }

    /** Recreates the source Activity (a Fragment's host), which runs its onCreate again. */
    override fun reload(callback: ((NavigatorResult<Any>) -> Unit)?) {
        when (val source = source) {
            is Activity -> source.recreate()
            is Fragment -> source.requireActivity().recreate()
            else -> throw RouteErrorException("cannot reload the source type : $source")
        }
    }

    override fun registerResult(navigatorResultRegister: NavigatorResultRegister<*>) {
        throw RouteErrorException("must call withPath() first to get the route before you can call registerResult()")
    }

    override fun navigate(callback: ((NavigatorResult<Any>) -> Unit)?) {
        throw RouteErrorException("must call withPath() first to get the route before you can call navigate()")
    }
}
