/*
 * BaseAdapter that lists on-sale car offers, one row per bean, with the full style name,
 * transmission name and three money figures. Views are found once per inflated row and reused
 * through a ViewHolder kept in the row's tag.
 */
package com.garlanix.jzgoto.phone.ui.transfercar.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OnSellCarBean;

import java.util.List;

public class OnSellCarAdapter extends BaseAdapter {

    private Context context;
    private List<OnSellCarBean> items;

    public OnSellCarAdapter(Context context, List<OnSellCarBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null; the caller's list is used directly, so changes to it show on the
        // next redraw.
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_transfercar_recommend_onsell, null);
            // Maps the layout's views to holder fields. The cost field displays the monthly
            // average cost, and the type field displays the speed name.
            viewHolder.fullName = (TextView) view.findViewById(R.id.tvFullName);
            viewHolder.cost = (TextView) view.findViewById(R.id.tvCarCost);
            viewHolder.type = (TextView) view.findViewById(R.id.tvType);
            viewHolder.discountPrice = (TextView) view.findViewById(R.id.tvDiscountPrice);
            viewHolder.firstPay = (TextView) view.findViewById(R.id.tvFirstPay);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        OnSellCarBean bean = items.get(i);

        viewHolder.fullName.setText(bean.getStyleFullName());
        // Each money value is joined to the unit character by string concatenation, so 12.5 shows
        // as "12.5万". No rounding or formatting is applied.
        viewHolder.cost.setText(bean.getMonAvgCost()+"万");
        viewHolder.type.setText(bean.getSpeedName());
        viewHolder.discountPrice.setText(bean.getDiscountPrice()+"万");
        viewHolder.firstPay.setText(bean.getFirstPrice()+"万");

        return view;
    }

    class ViewHolder {
        TextView fullName;
        TextView cost;
        TextView type;
        TextView discountPrice;
        TextView firstPay;
    }
}
