/*
 * Shows three prices, each followed by the unit 万. They are kept in static fields that setPriceOne
 * writes and initWidget reads only when the view is created. Call setPriceOne before the fragment
 * builds its view, or the lines show just "万".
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

@SuppressLint("InflateParams")
public class SellCarFragment extends BaseFragment implements View.OnClickListener{


    /**
     * Shared by every instance; changing them later does not update a view that is already built.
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
        // Inflated with no parent, hence the InflateParams suppression on the class.
        View view=inflater.inflate(R.layout.sell_car_fragment,null);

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
