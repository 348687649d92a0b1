package com.garlanix.jzgoto.phone.valuation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ExpandableListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.TestWaits;

import java.util.Map;

import standin.ValuationRoutes;

/** What the valuation routes of the stand-in server saw. */
public final class ValuationTestSupport {

    /**
     * This holds static helpers only and is never instantiated.
     */
    private ValuationTestSupport() {
    }

    /** Taps a row of a group of the expandable list once the list holds it. */
    public static void tap(Activity activity, int listId, int group, int child) throws InterruptedException {
        ExpandableListView list = activity.findViewById(listId);
        // The lists fill from the server after the screen opens. The wait lasts until the group
        // exists and holds the row.
        TestWaits.waitFor(() -> list.getExpandableListAdapter() != null
                && list.getExpandableListAdapter().getGroupCount() > group
                && list.getExpandableListAdapter().getChildrenCount(group) > child);
        // performItemClick() takes a flat list position, not a packed group-and-row position,
        // hence the conversion.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
    }

    /**
     * Chooses a car on the car choice screen (ChooseCarInfoActivity) as a user does: the make,
     * the model and the style, each a group and a row of its list.
     */
    public static void chooseCar(Activity choice, int[] make, int[] model, int[] style) throws InterruptedException {
        // The order matters: the model list fills only after a make is tapped, and the style list
        // only after a model is tapped.
        tap(choice, R.id.choose_carmake_make_exListView, make[0], make[1]);
        tap(choice, R.id.choose_carmake_mode_exListView, model[0], model[1]);
        tap(choice, R.id.choose_carmake_style_pop_exListView, style[0], style[1]);
    }

    /** The last request the valuation routes saw at this endpoint, or null. */
    static Map<String, String> lastSeen(String endpoint) {
        synchronized (ValuationRoutes.SEEN) {
            // The scan runs from the end so the most recent request at that endpoint wins.
            for (int i = ValuationRoutes.SEEN.size() - 1; i >= 0; i--) {
                if (endpoint.equals(ValuationRoutes.SEEN.get(i).get("endpoint"))) {
                    return ValuationRoutes.SEEN.get(i);
                }
            }
        }
        return null;
    }
}
