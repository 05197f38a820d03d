/*
 * Implements FragmentProvider by returning the ServiceHomeFragment class itself, not an instance,
 * and carries the ComponentService annotation.
 */
package app.service.home;

import androidx.fragment.app.Fragment;

import cn.norranix.app.ServiceHomeFragment;
import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

/**
 * 提供home
 */
@ComponentService
public final class ServiceHomeFragmentProvider implements FragmentProvider {

	@NotNull
	@Override
	public Class<? extends Fragment> getFragmentClass() {
		return ServiceHomeFragment.class;
	}
}
