/*
 * Supplies a list view with one SubscribeItemView per CarConditionData entry. setConditions copies
 * the entries into the adapter's own list and redraws. getView hands off to createItemView, which
 * reuses a recycled row if it is a SubscribeItemView, binds the entry, and sets the divider flag
 * by position.
 */
package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garlanix.jzgoto.phone.model.CarConditionData;
import com.garlanix.jzgoto.phone.widget.user.SubscribeItemView;

import java.util.ArrayList;
import java.util.List;

public class CarConditionListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Filled only by setConditions, so the adapter never holds the caller's list object itself.
     */
    private List<CarConditionData> conditions = new ArrayList<>();

    public CarConditionListAdapter(Context context) {
        this.context = context;
    }

    protected View createItemView(int index, View convertView) {
        SubscribeItemView subscribeItemView;
        // A recycled view of any other type is dropped and a fresh SubscribeItemView is built
        // instead.
        if (convertView != null && convertView instanceof SubscribeItemView) {
            subscribeItemView = (SubscribeItemView) convertView;
        } else {
            subscribeItemView = new SubscribeItemView(context);
        }

        subscribeItemView.setData(conditions.get(index));

        // The flag is set both ways because a recycled row keeps the value from its previous
        // position; with 4 rows, only index 3 gets true.
        if (index == getCount() - 1) {
            subscribeItemView.setDivider(true);
        } else {
            subscribeItemView.setDivider(false);
        }

        return subscribeItemView;
    }

    public void setConditions(List<CarConditionData> conditions) {
        // A null list is ignored and the current rows stay in place.
        if (conditions != null) {
            this.conditions.clear();
            this.conditions.addAll(conditions);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return conditions == null ? 0 : conditions.size();
    }

    @Override
    public CarConditionData getItem(int position) {
        return conditions != null && conditions.size() > position ? conditions.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView);
    }
}
