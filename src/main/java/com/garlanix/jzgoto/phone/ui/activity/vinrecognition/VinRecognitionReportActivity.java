package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * The report of a VIN query: the style the VIN was matched to, under the "data" extra; "type" 0
 * marks the sample report, 1 a real one.
 */
public class VinRecognitionReportActivity extends BaseMvpActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vin_recognition_report;
    }

    @Override
    protected void initViews() {
        // The extra must be a StyleBean or absent; anything else fails the cast.
        VinQueryBean.StyleBean style = (VinQueryBean.StyleBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getIntExtra("type", 1) == 0 ? "示例报告" : "车架号查询报告");
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        // Without a style the layout's own texts stay as they are.
        if (style != null) {
            ((TextView) findViewById(R.id.tvStyleName)).setText(style.styleFullName);
            ((TextView) findViewById(R.id.tvVin)).setText("VIN码：" + style.vin);
            ((TextView) findViewById(R.id.tvEmission)).setText(style.emission + " " + style.environmentStandard);
            ((TextView) findViewById(R.id.tvPrice)).setText(style.b2cPrice + "万");
        }
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }
}
