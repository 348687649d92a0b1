/*
 * Shows a make list beside a sliding drawer holding a model list, and turns taps in either list
 * into CarChooseStyle selections sent to a CarListCallback. A make tap stores the chosen make in
 * makeModel. It then either reports a brand-only selection or asks the callback to load that
 * make's models, which arrive through showModels and open the drawer. selectedModel is shared
 * state: buildSelection reads it to rebuild a missing make and then replaces it, and showMakes
 * reads it to restore an earlier brand. setCallbackForCarList must run before any list tap,
 * because both list callbacks call callback directly.
 */
package com.garlanix.jzgoto.phone.widget.buycar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleMakeView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleModelView;
import com.garlanix.pricechange.phone.CarChooseStyle;

/**
 * 描述 : 买车选车型view
 */

public class BuyCarStyleView extends RelativeLayout implements SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener {
    private ChooseStyleMakeView makeView;
    private ChooseStyleModelView modelView;
    private SlidingDrawer styleDrawer;
    private ImageView handleView;
    private PopupWindow popupWindow;

    /**
     * Starts as an empty make, then holds whatever the make view last passed in, which may be
     * null; buildSelection covers that case.
     */
    private ChooseStyleMakeModel makeModel = new ChooseStyleMakeModel();
    private ChooseStyleMakeResult makeResult;
    /**
     * The last selection built; setModel may swap in a caller's object, which showMakes then uses
     * to restore the brand.
     */
    private CarChooseStyle selectedModel = new CarChooseStyle();

    /**
     * With a popup given, tapping the outside area dismisses it.
     */
    public BuyCarStyleView(Context context, PopupWindow popupWindow) {
        super(context);
        this.popupWindow = popupWindow;
        inflateLayout();
    }

    /**
     * No popup here, so the outside tap does nothing.
     */
    public BuyCarStyleView(Context context) {
        super(context, null);
        inflateLayout();
    }

    private void bindViews() {
        findViewById(R.id.view_bottom_out_listview).setOnClickListener(outsideClickListener);
        makeView = (ChooseStyleMakeView) findViewById(R.id.view_choose_make_View);
        modelView = (ChooseStyleModelView) findViewById(R.id.view_choose_make_model_View);

        makeView.setRequestModelCallBack(makeCallback);
        modelView.setRequestStyleListCallBack(modelCallback);

        modelView.hideOverlay();
        modelView.setAllModelViewCanClick(true);
        styleDrawer = (SlidingDrawer) findViewById(R.id.view_choose_make_model_drawer);
        handleView = (ImageView) findViewById(R.id.view_choose_make_model_handle);
        // The view listens to its own drawer so the handle width can follow the open or closed
        // state.
        styleDrawer.setOnDrawerOpenListener(this);
        styleDrawer.setOnDrawerCloseListener(this);
    }

    private void inflateLayout() {
        inflate(getContext(), R.layout.view_buycar_choose_carstyle_layout, this);

        bindViews();
    }

    private ChooseStyleModelView.ModelSelectCallBack modelCallback = new ChooseStyleModelView.ModelSelectCallBack() {
        @Override
        public void onModelListLoaded() {
            // Opens the drawer once the model list has loaded; openDrawer ignores this if the
            // drawer is already open.
            openDrawer(styleDrawer);
        }

        @Override
        public void onModelSelected(ChooseStyleModeModel selected) {
            // A null model produces a brand-only selection, with model id 0 and an empty name.
            if (selected == null) {
                callback.onModelSelected(buildSelection(null));
            } else {
                callback.onModelSelected(buildSelection(selected));
            }
        }
    };


    private ChooseStyleMakeView.RequestModelCallback makeCallback = new ChooseStyleMakeView.RequestModelCallback() {
        @Override
        public void onRetry() {
            callback.onReset();
        }

        @Override
        public void onModelSelected(ChooseStyleMakeModel selected, boolean isRequesting) {
            // May set makeModel to null; buildSelection rebuilds it from selectedModel when it
            // can.
            makeModel = selected;         //品牌变化选车型

            // While a request is in flight the brand alone is reported at once. Otherwise the host
            // is asked to load this make's models, which come back through showModels.
            if (isRequesting) {
                callback.onModelSelected(buildSelection(null));
            } else {
                callback.onMakeGroupSelected(makeModel.getMakeId());
            }
        }
    };

