package cn.norranix.app.lease.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.nav.ReflectUtils
import app.lease.databinding.CouponItemBinding
import cn.norranix.coresdk.baseui.R

/**
 * Uses the same tag id as the other bindings, so a view tagged with a different binding type is
 * rebound and its tag overwritten.
 */
class BillPayInfoAdapterViewBinding(private val view:View): () -> ViewBinding{

    override fun invoke(): ViewBinding {

        // Reuse the binding cached in the view's tag, otherwise bind it once and cache it
        val tag = view.getTag(R.id.view_binding)
        if (tag is CouponItemBinding){
            return tag
        }

        val invokeStatic = ReflectUtils.invokeMethod(CouponItemBinding::class.java, null, "bind", arrayOf(View::class.java), arrayOf(view)) as ViewBinding
        view.setTag(R.id.view_binding, invokeStatic)

        return invokeStatic;
    }
}
