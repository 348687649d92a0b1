/*
 * BaseAdapter for a list of car evaluations, each row holding an image, a title and a date.
 * Tapping a row's container opens an information detail screen for that evaluation's URL, or shows
 * a toast when the URL is empty. Row views are found once and reused through a ViewHolder kept in
 * the view's tag.
 */
package com.garlanix.jzgoto.phone.ui.transfercar.recommend;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.InformationItemModel;
import com.garlanix.jzgoto.phone.model.replace.CarEvaluation;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.ToastUtils;

import java.util.List;

public class TransferCarRecommendAdapter extends BaseAdapter {
    /**
     * The caller's list is read in place both when a row is bound and later when it is clicked.
     */
    private final List<CarEvaluation> evaluations;
    private Context context;

    public TransferCarRecommendAdapter(Context context, List<CarEvaluation> evaluations) {
        this.context = context;
        this.evaluations = evaluations;
    }

    @Override
    public int getCount() {
        return evaluations.size();
    }

    @Override
    public Object getItem(int position) {
        return evaluations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.item_transfercar_recommend_list, null);
            viewHolder.image = (ImageView) convertView
                    .findViewById(R.id.imageCar);
            viewHolder.title = (TextView) convertView
                    .findViewById(R.id.fullname);
            viewHolder.date = (TextView) convertView
                    .findViewById(R.id.price);
            viewHolder.container = (LinearLayout) convertView
                    .findViewById(R.id.ll_transfer);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A recycled row has its title and date cleared when the new item's values are empty, so
        // no stale text from the previous row is shown.
        CarEvaluation carEvaluation = evaluations.get(position);
        // When the evaluation is empty, the image, title and date are not updated at all; only the
        // click listener is reattached.
        if (!EmptyUtils.isEmpty(carEvaluation)) {
            if (!EmptyUtils.isEmpty(carEvaluation.getImg())) {
                // A non-empty image string is parsed into a URI, and an empty one falls back to
                // the default drawable, so a recycled row never keeps the previous picture.
                viewHolder.image.setImageURI(Uri
                        .parse(carEvaluation.getImg()));
            } else {
                viewHolder.image.setImageResource(R.drawable.jingzhengu_moren);
            }
            if (!EmptyUtils.isEmpty(carEvaluation.getTitle())) {
                viewHolder.title.setText(carEvaluation.getTitle());
            } else {
                viewHolder.title.setText("");
            }
            if (!EmptyUtils.isEmpty(carEvaluation.getAddDate())) {
                // The date text is shown and also written to the debug log under the tag
                // "ListDate".
                viewHolder.date.setText(carEvaluation.getAddDate());
                Log.d("ListDate", carEvaluation.getAddDate());
            } else {
                viewHolder.date.setText("");
            }
        }
        // A new listener is attached on every bind and replaces the one from the row's previous
        // item, so the captured position always matches the row's current content.
        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            // This field on the listener is overwritten on each click and is not read anywhere
            // else.
            public String url;

            @Override
            public void onClick(View v) {
                // The URL is looked up at click time rather than at bind time, so it reflects the
                // list entry at this index when the tap happens.
                url = evaluations.get(position).getUrl();
                if (!EmptyUtils.isEmpty(url)){
                    // Opens the detail screen with a null model and only the URL.
                    ActivityNavigator
                            .openInformationDetail(context,
                                    (InformationItemModel) null,url);
                }else {
                    // With no URL nothing is opened, and the user sees only this toast message.
                    ToastUtils.show("网络不给力，请检查网络连接");
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView image;
        TextView title;
        TextView date;
        LinearLayout container;
    }
}
