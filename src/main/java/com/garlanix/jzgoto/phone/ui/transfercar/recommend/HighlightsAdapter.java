/*
 * BaseAdapter that lists car highlights, each row holding an icon loaded from a URI string and a
 * name. Views are found once per inflated row and kept in a ViewHolder stored as the row's tag.
 */
package com.garlanix.jzgoto.phone.ui.transfercar.recommend;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.CarHighlightBean;

import java.util.List;

public class HighlightsAdapter extends BaseAdapter {

    private Context context;
    private List<CarHighlightBean> highlights;

    public HighlightsAdapter(Context context, List<CarHighlightBean> highlights) {
        this.context = context;
        this.highlights = highlights;
    }

    @Override
    public int getCount() {
        // highlights must be non-null; the list is read in place.
        return highlights.size();
    }

    @Override
    public Object getItem(int i) {
        return highlights.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_transfercar_recommend_highlights, null);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) view.findViewById(R.id.ivHighlight);
            viewHolder.name = (TextView) view.findViewById(R.id.tvHighlightName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        CarHighlightBean bean = highlights.get(i);

        // With a null URL the icon is not touched, so a reused row keeps whatever image the
        // ImageView already holds.
        if (bean.getUrl() != null) {
            // The string is parsed with Uri.parse and passed to setImageURI. An empty but non-null
            // string still goes through this path.
            viewHolder.icon.setImageURI(Uri.parse(bean.getUrl()));
        }

        viewHolder.name.setText(bean.getName());

        return view;
    }

    class ViewHolder {
        ImageView icon;
        TextView name;
    }
}
