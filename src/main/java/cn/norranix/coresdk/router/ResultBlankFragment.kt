package cn.norranix.coresdk.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.navigator.NavigatorResult
import app.navigator.NavigatorResultRegister
import app.navigator.RequestCodeGenerator

/**
 * Headless fragment that routes activity results back to callbacks and registers by request code.
 */
class ResultBlankFragment : Fragment() {

    companion object {

        private const val FRAGMENT_TAG = "Router.Navigator.ResultBlankFragment";

        /**
         * 获取支持使用 Fragment 的 FragmentManager 对象，只支持
         * [Fragment] 和 包含 Fragment 支持的 [FragmentActivity].
         *
         * @param source 支持的 Fragment 来源
         */
        fun supportManagerOf(source: Any) = when (source) {
            is FragmentActivity -> source.supportFragmentManager
            is Fragment -> source.childFragmentManager;
            else -> throw RouteErrorException("only support activity or fragment source, but the source type is : $source")
        }

        /**
         * 在指定 manager 中找到一个 ResultBlankFragment
         * 如果找不到，那么就创建并且加入到 manager 中
         */
        fun findOrAddFragment(manager: FragmentManager): ResultBlankFragment {
            // The fragment is added at once, so it can start an Activity for a result right away;
            // the cast throws if another fragment type holds the tag.
            return manager.findFragmentByTag(FRAGMENT_TAG).let {

                (it ?: ResultBlankFragment().apply {
                    val transaction = manager.beginTransaction();
                    transaction.add(this, FRAGMENT_TAG);
                    transaction.commitNowAllowingStateLoss();
                }) as ResultBlankFragment;
            }
        }
    }

    /**
     * callbacks 对应的 requestCode
     */
    val callbackRequestCodes = RequestCodeGenerator();

    /**
     * 各种 callback 的保存集合
     */
    val callbacks = mutableMapOf<Int, (NavigatorResult<Any>) -> Unit>()

    /**
     * 注册的 requestCode
     */
    val registerRequestCodes = RequestCodeGenerator(2001, 2500);

    /**
     * 注册和回调结合的集合
     */
    val registers = mutableMapOf<Int, NavigatorResultRegister<Any>>()

    /**
     * 注册一个 resultCallback 回调
     *
     * 若 [lifecycleOwner] 为 **null** 或者  **不是** [LifecycleOwner] , 则 callback **不会**在生命周期结束时被清除
     *
     * @param resultCallback 传递的回调
     * @param lifecycleOwner [LifecycleOwner]生命周期持有者
     *
     * @return 注册的 requestCode
     */
    fun registerCallback(resultCallback: (NavigatorResult<Any>) -> Unit, lifecycleOwner: Any?): Int {
        val requestCode = callbackRequestCodes.nextCode();
        callbacks[requestCode] = resultCallback;

        // Callbacks without a lifecycle owner stay until a result for their code arrives.
        if (lifecycleOwner is LifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestory() {
                    // Drops the callback with its owner so results never reach a destroyed owner.
                    callbacks.remove(requestCode)
                }
            })
        }

        return requestCode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK with non-empty extras is delivered; other results notify nobody.
        if (resultCode == Activity.RESULT_OK && data != null && data.extras != null) {
            // One code can notify both a callback and a register.
            callbacks[requestCode]?.invoke(NavigatorResult(requestCode, data))
            registers[requestCode]?.let { registered ->
                registered.resultCallback?.invoke(NavigatorResult(requestCode, data))
            }
        }

        // Callbacks are one-shot whatever the result, while registers stay for later requests.
        callbacks.remove(requestCode)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its pending maps across configuration changes.
        retainInstance = true;
    }
}
