package com.garlanix.jzgoto.phone.activity.business;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.TestWaits;
import com.garlanix.jzgoto.phone.activity.business.login.LoginActivity;
import com.garlanix.jzgoto.phone.activity.business.login.MainActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.AddCarActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mycar.MyCarDetailsActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.mystore.MyStoreDetailsActivity;
import com.garlanix.jzgoto.phone.models.business.myself.Mycar;
import com.github.mikephil.charting.charts.LineChart;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.MyReplaceAty;
import com.garlanix.jzgoto.phone.activity.business.myself.myreplace.MyReplaceDetailsAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.MySaleAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.MySaleDetailsAty;
import com.garlanix.jzgoto.phone.activity.business.myself.mysale.bean.MySaleList;
import com.garlanix.jzgoto.phone.activity.business.myself.mymsg.MyMsgActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.AboutJZGAty;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.FeedBackActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.MyUserEditAty;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.SettingsActivity;
import com.garlanix.jzgoto.phone.activity.business.myself.setting.bean.ChatMsgEntity;
import com.garlanix.jzgoto.phone.activity.business.valuation.SaleAty;
import com.garlanix.jzgoto.phone.components.self.valuation.Style;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;
import com.garlanix.jzgoto.phone.global.JzgAppInformation;
import com.garlanix.jzgoto.phone.models.business.login.LoginResultModels;
import com.garlanix.jzgoto.phone.tools.ShowDialogTool;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import standin.OldDiscoverRoutes;
import standin.OldRoutes;
import standin.StandInServer;

