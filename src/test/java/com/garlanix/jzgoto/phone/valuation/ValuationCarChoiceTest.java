package com.garlanix.jzgoto.phone.valuation;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStylrSearchItemModel;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarMakeSearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Choosing a car by searching its make or model, as the chooser's search button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ValuationCarChoiceTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    private ChooseCarMakeSearchActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseCarMakeSearchActivity.class);
        // The activity is opened with a settings model, as the chooser's search button opens it.
        intent.putExtra("get_choose_style_settingsModel", new ChooseStyleSettingsModel());
        return Robolectric.buildActivity(ChooseCarMakeSearchActivity.class, intent).setup().get();
    }

    /**
     * Setting the text starts a search whose answer arrives later. The wait checks the count too,
     * because an adapter from an earlier query may already be set.
     */
    private ListView search(ChooseCarMakeSearchActivity activity, String text, int expected) throws Exception {
        ((EditText) activity.findViewById(R.id.choose_carmake_search__EditText)).setText(text);
        ListView list = activity.findViewById(R.id.choose_carmake_search_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == expected);
        return list;
    }

    @Test
    public void searchListsMatchingModelsAndHandsBackTheChosenOne() throws Exception {
        ChooseCarMakeSearchActivity activity = open();
        ListView list = search(activity, "宝马", 3);
        assertEquals("宝马3系", ((ChooseStylrSearchItemModel) list.getAdapter().getItem(1)).getName());
        assertEquals("宝马", ValuationTestSupport.lastSeen("getMakeOrModelSearch").get("searchName"));

        Thread.sleep(600); // a tap right after another one is dropped
        list.performItemClick(null, 1, 1);
        assertEquals(3001, shadowOf(activity).getResultCode());
        ChooseStylrSearchItemModel chosen = (ChooseStylrSearchItemModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("get_search_result_Item_model");
        assertEquals("2001", chosen.getModelId());
        assertEquals("8", chosen.getMakeId());
    }

    @Test
    public void aMakeComesBackWithoutModelAndAnUnknownNameSaysSo() throws Exception {
        ChooseCarMakeSearchActivity activity = open();
        ListView list = search(activity, "奥迪", 3);
        Thread.sleep(600); // a tap right after another one is dropped
        list.performItemClick(null, 0, 0);
        ChooseStylrSearchItemModel chosen = (ChooseStylrSearchItemModel) shadowOf(activity).getResultIntent()
                .getSerializableExtra("get_search_result_Item_model");
        // A make row hands back an empty model id along with its make id.
        assertTrue("no model chosen", TextUtils.isEmpty(chosen.getModelId()));
        assertEquals("9", chosen.getMakeId());

        // A fresh activity, so the unknown name's empty result and toast are not mixed with the
        // earlier list.
        ChooseCarMakeSearchActivity again = open();
        search(again, "特斯拉", 0);
        assertEquals("暂无搜索结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearingTheQueryEmptiesTheList() throws Exception {
        ChooseCarMakeSearchActivity activity = open();
        ListView list = search(activity, "大众", 1);
        ((EditText) activity.findViewById(R.id.choose_carmake_search__EditText)).setText("");
        // No wait is needed: clearing the query empties the list at once, without waiting for an
        // answer.
        assertEquals(0, list.getAdapter().getCount());
        assertNotNull(ValuationTestSupport.lastSeen("getMakeOrModelSearch"));
    }
}
