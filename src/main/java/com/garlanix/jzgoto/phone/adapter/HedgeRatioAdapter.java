/*
 * Supplies the rows of a ranking list of models by preservation ratio. setRankList replaces the
 * data and redraws. getView fills each row with an image from a URL, the model name, a min-max
 * price range and the ratio as a percentage. It marks the first three positions with medal icons
 * and the rest with their 1-based rank.
 */
package com.garlanix.jzgoto.phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.HedgeRatioRank;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HedgeRatioAdapter extends BaseAdapter {

    Context context;

    /**
     * Starts as an empty list so getCount works before any data arrives; setRankList expects a
     * non-null list because getCount reads its size directly.
     */
    private List<HedgeRatioRank.DataBean.ListBean> rankList = new ArrayList<>();

    public HedgeRatioAdapter(Context context) {
        this.context = context;
    }

    public void setRankList(List<HedgeRatioRank.DataBean.ListBean> rankList) {
        this.rankList = rankList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return rankList.size();
    }

    @Override
    public Object getItem(int position) {
        return rankList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so row ids cannot tell items apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HedgeRatioViewHolder hedgeRatioViewHolder=null;
        // Recycles convertView when possible; the holder stored in the tag saves the seven
        // findViewById lookups on reuse.
        if(convertView == null){
            convertView=View.inflate(context,R.layout.item_bzl,null);
            hedgeRatioViewHolder =new HedgeRatioViewHolder();
            hedgeRatioViewHolder.topIcon = (ImageView) convertView.findViewById(R.id.ivTop);
            hedgeRatioViewHolder.image= (SimpleDraweeView) convertView.findViewById(R.id.sdvItem);
            hedgeRatioViewHolder.sortView= (TextView) convertView.findViewById(R.id.tvSort);
            hedgeRatioViewHolder.nameView= (TextView) convertView.findViewById(R.id.tvName);
            hedgeRatioViewHolder.priceView= (TextView) convertView.findViewById(R.id.tvPrice);
            hedgeRatioViewHolder.ratioDataView= (TextView) convertView.findViewById(R.id.tvBzlData);
            hedgeRatioViewHolder.ratioView= (TextView) convertView.findViewById(R.id.tvBzl);

            convertView.setTag(hedgeRatioViewHolder);
        }else{
            hedgeRatioViewHolder= (HedgeRatioViewHolder) convertView.getTag();
        }
        HedgeRatioRank.DataBean.ListBean rank=rankList.get(position);
        hedgeRatioViewHolder.image.setImageURI(rank.getImgUrl());
        hedgeRatioViewHolder.nameView.setText(rank.getModelName());
        // The pattern "#.00" prints no leading zero, so 0.5 becomes ".50"; the checks below turn
        // that into "0.50", while 12.3 stays "12.30".
        DecimalFormat priceformat=new DecimalFormat("#.00");
        String min=priceformat.format(rank.getPriceMin());
        String max=priceformat.format(rank.getPriceMax());
        if(min.startsWith(".")){
            min="0"+min;
        }
        if(max.startsWith(".")){
            max="0"+max;
        }
        hedgeRatioViewHolder.priceView.setText(min+"-"+max);
        DecimalFormat ratioformat=new DecimalFormat("#.0");
        // The ratio is stored as a fraction, so it is scaled to a percent with one decimal: 0.725
        // becomes "72.5%".
        hedgeRatioViewHolder.ratioDataView.setText(ratioformat.format(rank.getPreservationRatio()*100.0)+"%");
        hedgeRatioViewHolder.ratioView.setText(rank.getPreservationRatioStr());

        // Positions 0 to 2 show the matching medal icon and hide the rank number. Every other
        // position hides the icon and shows position+1, so position 3 shows "4". Each branch sets
        // both views' visibility because a recycled row may have been in the other state.
        switch (position){
            case 0:
                hedgeRatioViewHolder.topIcon.setVisibility(View.VISIBLE);
                hedgeRatioViewHolder.sortView.setVisibility(View.GONE);
                hedgeRatioViewHolder.topIcon.setImageResource(R.mipmap.top1);
                break;
            case 1:
                hedgeRatioViewHolder.topIcon.setVisibility(View.VISIBLE);
                hedgeRatioViewHolder.sortView.setVisibility(View.GONE);
                hedgeRatioViewHolder.topIcon.setImageResource(R.mipmap.top2);
                break;
            case 2:
                hedgeRatioViewHolder.topIcon.setVisibility(View.VISIBLE);
                hedgeRatioViewHolder.sortView.setVisibility(View.GONE);
                hedgeRatioViewHolder.topIcon.setImageResource(R.mipmap.top3);
                break;
            default:
                hedgeRatioViewHolder.topIcon.setVisibility(View.GONE);
                hedgeRatioViewHolder.sortView.setVisibility(View.VISIBLE);
                hedgeRatioViewHolder.sortView.setText((position+1)+"");
                break;
        }

        return convertView;
    }

    /**
     * Caches the row's child views so getView does not look them up on every bind.
     */
    class HedgeRatioViewHolder{
        ImageView topIcon;
        SimpleDraweeView image;
        TextView sortView;
        TextView nameView;
        TextView priceView;
        TextView ratioDataView;
        TextView ratioView;
    }
}
