/*
 * Feeds a list of InformationItemModel rows into a list view and pads a short list out to six
 * rows. When the list holds one to five items, getCount reports six and getItem returns the first
 * item for the extra positions. getView binds that first item into the extra rows, hides their
 * text and image, and paints them a flat color so they show as filler. Rows are recycled through a
 * view holder kept in the view's tag. The holder also remembers the row's own background, so a row
 * reused after serving as filler can have it restored.
 */
package com.garlanix.jzgoto.phone.ui.adapter.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;

import java.util.List;

public class InformationAdapter extends BaseAdapter {

    /**
     * Must be non-null, since every method calls size() on it. setItems only swaps the reference,
     * so the caller still has to call notifyDataSetChanged.
     */
    private List<InformationItemModel> items;
    private Context context;

    public InformationAdapter(Context context, List<InformationItemModel> items) {
        this.context = context;
        this.items = items;
    }

    static class InformationViewHolder {
        TextView content;
        TextView title;
        ImageView image;
        TextView viewNum;
        TextView commentNum;
        TextView praiseNum;
        /**
         * Saved once when the row is inflated, because filler rows replace the background and a
         * recycled row needs the original back.
         */
        Drawable background;
    }

    /**
     * Fills the text and image of a row but not its visibility or background, which getView sets.
     * Counts become strings by concatenating with an empty string, and the image request passes a
     * default drawable as its placeholder.
     */
    private void bindItem(InformationViewHolder holder, InformationItemModel item) {
        ImageLoaderHelper.getInstance().displayWithPlaceholder(holder.image, item.getImg(),R.drawable.jingzhengu_moren);
        holder.content.setText(item.getSummary());
        holder.title.setText(item.getTitle());
        holder.viewNum.setText(item.getViewNum() + "");
        holder.commentNum.setText(item.getCommentNum() + "");
        holder.praiseNum.setText(item.getPraiseNum() + "");

    }

    public void setItems(List<InformationItemModel> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // A list of 3 items reports 6 rows, an empty list reports 0, and a list of 7 items reports
        // 7.
        if (items.size() < 6 && items.size() > 0) {
            return 6;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        if (items.size() < 6 && items.size() > 0) {
            if (position < items.size()) {
                return items.get(position);
            } else {
                // With 3 items, positions 3 to 5 land here and return the first item.
                return items.get(0);
            }

        }
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final InformationViewHolder holder;
        if (convertView == null) {
            holder = new InformationViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_information_layout_news, null);
            holder.content = (TextView) convertView
                    .findViewById(R.id.item_information_content);
            holder.title = (TextView) convertView
                    .findViewById(R.id.item_information_title);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.item_information_image);
            holder.viewNum = (TextView) convertView.findViewById(R.id.txt_view_um);
            holder.commentNum = (TextView) convertView.findViewById(R.id.txt_comment_um);
            holder.praiseNum = (TextView) convertView.findViewById(R.id.txt_praise_um);
            holder.background = convertView.getBackground();
            convertView.setTag(holder);
        } else {
            holder = (InformationViewHolder) convertView.getTag();
        }
        // Uses the same padding condition as getCount. A filler row still binds the first item so
        // its views hold valid data before they are hidden.
        if ((items.size() < 6 && items.size() > 0 && position >= items.size())) {
            bindItem(holder, items.get(0));
            holder.content.setVisibility(View.INVISIBLE);
            holder.title.setVisibility(View.INVISIBLE);
            holder.image.setVisibility(View.INVISIBLE);
            // Both branches set visibility and background, because a recycled view may last have
            // been used for the other kind of row.
            convertView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.line_bg)));
        } else {
            bindItem(holder, items.get(position));
            holder.content.setVisibility(View.VISIBLE);
            holder.title.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            convertView.setBackgroundDrawable(holder.background);
        }
        return convertView;
    }
}
