package com.garlanix.jzgoto.phone.buycar;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.activity.buycar.WYBuyCarSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;


import standin.BuyRoutes;
import standin.StandInServer;

/** The buy-car search as the home and buy tabs open it: hot words, suggestions, the keyword it returns. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarSearchTest {

    /**
     * Runs before each test and before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Clears the static request log so that seen() reflects only this test.
        BuyRoutes.SEEN.clear();
    }

    /**
     * True if any request recorded since setUp went to the given endpoint.
     */
    private static boolean seen(String endpoint) {
        for (java.util.Map<String, String> request : BuyRoutes.SEEN) {
            if (endpoint.equals(request.get("endpoint"))) {
                return true;
            }
        }
        return false;
    }

    private static void pressEnter(android.app.Activity activity, EditText edit) {
        edit.requestFocus();
        // Robolectric's activity reports its focus only as told
        shadowOf(activity).setCurrentFocus(edit);
        // Only the key-down event is sent, and that alone is enough for the search to act and
        // finish.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    @Test
    public void typedKeywordIsSuggestedSavedAndReturned() throws Exception {
        WYBuyCarSearchActivity activity = Robolectric.buildActivity(WYBuyCarSearchActivity.class, new Intent()).setup().get();
        ViewGroup hot = activity.findViewById(R.id.buycar_search_hotWords);
        // Waits for the hot words to arrive, expected as three children.
        waitFor(() -> hot.getChildCount() == 3);
        assertEquals("丰田", ((TextView) hot.getChildAt(1)).getText().toString());

        EditText edit = activity.findViewById(R.id.buycar_search_EditText);
        edit.setText("丰田");
        ListView suggestions = activity.findViewById(R.id.buycar_search_autoComplete);
        // Suggestions count only once the list is visible and holds both results for the typed
        // text.
        waitFor(() -> suggestions.getVisibility() == View.VISIBLE && suggestions.getCount() == 2);
        assertEquals("丰田 卡罗拉", suggestions.getItemAtPosition(0));

        pressEnter(activity, edit);
        waitFor(activity::isFinishing);
        // The keyword is saved through AddSearchName before the screen returns it.
        assertTrue(seen("AddSearchName"));
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(8193, shadow.getResultCode());
        assertEquals("丰田", shadow.getResultIntent().getStringExtra("to_get_keyword_string"));
    }

    @Test
    public void emptySearchReturnsNoKeywordWithoutSavingIt() throws Exception {
        WYBuyCarSearchActivity activity = Robolectric.buildActivity(WYBuyCarSearchActivity.class, new Intent()).setup().get();
        // An empty field makes no request, so idling the main looper is enough here and no waitFor
        // is needed.
        pressEnter(activity, activity.findViewById(R.id.buycar_search_EditText));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        assertEquals(8193, shadowOf(activity).getResultCode());
        // An empty search returns "" rather than null, and AddSearchName is never called.
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("to_get_keyword_string"));
        assertTrue(!seen("AddSearchName"));
    }
}
