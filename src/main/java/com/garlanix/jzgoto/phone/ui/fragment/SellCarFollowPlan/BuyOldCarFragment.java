/*
 * Shows the same brand-grid picker as BuyNewCarFragment, with the same layout, request parameters,
 * event flow and selection logic. There are two differences: the grid's reload button sends the
 * request again, and the picked makes are marked again at the end of each response. Grid taps go
 * out on the default EventBus and come back through onEvent into toggleBrandSelection, which
 * updates selectedBrands, the grid flags and the SelectListener. setSelectListener must run before
 * the first tap because the listener is called without a null check.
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

public class BuyOldCarFragment extends BaseMvpFragment<ReplaceBrandView, NewReplaceBrandPresenter> implements ReplaceBrandView {

    @BindView(R.id.gridView_buy_new_car)
    FollowPlanCarBrandGridView gridViewBuyNewCar;

    /**
     * Picked makes in tap order, compared by makeId. They survive switches between the hot list
     * and the full list.
     */
    private List<ChooseStyleMakeModel> selectedBrands = new ArrayList<>();
    /**
     * Filled once, while empty, with up to the first 15 hot makes. Its objects are shared with
     * allBrands, so select flags stay consistent across the two lists.
     */
    private List<ChooseStyleMakeModel> hotBrands = new ArrayList<>();
    /**
     * Points at the latest response's whole hot list; it is shown when the more-brands row is
     * tapped.
     */
    private List<ChooseStyleMakeModel> allBrands = new ArrayList<>();

    public interface SelectListener {
        void onSelectionChanged(String string);
    }

    private SelectListener selectListener;

    /**
     * The sign covers a separate copy of the three entries and never itself. Keep both maps
     * identical when changing a parameter.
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

    private FollowPlanCarBrandGridView.BrandGridListener gridListener = new FollowPlanCarBrandGridView.BrandGridListener() {

        // Re-requests without the loading dialog; the reply arrives through showReplaceBrands like
        // the first load.
        @Override
        public void onRefresh() {
            presenter.loadNewReplaceBrand(buildParams());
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

        // Finds the make by makeId, not by object identity. Because of the add-or-remove rule
        // below, at most one entry can match.
        for (int i = 0; i < selectedBrands.size(); i++) {
            if (makeModel.getMakeId().equals(selectedBrands.get(i).getMakeId())) {
                selectedIndex = i;
            }
        }

        // Toggle: a missing make is added with its flag set, and a present one is removed with its
        // flag cleared.
        if (selectedIndex == -1) {
            makeModel.setSelect(true);//更新点击项的选中状态
            selectedBrands.add(makeModel);
        } else {
            makeModel.setSelect(false);//更新点击项的选中状态
            selectedBrands.remove(selectedIndex);
        }
        // Pushes the flag to the matching grid entry and redraws.
        gridViewBuyNewCar.setGridViewNotifyData(makeModel);

        // For example, picks with ids 3, 8 and 21 give "3,8,21"; with nothing picked the listener
        // receives an empty string.
        String makeIds = "";
        if (selectedBrands.size() > 0) {
            makeIds = selectedBrands.get(0).getMakeId();
        }
        for (int i = 1; i < selectedBrands.size(); i++) {
            makeIds += ("," + selectedBrands.get(i).getMakeId());
        }

        // Throws if no listener has been set.
        selectListener.onSelectionChanged(makeIds);
    }

    //显示品牌列表
    private void showBrands(List<ChooseStyleMakeModel> chooseStyleMakeModelList) {
        gridViewBuyNewCar.setGridBrandData(chooseStyleMakeModelList);
        // Re-marks picked makes after a list switch. Only true flags are written here.
        if (selectedBrands.size() > 0) {
            gridViewBuyNewCar.setGridItemSelect(selectedBrands);
        }
    }

    @Override
    protected void initViews() {
        initGridView();
        // Closed by showReplaceBrands or hideProgress.
        DialogUtils.showLoading(getContext());
        presenter.loadNewReplaceBrand(buildParams());
        EventBus.getDefault().register(this);
    }

    @Override
    public void showReplaceBrands(NewReplaceBrandResult newReplaceBrandResult) {
        DialogUtils.dismissLoading();

        //整理大牌车
        if (hotBrands.size() == 0) {
            // Takes only indexes 0 to 14, so a list of 9 keeps all 9. Later responses are ignored
            // while the list is non-empty.
            for (int i = 0; i < newReplaceBrandResult.getHotMakeList().size(); i++) {
                if (i < 15) {
                    hotBrands.add(newReplaceBrandResult.getHotMakeList().get(i));
                }
            }
        }

        // Visible only when there are more than 15 hot makes, for example 16 or more.
        gridViewBuyNewCar.setLoadMoreShow(newReplaceBrandResult.getHotMakeList().size() > 15);

        showBrands(hotBrands);

        // Takes the response list by reference each time.
        allBrands = newReplaceBrandResult.getHotMakeList();

        // Marks the picked makes again after allBrands has been replaced.
        if (selectedBrands.size() > 0) {
            gridViewBuyNewCar.setGridItemSelect(selectedBrands);
        }
    }

    @Override
    public void hideProgress() {
        DialogUtils.dismissLoading();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread since it touches the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChooseStyleHolder selectClickItemHolder) {
        toggleBrandSelection(selectClickItemHolder.makeModel);
    }

    @Override
    protected NewReplaceBrandPresenter createPresenter() {
        return new NewReplaceBrandPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_buy_new_car;
    }
}
