package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.business.valuation.LicensePlatePlaceAty;
import com.garlanix.jzgoto.phone.activity.business.valuation.SheetTimeAty;
import com.garlanix.jzgoto.phone.activity.business.valuation.ValuationMainFragment;
import com.garlanix.jzgoto.phone.activity.business.valuation.ValuationResultAty;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.choosecar4valuation.CarReleaseIndexValuationActivity;
import com.garlanix.jzgoto.phone.models.business.discover.SimpleList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Older generation: valuation, starting with the licence-plate place. */
@RunWith(RobolectricTestRunner.class)
public class OldValuationJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // ButterKnife's tap gate is static; a test that ends between two taps leaves it shut
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // the tabs and the loading dialog are kept in statics across screens; each test has its own
        com.garlanix.jzgoto.phone.global.JZGFragmentManager.clearCacheFragment();
        org.robolectric.util.ReflectionHelpers.setStaticField(com.garlanix.jzgoto.phone.tools.ShowDialogTool.class, "mLoadingDialog", null);
    }

    private static int row(ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((SimpleList) list.getAdapter().getItem(i)).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** The older home screen (as the splash opens it), on its first tab: valuation. */
    static MainActivity valuationTab() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the screen the host opened for a result, lets the test drive it, and hands its result back. */
    static <T extends Activity> void answer(Activity host, Class<T> screen, ScreenDriver<T> driver) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity(); // the same start, on the list of all starts
        assertEquals(screen.getName(), request.intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, request.intent).setup().get();
        driver.drive(activity);
        assertEquals(true, activity.isFinishing());
        shadowOf(host).receiveResult(request.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    interface ScreenDriver<T> {
        void drive(T activity) throws Exception;
    }

    static void pick(ListView list, String name) throws Exception {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(null, i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    @Test
    public void aChosenCarRegistrationMileageAndPlaceAreValued() throws Exception {
        MainActivity host = valuationTab();
        host.findViewById(R.id.valuation_car_type_edit).performClick();
        answer(host, CarReleaseIndexValuationActivity.class, car -> {
            ListView list = car.findViewById(R.id.list_car_release_index);
            pick(list, "丰田");
            waitFor(() -> "卡罗拉".equals(list.getAdapter().getItem(1)));
            assertEquals("一汽丰田", list.getAdapter().getItem(0));
            pick(list, "皇冠");
            waitFor(() -> "2015款 1.6L 手动".equals(list.getAdapter().getItem(0)));
            pick(list, "2015款 1.6L 自动");
        });
        assertEquals("丰田皇冠 2015款 1.6L 自动", ((EditText) host.findViewById(R.id.valuation_car_type_edit)).getText().toString());

        host.findViewById(R.id.valuation_card_time_edit).performClick();
        answer(host, SheetTimeAty.class, sheet -> {
            ListView months = sheet.findViewById(R.id.list_sheet_time);
            assertEquals("2016年6月", months.getAdapter().getItem(0));
            assertEquals(16, months.getAdapter().getCount()); // 2015-03 .. 2016-06
            pick(months, "2015年8月");
        });
        ((EditText) host.findViewById(R.id.valuation_mileage_edit)).setText("3.5");
        host.findViewById(R.id.valuation_place_edit).performClick();
        answer(host, LicensePlatePlaceAty.class, place -> {
            waitFor(() -> place.findViewById(R.id.province_content) != null); // the list's fragment is attached
            ListView provinces = place.findViewById(R.id.province_content);
            waitFor(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() > 1);
            int beijing = row(provinces, "北京");
            provinces.performItemClick(null, beijing, beijing);
            ListView cities = place.findViewById(R.id.car_detail_info_city_content);
            waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() == 3);
            cities.performItemClick(null, 0, 0);
        });
        assertEquals("北京-北京第1区", ((EditText) host.findViewById(R.id.valuation_place_edit)).getText().toString());

        host.findViewById(R.id.valuation_btn).performClick();
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent shown = shadowOf(host).getNextStartedActivity();
        assertEquals(ValuationResultAty.class.getName(), shown.getComponent().getClassName());
        ValuationResultAty screen = Robolectric.buildActivity(ValuationResultAty.class, shown).setup().get();
        assertEquals("丰田皇冠 2015款 1.6L 自动", ((android.widget.TextView) screen.findViewById(R.id.tv_valuation_result_name)).getText().toString());
        assertEquals("2015-8 上牌, 3.5万公里", ((android.widget.TextView) screen.findViewById(R.id.tv_valuation_result_condition)).getText().toString());
        // 丰田皇冠's second style: 4 + 2 * 2 + 2 * 3 + 2 * 1.5 = 17万 new, registered 2015, 3.5万 km, at Beijing's prices:
        // sold to a dealer at that value, bought from one 8% above, each from 5% below to 5% above
        double value = 17 * Math.pow(0.88, java.time.Year.now().getValue() - 2015) - 3.5 * 0.3;
        assertEquals(java.util.Arrays.asList(price(value * 1.08 * 0.95), price(value * 1.08), price(value * 1.08 * 1.05)),
                prices(screen.findViewById(R.id.layout_valuation_result_buy)));
        assertEquals(java.util.Arrays.asList(price(value * 0.95), price(value), price(value * 1.05)),
                prices(screen.findViewById(R.id.layout_valuation_result_sell)));

        // the car chosen, the choice opens at its series' styles; back goes up to the brand's series
        host.findViewById(R.id.valuation_car_type_edit).performClick();
        answer(host, CarReleaseIndexValuationActivity.class, car -> {
            ListView list = car.findViewById(R.id.list_car_release_index);
            waitFor(() -> list.getAdapter() != null && "2015款 1.6L 手动".equals(list.getAdapter().getItem(0)));
            assertEquals("皇冠", ((android.widget.TextView) car.findViewById(R.id.tv_title_center_text)).getText().toString());
            car.findViewById(R.id.img_title_left_back).performClick();
            waitFor(() -> "卡罗拉".equals(list.getAdapter().getItem(1)));
            pick(list, "卡罗拉");
            waitFor(() -> "2015款 1.6L 手动".equals(list.getAdapter().getItem(0)));
            pick(list, "2015款 1.6L 手动");
        });
        assertEquals("丰田卡罗拉 2015款 1.6L 手动", ((EditText) host.findViewById(R.id.valuation_car_type_edit)).getText().toString());
    }

    private static String price(double value) {
        return String.format(java.util.Locale.US, "%.2f万", value);
    }

    /** The three prices a buy or sell fragment shows in its container. */
    private static java.util.List<String> prices(android.view.View container) {
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int id : new int[] {R.id.textView1, R.id.textView2, R.id.textView3}) {
            shown.add(((android.widget.TextView) container.findViewById(id)).getText().toString());
        }
        return shown;
    }

    @Test
    public void valuingWithoutACarAsksForOne() {
        MainActivity host = valuationTab();
        ((EditText) host.findViewById(R.id.valuation_mileage_edit)).setText("2");
        host.findViewById(R.id.valuation_btn).performClick();
        assertEquals("车型未选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(host).getNextStartedActivityForResult());
    }
}
