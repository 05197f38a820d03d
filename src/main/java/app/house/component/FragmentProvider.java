/*
 * Lets an implementation report which Fragment class to show, as a non-null Class object rather
 * than an instance.
 */
package app.house.component;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface FragmentProvider {
    @NotNull
    Class<? extends Fragment> getFragmentClass();
}
