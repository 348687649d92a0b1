package com.garlanix.jzgoto.phone.valuation;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.ui.fragment.ValuationMVPFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The home screen's valuation tab: a valuation asked for before a car is chosen is refused. */
@RunWith(RobolectricTestRunner.class)
public class ValuationHomeTabTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
    }

    @Test
    public void valuationWithoutACarAsksForOne() {
        // A bare AppCompatActivity holds the fragment without the home screen and its ad.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ValuationMVPFragment fragment = new ValuationMVPFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ShadowLooper.idleMainLooper();

        // This is the first tap in a fresh fragment, so no click guard drops it and no wait is
        // needed.
        fragment.getView().findViewById(R.id.btn_car_evaluate).performClick();

        // With no car chosen, the tap shows a toast and starts nothing.
        assertEquals(activity.getString(R.string.valtab_choose_style), ShadowToast.getTextOfLatestToast());
    }
}
