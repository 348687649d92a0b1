/*
 * Shows one make's logo and name, an all-models row and that make's models grouped by
 * manufacturer, and reports which model the user picks. setModelData stores the response and
 * rebuilds the groups when the status is 200 or 100. It then expands every group and calls
 * onModelListLoaded, while other statuses show the response message over the old rows. A tapped
 * model is marked through selectItem, given its group and make names and passed to
 * ModelSelectCallBack; the all-models row passes null when it is enabled. setModelChildSelect
 * marks a model by id and works only after setModelData has filled the lists.
 */
package com.garlanix.jzgoto.phone.widget.choosestyle;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.event.CodeHolder;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.ui.adapter.carstyle.ChooseStyleModelAdapter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseStyleModelView extends LinearLayout {

    private ImageView makeIcon;
    private TextView makeNameText;
    private View showAsDropView;
    private View transparentView;
    private LinearLayout allModelView;
    private ExpandableListView listView;
    private ModelSelectCallBack callBack;


    private ChooseStyleModeResult result;

    private ChooseStyleModelAdapter adapter;

    /**
     * Indices of the marked model in modelLists, or -1 when none; selectItem uses them to unmark
     * the previous model.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    /**
     * Kept aligned by index: groupNames.get(i) names the manufacturer whose models are
     * modelLists.get(i).
     */
    private List<String> groupNames = new ArrayList<>();
    private List<List<ChooseStyleModeModel>> modelLists = new ArrayList<>();
    /**
     * False until setAllModelViewCanClick(true), so taps on the all-models row do nothing by
     * default.
     */
    private boolean allModelCanClick = false;

    private OnClickListener allModelClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.choose_carmake_mode_AllModelView:
                    if (allModelCanClick) {
                        // A null model stands for choosing all models of the make rather than a
                        // single one.
                        callBack.onModelSelected(null);
                    }
                    break;
            }
        }
    };

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
                                    long id) {
            ChooseStyleModeModel model = modelLists.get(groupPosition).get(childPosition);
            // The model is marked before the callback, and the group name and the make name
            // currently shown are written into it, so the receiver gets both with the model.
            selectItem(groupPosition, childPosition);
            model.setModelGroupName(groupNames.get(groupPosition));
            model.setMakeName(makeNameText.getText().toString());
            callBack.onModelSelected(model);
            // Returning false does not report the click as handled to the ExpandableListView.
            return false;
        }
    };


    public ChooseStyleModelView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseStyleModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseStyleModelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Unmarks the previous model before marking the new one, so selections made here leave one
     * flagged model. Example: after (0,2), selecting (1,0) clears model 2 of group 0, marks model
     * 0 of group 1 and stores 1 and 0.
     */
    private void selectItem(int groupPosition, int childPosition) {
        if (selectedGroup != -1 && selectedChild != -1) {
            modelLists.get(selectedGroup).get(selectedChild).setSelect(false);
        }
        this.selectedGroup = groupPosition;
        this.selectedChild = childPosition;
        modelLists.get(groupPosition).get(childPosition).setSelect(true);
        adapter.notifyDataSetChanged();
    }


    private void initView(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_choose_carmodel_layout, null);
        makeIcon = (ImageView) rootView.findViewById(R.id.item_choose_carmake_make_icon);
        makeNameText = (TextView) rootView.findViewById(R.id.item_choose_carmake_make_name);
        showAsDropView = rootView.findViewById(R.id.choose_carmodel_showAsDrop);
        transparentView = rootView.findViewById(R.id.choose_carmake_transparent_view);
        allModelView = (LinearLayout) rootView.findViewById(R.id.choose_carmake_mode_AllModelView);
        allModelView.setClickable(true);
        allModelView.setOnClickListener(allModelClickListener);
        listView = (ExpandableListView) rootView.findViewById(R.id.choose_carmake_mode_exListView);
        listView.setOnChildClickListener(childClickListener);
        listView.setGroupIndicator(null);
        // Consuming every group click keeps the groups expanded as refreshList left them.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;
            }
        });
        // Every touch event on the list posts CodeHolder.create(2) on the default EventBus;
        // returning false lets the list still scroll and take clicks.
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                EventBus.getDefault().post(CodeHolder.create(2));
                return false;
            }
        });
        rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(rootView);
    }


    /**
     * The indices are reset first because they point into lists that are about to be replaced, and
     * selectItem would otherwise unmark a model at stale positions.
     */
    private void refreshList() {
        selectedGroup = -1;
        selectedChild = -1;
        // Status 200 (the car-style host) or 100 (the older style service) rebuilds the list; any
        // other status leaves the old rows and shows the result's message instead, and
        // onModelListLoaded is not called.
        if (result.getStatus() == 200 || result.getStatus() == 100) {
            groupNames.clear();
            modelLists.clear();
            for (int i = 0; i < result.getData().getManufacturerList().size(); i++) {
                groupNames.add(result.getData().getManufacturerList().get(i).getManufacturerName());
                modelLists.add(result.getData().getManufacturerList().get(i).getModelList());
            }
            if (adapter == null) {
                adapter = new ChooseStyleModelAdapter(getContext(), groupNames, modelLists);
                listView.setAdapter(adapter);
            } else {
                adapter.updateData(groupNames, modelLists);
                adapter.notifyDataSetChanged();
            }
            // Every group is expanded after each rebuild, including the first fill of a new
            // adapter.
            for (int i = 0; i < groupNames.size(); i++) {
                listView.expandGroup(i);
            }
            // Called only on the success path, after rows and expansion are in place; callBack
            // must be set by then.
            callBack.onModelListLoaded();
        } else {
            DialogUtils.showMessage(getContext(), result.getMsg());
        }
    }

    /**
     * Hides the transparent cover and the drop anchor view; nothing in this class shows them
     * again.
     */
    public void hideOverlay() {
        transparentView.setVisibility(GONE);
        showAsDropView.setVisibility(GONE);
    }

    /**
     * result is stored before refreshList because refreshList reads it. The make name is set first
     * because child clicks copy it into the chosen model.
     */
    public void setModelData(String makeNameStr, String logoUrl, ChooseStyleModeResult result) {
        this.result = result;
        makeIcon.setImageURI(Uri.parse(logoUrl));
        makeNameText.setText(makeNameStr);
        refreshList();
    }

    public void setAllModelViewCanClick(boolean canClick) {
        this.allModelCanClick = canClick;
    }

    /**
     * An empty or null id only scrolls to the first group and marks nothing. Otherwise every model
     * with that id is marked in turn, so the last match keeps the mark, and no match changes
     * nothing; setSelectedChild is told not to expand the group.
     */
    public void setModelChildSelect(String selectedModelID) {
        if (TextUtils.isEmpty(selectedModelID)) {
            listView.setSelectedGroup(0);
        } else {
            for (int i = 0; i < modelLists.size(); i++) {
                for (int i1 = 0; i1 < modelLists.get(i).size(); i1++) {
                    if (selectedModelID.equals(modelLists.get(i).get(i1).getId())) {
                        selectItem(i, i1);
                        listView.setSelectedChild(i, i1, false);
                    }
                }
            }
        }
    }

    public void setRequestStyleListCallBack(ModelSelectCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ModelSelectCallBack {

        public void onModelListLoaded();

        public void onModelSelected(ChooseStyleModeModel model);
    }


}
