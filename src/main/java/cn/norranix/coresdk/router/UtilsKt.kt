/*
 * Router helpers that obtain a Navigator from an activity, context or fragment, lazily read passed
 * parameters, register result callbacks and pack values into a Bundle. Activities read parameters
 * from intent extras and fragments from arguments, and all readers share one default key string.
 * Result registration is tied to the host lifecycle: it is deferred while the state is
 * INITIALIZED, runs at once in CREATED, and throws otherwise. putToBundle picks a storage method
 * from the value's runtime type and recurses into map entries.
 */
@file:JvmName("UtilsKt")

package cn.norranix.coresdk.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import app.navigator.HostNavigator
import app.navigator.Navigator
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import java.io.Serializable

/**
 * Activity and fragment hosts are wrapped in HostNavigator, while a plain Context goes through
 * Navigator.build.
 */
fun Activity.findNavigator(): Navigator {
    return HostNavigator(this)
}

fun Context.findNavigator(): Navigator {
    return Navigator.build(this)
}

fun Fragment.findNavigator(): Navigator {
    return HostNavigator(this)
}


/**
 * 在activity中延迟获取 navParams，数据取自 intent 的 extras
 */
fun <T> Activity.navParams(key: String = "navigator_transmit_data_auto_key"): Lazy<T> =
    lazy { intent.extras?.get(key) as T }

/**
 * The Elvis fallback means a key stored with a null value also yields default; the cast to T is
 * not verified here, so a type mismatch shows up only where the value is used.
 */
fun <T> Activity.navParams(key: String = "navigator_transmit_data_auto_key", default: T): Lazy<T> =
    lazy { (intent.extras?.get(key) ?: default) as T }

/**
 * 在fragment中延迟获取 navParams，数据取自 arguments
 */
fun <T> Fragment.navParams(key: String = "navigator_transmit_data_auto_key"): Lazy<T> =
    lazy(FragmentArgumentGetter(this, key)) as Lazy<T>

/**
 * The initializer runs once on first access and is then cached, so arguments must be set before
 * the property is read and later changes are not seen.
 */
fun <T> Fragment.navParams(key: String = "navigator_transmit_data_auto_key", default: T): Lazy<T> =
    lazy(FragmentArgumentWithDefault(this, key, default)) as Lazy<T>

/**
 * 注册返回值监听，须在 onCreate 及之前调用；把返回的 register 交给 Navigator.registerResult 使用
 */
fun <R> FragmentActivity.registerForResult(resultCallback: (NavigatorResult<R>) -> Unit): NavigatorResultRegister<R> {
    // Request code -1 goes into the register, and the cast to Any lets one RegisterRequestAction
    // type carry any result type.
    val register = NavigatorResultRegister(-1, resultCallback)
    registerRequest(RegisterRequestAction(ActivityFragmentManagerProvider(this), register as NavigatorResultRegister<Any>, lifecycle), lifecycle)
    return register
}

fun <R> Fragment.registerForResult(resultCallback: (NavigatorResult<R>) -> Unit): NavigatorResultRegister<R> {
    val register = NavigatorResultRegister(-1, resultCallback)
    // The fragment variant passes ChildFragmentManagerProvider where the activity variant passes
    // ActivityFragmentManagerProvider.
    registerRequest(RegisterRequestAction(ChildFragmentManagerProvider(this), register as NavigatorResultRegister<Any>, lifecycle), lifecycle)
    return register
}

/**
 * Example: in state INITIALIZED the action waits for CreateEventObserver, and in CREATED it runs
 * immediately. STARTED, RESUMED or DESTROYED reach the throw branch.
 */
private fun registerRequest(action: () -> Unit, lifecycle: Lifecycle) {
    when (lifecycle.currentState) {
        Lifecycle.State.INITIALIZED -> lifecycle.addObserver(CreateEventObserver(action))
        Lifecycle.State.CREATED -> action()
        else -> throw IllegalStateException("You can only register in onCreate or the previous lifecycle")
    }
}

/**
 * 将数据转换为bundle，支持的数据类型为 Bundle Parcelable Serializable Map 对应为 Activity Fragment 中相关数据以及参数
 * bundleKey <=> Bundle.putParcelable(bundleKey, parcelable) | Bundle.putSerializable(bundleKey, serializable)
 * @param bundleKey
 * @param bundle
 * @return Bundle
 */
fun Any.putToBundle(bundleKey: String, bundle: Bundle?): Bundle {
    // A Bundle is merged rather than stored under bundleKey. This check must come before the
    // Parcelable branch because Bundle is itself Parcelable.
    if (this is Bundle) {
        if (bundle != null) {
            bundle.putAll(this)
            return bundle
        }
        // With no target bundle, the input Bundle itself is returned, not a copy.
        return this
    }
    // Branch order matters: Parcelable wins over Serializable, and Map is tested before
    // Serializable, so a serializable map such as HashMap is spread into its entries.
    return (bundle ?: Bundle()).also { newBundle ->
        when (val data = this) {
            is Parcelable -> newBundle.putParcelable(bundleKey, data)
            // Map 场景下表示当前value的传递不需要依赖于key
            is Map<*, *> -> {
                for ((key, value) in data) {
                    // 遇到空值或非 String 的键时停止写入
                    if (value == null || key !is String) {
                        // This non-local return ends the whole putToBundle call; entries already
                        // written stay and later ones are dropped. Example: iterating {a=1,
                        // b=null, c=2} in that order writes only a.
                        return newBundle
                    }
                    // Each value recurses with its own key, so a nested Map or Bundle is flattened
                    // into the same newBundle and that key is ignored.
                    value.putToBundle(key, newBundle)
                }
            }
            is Serializable -> newBundle.putSerializable(bundleKey, data)
            else -> throw IllegalArgumentException("cannot transmit this data")
        }
    }
}
