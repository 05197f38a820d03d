/*
 * Shows the about screen. onCreate sets the layout, then titles and underlines the toolbar. It
 * fills the version field from the AppInfo service registered under "main" and attaches one
 * listener to each of five rows. The binding is built lazily by reflection and cannot be read
 * before setContentView has run. getBinding returns that same cached instance.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.nav.ReflectUtils
import app.common.info.AppInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.mine.R
import app.mine.binding.AboutBinding
import app.mine.ui.listener.AboutPrivacyClickListener
import app.mine.ui.listener.AboutServicePhoneClickListener
import app.mine.ui.listener.AboutUserAgreementClickListener
import cn.norranix.app.mine.ui.listener.AboutWebsiteClickListener
import cn.norranix.app.mine.ui.listener.AboutWxClickListener
import cn.norranix.coresdk.component.ComponentHelper

class AboutActivity : BaseActivity() {
    /**
     * Lazy, so the reflective bind runs once, on first access. It throws IllegalStateException if
     * the content frame has no child yet.
     */
    private val viewBinding: AboutBinding by lazy {
        val rootView: ViewGroup = findViewById(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Binds the content view's first child through the binding class's static bind(View)
        ReflectUtils.invokeMethod(
            AboutBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as AboutBinding
    }

    /**
     * Looked up on first use inside onCreate, not at construction.
     */
    private val appInfoService by lazy {
        ComponentHelper.getService(AppInfo::class.java, "main")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any viewBinding access, because the lazy binder needs this layout as
        // the content frame's child.
        setContentView(R.layout.activity_about)
        var toolBar = this.getToolBar()
        toolBar.setTitle(getString(R.string.about_us))
        toolBar.setUnderLineEnable(true)
        // The version field shows the service's channel string.
        viewBinding.tvVersion.text = appInfoService.channel
        viewBinding.flUser.setOnClickListener(AboutUserAgreementClickListener(this))
        viewBinding.flYinsi.setOnClickListener(AboutPrivacyClickListener(this))
        viewBinding.flWebsite.setOnClickListener(AboutWebsiteClickListener(this))
        viewBinding.flWx.setOnClickListener(AboutWxClickListener(this))
        viewBinding.flTel.setOnClickListener(AboutServicePhoneClickListener(this))
    }

    fun getBinding(): AboutBinding {
        return viewBinding
    }
}
