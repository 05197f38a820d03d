package app.navigator;

import androidx.fragment.app.Fragment;

/**
 * Starts on the Fragment base class and an empty route until withPath picks the target, and adds
 * no state of its own.
 */
public final class DefaultNavigator extends FragmentRoute {
    protected DefaultNavigator() {
        super(Fragment.class, new Route());
    }
}
