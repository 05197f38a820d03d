/*
 * Supplies the ImageContentBinding for a row view. It returns one already stored in the view's tag
 * under R.id.view_binding; otherwise it calls the static bind(View) by reflection and stores the
 * result.
 */
package cn.norranix.app.common.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import cn.norranix.coresdk.baseui.R
import app.nav.ReflectUtils
import app.binding.ImageContentBinding

internal class HomeFeatureHouseItemBinding(private val view: View): () -> ViewBinding {
    // 优先取缓存在 View tag 中的 binding，否则反射调用 bind 并缓存
    override fun invoke(): ViewBinding {
        val viewBindingKey = R.id.view_binding
        val bindingTag = view.getTag(viewBindingKey)
        // The type check means a binding of another type under the same key is overwritten, not
        // returned.
        if(bindingTag is ImageContentBinding){
            return bindingTag
        }

        // The receiver is null because bind is static.
        return (ReflectUtils.invokeMethod(ImageContentBinding::class.java, null, "bind", arrayOf<Class<*>>(View::class.java), arrayOf(view)) as ViewBinding).apply {
            view.setTag(viewBindingKey,this)
        }
    }
}
