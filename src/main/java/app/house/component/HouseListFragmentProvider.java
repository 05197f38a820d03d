/*
 * Answers FragmentProvider with HouseListFragment's class and leaves creating the instance to the
 * caller. It keeps no state, so every call returns the same Class object.
 */
package app.house.component;

import androidx.fragment.app.Fragment;

import cn.norranix.app.house.ui.fragment.HouseListFragment;
import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

@ComponentService
public final class HouseListFragmentProvider implements FragmentProvider {
    @Override
    @NotNull
    public Class<? extends Fragment> getFragmentClass() {
        return HouseListFragment.class;
    }
}
