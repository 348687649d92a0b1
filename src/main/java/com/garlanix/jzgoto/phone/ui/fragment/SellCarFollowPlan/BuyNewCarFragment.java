/*
 * Shows car makes in a grid and reports the makes the user picks as one comma-joined id string. On
 * view setup it wires the grid callback, shows a loading dialog, asks the presenter for brand data
 * and subscribes to the default EventBus; the presenter answers through showReplaceBrands. A grid
 * tap is posted as a ChooseStyleHolder event and comes back through onEvent, which toggles it in
 * selectedBrands; that list drives both the grid's check marks and the SelectListener.
 * setSelectListener must be called before the first tap, because the listener is invoked without a
 * null check.
 */
package com.garlanix.jzgoto.phone.ui.fragment.SellCarFollowPlan;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpFragment;
import com.garlanix.jzgoto.phone.event.ChooseStyleHolder;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.replace.NewReplaceBrandResult;
import com.garlanix.jzgoto.phone.presenter.NewReplaceBrandPresenter;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ReplaceBrandView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BuyNewCarFragment extends BaseMvpFragment<ReplaceBrandView, NewReplaceBrandPresenter> implements ReplaceBrandView {


    @BindView(R.id.gridView_buy_new_car)
    FollowPlanCarBrandGridView gridViewBuyNewCar;
    /**
     * Picked makes in tap order, matched to grid items by makeId. They are kept when the grid
     * switches lists, so showBrands can mark them again.
     */
    private List<ChooseStyleMakeModel> selectedBrands = new ArrayList<>();
    /**
     * Holds at most the first 15 hot makes and is filled only while empty. Its items are the same
     * objects as in allBrands, so a select flag set through one list is seen in the other.
     */
    private List<ChooseStyleMakeModel> hotBrands = new ArrayList<>();
    /**
     * The whole hot list from the latest response, shown when the grid's more-brands row is
     * tapped.
     */
    private List<ChooseStyleMakeModel> allBrands = new ArrayList<>();

    public interface SelectListener {
        void onSelectionChanged(String string);
    }

    private SelectListener selectListener;


    /**
     * The sign is computed over a separate map with the same three entries, so the sign itself is
     * never part of the signed data. Both maps must be changed together when a parameter changes.
     */
    private Map<String, Object> buildParams() {

        Map<String, Object> paramsTemp = new HashMap<>();
        paramsTemp.put("op", "makeData");
        paramsTemp.put("type", "1");
        paramsTemp.put("count", "29");

        Map<String, Object> params = new HashMap<>();
        params.put("op", "makeData");
        params.put("type", "1");
        params.put("count", "29");
        params.put("sign", SignUtils.sign(paramsTemp));

        return params;
    }

    /**
     * A tap is not toggled here. It is posted on the bus and reaches toggleBrandSelection through
     * onEvent. onRefresh is empty, so the grid's reload button sends no new request from this
     * fragment.
     */
    private FollowPlanCarBrandGridView.BrandGridListener gridListener = new FollowPlanCarBrandGridView.BrandGridListener() {
        @Override
        public void onRefresh() {

        }

        @Override
        public void onBrandSelected(ChooseStyleMakeModel brandSelectModel) {
            EventBus.getDefault().post(ChooseStyleHolder.create(brandSelectModel));
        }

        @Override
        public void onShowAllBrands() {
            showBrands(allBrands);
        }
    };

    private void initGridView() {
        gridViewBuyNewCar.setCallBack(gridListener);
    }

    //处理回调
    private void toggleBrandSelection(ChooseStyleMakeModel makeModel) {
        int selectedIndex = -1;

        // There is no break, so the last match wins. Entries are only added when no match exists,
        // so each makeId appears at most once.
        for (int i = 0; i < selectedBrands.size(); i++) {
            if (makeModel.getMakeId().equals(selectedBrands.get(i).getMakeId())) {
                selectedIndex = i;
            }
        }

        // An unpicked make is added and a picked one is removed, so tapping the same make twice
        // restores the earlier selection.
        if (selectedIndex == -1) {
            makeModel.setSelect(true);//更新点击项的选中状态
            selectedBrands.add(makeModel);
        } else {
            makeModel.setSelect(false);//更新点击项的选中状态
            selectedBrands.remove(selectedIndex);
        }
        // Copies the new flag onto the grid entry with the same makeId and redraws the grid.
        gridViewBuyNewCar.setGridViewNotifyData(makeModel);

        // Joins the ids in pick order with commas and no spaces. For example, picking ids 5 then
        // 12 gives "5,12"; an empty selection gives an empty string.
        String makeIds = "";
        if (selectedBrands.size() > 0) {
            makeIds = selectedBrands.get(0).getMakeId();
        }
        for (int i = 1; i < selectedBrands.size(); i++) {
            makeIds += ("," + selectedBrands.get(i).getMakeId());
        }

        selectListener.onSelectionChanged(makeIds);
    }

    //显示品牌列表
    private void showBrands(List<ChooseStyleMakeModel> chooseStyleMakeModelList) {
        gridViewBuyNewCar.setGridBrandData(chooseStyleMakeModelList);
        // Only picked makes are marked here; makes unpicked earlier rely on their own flag having
        // been cleared.
        if (selectedBrands.size() > 0) {
            gridViewBuyNewCar.setGridItemSelect(selectedBrands);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_new_car;
    }

    @Override
    protected void initViews() {
        initGridView();
        // The dialog is closed by showReplaceBrands or by hideProgress.
        DialogUtils.showLoading(getContext());
        presenter.loadNewReplaceBrand(buildParams());
        EventBus.getDefault().register(this);
    }

    @Override
    protected NewReplaceBrandPresenter createPresenter() {
        return new NewReplaceBrandPresenter(this);
    }

    @Override
    public void showReplaceBrands(NewReplaceBrandResult newReplaceBrandResult) {
        DialogUtils.dismissLoading();

        //整理大牌车
        if (hotBrands.size() == 0) {
            for (int i = 0; i < newReplaceBrandResult.getHotMakeList().size(); i++) {
                if (i < 15) {
                    hotBrands.add(newReplaceBrandResult.getHotMakeList().get(i));
                }
            }
        }

        showBrands(hotBrands);

        // The more row appears only for more than 15 makes: 20 shows it, exactly 15 hides it.
        gridViewBuyNewCar.setLoadMoreShow(newReplaceBrandResult.getHotMakeList().size() > 15);

        // Replaced by reference on each response, not copied.
        allBrands = newReplaceBrandResult.getHotMakeList();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void hideProgress() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in initViews, so a destroyed view stops receiving tap events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because handling it redraws the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseStyleHolder selectClickItemHolder) {
        toggleBrandSelection(selectClickItemHolder.makeModel);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
