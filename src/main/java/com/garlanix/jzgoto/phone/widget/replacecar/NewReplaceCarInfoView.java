/*
 * Collects the car details for a replacement request (style, registration date, city and mileage)
 * and can later switch to a read-only summary of them. Clicks on the three chooser rows start
 * activities for result from the hosting Activity. This view has no result handler, so chosen
 * values appear only when the host passes them to setChooseStyle, setRegDate and setCityName. The
 * style must be chosen before the date, because the date picker's year and month limits come from
 * it. Choosing a new style clears any date and mileage already entered. Mileage is clamped while
 * it is typed, and checkInput checks it against the months since registration.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.ui.activity.choosecity.ChooseCityActivity;
import com.garlanix.jzgoto.phone.ui.activity.choosestyle.ChooseCarInfoActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationTimeSheetActivity;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;
import com.garlanix.pricechange.phone.CarChooseStyle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 确认信息界面
 */

public class NewReplaceCarInfoView extends LinearLayout {

    /**
     * Shown while the user enters data; showDetail hides it and shows infoLayout instead.
     */
    private LinearLayout chooseLayout;
    private LinearLayout infoLayout;
    private RelativeLayout styleLayout; // 车型布局
    private RelativeLayout regDateLayout; // 上牌时间布局
    private RelativeLayout cityLayout; // 评估城市布局
    private TextView styleText; // 车型
    private TextView regDateText; // 上牌时间
    private TextView cityText; // 评估城市
    private EditText mileageInput;   // 车辆里程
    private TextView fullNameText;  // 车型
    private TextView infoDetailText; // 车辆详情

    /**
     * Null until setChooseStyle is called; the registration-date click checks it because
     * openDatePicker reads its year bounds.
     */
    private CarChooseStyle chooseStyle;

    public NewReplaceCarInfoView(Context context) {
        super(context);
        initView(context);
    }

