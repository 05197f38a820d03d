package cn.norranix.coresdk.baseui.activity

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import cn.norranix.coresdk.baseui.R

/**
 * 用于获取Activity中的ViewBinding对象
 */
inline fun <reified T : ViewBinding> Activity.viewBinding() = lazy {
    // The first child of the content frame is the layout passed to setContentView; the generated
    // static bind(View) is called on it.
    val rootView: ViewGroup = findViewById(android.R.id.content)
    if (rootView.childCount > 0) {
        // 通过生成的 bind(View) 方法创建绑定对象
        T::class.java.getMethod("bind", View::class.java).invoke(null, rootView.getChildAt(0)) as T
    } else {
        // Reading the binding before setContentView throws IllegalStateException.
        error("you can only invoke this after setContentView")
    }
}

/**
 * 用于获取Dialog中的ViewBinding对象
 */
inline fun <reified T : ViewBinding> Dialog.viewBinding() = lazy {
    val rootView: ViewGroup = findViewById(android.R.id.content)
    if (rootView.childCount > 0) {
        // 通过生成的 bind(View) 方法创建绑定对象
        T::class.java.getMethod("bind", View::class.java).invoke(null, rootView.getChildAt(0)) as T
    } else {
        error("you can only invoke this after setContentView")
    }
}

/**
 * 用于获取Fragment中的ViewBinding对象
 */
inline fun <reified T : ViewBinding> Fragment.viewBinding() = object : Lazy<T> {
    private var binding: T? = null

    // requireView throws before the first view exists. The binding is kept while its view stands
    // or no view exists, and a recreated view is bound anew.
    override val value: T
        get() = binding?.takeIf { view == null || it.root === view }
            ?: (T::class.java.getMethod("bind", View::class.java).invoke(null, requireView()) as T).also { binding = it }

    override fun isInitialized() = binding != null
}

/**
 * 用于获取View中的ViewBinding对象
 */
inline fun <reified T : ViewBinding> View.viewBinding() = lazy {
    // Works only if the binding was stored as this view's tag under R.id.view_binding.
    getTag(R.id.view_binding) as T
}