/** Older generation: the "myself" screens: my cars, collections, trade-ins and sales, feedback. */
@RunWith(RobolectricTestRunner.class)
public class OldMyselfJobTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        JzgAppInformation.resetAppInformation();
        // the tabs and the loading dialog are kept in statics across screens; each test has its own
        JZGFragmentManager.clearCacheFragment();
        OldLoginJobTest.resetTapGate();
        ReflectionHelpers.setStaticField(ShowDialogTool.class, "mLoadingDialog", null);
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Signs in as the given user the way LoginActivity leaves the app. */
    static void signIn(int id) {
        JzgAppInformation info = JzgAppInformation.getInstance(RuntimeEnvironment.getApplication());
        LoginResultModels user = new LoginResultModels();
        user.setResult("{\"success\":true,\"msg\":\"ok\",\"AppraiserInfo\":{\"Id\":" + id + ",\"Mobile\":\"1380000" + id + "\",\"LoginName\":\"车主" + id + "\",\"Gendor\":\"男\"}}");
        info.setLoginResultModels(user);
        info.mLoginStatus = true;
    }

    private static String content(ListView list, int position) {
        return ((ChatMsgEntity) list.getAdapter().getItem(position)).getContent();
    }

    @Test
    public void feedbackShowsTheHistoryAndSendsANewMessage() throws Exception {
        signIn(4321);
        OldRoutes.FEEDBACK.put("4321", new java.util.ArrayList<>(Arrays.asList("车况怎么查?")));
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("车况怎么查?", content(list, 0));
        assertEquals("有什么可以帮助您的？", content(list, 1));

        ((EditText) activity.findViewById(R.id.mEditTextContent)).setText("估价不准");
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("估价不准", content(list, 2));
        waitFor(() -> OldRoutes.FEEDBACK.get("4321").size() == 2);
        assertEquals("估价不准", OldRoutes.FEEDBACK.get("4321").get(1));
    }

    @Test
    public void aCarPutUpForSaleIsInMySalesWithItsDetailAndIsDeleted() throws Exception {
        signIn(77);
        MyCarActivity cars = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ListView carList = cars.findViewById(R.id.mycar_listview);
        waitFor(() -> carList.getAdapter().getCount() == 4);
        carList.performItemClick(null, 0, 0);
        MyCarDetailsActivity car = Robolectric.buildActivity(MyCarDetailsActivity.class, shadowOf(cars).getNextStartedActivity()).setup().get();
        waitFor(() -> ((LineChart) car.findViewById(R.id.chart_line)).getData() != null);
        car.findViewById(R.id.mycar_details_sale_layout).performClick();
        SaleAty sell = Robolectric.buildActivity(SaleAty.class, shadowOf(car).getNextStartedActivity()).setup().get();
        ((EditText) sell.findViewById(R.id.sale_price)).setText("6.8");
        sell.findViewById(R.id.sale_submit).performClick();
        waitFor(sell::isFinishing);

        MySaleAty activity = Robolectric.buildActivity(MySaleAty.class).setup().get();
        ListView list = activity.findViewById(R.id.mysale_carsource_listView);
        waitFor(() -> list.getAdapter().getCount() == 2); // the car put up for sale and the footer
        assertEquals("我的出售（1辆）", ((TextView) activity.findViewById(R.id.mysale_text)).getText().toString());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("大众 朗逸 2015款 1.6L 自动舒适版", ((TextView) row.findViewById(R.id.item_mysale_title)).getText().toString());
        assertEquals("4.2万公里", ((TextView) row.findViewById(R.id.item_mysale_mileage)).getText().toString());
        assertEquals("2015-06", ((TextView) row.findViewById(R.id.item_mysale_date)).getText().toString());
        assertEquals("6.8万", ((TextView) row.findViewById(R.id.item_mysale_valuation_show)).getText().toString());
        assertTrue(((MySaleList) list.getAdapter().getItem(0)).getPublishTime().startsWith(java.time.LocalDate.now().toString()));

        list.performItemClick(null, 0, 0);
        MySaleDetailsAty page = Robolectric.buildActivity(MySaleDetailsAty.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView name = page.findViewById(R.id.mysale_fullname_text);
        waitFor(() -> name.getText().length() > 0); // empty until the answer comes
        assertEquals("大众 朗逸 2015款 1.6L 自动舒适版", name.getText().toString());
        assertEquals("4.2万公里", ((TextView) page.findViewById(R.id.mysale_mileage_text_show)).getText().toString());
        assertEquals("北京第1区", ((TextView) page.findViewById(R.id.mysale_place_text_show)).getText().toString());

        // the row's swipe menu holds one button: delete; the list comes again without the car
        ((ViewGroup) ((ViewGroup) row).getChildAt(1)).getChildAt(0).performClick();
        waitFor(() -> "我的出售".contentEquals(((TextView) activity.findViewById(R.id.mysale_text)).getText()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutSignInOpensTheLogin() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        signIn(4322);
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        waitFor(() -> list.getAdapter().getCount() == 1);
        activity.findViewById(R.id.btn_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(OldRoutes.FEEDBACK.get("4322").isEmpty());
    }

    /** Opens the myself tab on the older home screen and taps one of its rows. */
    private static Intent tapMyselfRow(int row) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tv_home_bottom_onclick4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void theNameRowSignsInThenEditsTheNameAgeAndPictureThatTheTabShows() throws Exception {
        StandInServer.ACCOUNTS.put("13600000005", "pass5");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.tv_home_bottom_onclick4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = home.findViewById(R.id.username);
        name.performClick();
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.edt_login_user_value)).setText("13600000005");
        ((EditText) login.findViewById(R.id.edt_login_password_value)).setText("pass5");
        OldLoginJobTest.tap(login, R.id.btn_login_do);
        TestWaits.waitFor(login::isFinishing);
        shadowOf(home).receiveResult(toLogin, shadowOf(login).getResultCode(), null);
        assertEquals("13600000005   |   0岁", name.getText().toString());

        name.performClick();
        Intent toEdit = shadowOf(home).getNextStartedActivity();
        assertEquals(MyUserEditAty.class.getName(), toEdit.getComponent().getClassName());
        MyUserEditAty edit = Robolectric.buildActivity(MyUserEditAty.class, toEdit).setup().get();
        ((EditText) edit.findViewById(R.id.edit_user_edit_name)).setText("老王");
        ((EditText) edit.findViewById(R.id.edit_user_edit_age)).setText("36");
        edit.findViewById(R.id.btn_title_right_more).performClick();
        TestWaits.waitFor(edit::isFinishing);
        shadowOf(home).receiveResult(toEdit, shadowOf(edit).getResultCode(), null);
        assertEquals("老王   |   36岁", name.getText().toString());

        // the picture: one picked from the album is uploaded, kept by the server and shown from there
        java.io.File picture = new java.io.File(home.getCacheDir(), "me.png");
        try (java.io.OutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        android.widget.ImageView img = home.findViewById(R.id.user_img);
        img.performClick();
        ((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView().performItemClick(null, 0, 0);
        Intent pick = shadowOf(home).getNextStartedActivity();
        shadowOf(home).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        TestWaits.waitFor(() -> "修改头像成功".equals(ShadowToast.getTextOfLatestToast()));
        String kept = OldRoutes.USERS.get("13600000005").get("AvatorPicPath");
        assertArrayEquals(java.nio.file.Files.readAllBytes(picture.toPath()), StandInServer.FILES.get(android.net.Uri.parse(kept).getPath()));
        TestWaits.waitFor(() -> ImageLoader.getInstance().getLoadingUriForView(img) == null); // shown: 8 pixels wide
        assertEquals(8, ((android.graphics.drawable.BitmapDrawable) img.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void myCarsListTheUsersCarsAndOpenOnesDetail() throws Exception {
        signIn(88);
        Intent open = tapMyselfRow(R.id.myself_my_car_layout);
        assertEquals(MyCarActivity.class.getName(), open.getComponent().getClassName());
        MyCarActivity activity = Robolectric.buildActivity(MyCarActivity.class, open).setup().get();
        ListView list = activity.findViewById(R.id.mycar_listview);
        waitFor(() -> list.getAdapter().getCount() == 4); // three cars and the footer
        assertEquals("我的爱车（3辆）", ((TextView) activity.findViewById(R.id.mycar_text)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyCarDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(8802, ((Mycar) detail.getSerializableExtra("Mycar")).getCarSourceID());

        MyCarDetailsActivity page = Robolectric.buildActivity(MyCarDetailsActivity.class, detail).setup().get();
        LineChart chart = page.findViewById(R.id.chart_line);
        waitFor(() -> chart.getData() != null);
        assertEquals("大众 速腾 2016款 1.4T 自动豪华型", ((TextView) page.findViewById(R.id.mycar_fullname_text)).getText().toString());
        assertEquals("2016-03-01", ((TextView) page.findViewById(R.id.mycar_time_text_show)).getText().toString());
        assertEquals("出售", ((TextView) page.findViewById(R.id.mycar_details_sale_text)).getText().toString());
        assertEquals(6, chart.getData().getDataSetByIndex(0).getEntryCount());
    }

    @Test
    public void anAddedCarJoinsMyCars() throws Exception {
        signIn(91);
        MyCarActivity activity = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.mycar_listview);
        waitFor(() -> list.getAdapter().getCount() == 4);
        activity.findViewById(R.id.mycar_add_btn).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        AddCarActivity form = Robolectric.buildActivity(AddCarActivity.class, add).setup().get();
        form.findViewById(R.id.addcar_style).performClick();
        Style style = new Style();
        style.setId(2013);
        style.setFullName("丰田卡罗拉 2016款 2.0T 自动");
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 1, new Intent().putExtra("mQueryCarStyle", style));
        ((EditText) form.findViewById(R.id.addcar_regdate)).setText("2017-08");
        ((EditText) form.findViewById(R.id.addcar_mileage)).setText("1.5");
        form.findViewById(R.id.addcar_place).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), 2, new Intent().putExtra("mProvince", "上海")
                .putExtra("mCity", "上海第2区").putExtra("mProvinceId", "3").putExtra("mCityId", "302"));
        form.findViewById(R.id.addcar_save).performClick();
        waitFor(form::isFinishing);

        shadowOf(activity).receiveResult(add, 14, shadowOf(form).getResultIntent());
        assertEquals("我的爱车（4辆）", ((TextView) activity.findViewById(R.id.mycar_text)).getText().toString());
        Mycar added = (Mycar) list.getAdapter().getItem(3);
        assertEquals("丰田 卡罗拉 2016款 2.0T 自动", added.getFullName());
        assertEquals("上海第2区", added.getCityName());
        // 15.5万 new, registered 2017, 1.5万 km, at Shanghai's prices (3% above Beijing's)
        assertEquals(Math.round((15.5 * Math.pow(0.88, java.time.Year.now().getValue() - 2017) - 0.45) * 1.03 * 100) / 100.0,
                added.getC2BPrice(), 0.001);
    }

    @Test
    public void myCollectionsListTheCarsAndOpenOnesDetail() throws Exception {
        signIn(89);
        Intent open = tapMyselfRow(R.id.myself_my_collect_layout);
        assertEquals(MyStoreActivity.class.getName(), open.getComponent().getClassName());
        MyStoreActivity activity = Robolectric.buildActivity(MyStoreActivity.class, open).setup().get();
        ListView list = activity.findViewById(R.id.store_carsource_listView);
        waitFor(() -> list.getAdapter().getCount() == 3); // two cars and the footer
        assertEquals("我的收藏（2辆）", ((TextView) activity.findViewById(R.id.mystore_text)).getText().toString());

        list.performItemClick(null, 1, 1);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyStoreDetailsActivity.class.getName(), detail.getComponent().getClassName());
        MyStoreDetailsActivity page = Robolectric.buildActivity(MyStoreDetailsActivity.class, detail).setup().get();
        TextView name = page.findViewById(R.id.mystore_details_carName);
        waitFor(() -> name.getText().length() > 0); // empty until the answer comes
        assertEquals("本田 雅阁 2017款 2.0L 自动精英版", name.getText().toString());
        assertEquals("15.6万", ((TextView) page.findViewById(R.id.mystore_details_priceYS)).getText().toString());
        assertEquals("2.5万公里", ((TextView) page.findViewById(R.id.mystore_details_mileage)).getText().toString());
    }

    @Test
    public void myTradeInsOpenOnesDetailWithItsDealers() throws Exception {
        MainActivity tab = OldTradeInJobTest.tradeInWithMyDetails(92);
        OldLoginJobTest.tap(tab, R.id.btn_replace_main_submit);
        waitFor(() -> OldRoutes.TRADE_INS.stream().anyMatch(t -> "92".equals(t.get("uid"))));
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        JZGFragmentManager.clearCacheFragment(); // the tabs are kept in statics: the next home screen makes its own
        OldLoginJobTest.resetTapGate();
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        Intent open = tapMyselfRow(R.id.myself_my_replace_layout);
        assertEquals(MyReplaceAty.class.getName(), open.getComponent().getClassName());
        MyReplaceAty activity = Robolectric.buildActivity(MyReplaceAty.class, open).setup().get();
        ListView list = activity.findViewById(R.id.myreplace_carsource_listView);
        waitFor(() -> list.getAdapter().getCount() == 2); // the trade-in sent and the footer

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyReplaceDetailsAty.class.getName(), detail.getComponent().getClassName());
        MyReplaceDetailsAty page = Robolectric.buildActivity(MyReplaceDetailsAty.class, detail).setup().get();
        TextView name = page.findViewById(R.id.myreplace_fullname_text);
        waitFor(() -> name.getText().length() > 0); // empty until the answer comes
        assertEquals("本田 雅阁 2015款 1.6L 自动", name.getText().toString());
        assertEquals("丰田 皇冠 2015款 1.6L 自动", ((TextView) page.findViewById(R.id.myreplace_new_fullname_text)).getText().toString());
        assertEquals("17.0万", ((TextView) page.findViewById(R.id.myreplace_new_price_text_show)).getText().toString());
        assertEquals("张三", ((TextView) page.findViewById(R.id.myreplace_people_name_text_show)).getText().toString());
        assertEquals(2, ((ViewGroup) page.findViewById(R.id.myreplace_jxs_layout)).getChildCount());
    }

    @Test
    public void settingsOpenMessagesFeedbackAndAbout() {
        Intent open = tapMyselfRow(R.id.myself_my_set_layout);
        assertEquals(SettingsActivity.class.getName(), open.getComponent().getClassName());
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        ListView rows = (ListView) ((ViewGroup) settings.findViewById(android.R.id.content)).getChildAt(0);
        Class<?>[] screens = {MyMsgActivity.class, FeedBackActivity.class, AboutJZGAty.class};
        for (int i = 0; i < screens.length; i++) {
            rows.performItemClick(null, i, i);
            assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void myCarsTabRowWithoutSignInOpensTheLogin() {
        Intent open = tapMyselfRow(R.id.myself_my_car_layout);
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void aCarWithoutValuationIsNotTradedIn() throws Exception {
        signIn(90);
        Mycar car = new com.google.gson.Gson().fromJson("{\"CarSourceID\":7001,\"RegDate\":\"2015-01-01 00:00:00\"}", Mycar.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MyCarDetailsActivity.class).putExtra("Mycar", car);
        MyCarDetailsActivity page = Robolectric.buildActivity(MyCarDetailsActivity.class, open).setup().get();
        waitFor(() -> "爱车不存在".equals(ShadowToast.getTextOfLatestToast())); // the screen's own load of a car the server lacks
        page.findViewById(R.id.mycar_details_replace_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无估值，无法置换", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
