package com.garlanix.jzgoto.phone.tradein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBeanYear;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.ui.fragment.TransferCarRecommendOnSellFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The on-sale part of a recommended car's detail, added as the detail screen adds it, for a car
 * with no styles on sale (the stand-in always has some; TradeInRecommendTest shows them).
 */
@RunWith(RobolectricTestRunner.class)
public class TradeInOnSellTest {

    /**
     * With an empty model list the on-sale block must be GONE. The fragment is added to a bare
     * FragmentActivity, so nothing else on screen can affect it.
     */
    @Test
    public void theOnSalePartIsHiddenWhenNoStylesAreOnSale() {
        TransferCarRecommendDetailResult detail = new TransferCarRecommendDetailResult();
        detail.setModelName("速腾");
        detail.setModelList(new ArrayList<OnSellCarBeanYear>());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout host = new LinearLayout(activity);
        // The fragment transaction needs a container id, and a view built in code has none until
        // one is given.
        host.setId(View.generateViewId());
        activity.setContentView(host);
        activity.getSupportFragmentManager().beginTransaction()
                .add(host.getId(), TransferCarRecommendOnSellFragment.newInstance(detail)).commitNow();
        // Runs work the fragment posted to the main looper, so visibility is checked after it
        // settles.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, host.findViewById(R.id.llOnSell).getVisibility());
    }
}
