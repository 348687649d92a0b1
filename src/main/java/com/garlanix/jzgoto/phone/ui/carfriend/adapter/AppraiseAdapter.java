/*
 * RecyclerView adapter that renders appraisal labels as styled TextViews, one row per label.
 * Labels come from either a list of GoodAndBadItem names or a list of plain strings, depending on
 * which constructor built the adapter. appraiseType picks the background drawable used for every
 * row.
 */
package com.garlanix.jzgoto.phone.ui.carfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.buycarvaluation.GoodAndBadItem;

import java.util.List;

public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {

    Context context;
    List<GoodAndBadItem> goodAndBadItems;
    int appraiseType;//0代表好评 1代表差评
    private List<String> tags;
    /**
     * Shared across binds: it holds the label chosen for the row currently being bound, and is
     * then written to that row's TextView.
     */
    private String text;

    public AppraiseAdapter(Context context, List<GoodAndBadItem> goodAndBadItems, int appraiseType) {

        this.context = context;
        this.goodAndBadItems = goodAndBadItems;
        this.appraiseType = appraiseType;
    }

    /**
     * Builds the adapter over plain strings; goodAndBadItems stays null, so getItemCount and
     * onBindViewHolder read only tags.
     */
    public AppraiseAdapter(Context context, List<String> tags, int appraiseType, Object object) {
        this.context = context;
        this.tags = tags;
        this.appraiseType = appraiseType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_user_appraise, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (!EmptyUtils.isEmpty(tags)){
            text = tags.get(position);
        }
        // Runs after the tags check, so when both lists are non-empty the item name overwrites the
        // tag text for this position.
        if (!EmptyUtils.isEmpty(goodAndBadItems)){
            text = goodAndBadItems.get(position).getName();
        }
        // Both branches set the same text colour; only the background drawable differs, and any
        // type other than 0 gets the bad-appraise one.
        if (appraiseType == 0) {
            holder.appraiseText.setTextColor(context.getResources().getColor(R.color.new_font_grey_color_2));
            holder.appraiseText.setBackgroundResource(R.drawable.buy_car_good_appraise);
        } else {
            holder.appraiseText.setTextColor(context.getResources().getColor(R.color.new_font_grey_color_2));
            holder.appraiseText.setBackgroundResource(R.drawable.buy_car_bad_appraise);
        }

        holder.appraiseText.setText(text);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A non-empty tags list decides the count even if goodAndBadItems is also set; with both
        // lists empty or null the count is 0.
        if (!EmptyUtils.isEmpty(tags)){
            size = tags.size();
        }else {
            if (EmptyUtils.isEmpty(goodAndBadItems)) {
                return 0;
            }
            size = goodAndBadItems.size();
        }
        return size;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView appraiseText;

        public ViewHolder(View itemView) {

            super(itemView);
            appraiseText = (TextView) itemView.findViewById(R.id.tvAppraise);
        }
    }
}
