package com.garlanix.jzgoto.phone.ui.adapter.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.settings.PermissionManagerBean;

import java.util.List;

/**
 * 权限列表：权限名、用途和授权状态；点一行去系统设置里开关。
 */
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.Holder> {

    private final Context context;
    private final List<PermissionManagerBean> permissions;

    public PermissionAdapter(Context context, List<PermissionManagerBean> permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_permission_manager, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PermissionManagerBean bean = permissions.get(position);
        holder.name.setText(bean.getPermissionName());
        holder.des.setText(bean.getPermissionDes());
        // Read at bind time. After returning from settings, the label changes only once the list
        // is rebound.
        holder.state.setText(bean.isOpen() ? "已开启" : "去设置");
        // Every row opens the same app details page in system settings, whichever permission was
        // tapped.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()))));
    }

    @Override
    public int getItemCount() {
        return permissions.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView des;
        final TextView state;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_permission_name);
            des = itemView.findViewById(R.id.tv_permission_des);
            state = itemView.findViewById(R.id.tv_permission_state);
        }
    }
}
