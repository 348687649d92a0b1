/*
 * Shows the active used-car filter choices as a row of removable chips, and lets the user delete
 * single choices or save the whole set as a condition. setFilterModel rebuilds the tags list from
 * a BuyCarFilterIndexModel and inflates one chip view per named tag into the TagFlowLayout. It
 * uses a shorter set of filters when the params' CarType is "2". Tapping a chip's delete view
 * sends the tag through the Handler to removeTag, which drops the tag and the view at the same
 * index; clearFilter then resets the matching model fields and reports the changed model through
 * BuyCarFilterCallback. The subscribe button turns the model into BuyCarListAddConditionsParams
 * with toListParams and passes them to the callback, or opens login first. Deleting a chip uses
 * callback, and a logged-in subscribe tap uses both callback and filterModel, so both setters
 * should run first.
 */
package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarFilterIndexModel;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarListAddConditionsParams;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarPopListDataModel;
import com.garlanix.jzgoto.phone.ui.fragment.buycar.TagFlowLayout;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.HandlerMessenger;
import com.garlanix.jzgoto.phone.utils.LoginGuard;

import java.util.ArrayList;
import java.util.List;

public class BuyCarFilterTagLayout extends LinearLayout {

    private TagFlowLayout tagFlowLayout;
    private TextView subscribeView;
    /**
     * Tags in display order, built by setFilterModel along with the chip views; removeTag uses a
     * tag's list position as the child index it removes from tagFlowLayout.
     */
    private List<FilterTag> tags = new ArrayList<>();
    /**
     * Holds the very object the caller passed in. clearFilter edits it in place, so the caller
     * sees the reset fields, and toListParams reads from it on subscribe.
     */
    private BuyCarFilterIndexModel filterModel = null;
    private BuyCarFilterCallback callback;

