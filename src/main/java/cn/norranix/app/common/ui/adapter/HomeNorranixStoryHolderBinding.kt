package cn.norranix.app.common.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import cn.norranix.coresdk.baseui.R
import app.nav.ReflectUtils
import app.binding.ProductItemBinding

/**
 * Same key and type as the HomeBellebex binders. After the super call, this returns the cached
 * binding.
 */
internal class HomeNorranixStoryHolderBinding(private val view: View): () -> ViewBinding {
    // 优先取缓存在 View tag 中的 binding，否则反射调用 bind 并缓存
    override fun invoke(): ViewBinding {
        val viewBindingKey = R.id.view_binding
        val bindingTag = view.getTag(viewBindingKey)
        if(bindingTag is ProductItemBinding){
            return bindingTag
        }

        // The tag is only written on a miss, which should not happen once the parent adapter has
        // bound this view.
        return (ReflectUtils.invokeMethod(ProductItemBinding::class.java, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf(view)) as ViewBinding).apply {
            view.setTag(viewBindingKey,this)
        }
    }
}
