/*
 * Supplies the views for a grid of car types: setCarTypes swaps in a list and redraws the grid,
 * and getView shows each type's icon and name, coloring the name by the type's selected flag.
 */
package com.garlanix.jzgoto.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.ValueRetentionCarType;

import java.util.List;

public class CarTypeAdapter extends BaseAdapter {

    public List<ValueRetentionCarType> carTypes;
    private Context context;

    public CarTypeAdapter(Context ctx){
        this.context=ctx;
    }

    /**
     * Keeps the caller's list by reference, so the caller's later changes to that list show up
     * only after another call here or another notifyDataSetChanged.
     */
    public void setCarTypes(List<ValueRetentionCarType> carTypes){
        this.carTypes=carTypes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the grid can be attached before setCarTypes is ever
        // called.
        return carTypes == null ? 0 : carTypes.size();
    }

    @Override
    public ValueRetentionCarType getItem(int i) {
        return carTypes.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        CarTypeViewHolder holder=null;

        // Inflates a cell only when there is no recycled one, and keeps its looked-up views in the
        // tag so a reused cell skips findViewById.
        if(view==null){
            view= View.inflate(context, R.layout.item_gridview,null);
            holder=new CarTypeViewHolder();
            holder.icon= (ImageView) view.findViewById(R.id.ivIcon);
            holder.name= (TextView) view.findViewById(R.id.tvCarTypeName);
            view.setTag(holder);
        }else{
            holder= (CarTypeViewHolder) view.getTag();
        }
        ValueRetentionCarType carType = carTypes.get(i);
        holder.icon.setImageResource(carType.getCarIconId());
        holder.name.setText(carType.getName());
        // Both branches set the color because a recycled cell still carries the color of the item
        // it showed last.
        if (carType.isSel()){
            holder.name.setTextColor(context.getResources().getColor(R.color.blue6));
        }else {
            holder.name.setTextColor(context.getResources().getColor(R.color.grey6));
        }

        return view;
    }

    class CarTypeViewHolder {
        private ImageView icon;
        private TextView name;
    }
}
