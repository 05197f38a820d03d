package app.navigator;

/**
 * Both superclass constructor arguments are null, and this class adds no state of its own.
 */
public final class DefaultNavigator extends FragmentRoute {
    protected DefaultNavigator() {
        super(null, null);
    }
}
