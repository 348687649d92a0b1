package com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;

/**
 * 不买车: the third plan page, with nothing to choose.
 */
public class NotBuyCarFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the view to the container itself.
        return inflater.inflate(R.layout.fragment_not_buy_car, container, false);
    }
}
