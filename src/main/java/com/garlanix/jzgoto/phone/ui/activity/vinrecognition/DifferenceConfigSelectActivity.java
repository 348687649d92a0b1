/*
 * Lets the user pick one vehicle style from several candidates for a VIN, narrowing the list with
 * configuration tags. The data comes from the launching intent or, when that is absent, from a
 * report request to the presenter. Both paths end in setupViews. Each tag change rebuilds the
 * visible style list from the full candidate list in queryBean, and tapping a style enables the
 * select button, which hands the choice to the presenter. Once the report screen has been opened,
 * back navigation closes the screen without asking for confirmation.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryBean;
import com.garlanix.jzgoto.phone.model.vinrecognition.VinQueryReportBean;
import com.garlanix.jzgoto.phone.widget.AlertDialogHelper;
import com.garlanix.jzgoto.phone.widget.CheckableTextView;
import com.garlanix.jzgoto.phone.widget.scrolltag.HorizontalScrollTagView;
import com.garlanix.jzgoto.phone.widget.scrolltag.TagAdapter;
import com.garlanix.jzgoto.phone.widget.scrolltag.TagLayout;

import frame.core.client.mvp.presenter.vin.ConfigSelectPresenter;
import frame.core.client.mvp.view.ConfigSelectView;
import frame.core.adapter.BaseRecyclerAdapter;
import frame.core.adapter.listener.OnItemClickListener;
import frame.core.adapter.holder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import lib.core.base.event.ConfigSelectEvent;

/**
 * 差异点配置页
 */

