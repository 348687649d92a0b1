package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.List;

/**
 * 个人信息列表：信息名称、用途、使用场景和使用次数（没有次数时显示 "--"）。
 */
public class UserInfoAdapter extends RecyclerView.Adapter<UserInfoAdapter.Holder> {

    private final Context context;
    private final List<HGInfoBean> infoList;

    public UserInfoAdapter(Context context, List<HGInfoBean> infoList) {
        this.context = context;
        this.infoList = infoList;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_hg_info, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        HGInfoBean bean = infoList.get(position);
        holder.name.setText(bean.getName());
        holder.use.setText(bean.getUseMd());
        holder.scene.setText(bean.getScene());
        // Only a null count shows "--". Zero shows "0次", and 3 shows "3次".
        holder.count.setText(bean.getCount() == null ? "--" : bean.getCount() + "次");
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView use;
        final TextView scene;
        final TextView count;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_hg_name);
            use = itemView.findViewById(R.id.tv_hg_use);
            scene = itemView.findViewById(R.id.tv_hg_scene);
            count = itemView.findViewById(R.id.tv_hg_count);
        }
    }
}
