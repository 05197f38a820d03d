/*
 * Supplies a ProductItemBinding for a view and caches it in the view's tag. Because it uses the
 * same key and type as the HomeBellebex binders, it returns whichever binding any of them stored
 * first.
 */
package cn.norranix.app.common.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import cn.norranix.coresdk.baseui.R
import app.nav.ReflectUtils
import app.binding.ProductItemBinding

internal class HomeHouseConvertBinding(private val view: View): () -> ViewBinding {
    // 优先取缓存在 View tag 中的 binding，否则反射调用 bind 并缓存
    override fun invoke(): ViewBinding {
        val viewBindingKey = R.id.view_binding
        val bindingTag = view.getTag(viewBindingKey)
        if(bindingTag is ProductItemBinding){
            return bindingTag
        }

        // Only a cache miss reaches this line, so each view is bound at most once here.
        return (ReflectUtils.invokeMethod(ProductItemBinding::class.java, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf(view)) as ViewBinding).apply {
            view.setTag(viewBindingKey,this)
        }
    }
}
