/*
 * Shows the cars on sale for one model year as a list. The year bean goes in through newInstance's
 * arguments Bundle, and onCreate reads it back into year. onCreateView inflates the layout and
 * finds listView. onActivityCreated runs after both, and joins them by giving the list an
 * OnSellCarAdapter over year.getYearList().
 */
package com.garlanix.jzgoto.phone.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBeanYear;
import com.garlanix.jzgoto.phone.ui.transfercar.recommend.OnSellCarAdapter;

public class OnSellYearFragment extends Fragment {

    OnSellCarBeanYear year;

    ListView listView;

    /**
     * The bean is stored under the same key onCreate reads, so the value comes back when the
     * system recreates the fragment from its arguments.
     */
    public static OnSellYearFragment newInstance(OnSellCarBeanYear year) {
        OnSellYearFragment fragment = new OnSellYearFragment();
        Bundle args = new Bundle();
        args.putSerializable("onSellCarBeanYear", year);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        OnSellCarAdapter adapter = new OnSellCarAdapter(getActivity(), year.getYearList());
        listView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            year = (OnSellCarBeanYear) getArguments().getSerializable("onSellCarBeanYear");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfercar_recommend_onsell,
                container, false);

        listView = view.findViewById(R.id.onSellListView);

        return view;
    }
}
