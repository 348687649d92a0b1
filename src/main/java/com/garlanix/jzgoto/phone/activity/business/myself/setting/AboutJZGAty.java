/*
 * Shows the about screen layout and closes it in my_about_back, whose single View parameter fits
 * the signature Android uses for click handlers named in layout XML.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.setting;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

public class AboutJZGAty extends BaseActivity{

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_my_aboutjzg);
        ButterKnife.bind(this);

    }
	
	public void my_about_back(View v){
		finish();

	}
	
}
