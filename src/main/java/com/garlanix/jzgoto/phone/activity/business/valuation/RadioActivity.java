/*
 * Shows a single-choice list and returns the chosen text. The "requestCode" extra picks the option
 * set, and only code 13 sets a title and the color list. setRadio turns each option into a
 * RadioButton whose id is its array index, so the checked-change listener can map the id back to
 * the text. Choosing an option, the back view, or the hardware back key each call data_back, which
 * returns "edit" under result code requestCode and finishes.
 */
package com.garlanix.jzgoto.phone.activity.business.valuation;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

@SuppressLint("ResourceAsColor") 
public class RadioActivity extends BaseActivity {
    RadioGroup radioGroup_traddition;
    TextView tradition_radio_title;
    
    /**
     * Order matters: each entry's index becomes its button id, so inserting an entry shifts the
     * ids of every later one.
     */
    private String[] colors = { "白", "灰", "黑", "红", "青", "黄", "绿","茶", "金", "银","橙","紫","蓝","双色"};
    private String[] currentRadioGroup;

    private String currentCheck;

    int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("Radio", "onCreate");
        setContentView(R.layout.activity_tradition_radio);

        tradition_radio_title = (TextView) findViewById(R.id.tradition_radio_title);
        radioGroup_traddition = (RadioGroup) findViewById(R.id.radioGroup_traddition);

        // Defaults to 0, which matches no case below and leaves currentRadioGroup unset.
        requestCode = getIntent().getIntExtra("requestCode", 0);

        Log.i("Radio", "requestCode" + requestCode);
        switch (requestCode) {
        case 13:
            tradition_radio_title.setText("选择车辆颜色");
            currentRadioGroup = colors;
            break;
        }
        setRadio();
    }

    @SuppressLint({ "NewApi" })
    public void setRadio() {

        for (int i = 0; i < currentRadioGroup.length; i++) {
            // A fresh drawable per button, with explicit bounds, because setCompoundDrawables
            // draws with the bounds as given.
            Drawable drawable = getResources().getDrawable(R.drawable.radio_tradition);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RadioButton radio = new RadioButton(this.getApplicationContext());
            radio.setBackgroundResource(R.drawable.radio_bj);
            radio.setText(currentRadioGroup[i]);
            radio.setTextSize(20);
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int heightPixels = dm.heightPixels;
            Log.i("RadioActivity", "screenWidth-------" + screenWidth);
            radio.setTextColor(getResources().getColor(R.color.radio_item_text_color));
            radio.setPadding(0, 0, 50, 0);
            // Hides the default radio circle; the selection indicator is drawn on the right as a
            // compound drawable instead.
            radio.setButtonDrawable(android.R.color.transparent);
            radio.setCompoundDrawables(null, null, drawable, null);
            // The id equals the array index, so "黑" at index 2 gets id 2, and the listener reads
            // currentRadioGroup[2].
            radio.setId(i);
            radioGroup_traddition.addView(radio);
        }

        
        radioGroup_traddition.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.i("RadioActivity", "checkedId-------" + checkedId);
                Log.i("RadioActivity", "选中-------" + currentRadioGroup[checkedId]);

                // checkedId is the array index set in the loop above.
                currentCheck = currentRadioGroup[checkedId];

                data_back();
            }
        });
    }

    /**
     * Returns the pixel width of the text at the given size, measured with a default TextPaint.
     */
    public static float GetTextWidth(String Sentence, float Size) {

        TextPaint FontPaint = new TextPaint();
        FontPaint.setTextSize(Size);
        return FontPaint.measureText(Sentence);
    }

    public void tradition_radio_back(View v) {
        data_back();
    }

    public void data_back() {
        Intent mIntent = new Intent();
        // currentCheck stays null when the user leaves without choosing.
        mIntent.putExtra("edit", currentCheck);
        setResult(requestCode, mIntent);
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("RadioActivity", "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.i("RadioActivity", "onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i("RadioActivity", "onDestroy");
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
      // For the back key, data_back sends the result and finishes. super is not called, so the
      // default key handling is bypassed for every key.
      if(keyCode == KeyEvent.KEYCODE_BACK){
          data_back();
      }
        return false;
    }
}