    /**
     * Ignores null. Otherwise it replaces every chip, clearing the old views and tags first so
     * repeated calls don't stack duplicates.
     */
    public void setFilterModel(BuyCarFilterIndexModel filterModel) {
        if (null != filterModel) {
            this.filterModel = filterModel;
            tagFlowLayout.removeAllViews();
            tags.clear();
            // A CarType of "2" takes the shorter tag set, without seller type, platform, age or
            // mileage, and hides the subscribe button; any other value, null included, takes the
            // full set and shows the button.
            if("2".equals(filterModel.getParams().CarType))
            {
                buildSimpleTags();
                subscribeView.setVisibility(GONE);
            }
            else {
                buildTagsFromModel();
                subscribeView.setVisibility(VISIBLE);
            }

            if (tags.size() > 0) {
                // One layout-params object is shared by all chips, and its margins are raw pixels;
                // for example, 10 right plus the next chip's 5 left leaves 15 pixels between
                // neighbours.
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                params.leftMargin = 5;
                params.rightMargin = 10;
                params.topMargin = 10;
                params.bottomMargin = 0;
                for (int i = 0; i < tags.size(); i++) {
                    // A tag with an empty name gets no chip view but stays in tags.
                    if (!TextUtils.isEmpty(tags.get(i).getName())) {
                        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_buycar_filtertag_layout, null);
                        TextView titleTextView = (TextView) view.findViewById(R.id.item_buycar_title_tag_text);
                        TextView titleDel = (TextView) view.findViewById(R.id.item_buycar_title_tag_del);

                        titleTextView.setText(tags.get(i).getName());
                        // Each chip gets its own deleter, so a click knows which FilterTag it
                        // belongs to.
                        FilterTagDeleter deleter = new FilterTagDeleter(tags.get(i));

                        titleDel.setOnClickListener(deleter.clickListener);
                        tagFlowLayout.addView(view, params);
                    }

                }
                setPadding(0, 0, 0, 0);
            }
            else
            {
                // With no tags, a negative top padding of 120 pixels pulls the content up,
                // matching the state initView starts in; when there is at least one tag, the
                // padding is set back to zero above.
                setPadding(0, -120, 0, 0);
            }
        }
    }

    /**
     * Binds one FilterTag to the click listener on its chip's delete view.
     */
    class FilterTagDeleter {
        private FilterTag tag;

        public FilterTagDeleter(FilterTag tag) {
            this.tag = tag;
        }

        private OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag travels as the message object, and the handler casts msg.obj back to
                // FilterTag, so only FilterTag objects should be sent under del_tag_refresh.
                HandlerMessenger.sendMessage(handler, R.id.del_tag_refresh, tag);
            }
        };
    }

    /**
     * Built with the no-argument constructor while the view is constructed, so it runs on the
     * Looper of the constructing thread, where removeTag changes the views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == R.id.del_tag_refresh) {
                FilterTag filterTag = (FilterTag) msg.obj;
                removeTag(filterTag);
            }
        }
    };

    /**
     * Pairs the visible chip text with a fixed type key; removeTag matching and the clearFilter
     * switch use the key, not the text.
     */
    class FilterTag {
        private String name;
        private String tagType;

        public FilterTag(String name, String tagType) {
            this.name = name;
            this.tagType = tagType;
        }

        public String getName() {
            return name;
        }

        public String getTagType() {
            return tagType;
        }
    }

    //根据公共标签清除对应的过滤器参数
    private void clearFilter(String tagType) {
        // Resets, for one tag type, the model's index or text and the matching request fields to
        // their unrestricted values, then restarts paging and reports the model. An unknown type
        // changes nothing in the switch but still resets the page and fires the callback.
        switch (tagType) {
            // The brand case has no break, so it falls through and also clears the model name and
            // ModelID.
            case "tag_car_brand":
                filterModel.setBrandName("");
                filterModel.getParams().MakeID = "0";
            case "tag_car_mode":
                filterModel.setModeName("");
                filterModel.getParams().ModelID = "0";
                break;
            case "tag_car_price":
                filterModel.setPriceIndex(0);
                filterModel.getParams().BeginSellPrice = "";
                filterModel.getParams().EndSellPrice = "";
                filterModel.setPriceText("");
                break;
            case "tag_source_type":
                filterModel.setSourceType(0);
                filterModel.getParams().CSUserType = "0";
                break;
            case "tag_car_type":
                filterModel.setCarStyleIndex(0);
                filterModel.setCarStyleText("不限");
                filterModel.getParams().ModelLevel = "";
                break;
            case "tag_car_biansu":
                filterModel.setBiansuxiang(0);
                filterModel.getParams().BsqSimpleValue = "0";
                break;
            case "tag_car_age":
                filterModel.setCheling(0);
                filterModel.getParams().BeginCarAge = "";
                filterModel.getParams().EndCarAge = "";
                break;
            case "tag_car_mileage":
                filterModel.setLicheng(0);
                filterModel.getParams().BeginMileage = "";
                filterModel.getParams().EndMileage = "";
                break;
            case "tag_car_pailiang":
                filterModel.setPailiang(0);
                filterModel.getParams().BeginPL = "";
                filterModel.getParams().EndPL = "";
                break;
            case "tag_car_platform":
                filterModel.setCarPlatformIndex(0);
                filterModel.getParams().CarSourceFrom = "0";
                break;
            case "tag_car_seats":
                filterModel.setCarSeatIndex(0);
                filterModel.getParams().Seats = "0";
                break;
            case "tag_car_country":
                filterModel.setCountryIndex(0);
                filterModel.getParams().Countries = "0";
                break;
        }
        // Every filter change restarts the list from the first page.
        filterModel.getParams().PageIndex = 1;
        callback.onFilterIndexChanged(filterModel);
    }

    //需要同步清除filter
    private void removeTag(FilterTag filterTag) {
        // Finds the last tag of the same type, removes it from the list along with the chip at
        // that index, and clears its filter. Each build method adds each type at most once, so a
        // match is normally the only one.
        int position = -1;
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).getTagType().equals(filterTag.getTagType()))
                position = i;
        }
        if (position != -1) {
            tags.remove(position);
            tagFlowLayout.removeViewAt(position);
            clearFilter(filterTag.getTagType());
            position = -1;
        }
        //车品牌同时影响车型，清除品牌同时删除车型
        for (int i = 0; i < tags.size(); i++) {
            // Example: with tags [brand, mode, price], deleting brand removes index 0 and leaves
            // [mode, price]; this loop then finds mode at 0 and removes it too. No second
            // clearFilter call is made, because the brand case already cleared the model fields.
            if (filterTag.getTagType().equals("tag_car_brand") && tags.get(i).tagType.equals("tag_car_mode")) {
                position = i;
            }
        }
        if (position != -1) {
            tags.remove(position);
            tagFlowLayout.removeViewAt(position);
        }
    }

    /**
     * Only a Context constructor exists, so the view is created in code; inflating it from XML
     * would need a constructor that also takes an AttributeSet.
     */
    public BuyCarFilterTagLayout(Context context) {
        super(context);
        initView(context);
    }

    //简单标签
    private void buildSimpleTags()
    {
        // Builds the shorter set in a fixed order: brand, model, style, price, displacement,
        // gearbox, seats, country. A brand of "不限" counts as no brand.
        if (!TextUtils.isEmpty(filterModel.getBrandName()) && !"不限".equals(filterModel.getBrandName())) {
            FilterTag tag = new FilterTag(filterModel.getBrandName(), "tag_car_brand");
            tags.add(tag);
        }
        if (!TextUtils.isEmpty(filterModel.getModeName())) {
            FilterTag tag = new FilterTag(filterModel.getModeName(), "tag_car_mode");
            tags.add(tag);
        }
        // The single & evaluates both sides, so getCarStyleIndex runs even when the text is empty;
        // the result is the same as with &&.
        if (!TextUtils.isEmpty(filterModel.getCarStyleText()) & filterModel.getCarStyleIndex() != 0) {
            FilterTag tag = new FilterTag(filterModel.getCarStyleText(), "tag_car_type");
            tags.add(tag);
        }

        // Price takes at most one of three sources: the stored text with a chosen option, the
        // option's own label when no text was stored, or custom text with index 0. For example,
        // index 0 with text "0-0万" is the untouched custom range and gives no tag.
        if (!TextUtils.isEmpty(filterModel.getPriceText()) && filterModel.getPriceIndex() != 0) {
            FilterTag tag = new FilterTag(filterModel.getPriceText(), "tag_car_price");
            tags.add(tag);
        }
        //不限的选择不予展示
        else if (filterModel.getPriceIndex() != 0 && TextUtils.isEmpty(filterModel.getPriceText()) && !"不限".equals(BuyCarFilterOptions.getPriceOptions().get(filterModel.getPriceIndex()).getText())) {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.getPriceOptions().get(filterModel.getPriceIndex()).getText(), "tag_car_price");
            tags.add(tag);
        }
        //自定义价格,默认的0-0万不予展示
        else if (filterModel.getPriceIndex() == 0 && !TextUtils.isEmpty(filterModel.getPriceText()) && !"0-0万".equals(filterModel.getPriceText())) {
            FilterTag tag = new FilterTag(filterModel.getPriceText(), "tag_car_price");
            tags.add(tag);
        }

        // Index 0 of each label array means unrestricted and gives no tag; any other index is used
        // directly as the array position for the chip text.
        if(filterModel.getPailiang() !=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.displacementLabels[filterModel.getPailiang()], "tag_car_pailiang");
            tags.add(tag);
        }

        if(filterModel.getBiansuxiang()!=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.gearboxLabels[filterModel.getBiansuxiang()], "tag_car_biansu");
            tags.add(tag);
        }
        //座位
        if(filterModel.getCarSeatIndex()!=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.seatLabels[filterModel.getCarSeatIndex()], "tag_car_seats");
            tags.add(tag);
        }

        //国别
        if(filterModel.getCountryIndex() !=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.brandOriginLabels[filterModel.getCountryIndex()], "tag_car_country");
            tags.add(tag);
        }
    }
    //使用打开过滤器的值去设置标签
    private void buildTagsFromModel() {

        // Builds the full set in this order: brand, model, seller type, platform, style, price,
        // car age, mileage, displacement, gearbox, seats, country, with each type added at most
        // once.
        if (!TextUtils.isEmpty(filterModel.getBrandName()) && !"不限".equals(filterModel.getBrandName())) {
            FilterTag tag = new FilterTag(filterModel.getBrandName(), "tag_car_brand");
            tags.add(tag);
        }
        if (!TextUtils.isEmpty(filterModel.getModeName())) {
            FilterTag tag = new FilterTag(filterModel.getModeName(), "tag_car_mode");
            tags.add(tag);
        }

        // Seller type and platform appear only in this fuller set.
        if (filterModel.getSourceType() != 0) {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.sellerTypeLabels[filterModel.getSourceType()], "tag_source_type");
            tags.add(tag);
        }
        if (filterModel.getCarPlatformIndex() != 0) {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.sourceLabels[filterModel.getCarPlatformIndex()], "tag_car_platform");
            tags.add(tag);
        }
        if (!TextUtils.isEmpty(filterModel.getCarStyleText()) & filterModel.getCarStyleIndex() != 0) {
            FilterTag tag = new FilterTag(filterModel.getCarStyleText(), "tag_car_type");
            tags.add(tag);
        }

        if (!TextUtils.isEmpty(filterModel.getPriceText()) && filterModel.getPriceIndex() != 0) {
            FilterTag tag = new FilterTag(filterModel.getPriceText(), "tag_car_price");
            tags.add(tag);
        }
        //不限的选择不予展示
        else if (filterModel.getPriceIndex() != 0 && TextUtils.isEmpty(filterModel.getPriceText()) && !"不限".equals(BuyCarFilterOptions.getPriceOptions().get(filterModel.getPriceIndex()).getText())) {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.getPriceOptions().get(filterModel.getPriceIndex()).getText(), "tag_car_price");
            tags.add(tag);
        }
        //自定义价格,默认的0-0万不予展示
        else if (filterModel.getPriceIndex() == 0 && !TextUtils.isEmpty(filterModel.getPriceText()) && !"0-0万".equals(filterModel.getPriceText())) {
            FilterTag tag = new FilterTag(filterModel.getPriceText(), "tag_car_price");
            tags.add(tag);
        }

        // Car age and mileage labels come from their own arrays, indexed by the model's stored
        // choice, and 0 is skipped as before.
        if(filterModel.getCheling() != 0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.carAgeLabels[filterModel.getCheling()], "tag_car_age");
            tags.add(tag);
        }

        if(filterModel.getLicheng() !=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.mileageRangeLabels[filterModel.getLicheng()], "tag_car_mileage");
            tags.add(tag);
        }

        if(filterModel.getPailiang() !=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.displacementLabels[filterModel.getPailiang()], "tag_car_pailiang");
            tags.add(tag);
        }

        if(filterModel.getBiansuxiang()!=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.gearboxLabels[filterModel.getBiansuxiang()], "tag_car_biansu");
            tags.add(tag);
        }
        //座位
        if(filterModel.getCarSeatIndex()!=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.seatLabels[filterModel.getCarSeatIndex()], "tag_car_seats");
            tags.add(tag);
        }

        //国别
        if(filterModel.getCountryIndex() !=0)
        {
            FilterTag tag = new FilterTag(BuyCarFilterOptions.brandOriginLabels[filterModel.getCountryIndex()], "tag_car_country");
            tags.add(tag);
        }


    }

    /**
     * Inflates the chip area and the subscribe button with no parent and adds the result as this
     * layout's only child, starting with the negative padding used for the empty state.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_buycar_filtertag_layout, null);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.view_buycar_flterTag_view);
        subscribeView = (TextView)view.findViewById(R.id.view_buycar_filtertag_subscribe_TextView);
        subscribeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsUtils.onEvent(getContext(),"V505_BuyCar_Condition_Button");
                // For a logged-in user, the current filter is converted and sent through the
                // callback; otherwise the login screen starts and no params are built.
                if(AppContext.isLoggedIn())
                {
                    callback.requestBuyCarList(toListParams(filterModel));
                }
                else
                {
                    LoginGuard.startLogin(getContext());
                }
            }
        });
        setPadding(0, -120, 0, 0);
        addView(view);
    }

    /**
     * Stores the single listener used by chip deletion and by the subscribe button; a later call
     * replaces it.
     */
    public void setRequestBuyCarCallback(BuyCarFilterCallback callback) {
        this.callback = callback;
    }

    /**
     * Implemented by the owner: requestBuyCarList receives the condition to save, and
     * onFilterIndexChanged receives the model after a chip is removed.
     */
    public interface BuyCarFilterCallback {
        void requestBuyCarList(BuyCarListAddConditionsParams addConditionsParams);

        void onFilterIndexChanged(BuyCarFilterIndexModel filterModel);
    }

    /**
     * Copies the model's request fields into a new params object, adding the user id and renaming
     * CarSourceFrom to PlatForm. Empty or null ids, prices, ages, mileages, displacements and city
     * are then replaced with "0", while CSUserType, ModelLevel, gearbox, seats, countries and
     * CarType pass through unchanged.
     */
    public BuyCarListAddConditionsParams toListParams(BuyCarFilterIndexModel filterModel) {
        BuyCarListAddConditionsParams params = new BuyCarListAddConditionsParams();
        // The subscribe click calls this only when logged in, so the global personal info is
        // expected to be present there.
        params.uid = AppContext.personalInfo.getId();
        params.CSUserType = filterModel.getParams().CSUserType;
        params.ModelLevel = filterModel.getParams().ModelLevel;
        //不是不限情况下才赋值
        if(!"0".equals(params.ModelLevel))
            params.ModelLevelName = filterModel.getCarStyleText();

        params.MakeID = filterModel.getParams().MakeID;
        params.ModelID = filterModel.getParams().ModelID;

        params.BeginSellPrice = filterModel.getParams().BeginSellPrice;
        params.EndSellPrice = filterModel.getParams().EndSellPrice;

        params.BeginCarAge = filterModel.getParams().BeginCarAge;
        params.EndCarAge = filterModel.getParams().EndCarAge;

        params.BeginMileage = filterModel.getParams().BeginMileage;
        params.EndMileage = filterModel.getParams().EndMileage;

        params.BsqSimpleValue = filterModel.getParams().BsqSimpleValue;
        params.BeginPL = filterModel.getParams().BeginPL;
        params.EndPL = filterModel.getParams().EndPL;
        params.PlatForm = filterModel.getParams().CarSourceFrom;
        //国别
        params.Countries = filterModel.getParams().Countries;
        params.Seats = filterModel.getParams().Seats;

        params.CarType = filterModel.getParams().CarType;

        params.CityID = filterModel.getParams().CityID;

        // Example: a cleared price leaves BeginSellPrice and EndSellPrice as "", and they are sent
        // as "0" and "0".
        if (TextUtils.isEmpty(params.MakeID))
            params.MakeID = "0";
        if (TextUtils.isEmpty(params.ModelID))
            params.ModelID = "0";
        if (TextUtils.isEmpty(params.BeginSellPrice))
            params.BeginSellPrice = "0";
        if (TextUtils.isEmpty(params.EndSellPrice))
            params.EndSellPrice = "0";
        if (TextUtils.isEmpty(params.BeginCarAge))
            params.BeginCarAge = "0";
        if (TextUtils.isEmpty(params.EndCarAge))
            params.EndCarAge = "0";
        if (TextUtils.isEmpty(params.BeginMileage))
            params.BeginMileage = "0";
        if (TextUtils.isEmpty(params.EndMileage))
            params.EndMileage = "0";
        if (params.BeginPL == null || TextUtils.isEmpty(params.BeginPL))
            params.BeginPL = "0";
        if (params.EndPL == null || TextUtils.isEmpty(params.EndPL))
            params.EndPL = "0";

        if (TextUtils.isEmpty(params.CityID))
            params.CityID = "0";



        // Example: after the style chip is removed, clearFilter leaves ModelLevel as "" and the
        // style text as "不限". Since "" is not "0", ModelLevelName is set to "不限" above and is
        // blanked here.
        if ("不限".equals(params.ModelLevelName))
            params.ModelLevelName = "";



        return params;
    }

}