public class DifferenceConfigSelectActivity extends VinBaseActivity<ConfigSelectView, ConfigSelectPresenter>
        implements View.OnClickListener, ConfigSelectView {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvSelectedConfig)
    TextView tvSelectedConfig;
    @BindView(R.id.tvSplit)
    TextView tvSplit;
    @BindView(R.id.tvTotalConfig)
    TextView tvTotalConfig;

    @BindView(R.id.scrollTagView)
    HorizontalScrollTagView scrollTagView;
    @BindView(R.id.rvDiffConfig)
    RecyclerView rvDiffConfig;

    @BindView(R.id.btnSelect)
    Button btnSelect;

    /**
     * Report id from the intent; it is sent with the style submission and with the posted select
     * event.
     */
    private String reportId;
    /**
     * Source data for the screen: vinVos stays the full candidate list and configs supplies the
     * tag names.
     */
    private VinQueryBean queryBean;
    private List<String> configNames;
    /**
     * Styles currently shown; refilled on every tag change, while queryBean.vinVos keeps the full
     * set.
     */
    private List<VinQueryBean.StyleBean> styleBeans;
    private BaseRecyclerAdapter<VinQueryBean.StyleBean> styleAdapter;
    private TagAdapter<String> configTagAdapter;
    /**
     * Index into styleBeans of the tapped style, or -1 when none is chosen; it drives the checked
     * state of the rows.
     */
    private int selectedPosition = -1;
    /**
     * Set once the report screen is started; after that, the back key and the back icon close this
     * screen without a prompt.
     */
    private boolean reportOpened = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_difference_config_select;
    }

    @Override
    public void initData() {
        tvTitle.setText("配置对比");
        // The button stays disabled until a style is tapped, because its handler reads styleBeans
        // at selectedPosition.
        btnSelect.setEnabled(false);
        queryBean = (VinQueryBean) (getIntent().getSerializableExtra("data"));
        reportId = getIntent().getStringExtra("id");
        // Without a serialized bean the screen waits for the presenter, whose onReportLoaded
        // callback fills queryBean and then builds the views.
        if (queryBean == null) {
            presenter.requestReport(reportId);
        } else {
            setupViews();
        }
    }

    @Override
    public void onReportLoaded(VinQueryReportBean reportBean) {
        queryBean = reportBean.vinAllVo;
        setupViews();

    }

    @Override
    public void openReportActivity() {
        // View callback that stamps the VIN onto the chosen style before passing it to the report
        // screen.
        VinQueryBean.StyleBean selectedStyle = styleBeans.get(selectedPosition);
        selectedStyle.vin = queryBean.vin;
        reportOpened = true;
        Intent i = new Intent(this, VinRecognitionReportActivity.class);
        i.putExtra("type", 1);
        i.putExtra("isUnique", false);
        i.putExtra("data", selectedStyle);
        // Request code 100 is the one checked in onActivityResult.
        startActivityForResult(i, 100);
        EventBus.getDefault().post(new ConfigSelectEvent(reportId, 1));

    }

    @Override
    public ConfigSelectPresenter createPresenter() {
        return new ConfigSelectPresenter(this);
    }

    private void setupViews() {
        configNames = queryBean.configs;
        // The counter reads "0/N" until tags are picked, where N is the number of config names.
        tvSelectedConfig.setText(String.valueOf(0));
        tvSplit.setText("/");
        tvTotalConfig.setText(String.valueOf(configNames.size()));
        configTagAdapter = new TagAdapter<String>(configNames) {
            @Override
            public View getView(TagLayout tagLayout, int position, String o) {
                TextView tvTag = (TextView) getLayoutInflater().inflate(R.layout.tag_car_config, tagLayout, false);
                tvTag.setText(o);
                return tvTag;
            }
        };
        scrollTagView.setAdapter(configTagAdapter);
        // The listener receives the indexes of the selected tags, not their names.
        scrollTagView.setOnSelectListener(selectedList -> onConfigSelectionChanged(selectedList));

        styleBeans = new ArrayList<>();
        // Elements are copied into a separate list, so filtering can clear styleBeans while
        // queryBean.vinVos keeps every candidate.
        styleBeans.addAll(queryBean.vinVos);
        styleAdapter = new BaseRecyclerAdapter<VinQueryBean.StyleBean>(this, R.layout.item_car_config, styleBeans) {
            @Override
            protected void convert(RecyclerViewHolder holder, VinQueryBean.StyleBean bean, int position) {
                CheckableTextView ctvTitle = (CheckableTextView) holder.getConvertView();
                // Only the row at selectedPosition is checked; when it is -1, no row is.
                ctvTitle.setChecked(position == selectedPosition);
                ctvTitle.setText(bean.styleFullName);
            }
        };
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedPosition = position;
                // A full refresh is needed so the previously checked row is redrawn unchecked.
                styleAdapter.notifyDataSetChanged();
                btnSelect.setEnabled(true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }
        });
        rvDiffConfig.setAdapter(styleAdapter);
        rvDiffConfig.setLayoutManager(new LinearLayoutManager(this));

    }

    private void onConfigSelectionChanged(Set selectedIndexSet) {
        filterStylesByConfigs(selectedIndexSet);

    }

    /**
     * Keeps only the styles whose config list contains every selected tag name. For example, with
     * tags A and B selected, a style configured with A, B and C stays and one with only A is
     * dropped. With no tags selected, containsAll on an empty set is true, so all styles come
     * back.
     */
    private void filterStylesByConfigs(Set<Integer> selectedIndexSet) {
        tvSelectedConfig.setText(String.valueOf(selectedIndexSet.size()));
        tvTotalConfig.setText(String.valueOf(configNames.size()));
        Set<String> selectedItems = new HashSet<>();
        for (Integer i : selectedIndexSet) {
            selectedItems.add(configNames.get(i));
        }
        List<VinQueryBean.StyleBean> filteredBeans = new ArrayList<>();
        for (VinQueryBean.StyleBean styleBean : queryBean.vinVos) {
            if (styleBean.config.containsAll(selectedItems)) {
                filteredBeans.add(styleBean);
            }
        }
        // Positions change with the new list, so the old choice is cleared and the button is
        // disabled again.
        selectedPosition = -1;
        btnSelect.setEnabled(false);
        styleBeans.clear();
        styleBeans.addAll(filteredBeans);
        styleAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.btnSelect, R.id.ivBack})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                // Before a report has been opened, leaving goes through a confirmation dialog.
                if (reportOpened) {
                    finish();
                } else {
                    showExitConfirmDialog();
                }
                break;

            case R.id.btnSelect:
                // Reached only while a style is selected: the button is enabled only by a row tap
                // and is disabled again on every filter change.
                VinQueryBean.StyleBean selectedStyle = styleBeans.get(selectedPosition);
                selectedStyle.vin = queryBean.vin;
                presenter.submitStyle(reportId,queryBean.vin,selectedStyle);
                break;
        }
    }

    private void showExitConfirmDialog() {
        // The first button only dismisses the dialog; the second dismisses it and closes the
        // screen.
        AlertDialogHelper.createConfirmDialog(DifferenceConfigSelectActivity.this, false, "提示",
                "您还没有选择车型，是否退出", "取消", "退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK from the report screen also closes this screen.
        if (requestCode == 100 && resultCode != Activity.RESULT_OK) {
            finish();
        }
    }
    @Override
    public void onBackPressed() {
     // Same rule as the back icon in onClick.
     if (reportOpened){
         super.onBackPressed();
     }else {
         showExitConfirmDialog();
     }


    }

}
