package app.service;

/**
 * Creates the generated module initializators; each one's constructor adds its module's route
 * matcher to RouteManager. The counterpart of ServiceRegistry for the @ComponentInitializator
 * helpers.
 */
public class InitializatorRegistry {
    /**
     * Helpers register in this order, which is the order RouteManager tries their matchers.
     */
    public InitializatorRegistry() {
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentHouseInitializatorInitializatorHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentLeaseInitializatorInitializatorHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentMineInitializatorInitializatorHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentServiceInitializatorInitializatorHelper");
        registerHelper("cn.norranix.coresdk.component.annotation.ComponentBellebexInitializatorInitializatorHelper");
    }

    /**
     * Loads the helper reflectively, so it needs a public no-arg constructor. A helper that cannot
     * be loaded or instantiated is logged and skipped.
     */
    public final void registerHelper(String initializatorFullPath) {
        try {
            Class.forName(initializatorFullPath).newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
