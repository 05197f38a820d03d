/*
 * Robolectric tests of two picker dialogs, each built inside a bare AppCompat activity. The
 * cascade test drags the province wheel by touch and checks that the city wheel reloads from the
 * resolver and that confirming reports one value per level. The date test checks that the day
 * wheel's count follows the chosen month and that confirming reports the date as text.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.norranix.coresdk.dialogs.R;
import cn.norranix.coresdk.dialogs.view.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickerDialogTest {

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the activity runs under an AppCompat theme
            // from its creation on.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }
    }

    private HostActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
    }

    /** Drags the wheel up by the given number of items, as a finger would. */
    private static void dragUp(WheelView wheel, int items) {
        // One item is taken as a fifth of the wheel's height, so a 500 px wheel gives 100 px per
        // item.
        int itemHeight = wheel.getHeight() / 5;
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 100 ms apart spread the drag over a second and end at the same offset the UP
        // event uses, items heights above the start.
        for (int step = 1; step <= 10; step++) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, x, y - itemHeight * items * step / 10f, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, y - itemHeight * items, 0));
    }

    @Test
    public void cascadeFollowsTheNewParentAndReportsEachLevel() {
        List<String> provinces = Arrays.asList("Zhejiang", "Jiangsu");
        CascadePicker.CascadeResolver<String> cities = parent -> "Zhejiang".equals(parent)
                ? Arrays.asList("Hangzhou", "Ningbo") : "Jiangsu".equals(parent) ? Arrays.asList("Nanjing", "Suzhou", "Wuxi") : null;
        List<List<String>> picked = new ArrayList<>();
        // The initial path Zhejiang, Ningbo puts the city wheel at index 1 of Hangzhou, Ningbo;
        // each confirmed pick is appended to picked.
        CascadePicker<String> picker = new CascadePicker<>(activity, provinces, Arrays.asList("Zhejiang", "Ningbo"), null, cities, picked::add);
        Dialog dialog = picker.buildDialog();
        // Runs pending main-looper work so the wheels have the sizes dragUp divides before the
        // drag.
        shadowOf(Looper.getMainLooper()).idle();

        WheelView provinceWheel = (WheelView) picker.pickerLayout.getChildAt(0);
        WheelView cityWheel = (WheelView) picker.pickerLayout.getChildAt(1);
        assertEquals(1, cityWheel.getCurrentItem());
        // One item up selects Jiangsu, so the city wheel must now hold Jiangsu's three cities with
        // the first selected, not Ningbo's old index 1.
        dragUp(provinceWheel, 1);

        assertEquals(3, cityWheel.getAdapter().getItemsCount());
        assertEquals("Nanjing", cityWheel.getAdapter().getItem(cityWheel.getCurrentItem()));
        dialog.findViewById(R.id.tv_positive).performClick();
        assertEquals(Collections.singletonList(Arrays.asList("Jiangsu", "Nanjing")), picked);
    }

    @Test
    public void dateWheelsKeepTheMonthsDaysAndReportThePickedDate() {
        List<String> picked = new ArrayList<>();
        DateRangePicker picker = new DateRangePicker(activity);
        picker.initialDate = "2024-02-10";
        picker.listener = picked::add;
        picker.buildDialog();

        // February 2024 has 29 days; month index 3 is reported below as 04, so the day wheel must
        // grow to April's 30 while day 10 is kept.
        assertEquals(29, picker.startDayWv.getAdapter().getItemsCount());
        picker.startMonthWv.setCurrentItem(3);
        assertEquals(30, picker.startDayWv.getAdapter().getItemsCount());
        picker.dialogView.findViewById(R.id.tv_positive).performClick();
        assertEquals(Collections.singletonList("2024-04-10"), picked);
    }
}
