/*
 * Lists the runtime permissions the app uses and shows whether each is currently granted.
 * initViews fills a fixed list with camera and external-storage entries, then shows it in a
 * RecyclerView through a PermissionAdapter that receives that same list. On every onResume the
 * grant state of each entry is checked again with checkSelfPermission, and the adapter is
 * refreshed. The screen has no presenter and sends no requests.
 */
package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.settings.PermissionManagerBean;
import com.garlanix.jzgoto.phone.ui.adapter.user.PermissionAdapter;
import com.garlanix.jzgoto.phone.utils.DensityUtils;
import com.garlanix.jzgoto.phone.widget.DividerItemDecoration;

import app.core.base.mvp.ValuationBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class PermissionManagerActivity extends BaseMvpActivity {


    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.recyList)
    RecyclerView mXRecyclerview;
    PermissionAdapter adapter;

    /**
     * The adapter is given this same list instance, so updating the beans in place plus
     * notifyDataSetChanged is enough to redraw them.
     */
    List<PermissionManagerBean> permissions = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_manager_layout;
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        setupStatusBar();
        setStatusBarLightMode();
        tvTitle.setText("权限管理");
        initPermissionList();
        LinearLayoutManager mLayoutManger = new LinearLayoutManager(this);
        mXRecyclerview.setLayoutManager(mLayoutManger);
        int colorDecoration = getResources().getColor(R.color.divider_line_gray);
        // Converts dp to pixels for the divider: a 1 dp line inset 15 dp from the left, drawn in
        // divider_line_gray.
        int height = DensityUtils.dp2px(PermissionManagerActivity.this, 1);
        int paddingLeft = DensityUtils.dp2px(PermissionManagerActivity.this, 15);
        mXRecyclerview.addItemDecoration(new DividerItemDecoration(height, paddingLeft, colorDecoration));
        adapter = new PermissionAdapter(PermissionManagerActivity.this, permissions);
        mXRecyclerview.setAdapter(adapter);

        //返回
        ivBack.setOnClickListener(v -> onBackClick(v));

    }

    /**
     * 返回点击事件
     * @param v 当前视图
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 刷新权限管理状态刷新
     */
    private void refreshPermissionStates() {
        // Sets each bean's open flag from the live grant state of its permission string. The same
        // check runs for every entry, whatever permission it names.
        for (int i = 0; i < permissions.size(); i++) {
            PermissionManagerBean bean;
            bean = permissions.get(i);

            if (checkSelfPermission(bean.getPermission()) == PackageManager.PERMISSION_GRANTED) {
                //如果是授权状态
                bean.setOpen(true);
            } else {
                //如果未授权
                bean.setOpen(false);
            }
        }

        // If this runs before initViews has built the adapter, the beans are still updated and the
        // first bind shows the new states.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void initPermissionList() {
        permissions.add(new PermissionManagerBean("允许示例应用访问相机", Manifest.permission.CAMERA, "拍照识别车架号，上传头像等需要访问您的相机"));
        // Each entry holds a title, the permission string passed to checkSelfPermission and an
        // explanatory text.
        permissions.add(new PermissionManagerBean("允许示例应用访问相册", Manifest.permission.WRITE_EXTERNAL_STORAGE, "实现您的相册图片上传"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Grant state can change while the screen is hidden, for example in system settings, so it
        // is rechecked each time the screen returns.
        refreshPermissionStates();
    }
}
