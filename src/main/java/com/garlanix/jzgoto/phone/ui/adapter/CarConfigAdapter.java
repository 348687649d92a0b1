/*
 * Shows a vehicle's configuration entries as name/value rows in a RecyclerView. The constructor
 * pads an odd-length list with one blank entry so the count is even. onBindViewHolder then writes
 * each entry's name and value into a ConfigViewHolder and hides the divider when the value is
 * empty.
 */
package com.garlanix.jzgoto.phone.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.CarResouceDetailResponse;

import java.util.List;

public class CarConfigAdapter extends RecyclerView.Adapter<CarConfigAdapter.ConfigViewHolder>{

    Context context;
    List<CarResouceDetailResponse.DetailBean.CarConfigBean> configs;

    public CarConfigAdapter(Context context, List<CarResouceDetailResponse.DetailBean.CarConfigBean> configs ) {
        this.context = context;
        this.configs = configs;
        // The padding goes into the list passed in, so the caller's list gains the blank entry
        // too; e.g. 5 entries become 6, while 4 stay 4. A null list is kept as null.
        if (this.configs != null){
            if (this.configs.size() % 2 == 1){
                this.configs.add(new CarResouceDetailResponse.DetailBean.CarConfigBean());
            }
        }
    }

    @Override
    public int getItemCount() {
        return configs.size();
    }

    @Override
    public void onBindViewHolder(ConfigViewHolder configViewHolder, int i) {

        CarResouceDetailResponse.DetailBean.CarConfigBean configBean = configs.get(i);

        // Both branches set text, because a recycled holder may still show the previous entry's
        // name.
        if (!TextUtils.isEmpty(configBean.getConfigName())){
            configViewHolder.configNameText.setText(configBean.getConfigName());
        }
        else {
            configViewHolder.configNameText.setText("");
        }

        // A blank padding entry has no value, so its row shows empty text and no divider.
        if (!TextUtils.isEmpty(configBean.getConfigValue())){
            configViewHolder.divider.setVisibility(View.VISIBLE);
            configViewHolder.configValueText.setText(configBean.getConfigValue());
        }
        else {
            configViewHolder.divider.setVisibility(View.GONE);
            configViewHolder.configValueText.setText("");
        }
    }

    @Override
    public ConfigViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ConfigViewHolder(LayoutInflater.from(context).inflate(R.layout.real_car_configuration_item,null,false));
    }

    class ConfigViewHolder extends RecyclerView.ViewHolder{

        TextView configNameText;
        TextView configValueText;
        View divider;

        public ConfigViewHolder(View itemView) {
            super(itemView);
            configNameText = (TextView) itemView.findViewById(R.id.configrationName);
            configValueText = (TextView) itemView.findViewById(R.id.configrationValue);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
