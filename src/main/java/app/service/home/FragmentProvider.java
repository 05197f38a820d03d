/*
 * Exposes the Fragment class that an implementation provides.
 */
package app.service.home;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

/**
 * 提供Fragment
 */
public interface FragmentProvider {

    @NotNull
    Class<? extends Fragment> getFragmentClass();

}
