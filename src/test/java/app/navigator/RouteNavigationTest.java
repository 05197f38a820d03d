/*
 * Robolectric tests of the route navigator: a matcher maps a path to an activity, and each
 * navigation is checked through the intents Robolectric records. One test checks that arguments
 * and transmit data arrive as extras; the other hands data back from the target to a callback the
 * host registered.
 */
package app.navigator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import cn.norranix.coresdk.router.UtilsKt;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RouteNavigationTest {

    public static class TargetActivity extends Activity {
    }

    public static class HostActivity extends FragmentActivity {
        String picked;
        /**
         * Built as a field, so registration happens while the host is constructed; the callback
         * keeps whatever data comes back.
         */
        final NavigatorResultRegister<String> pickRegister = UtilsKt.registerForResult(this, result -> {
            picked = result.getTransmitData();
            return Unit.INSTANCE;
        });
    }

    @Before
    public void setUp() {
        // The route manager needs the application and a matcher before any navigation; this
        // matcher answers only the test path and null for the rest.
        RouteManager.application = RuntimeEnvironment.getApplication();
        RouteManager.INSTANCE.addRouteMatcher(path -> "test/target".equals(path) ? new Route(TargetActivity.class) : null);
    }

    @After
    public void tearDown() {
        // The matchers are held statically, so they are cleared to keep one test's matcher out of
        // the next.
        RouteManager.routeMatchers.clear();
    }

    @Test
    public void routeReachesItsActivityWithArguments() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        UtilsKt.findNavigator(host).withPath("test/target")
                .putArg("house_id", 7)
                .putTransmitData("from host")
                .navigate(null);

        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(7, started.getIntExtra("house_id", 0));
        // Transmit data given without a key travels under the navigator's automatic key.
        assertEquals("from host", started.getStringExtra("navigator_transmit_data_auto_key"));
    }

    @Test
    public void dataGivenBackByTheTargetReachesTheRegisteredCallback() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Registering a result starts the target for a result, so its intent is read from the
        // for-result record, not the plain one.
        UtilsKt.findNavigator(host).withPath("test/target").registerResult(host.pickRegister);
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        TargetActivity target = Robolectric.buildActivity(TargetActivity.class, started).setup().get();
        UtilsKt.findNavigator(target).withData("room 302");
        ShadowActivity shadowTarget = shadowOf(target);
        // Robolectric does not hand the target's result back by itself, so its code and intent are
        // passed to the host here.
        shadowOf(host).receiveResult(started, shadowTarget.getResultCode(), shadowTarget.getResultIntent());

        assertEquals("room 302", host.picked);
    }
}
