package com.garlanix.jzgoto.phone.tradein;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBean;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBeanYear;
import com.garlanix.jzgoto.phone.model.replace.TransferCarRecommendDetailResult;
import com.garlanix.jzgoto.phone.ui.fragment.TransferCarRecommendOnSellFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The on-sale part of a recommended car's detail, added as the detail screen adds it. */
@RunWith(RobolectricTestRunner.class)
public class TradeInOnSellTest {

    private static View show(TransferCarRecommendDetailResult detail) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout host = new LinearLayout(activity);
        host.setId(View.generateViewId());
        activity.setContentView(host);
        activity.getSupportFragmentManager().beginTransaction()
                .add(host.getId(), TransferCarRecommendOnSellFragment.newInstance(detail)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    @Test
    public void onSaleModelsAreTabbedByYearAndHiddenWhenThereAreNone() {
        TransferCarRecommendDetailResult detail = new TransferCarRecommendDetailResult();
        detail.setModelName("速腾");
        detail.setModelTotalCount("5");
        List<OnSellCarBeanYear> years = new ArrayList<>();
        for (String y : new String[]{"2019款", "2020款"}) {
            OnSellCarBeanYear year = new OnSellCarBeanYear();
            year.setYear(y);
            year.setYeanList(new ArrayList<OnSellCarBean>());
            years.add(year);
        }
        detail.setModelList(years);
        View shown = show(detail);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.llOnSell).getVisibility());
        assertEquals("有5个车型在售", ((TextView) shown.findViewById(R.id.tvCarOnSell)).getText().toString());
        assertEquals("速腾车型", ((TextView) shown.findViewById(R.id.tvCarOnSellTip)).getText().toString());
        ViewPager pager = shown.findViewById(R.id.pagerOnSell);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2020款", pager.getAdapter().getPageTitle(1));

        detail.setModelList(new ArrayList<OnSellCarBeanYear>());
        assertEquals(View.GONE, show(detail).findViewById(R.id.llOnSell).getVisibility());
    }
}
