package cn.norranix.app.mine.ui.adapter

import android.view.View
import app.main.core.util.invokeMethod
import app.mine.binding.MoneyItemBinding2
import cn.norranix.coresdk.baseui.R

class ModouDetailViewBinding(private val view: View) : Function0<y.w.a> {

    override fun invoke(): y.w.a {
        val binding = view.getTag(R.id.view_binding)
        // The tag caches the binding, so the reflective bind runs only once per view. A tag
        // holding any other type is replaced.
        return if (binding is MoneyItemBinding2) binding else {
            val bd = invokeMethod(
                MoneyItemBinding2::class.java,
                null,
                "bind",
                arrayOf<Class<*>>(View::class.java),
                arrayOf(view)
            ) as y.w.a
            view.setTag(R.id.view_binding, bd)
            bd
        }
    }
}
