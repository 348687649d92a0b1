package com.garlanix.jzgoto.phone.account;

import static com.garlanix.jzgoto.phone.account.AccountTestSupport.click;
import static com.garlanix.jzgoto.phone.account.AccountTestSupport.lastSeen;
import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.login.LoginResultModels;
import com.garlanix.jzgoto.phone.ui.activity.user.UserInfoListActivity;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.BasicInfoFragment;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.DeviceInfoFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AccountRoutes;
import standin.StandInServer;

/** The user's account information: what personal information the app used, by page and range. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoUseTest {

    /**
     * SEEN is cleared so lastSeen finds only requests made by this test.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        AccountRoutes.SEEN.clear();
        StandInServer.ACCOUNTS.put("13500135000", "2468");
        AppContext.personalInfo = new Gson().fromJson("{\"id\":\"u13500135000\",\"mobile\":\"13500135000\"}",
                LoginResultModels.PersonalInfo.class);
    }

    /**
     * Idling the main looper lets the pager attach its fragments before they are searched. The
     * list is measured and laid out by hand, because its children stay empty until then and
     * getChildAt would return null. Throws when no fragment of that class is attached.
     */
    private static RecyclerView page(UserInfoListActivity activity, Class<?> page) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                RecyclerView list = fragment.getView().findViewById(R.id.recy_list);
                list.measure(0, 0);
                list.layout(0, 0, 1000, 2000);
                return list;
            }
        }
        throw new AssertionError(page + " not shown");
    }

    /**
     * The position is a child index among the laid-out views. It matches the adapter position only
     * while the list is not scrolled.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void fourPagesListTheInformationAndTheRangeChoiceReloadsIt() throws Exception {
        UserInfoListActivity activity = Robolectric.buildActivity(UserInfoListActivity.class).setup().get();
        assertEquals("用户账号信息", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals(4, tabs.getTabCount());
        assertEquals("车辆信息", tabs.getTabAt(1).getText().toString());

        RecyclerView basic = page(activity, BasicInfoFragment.class);
        assertEquals(3, basic.getAdapter().getItemCount());
        assertEquals("手机号码", row(basic, 0, R.id.tv_hg_name));
        assertEquals("头像", row(basic, 2, R.id.tv_hg_name));
        // The row labels are fixed by the page, while the counts come from getUserInfoList. It
        // first asks with rangeType 1, the day range the popup marks as current.
        waitFor(() -> lastSeen("getUserInfoList") != null);
        assertEquals("1", lastSeen("getUserInfoList").get("rangeType"));
        assertEquals("u13500135000", lastSeen("getUserInfoList").get("userId"));

        // the range popup marks the current range; choosing the month reloads by month
        click(activity.findViewById(R.id.linCondition));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals(View.VISIBLE, popup.getContentView().findViewById(R.id.imgDay).getVisibility());
        assertEquals(View.GONE, popup.getContentView().findViewById(R.id.imgMonth).getVisibility());
        // Cleared so the wait below can only be met by the reload, not by the first load.
        AccountRoutes.SEEN.clear();
        StandInServer.ACCOUNTS.put("13500135000", "2468");
        click(popup.getContentView().findViewById(R.id.relConditionMonth));
        // Choosing a range also closes the popup.
        assertFalse(popup.isShowing());
        assertEquals("按月统计", ((TextView) activity.findViewById(R.id.txtTime)).getText().toString());
        waitFor(() -> lastSeen("getUserInfoList") != null);
        assertEquals("2", lastSeen("getUserInfoList").get("rangeType"));

        // the device page
        tabs.getTabAt(3).select();
        RecyclerView device = page(activity, DeviceInfoFragment.class);
        // Tab and pager indexes match, so tab 3 is page 3.
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("设备型号", row(device, 0, R.id.tv_hg_name));
        // A count that is not there shows as "--".
        assertEquals("--", row(device, 0, R.id.tv_hg_count));
    }
}
