/*
 * Binds platform car-source entries to rows from the layout id passed in, on top of
 * BaseRecyclerAdapter. convert loads the car image into a Fresco SimpleDraweeView and shows the
 * full name only when it is non-empty. It formats a time label with TimeUtils and styles it with a
 * SeparatorSpanBuilder made once per adapter. It shows the sell price followed by the 万 suffix,
 * and it shows the publish-time view only when a publish time exists.
 */
package com.garlanix.jzgoto.phone.ui.adapter.buycar;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.SeparatorSpanBuilder;
import com.garlanix.jzgoto.phone.model.buycar.PlatformCarResouceBean;
import com.garlanix.jzgoto.phone.utils.TimeUtils;

import lib.recycler.adapter.base.ViewHolder;

import java.util.List;

public class PlatformCarSourceAdapter extends BaseRecyclerAdapter<PlatformCarResouceBean.ListBean> {
    /**
     * Created once in the constructor and shared by all rows, not rebuilt on each bind.
     */
    private final SeparatorSpanBuilder timeFormatter;
    public PlatformCarSourceAdapter(Context context, int layoutId, List<PlatformCarResouceBean.ListBean> data) {
        super(context, layoutId, data);
        this.data=data;
        timeFormatter = new SeparatorSpanBuilder(context);
    }

    @Override
    public void convert(ViewHolder holder, PlatformCarResouceBean.ListBean bean) {
        SimpleDraweeView iv_icon = holder.getView(R.id.iv_icon);
        iv_icon.setImageURI(bean.getCarSourceImageUrl());
        // Visibility is set on every bind because a recycled row may have hidden the name for an
        // earlier item.
        holder.setVisible(R.id.tv_name,!TextUtils.isEmpty(bean.getFullName()));
        holder.setText(R.id.tv_name,bean.getFullName());
        TextView tv_time = holder.getView(R.id.tv_time);
        SpannableString timeLabel = timeFormatter.applySeparators(TimeUtils.formatTime(bean));
        tv_time.setText(timeLabel);
        holder.setText(R.id.tv_source_address,bean.getSellPrice()+"万");
        // Both branches set visibility, so a recycled row never keeps the previous item's state.
        if (com.garlanix.jzgoto.phone.utils.EmptyUtils.isEmpty(bean.getPublishTime())){
            holder.setVisible(R.id.tv_addmaintenance,false);
        }else{
            holder.setVisible(R.id.tv_addmaintenance,true);
            holder.setText(R.id.tv_addmaintenance,bean.getPublishTime());
        }
    }
}
