/*
 * Lets a module expose which Fragment class it supplies, as a non-null Class.
 */
package app.mine.bridge;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

public interface FragmentProvider {
    @NotNull
    Class<? extends Fragment> getFragmentClass();
}
