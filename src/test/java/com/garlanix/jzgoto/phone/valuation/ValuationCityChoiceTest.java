package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import standin.StandInServer;
import standin.ValuationRoutes;

/** Choosing the city of a valuation, as the valuation tab's city button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ValuationCityChoiceTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private static ChooseCityActivity open(Intent intent) {
        return Robolectric.buildActivity(ChooseCityActivity.class, intent).setup().get();
    }

    private static String name(ListView list, int position) {
        // Each adapter item is a map whose "name" entry holds the city entity.
        return ((ChooseCity.CityListEntity) ((Map<?, ?>) list.getAdapter().getItem(position)).get("name")).getName();
    }

    private static int seen() {
        int count = 0;
        // The list is read under its own lock, since requests may be recorded while it is counted.
        synchronized (ValuationRoutes.SEEN) {
            for (Map<String, String> request : ValuationRoutes.SEEN) {
                count += "areacity.ashx".equals(request.get("endpoint")) ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void listsHotCitiesFirstAndHandsBackTheChosenOneThenReadsTheStoredList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class);
        ChooseCityActivity activity = open(intent);
        ListView list = activity.findViewById(R.id.choose_city_list);
        waitFor(() -> list.getAdapter() != null);
        // Hot cities come first, so 北京 appears at row 0 and again at row 3.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("北京", name(list, 0));
        assertEquals("北京", name(list, 3));
        assertEquals("杭州", name(list, 7));
        // Taken after the first load, so the second open can be shown to add no city request.
        int requests = seen();

        list.performItemClick(null, 7, 7);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("杭州", result.getStringExtra("cityName"));
        assertEquals("3001", result.getStringExtra("cityId"));
        assertEquals("30", result.getStringExtra("provinceId"));

        ChooseCityActivity again = open(new Intent(intent).putExtra("add_all_city", "add_all_city"));
        ListView stored = again.findViewById(R.id.choose_city_list);
        assertEquals("the stored list is used", requests, seen());
        // 12 rows are the 11 stored ones plus 全国 at the top, added by add_all_city. They are ready
        // without a wait because nothing is requested.
        assertEquals(12, stored.getAdapter().getCount());
        assertEquals("全国", name(stored, 0));
    }

    @Test
    public void theSavedCityRowChoosesItUnlessHidden() throws Exception {
        // commit writes the value synchronously, so the saved city is there when the activity is
        // created.
        RuntimeEnvironment.getApplication().getSharedPreferences("CITY", Context.MODE_PRIVATE).edit().putString("CityName", "成都").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCityActivity.class);
        ChooseCityActivity hidden = open(new Intent(intent).putExtra("hide_location_layout", "hide_location_layout"));
        assertEquals(View.GONE, hidden.findViewById(R.id.choose_city_location_layout).getVisibility());

        ChooseCityActivity activity = open(intent);
        ListView list = activity.findViewById(R.id.choose_city_list);
        // Only the name was saved, yet an id comes back, so the row is tapped after the list has
        // loaded.
        waitFor(() -> list.getAdapter() != null);
        activity.findViewById(R.id.choose_city_location_layout).performClick();
        assertEquals("2501", shadowOf(activity).getResultIntent().getStringExtra("cityId"));
    }
}