    /**
     * Builds a fresh selection from makeModel plus the optional model, and stores it as
     * selectedModel. For example, make id "12" with model id "305" named "X" gives brandId 12,
     * modelId 305, modelName "X". Make and model ids must be numeric strings, because
     * Integer.valueOf parses them.
     */
    private CarChooseStyle buildSelection(ChooseStyleModeModel selected) {
        CarChooseStyle selectModel;
        // Rebuilds a null make from the previous selection's brand, turning the int brand id back
        // into a string.
        if (selectedModel.getBrandName() != null && makeModel == null) {
            makeModel = new ChooseStyleMakeModel();
            makeModel.setMakeId(selectedModel.getBrandId() + "");
            makeModel.setMakeLogo(selectedModel.getBrandLogo());
            makeModel.setMakeName(selectedModel.getBrandName());
            makeModel.setSelect(false);
        }
        // These setters change the old selectedModel object before it is replaced below. A caller
        // that passed it to setModel or got it from getModel sees the new brand.
        selectedModel.setBrandGroupName(makeModel.getGroupName());
        selectedModel.setBrandLogo(makeModel.getMakeLogo());
        selectedModel.setBrandName(makeModel.getMakeName());
        selectedModel.setBrandId(Integer.valueOf(makeModel.getMakeId()));
        selectModel = new CarChooseStyle();
        selectModel.setBrandId(Integer.valueOf(makeModel.getMakeId()));
        selectModel.setBrandName(makeModel.getMakeName());
        selectModel.setBrandGroupName(makeModel.getGroupName());
        // Model id 0 and an empty name are the defaults that mean no model was picked.
        selectModel.setModelId(0);
        selectModel.setModelName("");
        selectModel.setBrandLogo(makeModel.getMakeLogo());

        if (selected != null) {
            selectModel.setModelId(Integer.valueOf(selected.getId()));
            selectModel.setModelName(selected.getName());
        }
        selectedModel = selectModel;
        return selectModel;
    }


    /**
     * The isOpened check stops a second animateOpen call on a drawer that is already open.
     */
    protected void openDrawer(SlidingDrawer slidingDrawer) {
        if (!slidingDrawer.isOpened()) {
            slidingDrawer.animateOpen();
        }
    }

    private View.OnClickListener outsideClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // This id is the only one given this listener in bindViews.
                case R.id.view_bottom_out_listview:
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    public interface CarListCallback {
        void onMakeGroupSelected(String makeId);

        void onModelSelected(CarChooseStyle selectedModel);

        void onReset();
    }

    private CarListCallback callback;


    /**
     * Storing the result makes isMakeResultMissing return false. A brand is restored only when the
     * previous selection has a group name and a non-empty brand name, because selectGroupAndMake
     * needs both.
     */
    public void showMakes(ChooseStyleMakeResult makeResult) {
        this.makeResult = makeResult;
        makeView.updateData(true, this.makeResult);
        if (selectedModel.getBrandGroupName() != null && !TextUtils.isEmpty(selectedModel.getBrandName())) {
            makeModel.setMakeName(selectedModel.getBrandName());
            makeModel.setMakeId(selectedModel.getBrandId() + "");
            makeModel.setGroupName(selectedModel.getBrandGroupName());
            makeModel.setMakeLogo(selectedModel.getBrandLogo());
            makeView.selectGroupAndMake(selectedModel.getBrandGroupName(), String.valueOf(selectedModel.getBrandId()));
        }
    }

    /**
     * Like showMakes, but restores from the given selection and needs only its brand name;
     * selection must not be null.
     */
    public void showMakesWithSelection(ChooseStyleMakeResult makeResult, CarChooseStyle selection) {
        this.makeResult = makeResult;
        makeView.updateData(true, this.makeResult);
        if (selection.getBrandName() != null) {
            makeModel.setMakeName(selection.getBrandName());
            makeModel.setMakeId(selection.getBrandId() + "");
            makeModel.setGroupName(selection.getBrandGroupName());
            makeModel.setMakeLogo(selection.getBrandLogo());
            makeView.setMakeSelectGroup(String.valueOf(selection.getBrandId()));
        }
    }

    /**
     * Labels the model list with makeModel's name and logo, so a make must have been chosen or
     * restored first.
     */
    public void showModels(ChooseStyleModeResult modelResult) {
        openDrawer(styleDrawer);
        modelView.setModelData(makeModel.getMakeName(), makeModel.getMakeLogo(), modelResult);
    }

    public void showModelsWithSelection(String makeName, String makeImage, ChooseStyleModeResult modelResult, CarChooseStyle selection) {
        openDrawer(styleDrawer);
        modelView.setModelData(makeName, makeImage, modelResult);
        // Highlights the previous model by its id as a string; a brand-only selection passes "0".
        if (selection != null) {
            modelView.setModelChildSelect(String.valueOf(selection.getModelId()));
        }
    }

    /**
     * 是否还没有设置过品牌数据
     */
    public boolean isMakeResultMissing() {
        return makeResult == null;
    }

    public void closeDrawer() {
        if (styleDrawer != null) {
            if (styleDrawer.isOpened()) {
                // close() shuts the drawer without the open animation.
                styleDrawer.close();
            }
        }
    }

    public CarChooseStyle getModel() {
        return selectedModel;
    }

    @Override
    public void onDrawerClosed() {
        // Width 0 hides the handle while the drawer is closed.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        if (!styleDrawer.isOpened()) {
            handleView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onDrawerOpened() {
        if (styleDrawer.isOpened()) {
            // Shows the handle 40 pixels wide while the drawer is open.
            LayoutParams layoutParams = new LayoutParams(40, LayoutParams.MATCH_PARENT);
            handleView.setLayoutParams(layoutParams);
        }
    }


    public void setCallbackForCarList(CarListCallback callback) {
        this.callback = callback;
    }

    /**
     * Stored by reference, so a later buildSelection writes brand fields into the caller's object;
     * call this before showMakes so the brand can be restored.
     */
    public void setModel(CarChooseStyle model) {
        selectedModel = model;
    }
}
