/*
 * Shows a fixed explanation screen about usage cost: onCreate inflates the layout and then calls
 * init, which sets the title text and makes the back button close the screen.
 */
package com.garlanix.jzgoto.phone.activity.business.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

public class NewCarCostExplainActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_discover_newcarcost_explain);
        init();
    }
//==================TITLE_VIEW===============

    private TextView mTitleText;
    private Button mReturnBtn;

    /**
     * This must run after setContentView, because findViewById only finds views in the inflated
     * layout. The back button is forced visible before its listener is attached, and clicking it
     * only calls finish().
     */
    private void init() {
        mTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        mTitleText.setText("使用成本说明");
        mReturnBtn =(Button)findViewById(R.id.btn_title_left_back);
        mReturnBtn.setVisibility(View.VISIBLE);
        mReturnBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }
}
