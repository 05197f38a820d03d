/*
 * Answers FragmentProvider with MineFragment's class, and carries the ComponentService annotation
 * like the other bridge implementations here.
 */
package app.mine.bridge;

import androidx.fragment.app.Fragment;

import cn.norranix.app.mine.ui.fragment.MineFragment;
import cn.norranix.coresdk.component.annotation.ComponentService;

import org.jetbrains.annotations.NotNull;

@ComponentService
public final class MineFragmentProvider implements FragmentProvider {

    @NotNull
    @Override
    public Class<? extends Fragment> getFragmentClass() {
        return MineFragment.class;
    }
}
