/*
 * Shows car makes in an always-expanded grouped list with a letter bar beside it, and reports the
 * make the user picks through RequestModelCallback. updateData stores the server result, picks
 * which letter bar is visible and calls refreshData. refreshData rebuilds groupNames, hotMakes and
 * groupedMakes and hands them to the adapter. Group 0 of the list is the hot group, fed from
 * hotMakes, so list group i matches groupedMakes index i - 1 throughout. Selection comes from
 * child clicks, hot-brand messages from the adapter, letter-bar touches or setMakeSelectGroup.
 * Each path marks one make with setSelect and stores its indices.
 */
package com.garlanix.jzgoto.phone.widget.choosestyle;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.event.CodeHolder;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.ui.adapter.carstyle.CarMakeAdapter;
import com.garlanix.jzgoto.phone.widget.error.NetErrorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseStyleMakeView extends LinearLayout {
    private NetErrorView errorView;
    private ExpandableListView listView;
    private ChooseStyleLetterListView letterListView;
    private ChooseStyleAllLetterView allLetterView;
    private CarMakeAdapter adapter;
    private ChooseStyleMakeResult result;
    private RequestModelCallback callback;

    /**
     * When true, a "#" group holding one "no limit" make sits at list group 1 and groupedMakes
     * index 0.
     */
    private boolean hasUnlimitedGroup = false;
    private List<ChooseStyleMakeModel> hotMakes = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    private List<List<ChooseStyleMakeModel>> groupedMakes = new ArrayList<>();

    /**
     * Indices into groupedMakes, not list group positions; -1 means nothing is marked.
     */
    private int selectedGroupIndex = -1;
    private int selectedChildIndex = -1;

    public ChooseStyleMakeView(Context context) {
        super(context);
        initView(context);
    }

    public ChooseStyleMakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ChooseStyleMakeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated tree is attached to this layout only at the end of initView, through
        // addView.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_choose_carmake_layout, null);
        listView = (ExpandableListView) contentView.findViewById(R.id.choose_carmake_make_exListView);
        letterListView = (ChooseStyleLetterListView) contentView.findViewById(R.id.choose_carmake_make_letterListView);
        allLetterView = (ChooseStyleAllLetterView) contentView.findViewById(R.id.choose_carmake_make_AllLetterView);
        // Both bars route to selectGroupAndMake with an empty id, so a letter only scrolls to its
        // group and never marks a make.
        letterListView.setOnTouchingLetterChangedListener(new LetterListener());
        allLetterView.setOnTouchingLetterChangedListener(new AllLetterListener());
        errorView = (NetErrorView) contentView.findViewById(R.id.choose_carmake_make_net_error);
        errorView.setmReLoadDataCallBack(new NetErrorView.ReloadCallback() {
            @Override
            public void onReload() {
                // Needs setRequestModelCallBack to have been called before the error view's reload
                // is used.
                callback.onRetry();
            }
        });
        listView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // Posts CodeHolder code 1 on the default EventBus for every touch on the list;
                // returning false still lets the list scroll and click as usual.
                EventBus.getDefault().post(CodeHolder.create(1));
                return false;
            }
        });
        listView.setGroupIndicator(null);
        listView.setOnChildClickListener(childClickListener);

        //取消折叠
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView arg0, View arg1, int arg2, long arg3) {
                // Consuming group clicks keeps every group open after refreshData expands them.
                return true;
            }
        });

        this.addView(contentView);
    }

    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View convertView, int groupPosition, int childPosition, long id) {
            // Group 0 is the hot group and is skipped here.
            if (groupPosition > 0) {
                // Offset by one for the hot group: list group 3 reads groupedMakes.get(2).
                ChooseStyleMakeModel makeModel = groupedMakes.get(groupPosition - 1).get(childPosition);
                // The "#" item is reported with isAllMake true and is neither marked selected nor
                // given the stored index.
                if (groupPosition == 1 && hasUnlimitedGroup) {
                    makeModel.setGroupName("#");
                    callback.onModelSelected(makeModel, true);
                } else {
                    selectItem(groupPosition - 1, childPosition);
                    // The group name comes from groupNames at the list position, not the shifted
                    // index.
                    makeModel.setGroupName(groupNames.get(groupPosition));
                    callback.onModelSelected(makeModel, false);
                }
            }
            // Returning false leaves the list's own child-click handling in place.
            return false;
        }
    };

    /**
     * Clears the previous mark before setting the new one so at most one make carries
     * setSelect(true) through this method. Needs the adapter, so refreshData must have run first.
     */
    private void selectItem(int groupP, int childP) {
        if (selectedGroupIndex != -1 && selectedChildIndex != -1) {
            groupedMakes.get(selectedGroupIndex).get(selectedChildIndex).setSelect(false);
        }
        groupedMakes.get(groupP).get(childP).setSelect(true);
        selectedGroupIndex = groupP;
        selectedChildIndex = childP;
        adapter.notifyDataSetChanged();
    }

    private void refreshData() {
        hotMakes.clear();
        hotMakes.addAll(result.getHotMakeList());
        groupNames.clear();
        groupedMakes.clear();
        // Old indices would point into the rebuilt lists, so they are dropped together with the
        // data.
        selectedGroupIndex = -1;
        selectedChildIndex = -1;

        //Add Hot
        groupNames.add("热门品牌");

        //Add Unlimited Make
        if (hasUnlimitedGroup) {
            // A made-up make with id "0" fills the "#" group; onChildClick and the "#" label both
            // rely on it sitting at list group 1.
            groupNames.add("#");
            List<ChooseStyleMakeModel> unlimitedList = new ArrayList<>();
            ChooseStyleMakeModel unlimitedMake = new ChooseStyleMakeModel();
            unlimitedMake.setGroupName("#");
            unlimitedMake.setMakeName("不限");
            unlimitedMake.setMakeLogo("");
            unlimitedMake.setMakeId("0");
            unlimitedList.add(unlimitedMake);
            groupedMakes.add(unlimitedList);
        }

        //Other Make
        for (int i = 0; i < result.getMakeGroupList().size(); i++) {
            groupNames.add(result.getMakeGroupList().get(i).getGroupName());
            List<ChooseStyleMakeModel> modelList = new ArrayList<>();
            for (ChooseStyleMakeModel make : result.getMakeGroupList().get(i).getMakeList()) {
                // Each make takes its group's name so later lookups by group name, as in
                // setHotBrandItemClick, can find its group.
                make.setGroupName(result.getMakeGroupList().get(i).getGroupName());
                modelList.add(make);
            }
            groupedMakes.add(modelList);
        }

        // The adapter is created once; later refreshes pass the refilled lists and notify it.
        if (adapter == null) {
            adapter = new CarMakeAdapter(getContext(), groupNames, hotMakes, groupedMakes);
            listView.setAdapter(adapter);
        } else {
            adapter.updateData(groupNames, hotMakes, groupedMakes);
            adapter.notifyDataSetChanged();
        }

        // The adapter gets this handler so a hot-brand tap comes back as a message.
        adapter.setHandler(hotBrandHandler);
        // Expands every group, including the hot and "#" groups; group clicks are consumed so they
        // stay open.
        for (int i = 0; i < groupNames.size(); i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * The no-argument Handler uses the looper of the thread that built the view. A message with
     * what equal to R.id.request_buy_car_compare carries the tapped make in obj.
     */
    private Handler hotBrandHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case R.id.request_buy_car_compare:
                    ChooseStyleMakeModel modelModel = (ChooseStyleMakeModel) msg.obj;
                    setHotBrandItemClick(modelModel);
                    // Hot-brand picks are always reported with isAllMake false.
                    callback.onModelSelected(modelModel, false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Finds the hot make's group by its group name and its child by make id, taking the last match
     * of each. It then converts the list group to a groupedMakes index. Example: with the "#"
     * group present, group "B" at list position 3 becomes selectItem(2, childP).
     */
    private void setHotBrandItemClick(ChooseStyleMakeModel currentModel) {
        int groupP = -1;
        int childP = -1;
        if (groupNames != null && groupNames.size() > 0) {
            for (int j = 0; j < groupNames.size(); j++) {
                if (groupNames.get(j).equals(currentModel.getGroupName())) {
                    groupP = j;
                }
            }
            List<ChooseStyleMakeModel> child = groupedMakes.get(groupP - 1);
            for (int i = 0; i < child.size(); i++) {
                if (currentModel.getMakeId().equals(child.get(i).getMakeId())) {
                    childP = i;
                }
            }
        }
        selectItem(groupP - 1, childP);
    }

    /**
     * Hides the list and both letter bars; updateData shows the list and one bar again.
     */
    public void showNetError() {
        letterListView.setVisibility(View.GONE);
        allLetterView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    class LetterListener implements ChooseStyleLetterListView.LetterChangedListener {
        @Override
        public void onLetterChanged(String letter) {
            selectGroupAndMake(letter, "");
        }
    }

    class AllLetterListener implements ChooseStyleAllLetterView.AllLetterChangedListener {

        @Override
        public void onLetterChanged(String letter) {
            selectGroupAndMake(letter, "");
        }
    }

    /**
     * "热" scrolls to the top, where the hot group sits. Any other name scrolls to the group with
     * that name, and with a make id also marks and selects each matching child. Names not in
     * groupNames do nothing.
     */
    public void selectGroupAndMake(String groupName, String makeId) {
        if (groupNames != null && groupNames.size() > 0) {
            if ("热".equals(groupName)) {
                listView.setSelectionFromTop(0, 0);
            } else {
                for (int i = 0; i < groupNames.size(); i++) {
                    if (groupName.equals(groupNames.get(i))) {
                        if (!TextUtils.isEmpty(makeId)) {
                            // Group i's makes are at groupedMakes index i - 1 because the hot
                            // group has no entry there.
                            List<ChooseStyleMakeModel> childs = groupedMakes.get(i - 1);
                            int pos = i - 1;
                            for (int j = 0; j < childs.size(); j++) {
                                if (makeId.equals(childs.get(j).getMakeId())) {
                                    selectItem(pos, j);
                                    listView.setSelectedChild(i, j, true);
                                }
                            }
                        } else {
                            listView.setSelectedGroup(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * The bar with "#" is shown only when the "#" group will exist, so its labels match
     * groupNames.
     */
    public void updateData(boolean hasUnlimitedItem, ChooseStyleMakeResult result) {
        this.result = result;
        this.hasUnlimitedGroup = hasUnlimitedItem;
        errorView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
        if (hasUnlimitedItem) {
            letterListView.setVisibility(View.GONE);
            allLetterView.setVisibility(View.VISIBLE);
        } else {
            letterListView.setVisibility(View.VISIBLE);
            allLetterView.setVisibility(View.GONE);
        }
        refreshData();
    }

    /**
     * Scans every group after the hot one and marks each make with this id; if the id appears more
     * than once, the last match stays marked and selected. A null or empty id does nothing.
     */
    public void setMakeSelectGroup(String makeId) {
        if (TextUtils.isEmpty(makeId))
            return;

        if (groupNames != null && groupNames.size() > 0) {
            for (int i = 1; i < groupNames.size(); i++) {
                int pos = i - 1;
                List<ChooseStyleMakeModel> childs = groupedMakes.get(pos);
                for (int j = 0; j < childs.size(); j++) {
                    if (makeId.equals(childs.get(j).getMakeId())) {
                        selectItem(pos, j);
                        listView.setSelectedChild(i, j, true);
                    }
                }
            }
        }

    }

    public void setRequestModelCallBack(RequestModelCallback callback) {
        this.callback = callback;
    }

    /**
     * onModelSelected receives isAllMake true only for the "#" item.
     */
    public interface RequestModelCallback {
        void onRetry();

        void onModelSelected(ChooseStyleMakeModel model, boolean isAllMake);

    }
}
