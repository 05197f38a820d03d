/*
 * Returns the ModouDetailItemBinding for an item view. It creates the binding once through the
 * reflective static bind call, then caches it in the view's tag so that later calls reuse the same
 * object.
 */
package cn.norranix.app.mine.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.nav.ReflectUtils.invokeMethod
import app.mine.binding.ModouDetailItemBinding
import cn.norranix.coresdk.baseui.R

class ModouDetailViewBinding(private val view: View) : Function0<ViewBinding> {

    override fun invoke(): ViewBinding {
        val binding = view.getTag(R.id.view_binding)
        // A tag holding any other type is ignored and replaced by a new binding.
        return if (binding is ModouDetailItemBinding) binding else {
            val bd = invokeMethod(
                ModouDetailItemBinding::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(view)
            ) as ViewBinding
            view.setTag(R.id.view_binding, bd)
            bd
        }
    }
}
