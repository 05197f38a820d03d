/*
 * Navigator that targets a Fragment class, set at construction and replaceable by path. withPath
 * looks up the route registered under a path and accepts its activityClass only when it is a
 * Fragment subclass, otherwise throwing RouteErrorException.
 */
package app.navigator

import androidx.fragment.app.Fragment
import cn.norranix.coresdk.router.RouteErrorException

open class FragmentRoute(target: Class<Fragment>, route: Route) : Navigator() {
    /**
     * Exposed as a plain Java field so Java callers read the current target directly.
     */
    @JvmField
    var targetType: Class<Fragment> = target

    override fun withPath(path: String): Navigator {
        val targetTemp: Class<out Any?>?
        val route = RouteManager.INSTANCE.findRoute(path)
        targetTemp = route.activityClass
        // A null class or a non-Fragment class such as an Activity reaches the throw, leaving
        // targetType unchanged.
        if (targetTemp != null && Fragment::class.java.isAssignableFrom(targetTemp)) {
            targetType = route.activityClass as Class<Fragment>
        } else {
            throw RouteErrorException("only support fragment target, but the target type is : $targetTemp")
        }
        // Returns itself so calls can be chained.
        return this
    }

    override fun withData(data: Any?) {
        throw RouteErrorException("not implemented")
    }

    override fun registerResult(resultRegister: NavigatorResultRegister<*>) {
        throw RouteErrorException("not implemented")
    }

    override fun navigate(callback: ((NavigatorResult<Any>) -> Unit)?) {
        throw RouteErrorException("not implemented")
    }

    override fun putArg(key: String, value: Any?): Navigator {
        throw RouteErrorException("not implemented")
    }

    override fun putTransmitData(data: Any?): Navigator {
        throw RouteErrorException("not implemented")
    }
}
