/*
 * BaseAdapter that shows welfare entries as a list of rows, each holding a wide banner image and a
 * title. Each row's image is sized from the screen width when the row is first inflated. The image
 * URL is passed to the shared ImageLoaderHelper together with a default drawable.
 */
package com.garlanix.jzgoto.phone.ui.carfriend.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.valuation.CarFriendsWelfareItem;
import com.garlanix.jzgoto.phone.utils.ImageLoaderHelper;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;

import java.util.List;

public class CarFriendsWelfareAdapter extends BaseAdapter {

    private Context context;
    private List<CarFriendsWelfareItem> welfareItems;

    public CarFriendsWelfareAdapter(Context context, List<CarFriendsWelfareItem> welfareItems) {

        this.context = context;
        this.welfareItems = welfareItems;
    }

    @Override
    public int getCount() {
        // welfareItems must be non-null; the list is read directly, not copied.
        return welfareItems.size();
    }

    @Override
    public Object getItem(int i) {
        return welfareItems.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // The ViewHolder pattern: findViewById and sizing run only when a row is first inflated,
        // and recycled rows reuse the holder stored as the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView =  inflater.inflate(R.layout.item_carfriend_welfare_layout, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_carfriend_welfare_image);
            int screenWidth = ScreenUtils.getScreenWidth(context);
            ViewGroup.LayoutParams lp = viewHolder.image.getLayoutParams();
            // Width is the screen width less 30dp, and the height keeps a 5:2 ratio with integer
            // truncation; e.g. a 1080px screen where 30dp is 90px gives 990 by 990*2/5 = 396.
            lp.width = screenWidth - ScreenUtils.dp2px(context, 30);
            lp.height = (screenWidth - ScreenUtils.dp2px(context, 30))*2/5;
            viewHolder.image.setLayoutParams(lp);
            viewHolder.image.setMaxWidth(screenWidth - ScreenUtils.dp2px(context, 30));
            viewHolder.image.setMaxHeight((screenWidth - ScreenUtils.dp2px(context, 30))*2/5);
            viewHolder.title = (TextView) convertView.findViewById(R.id.item_carfriend_welfare_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CarFriendsWelfareItem carFriendsWelfareItem = welfareItems.get(i);
        // Rebinds the image on every call, so a recycled row shows this item's picture rather than
        // the previous one.
        ImageLoaderHelper.getInstance().displayWithPlaceholder(viewHolder.image,carFriendsWelfareItem.getImageUrl(),R.drawable.jingzhengu_moren);
        viewHolder.title.setText(carFriendsWelfareItem.getTitle());
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView title;
    }
}
