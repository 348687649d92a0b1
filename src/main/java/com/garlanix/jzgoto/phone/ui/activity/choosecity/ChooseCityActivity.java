package com.garlanix.jzgoto.phone.ui.activity.choosecity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.citydb.CityListDao;
import com.garlanix.jzgoto.phone.event.CityChooseHolder;
import com.garlanix.jzgoto.phone.model.choosecity.ChooseCity;
import com.garlanix.jzgoto.phone.model.user.CityChooseData;
import com.garlanix.jzgoto.phone.presenter.valuation2.ChooseCityPresenter;
import com.garlanix.jzgoto.phone.ui.adapter.city.CityListAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ChooseCityView;
import com.garlanix.jzgoto.phone.widget.choosecity.ChooseCityMyLetterListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Chooses a city from the server's city list, kept in the city table between visits: hot cities
 * first, then the cities by initial letter. The chosen city goes back to the caller as cityName,
 * cityId, provinceId and province. "hide_location_layout" hides the saved city row and
 * "add_all_city" offers the whole country first.
 */
public class ChooseCityActivity extends BaseMvpActivity<ChooseCityView, ChooseCityPresenter> implements ChooseCityView {

    private ListView cityListView;
    private TextView locationCityText;
    /**
     * Each row maps "Sort" to its section label and "name" to its CityListEntity. The click
     * handlers read "name" back by list position, so the rows must stay in the order the adapter
     * shows them.
     */
    private final List<Map<String, Object>> items = new ArrayList<>();
    private CityListAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_city_layout;
    }

    @Override
    protected ChooseCityPresenter createPresenter() {
        return new ChooseCityPresenter(this);
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.view_title_textView)).setText("选择城市");
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        cityListView = findViewById(R.id.choose_city_list);
        // The click position indexes items directly, one row per entry.
        cityListView.setOnItemClickListener((parent, view, position, id) ->
                choose((ChooseCity.CityListEntity) items.get(position).get("name")));
        ChooseCityMyLetterListView letterView = findViewById(R.id.choose_city_letter_list);
        letterView.setOnTouchingLetterChangedListener(letter -> {
            // A touch before the list has loaded does nothing. A negative position also leaves the
            // list where it is.
            int position = adapter == null ? -1 : adapter.getPositionForSection(letter);
            if (position >= 0) {
                cityListView.setSelection(position);
            }
        });
        View locationLayout = findViewById(R.id.choose_city_location_layout);
        locationCityText = findViewById(R.id.choose_city_location_text);
        String saved = getSharedPreferences("CITY", Context.MODE_PRIVATE).getString("CityName", "");
        locationCityText.setText(saved);
        // Hidden when the caller asks for it, or when no name is saved under CITY/CityName.
        locationLayout.setVisibility(getIntent().hasExtra("hide_location_layout") || saved.isEmpty() ? View.GONE : View.VISIBLE);
        locationLayout.setOnClickListener(v -> {
            // Looks the saved name up among the loaded rows and uses the first match. If the list
            // has not loaded or the name is not in it, the tap does nothing.
            for (Map<String, Object> item : items) {
                ChooseCity.CityListEntity city = (ChooseCity.CityListEntity) item.get("name");
                if (city.getName().equals(locationCityText.getText().toString())) {
                    choose(city);
                    return;
                }
            }
        });

        // A cached list is used only if its status is 100. Otherwise the list is fetched, and
        // showCity stores the reply in the table.
        ChooseCity cached = CityListDao.getInstance(this).queryCityList();
        if (cached != null && cached.getStatus() == 100) {
            showList(cached);
        } else {
            DialogUtils.showLoading(this);
            // The sign is computed over op alone, and the request carries op plus that sign.
            Map<String, Object> params = new HashMap<>();
            params.put("op", "GetCityList");
            Map<String, String> request = new HashMap<>();
            request.put("op", "GetCityList");
            request.put("sign", SignUtils.sign(params));
            presenter.loadCities(request);
        }
    }

    private void choose(ChooseCity.CityListEntity city) {
        Intent data = new Intent();
        data.putExtra("cityName", city.getName());
        data.putExtra("cityId", city.getCityID());
        data.putExtra("provinceId", city.getProvID());
        data.putExtra("province", city.getProvID());
        // The result has to be set before finish() for the caller to receive it.
        setResult(RESULT_OK, data);
        CityChooseData chosen = new CityChooseData();
        chosen.cityId = city.getCityID();
        chosen.cityName = city.getName();
        chosen.provinceId = city.getProvID();
        // The choice also goes out on the bus, tagged with key_source_from_id, or 0 when that
        // extra is absent.
        EventBus.getDefault().post(CityChooseHolder.create(chosen, getIntent().getIntExtra("key_source_from_id", 0)));
        finish();
    }

    private void addItem(String sort, ChooseCity.CityListEntity city) {
        Map<String, Object> item = new HashMap<>();
        item.put("Sort", sort);
        item.put("name", city);
        items.add(item);
    }

    /** Hot cities under "热", then every city under its letter, in the list's order. */
    private void showList(ChooseCity city) {
        // Cleared first so that a second load replaces the rows instead of appending to them.
        items.clear();
        if (getIntent().hasExtra("add_all_city")) {
            ChooseCity.CityListEntity all = new ChooseCity.CityListEntity();
            all.setName("全国");
            all.setCityID("0");
            all.setProvID("0");
            addItem("热", all);
        }
        // A hot city appears twice: once here under 热 and again under its letter below.
        for (ChooseCity.CityListEntity entity : city.getCityList()) {
            if ("1".equals(entity.getIsHotCity())) {
                addItem("热", entity);
            }
        }
        // Sorting a copy keeps the hot-city pass in server order. List.sort is stable, so cities
        // in the same group keep the server order too. A null group name throws.
        List<ChooseCity.CityListEntity> byLetter = new ArrayList<>(city.getCityList());
        byLetter.sort((a, b) -> a.getGroupName().compareTo(b.getGroupName()));
        for (ChooseCity.CityListEntity entity : byLetter) {
            addItem(entity.getGroupName(), entity);
        }
        adapter = new CityListAdapter(this, items);
        cityListView.setAdapter(adapter);
    }

    @Override
    public void showCity(ChooseCity city) {
        DialogUtils.dismissLoading();
        // Stored before showing, so the next visit reads the list from the table without a
        // request.
        CityListDao.getInstance(this).insertCityList(city);
        showList(city);
    }

    @Override
    public void hideCity() {
        DialogUtils.dismissLoading();
        DialogUtils.showToast(this, getString(R.string.error_net));
    }
}
