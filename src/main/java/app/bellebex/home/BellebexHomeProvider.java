/*
 * Supplies BellebexHomeFragment as the home navigation fragment class through the
 * HomeFragmentProvider contract, and is marked with @ComponentService.
 */
package app.bellebex.home;

import androidx.fragment.app.Fragment;

import cn.norranix.app.bellebex.ui.fragment.BellebexHomeFragment;
import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

@ComponentService
public final class BellebexHomeProvider implements HomeFragmentProvider {

    @Override
    @NotNull
    public Class<? extends Fragment> getFragmentClass() {
        return BellebexHomeFragment.class;
    }
}