    public NewReplaceCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NewReplaceCarInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private View.OnClickListener carClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (!ClickUtils.canClick()) return;
            switch (v.getId()) {
                case R.id.valuation_carCity_layout:

                    openCityChooser();

                    break;
                case R.id.valuation_carRegDate_layout: // 选择上牌时间
                    // Without a style there are no date limits, so the user is asked to pick a
                    // style first and nothing opens.
                    if (chooseStyle == null) {
                        DialogUtils.showMessage(getContext(), getResources().getString(R.string.car_summary_info_select_car_brand_tip));
                        return;
                    }
                    openDatePicker();

                    break;
                case R.id.valuation_carStyle_layout: // 选择车型

                    openStyleChooser();
                    break;
                default:
                    break;
            }

        }
    };

    private View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The hint is blank only when the field is focused and empty; every other case
            // restores the 请输入 placeholder, which is visible only while the field is empty.
            if (hasFocus && TextUtils.isEmpty(mileageInput.getText().toString())) {
                mileageInput.setHint("");
            } else {
                mileageInput.setHint("请输入");
            }

        }
    };

    /** 初始化view 并且设置焦点事件**/
    private void initView(Context context) {
        // The layout is inflated with no parent, so its root layout params are dropped; the
        // explicit MATCH_PARENT/WRAP_CONTENT params below replace them.
        View view = LayoutInflater.from(context).inflate(R.layout.view_replace_info_layout, null);
        bindViews(view);
        addMileageWatcher(mileageInput);

        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        addView(view);
        setLayoutParams(params);

    }

    private void bindViews(View view){
        chooseLayout = (LinearLayout) view.findViewById(R.id.replace_info_chooseview);
        infoLayout = (LinearLayout) view.findViewById(R.id.ll_replace_info_view);
        styleLayout = (RelativeLayout) view.findViewById(R.id.valuation_carStyle_layout);
        regDateLayout = (RelativeLayout) view.findViewById(R.id.valuation_carRegDate_layout);
        RelativeLayout mileageLayout = (RelativeLayout)view.findViewById(R.id.valuation_carMileage_layout);
        cityLayout = (RelativeLayout) view.findViewById(R.id.valuation_carCity_layout);
        styleText = (TextView) view.findViewById(R.id.valuation_carStyle_show_textView);
        regDateText = (TextView) view.findViewById(R.id.valuation_carRegDate_show_textView);
        cityText = (TextView) view.findViewById(R.id.valuation_carCity_show_textView);
        mileageInput = (EditText) view.findViewById(R.id.valuation_carMileage_show_textView);
        mileageInput.setOnFocusChangeListener(focusListener);
        fullNameText = (TextView) view.findViewById(R.id.replace_fullname);
        infoDetailText = (TextView) view.findViewById(R.id.replace_infodetail);
        styleLayout.setOnClickListener(carClickListener);
        regDateLayout.setOnClickListener(carClickListener);
        cityLayout.setOnClickListener(carClickListener);
    }

    /**
     * Keeps the mileage text to a number from 0 to 100 with at most two decimals by rewriting the
     * field inside onTextChanged. Each setText re-enters this watcher, and the replacement text
     * ("", "0", "100" or the text minus its last character) passes the checks on that second pass,
     * so the rewriting stops.
     */
    private static void addMileageWatcher(final EditText input){
        input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field is left alone; afterTextChanged sets its hint.
                if (s.length() == 0)
                    return;
                input.setHint("");
                if(s.toString().contains(".")){
                    // Text starting with a point, such as .5, is cleared.
                    if(".".equals(String.valueOf(s.charAt(0)))){
                        input.setText("");
                        return;
                    }
                    // The 100 cap is tested before the decimal places, so 100.5 becomes 100 with
                    // the cursor after its three characters.
                    if(Double.valueOf(String.valueOf(s))>100){
                        input.setText("100");
                        input.setSelection(3);
                        return;
                    }
                    // The tail from the last point includes the point itself, so a length above
                    // three means more than two decimals: 12.345 loses its last digit and becomes
                    // 12.34.
                    if (s.toString().substring(s.toString().lastIndexOf(".")).length() > 3) {
                        input.setText(s.toString().substring(0,s.length()-1));
                        input.setSelection(s.toString().substring(0,s.length()-1).length());
                        return;
                    }
                    // A leading zero must be followed by the point, so 05.1 is reset to 0. Here
                    // the text has a point that is not first, so charAt(1) exists.
                    if("0".equals(String.valueOf(s.charAt(0)))&&!(".".equals(String.valueOf(s.charAt(1))))){
                        input.setText("0");
                        input.setSelection(1);
                        return;
                    }

                }else {
                    // With no point, the whole text is parsed as an integer; 150 becomes 100.
                    if(Integer.valueOf(String.valueOf(s))>100){
                        input.setText("100");
                        input.setSelection(3);
                        return;
                    }
                    // A leading zero followed by more digits collapses to a lone 0, so 07 becomes
                    // 0, not 7.
                    if("0".equals(String.valueOf(s.charAt(0)))&&(s.length()>=2)){
                        input.setText("0");
                        input.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Puts the cursor at the end of the text before each change is applied.
                input.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Restores the hint once the field is emptied, following the same rule as the
                // focus listener: blank while focused, 请输入 otherwise.
                if (s.length() == 0 && input.hasFocus()) {
                    input.setHint("");
                } else if (s.length() == 0 && !input.hasFocus()) {
                    input.setHint("请输入");
                }
            }
        });
    }


    /**
     * 校验入参
     */
    private boolean validateInput() {
        // Checks style, date, city and mileage in that order and shows only the first problem in a
        // dialog. It returns true only when all of them pass.
        String errormsg = "";

        if (TextUtils.isEmpty(styleText.getText().toString().trim())) {
            errormsg = getResources().getString(R.string.car_summary_info_select_car_brand_tip);
        } else if (TextUtils.isEmpty(regDateText.getText().toString().trim())) {
            errormsg = getResources().getString(R.string.car_summary_info_select_car_register_date_tip);
        } else if (TextUtils.isEmpty(cityText.getText().toString().trim())) {
            errormsg = getResources().getString(R.string.car_summary_info_select_place_tip);
        } else if (TextUtils.isEmpty(mileageInput.getText().toString().trim())) {
            errormsg = getResources().getString(R.string.car_summary_info_select_car_mileage_tip);
        } else {
            // Mileage may not exceed the months since registration. A car registered in 2020年3月,
            // checked in May 2021, gives 14 months, so 14 passes and 14.5 fails. A current or
            // future month gives 0, and an unparsable date gives -1, so every non-zero mileage
            // fails in those cases.
            double _mileage = Double.valueOf(mileageInput.getText().toString().trim());
            int regtime = monthsSinceRegDate(regDateText.getText().toString().trim()) ;
            if (_mileage == 0) {
                errormsg = "请输入正确里程数";
            }else if (_mileage > regtime) {
                errormsg = getResources().getString(R.string.mileage_limit_everymonth);
            } else {
                return true;
            }
        }

        DialogUtils.showMessage(getContext(), errormsg);
        return false;
    }

    /**
     * 选择城市
     */
    private void openCityChooser(){
        // The result goes to the host Activity under request code 16; the cast throws
        // ClassCastException if this view is not hosted in an Activity.
        Intent i = new Intent(getContext(), ChooseCityActivity.class);
        i.putExtra("hideAllRegion", "hideAllRegion");
        i.putExtra("hide_location_layout", "hide_location_layout");
        ((Activity)getContext()).startActivityForResult(i, 16);
        ((Activity)getContext()).overridePendingTransition(R.anim.base_slide_right_in,
                R.anim.base_slide_remain);
    }

    /**
     * 弹出选择车型页面
     */
    private void openStyleChooser(){
        // Passes the current style so the chooser gets it along; the result comes back to the host
        // under request code 4096.
        ChooseStyleSettingsModel model = new ChooseStyleSettingsModel();
        model.setIsEstimate(0);
        model.setInSale(0);
        model.setmChooseStyle(chooseStyle);
        Intent i = new Intent(getContext(),ChooseCarInfoActivity.class);
        i.putExtra("get_choose_view_settings_model",
                model);
        ((Activity)getContext()).startActivityForResult(i, 4096);

    }

    /**
     * 打开上牌日期选择页面
     */
    private void openDatePicker(){
        // Calendar.MONTH is zero-based, hence the +1: May is sent as 5. MileageUtils splits year
        // and month out of the style's min and max values; the result comes back under request
        // code 4097.
        int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
        Intent i = new Intent(getContext(),
                ValuationTimeSheetActivity.class);
        i.putExtra("Maxyear", MileageUtils.getYear(chooseStyle
                .getMaxYear()));
        i.putExtra("Minyear", MileageUtils.getYear(chooseStyle
                .getMinYear()));
        i.putExtra("MaxMonth", MileageUtils.getMonth(chooseStyle
                .getMaxYear()));
        i.putExtra("MinMonth", MileageUtils.getMonth(chooseStyle
                .getMinYear()));
        i.putExtra("CurMonth", curMonth);
        ((Activity)getContext()).startActivityForResult(i,
                4097);
    }

    /**
     * 展示确认信息
     * @param fullName  车型
     * @param infoDetail 车辆信息
     */
    public void showDetail(String fullName, String infoDetail){
        // Swaps the input rows for the summary; nothing in this view switches back.
        chooseLayout.setVisibility(View.GONE);
        infoLayout.setVisibility(View.VISIBLE);
        fullNameText.setText(fullName);
        infoDetailText.setText(infoDetail);
    }

    /** 提交进行校验*/
    public boolean checkInput(){
        // Invalid input already gets an error dialog here, so callers only need to stop when this
        // returns false.
        return validateInput();
    }

    /**获取里程数**/
    public String getMileage(){
        // Returned as typed and trimmed, without parsing; it is empty if nothing was entered.
        return mileageInput.getText().toString().trim();
    }

    /**获取当前月份**/
    public int getNowMonth(){
        // Formats today's month as two digits and parses it, so January gives 1; this method and
        // getNowYear use the default locale and time zone.
        SimpleDateFormat fmt = new SimpleDateFormat("MM");
        String _month = fmt.format(new Date());
        if(TextUtils.isEmpty(_month)) return 8;
        return Integer.valueOf(_month);
    }

    /**获取年份**/
    public int getNowYear(){
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy");
        String _year = fmt.format(new Date());
        if(TextUtils.isEmpty(_year)) return 2015;
        return Integer.valueOf(_year);
    }

    /** 距离上牌时间的月数**/
    private int monthsSinceRegDate(String regDate) {

        // Expects a date such as 2019年5月, which becomes 2019-5 and is split into year and month.
        // Example: 2019年5月, checked in March 2021, gives (2021 - 2019) * 12 + 3 - 5 = 22.
        if (TextUtils.isEmpty(regDate)) return -1;
        int nowYear = getNowYear();
        int nowMonth = getNowMonth();

        regDate = regDate.replace("年", "-").replace("月", "");

        String[] array = regDate.split("-");

        // A date with no month part returns -1 before anything is parsed.
        if (array.length <= 1)
            return -1;

        int selectYear = Integer.valueOf(array[0]);
        int selectMonth = Integer.valueOf(array[1]);

        // A registration later than today, or in the current month, counts as 0 months.
        if (selectYear > nowYear)
            return 0;
        else if(selectYear == nowYear && nowMonth <= selectMonth)
            return 0;
        else if (selectYear == nowYear && nowMonth > selectMonth)
            return nowMonth - selectMonth;
        else{
            return (nowYear - selectYear) * 12 + nowMonth - selectMonth;
        }
    }

    public void setChooseStyle(CarChooseStyle chooseStyle) {
        this.chooseStyle = chooseStyle;
        // chooseStyle must not be null, since its full name is read. A new style can change the
        // allowed registration range, so the date and mileage entered for the old style are
        // cleared.
        styleText.setText(chooseStyle.getFullName());
        mileageInput.setText("");

        regDateText.setText("");
    }

    /** 选择车辆城市 **/
    public void setCityName(String cityName) {
        cityText.setText(cityName);
    }
    /**设置上牌日期**/
    public void setRegDate(String date){
        regDateText.setText(date);
    }
}
