/*
 * Checks the destination search for the commute screen. It grants location permissions, simulates
 * a GPS fix and launches TrafficeSearchActivity. It waits until the location row no longer shows
 * the positioning text and checks that no "null" appears in the address. It then checks that
 * clearing the query leaves no debounced search pending. Tapping the location row must finish the
 * screen with RESULT_OK and return a SuggestionInfo at the simulated coordinates.
 */
package cn.norranix.app.house

import android.Manifest
import android.app.Activity
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.widget.EditText
import cn.norranix.app.StartFlow.idleUntil
import cn.norranix.app.StartFlow.launch
import cn.norranix.app.house.ui.activity.comuting.TrafficeSearchActivity
import cn.norranix.coresdk.widget.ToolBar
import com.baidu.mapapi.search.sug.SuggestionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J19's destination search: the device's position is offered and handed back as the destination. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class CommuteDestinationTest {

    @Test
    fun theCurrentPositionIsHandedBackAsTheDestination() {
        val app = RuntimeEnvironment.getApplication()
        // Both location permissions are granted before launch, so the activity can read the
        // position it asks for.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sets the fix the LocationManager reports, stamped with the current time; its coordinates
        // are the ones expected back at the end.
        shadowOf(manager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 34.7219; longitude = 113.7283; time = System.currentTimeMillis()
        })

        val search = launch(TrafficeSearchActivity::class.java)
        // The row starts with the positioning string and changes once the position has been turned
        // into an address.
        idleUntil("the position") { search.locationView.text.toString() != app.getString(R.string.positioning) }
        // the address parts the device's Geocoder does not know are left out, not written "null"
        assertFalse(search.locationView.text.contains("null"))
        // a letter typed and deleted at once leaves no search waiting for the empty field
        search.toolBar.getView<EditText>(ToolBar.Position.CENTER, 0).apply { setText("a"); setText("") }
        // After "a" and then "" are set, the debouncer's handler must hold no pending
        // notifyRunnable; Handler.hasCallbacks needs API 29 or later.
        assertFalse(search.debouncer.handler.hasCallbacks(search.debouncer.notifyRunnable))
        // Tapping the located row returns the position as the chosen destination.
        search.locationView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        val destination = shadowOf(search).resultIntent.extras!!.get("navigator_transmit_data_auto_key") as SuggestionResult.SuggestionInfo
        // A delta of 1e-6 allows only for floating-point error, so the returned point must be the
        // simulated fix.
        assertEquals(34.7219, destination.pt.latitude, 1e-6)
        assertEquals(113.7283, destination.pt.longitude, 1e-6)
    }
}
