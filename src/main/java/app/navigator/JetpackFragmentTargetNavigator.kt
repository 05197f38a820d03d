package app.navigator

import androidx.fragment.app.Fragment
import cn.norranix.coresdk.router.JetpackPushImpl

/**
 * Navigator for a Fragment target shown inside the host (Jetpack navigation); a
 * RouteManager.navigatorFactory hands it out. navigate runs JetpackPushImpl behind the route's
 * enter handler.
 */
open class JetpackFragmentTargetNavigator(target: Class<Fragment>, private val route: Route) :
    FragmentRoute(target, route) {

    override fun navigate(callback: ((NavigatorResult<Any>) -> Unit)?) {
        val push = JetpackPushImpl(this) { result -> callback?.invoke(result) }
        val enterHandler = route.getEnterHandler()
        if (enterHandler != null) {
            enterHandler.invoke(route, args, push)
        } else {
            push()
        }
    }
}
