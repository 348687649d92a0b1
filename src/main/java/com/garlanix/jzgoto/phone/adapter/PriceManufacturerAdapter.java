/*
 * Supplies the cells of a grid of price options: setManufacturers swaps in a list and redraws, and
 * getView shows each option's name as text whose color and background follow its selected flag.
 */
package com.garlanix.jzgoto.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.valuation.PriceManufacturerBean;

import java.util.List;

public class PriceManufacturerAdapter extends BaseAdapter {

    public List<PriceManufacturerBean> manufacturers;
    private Context context;

    public PriceManufacturerAdapter(Context ctx) {
        this.context = ctx;
    }

    /**
     * Holds the caller's list by reference; callers change selection on the items and then call
     * this again, or notifyDataSetChanged, to repaint.
     */
    public void setManufacturers(List<PriceManufacturerBean> manufacturers) {
        this.manufacturers = manufacturers;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero cells, so the grid is usable before data is set.
        return manufacturers == null ? 0 : manufacturers.size();
    }

    @Override
    public PriceManufacturerBean getItem(int i) {
        return manufacturers.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        PriceViewHolder holder = null;

        // Inflates only when no recycled cell is given and stores the holder in the tag for reuse.
        if (view == null) {
            view = View.inflate(context, R.layout.item_price_gridview, null);
            holder = new PriceViewHolder();
            holder.priceView = (TextView) view.findViewById(R.id.tvPrice);
            view.setTag(holder);
        } else {
            holder = (PriceViewHolder) view.getTag();
        }
        PriceManufacturerBean priceManufacturer = manufacturers.get(i);
        holder.priceView.setText(priceManufacturer.getName());
        // Selected and unselected styles are both set in full, because a recycled cell keeps the
        // text color and background of its previous item.
        if (priceManufacturer.isSel()) {
            holder.priceView.setTextColor(context.getResources().getColor(R.color.blue7));
            holder.priceView.setBackgroundResource(R.drawable.drawable_item_price_sel);
        } else {
            holder.priceView.setTextColor(context.getResources().getColor(R.color.grey7));
            holder.priceView.setBackgroundResource(R.drawable.drawable_item_price);
        }
        return view;
    }

    class PriceViewHolder {
        private TextView priceView;
    }
}
