/*
 * Base activity that provides a ViewModel factory built from the intent extras, replaces the
 * inherited status layout with a MultipleStatusView, matches the status bar to light or dark mode,
 * and reports page views and launch sources to AnalysysAgent. The status bar is applied at the end
 * of onCreate and again on each configuration change. onPostCreate names the page after the
 * toolbar's centre title when one exists, otherwise after the class's simple name.
 */
package cn.norranix.app.common.ui.activity.common.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import core.base.BaseCoreActivity
import app.cache.livedata.ArgsViewModelFactory
import cn.norranix.app.common.R
import cn.norranix.coresdk.baseui.util.isLightMode
import cn.norranix.coresdk.baseui.util.setFlymeStatusBarDarkMode
import cn.norranix.coresdk.baseui.util.setMiuiStatusBarDarkMode
import cn.norranix.coresdk.baseui.widget.MultipleStatusView
import cn.norranix.coresdk.liveevent.LiveDataBus
import cn.norranix.coresdk.widget.MultipleStatusLayout
import cn.norranix.coresdk.widget.ToolBar
import com.analysys.AnalysysAgent

abstract class BaseActivity : BaseCoreActivity(), HasDefaultViewModelProviderFactory {

	companion object {
		const val defaultFlag = 0
	}

	/**
	 * Created on first request, when intent and application are available; the same extras go to
	 * the saved-state factory and to ArgsViewModelFactory, which receives that factory as an
	 * argument.
	 */
	private val factoryLazy by lazy {
		val argExtra = intent?.extras
		val factory = SavedStateViewModelFactory(application, this, argExtra)
		ArgsViewModelFactory(application, argExtra, factory)
	}

	override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
		return factoryLazy
	}

	/**
	 * 状态栏文本颜色 , 浅色
	 */
	fun applyLightStatusBar(apply: Boolean) {
		// Flyme is tried only if the MIUI setter returns false; if either returns true only the
		// bar colour changes, otherwise API 23+ toggles the light-status-bar flag.
		when {
			setMiuiStatusBarDarkMode(apply) || setFlymeStatusBarDarkMode(apply) ->
				window.statusBarColor = ContextCompat.getColor(
					this,
					if (apply)
						cn.norranix.coresdk.baseui.R.color.colorPrimary
					else
						cn.norranix.coresdk.baseui.R.color.colorPrimaryDark
				)

			Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
				var systemUiVisibility = window.decorView.systemUiVisibility
				if (apply) {
					// Adds the flag so status bar icons draw dark.
					systemUiVisibility = systemUiVisibility or
							View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
					window.statusBarColor = ContextCompat.getColor(
						this,
						cn.norranix.coresdk.baseui.R.color.colorPrimary
					)
				} else {
					// Clears only that bit, keeping the other visibility flags.
					systemUiVisibility = systemUiVisibility and
							View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
					window.statusBarColor = ContextCompat.getColor(
						this,
						cn.norranix.coresdk.baseui.R.color.colorPrimaryDark
					)
				}
				window.decorView.systemUiVisibility = systemUiVisibility
			}
		}
		// Runs after the branches above: when apply is false it overrides their colour with this
		// module's colorPrimary; when true the current colour is reassigned unchanged.
		if (!apply) {
			window.statusBarColor = cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary)
		} else {
			window.statusBarColor = window.statusBarColor
		}
	}

	override fun onConfigurationChanged(newConfig: Configuration) {
		super.onConfigurationChanged(newConfig)
		// Recomputes the status bar from the new light-mode value.
		applyLightStatusBar(isLightMode())
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		LiveDataBus.inject(this)
		(statusLayout as MultipleStatusLayout).run {
			(parent as ViewGroup).removeView(this)
			// The inherited layout is detached from its parent and replaced by this view, whose
			// retry click calls onStatusRetry and which becomes the activity's content.
			val multipleStatusLayout = MultipleStatusView(this@BaseActivity).apply {
				id = R.id.msl_content_base_activity
				setBackgroundColor(cn.norranix.coresdk.baseui.util.getColor(R.color.colorPrimary))
				setOnMultipleStatusClickListener(this@BaseActivity::onStatusRetry)
			}
			// Reassigning statusLayout makes later users of it see the new view.
			statusLayout = multipleStatusLayout
			delegate.setContentView(multipleStatusLayout)
		}
		applyLightStatusBar(isLightMode())
	}

	override fun onPostCreate(savedInstanceState: Bundle?) {
		super.onPostCreate(savedInstanceState)
		// analysys
		var pageName = javaClass.simpleName
		// Only the first ToolBar among the content root's direct children is checked; if its
		// centre view at index 0 is not a TextView the class name is kept.
		for (child in contentRoot.children) {
			if (child is ToolBar) {
				val titleView = child.getView<View>(ToolBar.Position.CENTER, 0)
				if (titleView is TextView) {
					pageName = titleView.text.toString()
				}
				break
			}
		}
		AnalysysAgent.pageView(this, pageName)

		// Reports 1 for a MAIN action, 3 for any other intent carrying data, 5 when intent is
		// null; an intent with neither reports nothing.
		intent?.let {
			val action = it.action
			val data = it.data
			if (Intent.ACTION_MAIN == action) {
				//启动
				AnalysysAgent.launchSource(1)
			} else if (data != null) {
				AnalysysAgent.launchSource(3)
			}
		} ?: let {
			AnalysysAgent.launchSource(5)
		}
	}
}
