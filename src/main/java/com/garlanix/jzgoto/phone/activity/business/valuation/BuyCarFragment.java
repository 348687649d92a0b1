/*
 * Shows three prices, each followed by the unit 万. The values live in static fields that
 * setPriceOne writes and initWidget reads once, when the view is built. So setPriceOne has to run
 * before onCreateView, or each line shows only "万".
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;

/**
 * 展示车的价格
 *
 */

@SuppressLint("InflateParams")
public class BuyCarFragment extends BaseFragment implements View.OnClickListener{

    /**
     * Static, so every instance shares these values; a later setPriceOne call does not refresh
     * views already built.
     */
    private static String priceOne="";
    private static String priceTwo="";
    private static String priceThree="";


    public static void setPriceOne(String one,String two,String three){
        priceOne=one;
        priceTwo=two;
        priceThree=three;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed on
        // the class.
        View view=inflater.inflate(R.layout.buy_car_fragment,null);

        initWidget(view);


        return view;
    }

    @Override
    public void initWidget(View contentView) {
        TextView textView1=(TextView)contentView.findViewById(R.id.textView1);
        textView1.setText(priceOne+"万");

        TextView textView2=(TextView)contentView.findViewById(R.id.textView2);
        textView2.setText(priceTwo+"万");


        TextView textView3=(TextView)contentView.findViewById(R.id.textView3);
        textView3.setText(priceThree+"万");
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
