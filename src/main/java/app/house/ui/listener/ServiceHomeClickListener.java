/*
 * Turns a click on any item of the adapter into a click on the fragment's actionView, so every
 * position acts like a tap on that view.
 */
package app.house.ui.listener;

import android.view.View;

import cn.norranix.app.ServiceHomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ServiceHomeClickListener implements OnItemClickListener {

  public final ServiceHomeFragment fragment;

  public ServiceHomeClickListener(ServiceHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
    Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
    // The adapter, view and position are ignored. callOnClick runs only the action view's attached
    // click listener, without the extra steps a real click performs.
    fragment.getBinding().actionView.callOnClick();
  }
}
