package com.garlanix.jzgoto.phone.buycar;

import static com.garlanix.jzgoto.phone.TestWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarDetailPicModel;
import com.garlanix.jzgoto.phone.ui.activity.buycar.AuthenticationCarResourceDetailActivity;
import com.garlanix.jzgoto.phone.ui.activity.buycar.BuyCarDatailImageActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

/** A market car source's detail as the buy tab's list opens it, and its pictures full size. */
@RunWith(RobolectricTestRunner.class)
public class BuyCarDetailTest {

    /**
     * Runs before each test and before any activity is built, because every screen here fills
     * itself from requests it makes once set up.
     */
    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    /**
     * Builds the extras the buy tab's list sends. BuyCarTabTest reads the same "carResourceId" and
     * "carResoureType" (value 2) keys from the list's intent, so the spellings must match exactly.
     */
    private static Intent detailIntent(String carSourceId) {
        Intent intent = new Intent();
        intent.putExtra("cityId", "0");
        intent.putExtra("carResourceId", carSourceId);
        intent.putExtra("orderId", "");
        intent.putExtra("invokingFlag", 0);
        intent.putExtra("carResoureType", 2);
        return intent;
    }

    @Test
    public void detailShowsTheCarAndOpensItsPictures() throws Exception {
        AuthenticationCarResourceDetailActivity activity = Robolectric.buildActivity(
                AuthenticationCarResourceDetailActivity.class, detailIntent("1002")).setup().get();
        TextView name = activity.findViewById(R.id.viewCarName);
        // The name stays empty until the detail has loaded, so a non-empty name marks the end of
        // loading.
        waitFor(() -> name.getText().length() > 0);

        assertEquals("大众 帕萨特 2017款 330TSI 豪华版", name.getText().toString());
        assertEquals("2020-05-06 发布", ((TextView) activity.findViewById(R.id.viewPubTime)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
        Banner banner = activity.findViewById(R.id.banner);
        // Car 1002 has three pictures, and the banner has one child per picture.
        assertEquals(3, banner.getChildCount());
        assertEquals("图2", banner.getChildAt(1).getContentDescription());

        // Tapping the second picture passes the zero-based index 1 to the viewer, together with
        // the full picture list.
        banner.getChildAt(1).performClick();
        Intent pictures = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuyCarDatailImageActivity.class.getName(), pictures.getComponent().getClassName());
        assertEquals(1, pictures.getIntExtra("get_buycar_detail_imageSelect", -1));
        @SuppressWarnings("unchecked")
        List<BuyCarDetailPicModel> pics = (List<BuyCarDetailPicModel>) pictures.getSerializableExtra("get_buycar_detail_imageList");
        assertEquals("http://img.carvalue.example/car/1002_3.jpg", pics.get(2).getPic());

        BuyCarDatailImageActivity viewer = Robolectric.buildActivity(BuyCarDatailImageActivity.class, pictures).setup().get();
        // The viewer's title counts from one, so index 1 shows "2/3".
        assertEquals("2/3", ((TextView) viewer.findViewById(R.id.view_title_textView)).getText().toString());
        ((android.view.ViewGroup) viewer.findViewById(R.id.buycar_detail_image_container)).getChildAt(2).performClick();
        // Tapping thumbnail 2 moves the title to "3/3", the last of the three.
        assertEquals("3/3", ((TextView) viewer.findViewById(R.id.view_title_textView)).getText().toString());
    }

    @Test
    public void unknownCarSourceShowsTheServerMessageAndNoDetail() throws Exception {
        AuthenticationCarResourceDetailActivity activity = Robolectric.buildActivity(
                AuthenticationCarResourceDetailActivity.class, detailIntent("9999")).setup().get();
        // An unknown id never fills the name, so the test waits for the server's toast instead.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("车源不存在", ShadowToast.getTextOfLatestToast());
        // When the detail fails, the scroll area is left GONE rather than shown empty.
        assertEquals(View.GONE, activity.findViewById(R.id.nested_scroll_view).getVisibility());
    }

    @Test
    public void carWithoutPicturesDropsTheBannerArea() throws Exception {
        AuthenticationCarResourceDetailActivity activity = Robolectric.buildActivity(
                AuthenticationCarResourceDetailActivity.class, detailIntent("1006")).setup().get();
        TextView name = activity.findViewById(R.id.viewCarName);
        waitFor(() -> name.getText().length() > 0);

        // A car with no pictures hides the whole top frame, not just the banner, and the banner
        // gets no children.
        assertEquals(View.GONE, activity.findViewById(R.id.car_detail_top_frameLayout).getVisibility());
        assertEquals(0, ((Banner) activity.findViewById(R.id.banner)).getChildCount());
    }
}
