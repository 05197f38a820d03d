/*
 * Swaps the status layout the base fragment built for a fresh MultipleStatusView whose status
 * clicks do nothing, moving the existing content view into it. It also supplies a lazily built
 * ArgsViewModelFactory as the default ViewModel factory. onCreateView needs the superclass to have
 * set multipleStatusView and contentView, and writes the new view back to multipleStatusView.
 */
package cn.norranix.app.common.ui.fragment.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import app.home.callback.CallbackAdapter
import core.app.CoreApplication
import app.cache.livedata.ArgsViewModelFactory
import cn.norranix.coresdk.baseui.widget.MultipleStatusView
import cn.norranix.coresdk.fragment.BaseCoreFragment
import cn.norranix.coresdk.liveevent.LiveDataBus

abstract class BaseFragment: BaseCoreFragment(),HasDefaultViewModelProviderFactory {

    companion object {
        const val statusCode = 0
    }


    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {

        //注入 LiveDataBus
        LiveDataBus.inject(this)
        val rootView = super.onCreateView(inflater, container, savedInstanceState)

        val statusView = multipleStatusView as ViewGroup //获取整个状态布局

        val rawLayoutParams = statusView.layoutParams //获取状态布局的自身布局属性


        // Falls back to MATCH_PARENT in both directions when the content view has no params.
        val rawContentLayoutParams = contentView?.layoutParams ?: ViewGroup.LayoutParams(

            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT

        )   //获取有内容的view的布局



        // Detaching the content view from the old status layout must happen before it is added
        // below, since Android's addView throws if the child still has a parent.
        statusView.removeAllViews()

        multipleStatusView.setOnMultipleStatusClickListener(null)

        val newMultipleStatusView = MultipleStatusView(inflater.context).apply {
            //状态点击不做处理
            setOnMultipleStatusClickListener(CallbackAdapter { })
        }


        contentView?.let { newMultipleStatusView.addView(it, rawContentLayoutParams) }  //把这个View布局添加到新的View上面


        (rootView as? ViewGroup)?.apply {
            removeAllViews()
            // The new status view reuses the old one's layout params, so it sits in the root just
            // as the old one did.
            addView(newMultipleStatusView, rawLayoutParams)    //把这个新的View添加到根布局中
        }
        multipleStatusView = newMultipleStatusView                   //赋值给 BaseCoreFragment 的 multipleStatusView

        return rootView
    }

    /**
     * Built on first use, so arguments are read at that moment; requireActivity throws if the
     * fragment is not attached then.
     */
    private val defaultViewModelFactory: ArgsViewModelFactory by lazy {
        val args = arguments
        ArgsViewModelFactory(
            requireActivity().application, args, SavedStateViewModelFactory(
                activity?.application ?: CoreApplication.instance, this, args
            )
        )
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        return defaultViewModelFactory
    }

}
