package com.garlanix.jzgoto.phone.widget.user;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.event.ConditionHolder;
import com.garlanix.jzgoto.phone.model.CarConditionData;
import com.garlanix.jzgoto.phone.model.CarData;
import com.garlanix.jzgoto.phone.widget.CarBaseItemView;
import com.garlanix.jzgoto.phone.widget.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 一条订阅：条件标签（城市、品牌、车系、价格）和符合条件的车；点条件打开按这些条件筛选的买车列表，取消订阅由列表页接着处理。
 */
public class SubscribeItemView extends LinearLayout {
    LinearLayout mCarListContainer;
    TagFlowLayout mConditionTagView;
    View mSubscribeCancelBtn;
    View mItemDividerView;

    private CarConditionData data;

    public SubscribeItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Inflates into this view itself, so the bind below finds the layout's views on it.
        inflate(context, R.layout.view_user_subscribe_item, this);
        ButterKnife.bind(this);
    }

    public void setData(CarConditionData data) {
        this.data = data;
        // Cleared first so that binding a reused item again does not stack old tags. The car list
        // below is cleared for the same reason.
        mConditionTagView.removeAllViews();
        // Tags always come in this order: city, brand, model, price. An empty or null field gets
        // no tag.
        for (String tag : new String[]{data.getCityName(), data.getBrandName(), data.getModelName(), data.getPriceRange()}) {
            if (!TextUtils.isEmpty(tag)) {
                SubscribeConditionTagView tagView = new SubscribeConditionTagView(getContext());
                tagView.setTagText(tag);
                mConditionTagView.addView(tagView, new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
        }
        mCarListContainer.removeAllViews();
        if (data.getCarList() != null) {
            for (int i = 0; i < data.getCarList().size(); i++) {
                CarData car = data.getCarList().get(i);
                CarBaseItemView carView = new CarBaseItemView(getContext());
                carView.setData(car);
                carView.setOffline(false);
                // True only for the last car of the list.
                carView.setDivider(i == data.getCarList().size() - 1);
                mCarListContainer.addView(carView);
            }
        }
    }

    /** The last subscription of the list has no divider under it. */
    public void setDivider(boolean last) {
        mItemDividerView.setVisibility(last ? GONE : VISIBLE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.btn_subscribe_cancel) {
            // This only posts the conditions; whoever listens for ConditionHolder does the
            // cancelling.
            EventBus.getDefault().post(ConditionHolder.create(data));
        } else if (view.getId() == R.id.view_subscribe_condition_container) {
            // the buy-car list with this subscription's conditions
            ActivityNavigator.openBuyCarList(getContext(), data);
        }
    }
}
