package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.global.SignedParams;
import com.garlanix.jzgoto.phone.model.FiltrateMoreInfo;
import com.garlanix.jzgoto.phone.presenter.MarketCarSourcePresenter;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.BuyCarFilterProvider;
import com.garlanix.jzgoto.phone.view.TaggedView;

/**
 * The market list's "筛选" panel: body type, car age, mileage and displacement, with the number of
 * cars they match; 确定 hands the choice back as a FiltrateMoreInfo.
 */
public class CarFilterView extends LinearLayout implements TaggedView<Number, Integer> {

    public interface OnFiltrateCallBack {
        void onFiltrate(FiltrateMoreInfo info);
    }

    // ranges of the options below, in the list's units (years, 万 km, litres); "0" is open
    private static final String[][] CAR_AGE_RANGES = {{"0", "0"}, {"0", "1"}, {"1", "3"}, {"3", "5"}, {"5", "0"}};
    /**
     * Row i belongs to label i of the matching BuyCarFilterOptions list. Lengths and order must
     * match, or buildInfo sends the wrong range or throws.
     */
    private static final String[][] MILEAGE_RANGES = {{"0", "0"}, {"0", "1"}, {"0", "3"}, {"0", "5"}, {"0", "10"}, {"10", "0"}};
    private static final String[][] EXHAUST_RANGES = {{"0", "0"}, {"0", "1.0"}, {"1.0", "1.6"}, {"1.7", "2.0"}, {"2.1", "2.5"}, {"2.6", "3.5"}, {"3.5", "0"}};

    private final RadioGroup levelGroup;
    private final RadioGroup carAgeGroup;
    private final RadioGroup mileageGroup;
    private final RadioGroup exhaustGroup;
    private final TextView totalText;
    private final MarketCarSourcePresenter presenter;
    private BuyCarFilterProvider filterProvider;
    private OnFiltrateCallBack callBack;

    public CarFilterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        // Added in screen order, each title above its group. The total and the button come after.
        levelGroup = addGroup("车型", BuyCarFilterOptions.bodyTypeLabels);
        carAgeGroup = addGroup("车龄", BuyCarFilterOptions.carAgeLabels);
        mileageGroup = addGroup("公里数", BuyCarFilterOptions.mileageRangeLabels);
        exhaustGroup = addGroup("排量", BuyCarFilterOptions.displacementLabels);
        totalText = new TextView(context);
        totalText.setId(R.id.car_filter_total);
        addView(totalText);
        Button confirm = new Button(context);
        confirm.setId(R.id.car_filter_confirm);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onFiltrate(buildInfo());
            }
        });
        addView(confirm);
        // Created last; the count comes back through showModel and showMessage.
        presenter = new MarketCarSourcePresenter(this);
    }

    private RadioGroup addGroup(String title, String[] labels) {
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        addView(titleView);
        RadioGroup group = new RadioGroup(getContext());
        group.setOrientation(HORIZONTAL);
        for (int i = 0; i < labels.length; i++) {
            RadioButton button = new RadioButton(getContext());
            // RadioGroup needs a unique id per button to track the check. The tag keeps the index
            // that selected reads.
            button.setId(View.generateViewId());
            button.setText(labels[i]);
            button.setTag(i);
            group.addView(button);
        }
        // Checked before the listener is attached, so the default option sends no count request.
        // labels must not be empty.
        group.check(group.getChildAt(0).getId());
        // Every change of choice asks for a new total.
        group.setOnCheckedChangeListener((g, id) -> getTotalCarNums());
        addView(group);
        return group;
    }

    private static int selected(RadioGroup group) {
        // Fails if nothing is checked. addGroup checks the first option, so a group always has
        // one.
        return (Integer) group.findViewById(group.getCheckedRadioButtonId()).getTag();
    }

    private FiltrateMoreInfo buildInfo() {
        FiltrateMoreInfo info = new FiltrateMoreInfo();
        int level = selected(levelGroup);
        // The label text itself is sent as the model level.
        info.setSearchModelLevel(BuyCarFilterOptions.bodyTypeLabels[level]);
        int age = selected(carAgeGroup);
        info.setCarAge(BuyCarFilterOptions.carAgeLabels[age]);
        info.setBeginCarAge(CAR_AGE_RANGES[age][0]);
        info.setEndCarAge(CAR_AGE_RANGES[age][1]);
        int mileage = selected(mileageGroup);
        info.setMileage(BuyCarFilterOptions.mileageRangeLabels[mileage]);
        info.setBeginMileage(MILEAGE_RANGES[mileage][0]);
        info.setEndMileage(MILEAGE_RANGES[mileage][1]);
        int exhaust = selected(exhaustGroup);
        info.setExhaust(BuyCarFilterOptions.displacementLabels[exhaust]);
        info.setBeginExhaust(EXHAUST_RANGES[exhaust][0]);
        info.setEndExhaust(EXHAUST_RANGES[exhaust][1]);
        // Always empty, because this panel has no transmission choice.
        info.setBsqValue("");
        return info;
    }

    public void setObtainFilterDataListener(BuyCarFilterProvider provider) {
        this.filterProvider = provider;
    }

    public void setOnFiltrateCallBack(OnFiltrateCallBack callBack) {
        this.callBack = callBack;
    }

    /** Asks how many market cars the list's city, price, make and this panel's choice match. */
    public void getTotalCarNums() {
        // Without a provider there is no request, because the count needs the list's city, price
        // and make.
        if (filterProvider == null) {
            return;
        }
        FiltrateMoreInfo info = buildInfo();
        // The provider's getters map by position: key is the city, name and option the price
        // bounds, model the make, range the model.
        SignedParams params = SignedParams.create()
                .put("cityID", filterProvider.getFilterKey())
                .put("beginSellPrice", filterProvider.getFilterName())
                .put("endSellPrice", filterProvider.getFilterOption())
                .put("makeID", filterProvider.getFilterModel())
                .put("modelID", filterProvider.getFilterRange())
                .put("beginMileage", info.getBeginMileage())
                .put("endMileage", info.getEndMileage())
                .put("beginCarAge", info.getBeginCarAge())
                .put("endCarAge", info.getEndCarAge())
                .put("beginExhaust", info.getBeginExhaust())
                .put("endExhaust", info.getEndExhaust())
                .put("searchModelLevel", info.getSearchModelLevel());
        // Tag 0. The presenter's answer arrives in showModel or showMessage.
        presenter.loadMarketCarSourceTotal(0, params.build());
    }

    @Override
    public void showModel(Number tag, Integer total) {
        // For example, "共25辆车".
        totalText.setText("共" + total + "辆车");
    }

    @Override
    public void showMessage(Number tag, String message) {
        // An error message takes the total's place.
        totalText.setText(message);
    }
}
