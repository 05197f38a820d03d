package cn.norranix.app.lease.ui.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import app.nav.ReflectUtils
import app.lease.databinding.PaymentOptionBinding
import cn.norranix.coresdk.baseui.R

/**
 * Once the tag is set, every later invoke on this view returns the same binding; a tag holding any
 * other type is replaced.
 */
class BillCouponSelectAdapterViewBinding(private val view:View): ()->ViewBinding{
    override fun invoke(): ViewBinding {

        // Reuse the binding cached in the view's tag, otherwise bind it once and cache it
        val tag = view.getTag(R.id.view_binding)
        if (tag is PaymentOptionBinding){
            return tag
        }

        val invokeStatic = ReflectUtils.invokeMethod(PaymentOptionBinding::class.java, null, "bind", arrayOf(View::class.java), arrayOf(view)) as ViewBinding
        view.setTag(R.id.view_binding, invokeStatic)

        return invokeStatic
    }
}
