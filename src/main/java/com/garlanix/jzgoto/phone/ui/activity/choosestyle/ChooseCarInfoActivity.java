/*
 * Runs a three-level car picker: a make list, then a drawer of series for the make, then a drawer
 * of styles for the series. The chosen level is handed back as a CarChooseStyle. initViews reads
 * the intent settings, prefills any earlier choice and requests the make list. The presenter's
 * replies arrive in showMake, showMode and showStyle, which fill the views and open drawers, while
 * the three view callbacks either request the next level or finish. The fields makeModel,
 * modeModel, styleSearchItem, searchResultItem, fromSearch and makeReloaded are shared across
 * these steps. They decide which source supplies brand and series names, and whether a prefilled
 * or searched selection is still being replayed automatically.
 */
package com.garlanix.jzgoto.phone.ui.activity.choosestyle;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.global.BuyCarFilterOptions;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseCarMake;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleMakeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModeResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStylrSearchItemModel;
import com.garlanix.jzgoto.phone.event.CodeHolder;
import com.garlanix.jzgoto.phone.event.PriceChangeHolder;
import com.garlanix.jzgoto.phone.presenter.ChooseStylePresenter;
import com.garlanix.jzgoto.phone.ui.activity.HomeMVPActivity;
import com.garlanix.jzgoto.phone.utils.ActivityNavigator;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.ChooseCarView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleMakeView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleModelView;
import com.garlanix.jzgoto.phone.widget.choosestyle.ChooseStyleView;
import com.garlanix.pricechange.phone.CarChooseStyle;
import com.garlanix.pricechange.phone.PriceChangeApp;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;

public class ChooseCarInfoActivity extends BaseMvpActivity<ChooseCarView, ChooseStylePresenter>
        implements ChooseCarView, View.OnClickListener, SlidingDrawer.OnDrawerOpenListener, SlidingDrawer.OnDrawerCloseListener {


    private TextView titleView;
    private ChooseStyleMakeView makeView;
    private ChooseStyleModelView modelView;
    private ChooseStyleView styleView;
    private SlidingDrawer modelDrawer;
    private SlidingDrawer styleDrawer;
    private ImageView modelHandle, styleHandle;

    /**
     * Caller tag read from the "from" extra; the value "ValuationHedgeActivity" switches on a
     * shorter flow that stops at series level and opens search for a result.
     */
    String fromPage;

    /**
     * Passed unchanged into every PriceChangeHolder event this screen posts, so receivers can tell
     * which caller started the pick.
     */
    private int sourceFromId = 0;
    /**
     * Never null after initViews5; every request map and every isShowType branch reads it.
     */
    private ChooseStyleSettingsModel settingsModel;
    /**
     * Make picked by the user, or the make copied from the prefilled choice; used for brand fields
     * when finishing at series or style level.
     */
    private ChooseStyleMakeModel makeModel = null;
    /**
     * Series last picked in the series view; supplies model name and group when finishing with a
     * style, and the model id when filters change.
     */
    private ChooseStyleModeModel modeModel = null;
    /**
     * Prefilled choice built from the settings, used while fromSearch is false; cleared once the
     * user picks a make or series by hand.
     */
    private ChooseStylrSearchItemModel styleSearchItem;
    /**
     * True from the moment a search result arrives until the user picks a make or finishes with a
     * style; it decides whether searchResultItem or styleSearchItem drives the screen.
     */
    private boolean fromSearch = false;
    private ChooseStylrSearchItemModel searchResultItem;
    /**
     * Set true by a manual make or series click and reset by showMake and showMode, so a reply to
     * a manual click does not replay the prefilled or searched selection.
     */
    private boolean makeReloaded = false;
    /**
     * Only requestMakes assigns this, so it always refers to the latest make-list request;
     * onKeyDown cancels it on back.
     */
    private Subscription subscription;

    /**
     * Copies the stored choice from the settings into both styleSearchItem and makeModel. Brand
     * ids are turned into strings here and parsed back with Integer.valueOf when finishing, so
     * they stay numeric. Nothing happens when the settings carry no stored choice.
     */
    private void prefillSelection() {
        if (settingsModel.getmChooseStyle() != null) {
            styleSearchItem = new ChooseStylrSearchItemModel();
            styleSearchItem.setGroupName(settingsModel.getmChooseStyle().getBrandGroupName());
            styleSearchItem.setMakeId(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            styleSearchItem.setMakeLogo(settingsModel.getmChooseStyle().getBrandLogo());
            styleSearchItem.setModelId(String.valueOf(settingsModel.getmChooseStyle().getModelId()));
            styleSearchItem.setMakeName(settingsModel.getmChooseStyle().getBrandName());
            styleSearchItem.setName(settingsModel.getmChooseStyle().getFullName());

            makeModel = new ChooseStyleMakeModel();
            makeModel.setGroupName(settingsModel.getmChooseStyle().getBrandGroupName());
            makeModel.setMakeId(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            makeModel.setMakeLogo(settingsModel.getmChooseStyle().getBrandLogo());
            makeModel.setMakeName(settingsModel.getmChooseStyle().getBrandName());
        }
    }

    /**
     * Reads the intent extras before touching any view, because the view setup below already needs
     * settingsModel, for example isAddAllMake for the series view.
     */
    private void initViews5() {
        fromPage = getIntent().getStringExtra("from");

        sourceFromId = getIntent().getIntExtra("key_source_from_id", 0);

        // A missing extra falls back to default settings, so the rest of the class can read
        // settingsModel without null checks.
        settingsModel = (ChooseStyleSettingsModel) getIntent().getSerializableExtra("get_choose_view_settings_model");
        if (settingsModel == null) {
            settingsModel = new ChooseStyleSettingsModel();
        }
        // Forcing show type 2 makes a series pick finish the screen through finishWithMode instead
        // of loading styles.
        if ("ValuationHedgeActivity".equals(fromPage)) {
            settingsModel.setIsShowType(2);
        }

        titleView = (TextView) findViewById(R.id.view_title_textView);
        titleView.setText("选择品牌");

        // Both title buttons route to onClick, which tells them apart by view id.
        findViewById(R.id.view_title_return_textView).setOnClickListener(this);
        findViewById(R.id.view_title_right_search_textView).setOnClickListener(this);
        findViewById(R.id.view_title_right_search_textView).setOnClickListener(this);
        findViewById(R.id.view_title_right_search_textView).setVisibility(View.VISIBLE);

        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);

        makeView = (ChooseStyleMakeView) findViewById(R.id.choose_carInfo_make_View);
        makeView.setRequestModelCallBack(makeCallback);

        modelView = (ChooseStyleModelView) findViewById(R.id.choose_carInfo_model_View);
        modelView.setRequestStyleListCallBack(modelCallback);
        // Sets whether the series view's all-models entry can be clicked, taken from the same
        // isAddAllMake flag that showMake passes to the make view.
        modelView.setAllModelViewCanClick(settingsModel.isAddAllMake());

        styleView = (ChooseStyleView) findViewById(R.id.choose_carInfo_style_View);
        styleView.setChooseStyleViewCallBack(styleCallback);

        modelDrawer = (SlidingDrawer) findViewById(R.id.choose_carInfo_model_drawer);
        modelDrawer.setOnDrawerCloseListener(this);
        modelDrawer.setOnDrawerOpenListener(this);
        modelHandle = (ImageView) findViewById(R.id.choose_carInfo_model_handle);

        styleDrawer = (SlidingDrawer) findViewById(R.id.choose_carInfo_style_drawer);
        styleDrawer.setOnDrawerCloseListener(this);
        styleDrawer.setOnDrawerOpenListener(this);
        styleHandle = (ImageView) findViewById(R.id.choose_carInfo_style_handle);
    }


    @Override
    protected ChooseStylePresenter createPresenter() {
        return new ChooseStylePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_carstyle_layout;
    }

    /**
     * Failure path of the make request: the loading dialog is closed and the make view shows its
     * error state, whose retry goes back to requestMakes through makeCallback.
     */
    @Override
    public void hideChooseCar() {
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
        makeView.showNetError();
    }

    /**
     * Unlike hideChooseCar, this keeps the current views as they are and only shows the network
     * error string as a toast.
     */
    @Override
    public void showChooseCarEmpty() {
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
        DialogUtils.showToast(this, getResources().getString(R.string.error_net));
    }

    /**
     * The order matters: settings must be read before prefillSelection copies from them, and the
     * prefill must exist before requestMakes so that showMake can replay it.
     */
    @Override
    protected void initViews() {
        initViews5();
        prefillSelection();
        requestMakes();
        // The isRegistered check keeps a second initViews call from registering the same
        // subscriber twice, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(ChooseCarInfoActivity.this)) {
            EventBus.getDefault().register(ChooseCarInfoActivity.this);
        }
    }

    /**
     * The loading dialog opened here is closed by whichever of showMake or hideChooseCar handles
     * the reply.
     */
    private void requestMakes() {
        if (isFinishing()) {
            return;
        }
        DialogUtils.showLoading(ChooseCarInfoActivity.this);
        subscription = presenter.loadCarMakes(getContentRoot());
    }

    /**
     * Closing with close() is immediate rather than animated, and a drawer that is already closed
     * is left alone.
     */
    private void closeDrawer(SlidingDrawer drawer) {
        if (drawer != null && drawer.isOpened()) {
            drawer.close();
        }
    }

    /**
     * Finishes at make level: only brand fields are filled, the make id must parse as an integer,
     * and the result code is 1.
     */
    private void finishWithMake(ChooseStyleMakeModel model) {
        CarChooseStyle carChooseStyle = new CarChooseStyle();
        carChooseStyle.setBrandId(Integer.valueOf(model.getMakeId()));
        carChooseStyle.setBrandName(model.getMakeName());
        carChooseStyle.setBrandGroupName(model.getGroupName());
        carChooseStyle.setBrandLogo(model.getMakeLogo());

        Intent intent = new Intent();
        intent.putExtra("mQueryCarStyle", carChooseStyle);
        setResult(1, intent);
        finish();
    }

    /**
     * Brand fields are written in up to three passes, and each later pass overwrites the earlier
     * one. makeModel is the base, then searchResultItem when the pick came from search, then
     * styleSearchItem when it did not. With a search result and fromSearch true, the search item's
     * brand wins over makeModel.
     */
    private void finishWithMode(ChooseStyleModeModel model) {
        CarChooseStyle carChooseStyle = new CarChooseStyle();
        if (makeModel != null) {
            carChooseStyle.setBrandId(Integer.valueOf(makeModel.getMakeId()));
            carChooseStyle.setBrandName(makeModel.getMakeName());
            carChooseStyle.setBrandGroupName(makeModel.getGroupName());
            carChooseStyle.setBrandLogo(makeModel.getMakeLogo());
        }
        if (searchResultItem != null && fromSearch) {
            carChooseStyle.setBrandId(Integer.valueOf(searchResultItem.getMakeId()));
            carChooseStyle.setBrandName(searchResultItem.getMakeName());
            carChooseStyle.setBrandGroupName(searchResultItem.getGroupName());
            carChooseStyle.setBrandLogo(searchResultItem.getMakeLogo());
        }
        if (styleSearchItem != null && !fromSearch) {
            carChooseStyle.setBrandId(Integer.valueOf(styleSearchItem.getMakeId()));
            carChooseStyle.setBrandName(styleSearchItem.getMakeName());
            carChooseStyle.setBrandGroupName(styleSearchItem.getGroupName());
            carChooseStyle.setBrandLogo(styleSearchItem.getMakeLogo());
        }
        // The series id and name always come from the clicked series, whatever supplied the brand.
        carChooseStyle.setModelId(Integer.valueOf(model.getId()));
        carChooseStyle.setModelName(model.getName());
        carChooseStyle.setModelGroupName(model.getModelGroupName());

        Intent intent = new Intent();
        intent.putExtra("mQueryCarStyle", carChooseStyle);
        setResult(1, intent);
        finish();
    }

    /**
     * Finishes at style level and is the only finish path that uses result code -1
     * (Activity.RESULT_OK) and also broadcasts the choice.
     */
    private void finishWithStyle(ChooseStyleModel model) {

        Calendar m = Calendar.getInstance();
        int y = m.get(Calendar.YEAR);
        int mon = m.get(Calendar.MONTH);
        // makeId and modelId are the ids most recently passed to requestModels and requestStyles,
        // so the style is tagged with the make and series whose lists are on screen.
        model.setMakeId(makeId);
        model.setModelId(modelId);
        // getNextYear must be a numeric string here, and again below for the latest registration
        // month.
        PriceChangeApp.sharedCounter = Integer.valueOf(model.getNextYear());
        CarChooseStyle carChooseStyle = new CarChooseStyle();
        carChooseStyle.setBrandId(Integer.valueOf(model.getMakeId()));
        carChooseStyle.setStyleLogo(model.getDisplacement());
        if (makeModel != null) {
            carChooseStyle.setBrandName(makeModel.getMakeName());
            carChooseStyle.setBrandGroupName(makeModel.getGroupName());
            carChooseStyle.setBrandLogo(makeModel.getMakeLogo());
        }
        // A search result overrides makeModel's brand fields and is consumed here: both it and
        // fromSearch are cleared, so the next pick starts fresh.
        if (searchResultItem != null && fromSearch) {
            carChooseStyle.setBrandName(searchResultItem.getMakeName());
            carChooseStyle.setBrandGroupName(searchResultItem.getGroupName());
            carChooseStyle.setBrandLogo(searchResultItem.getMakeLogo());
            if (searchResultItem.getName() != null){

                // Only a name that splits into exactly two space-separated words yields a model
                // name, the second word; for "A B" it is "B", while a one-word or three-word name
                // sets nothing.
                String[] modelStrings = searchResultItem.getName().split(" ");
                if (modelStrings.length == 2){
                    carChooseStyle.setModelName(modelStrings[1]);
                }
            }
            searchResultItem = null;
            fromSearch = false;
        }
        if (styleSearchItem != null && fromSearch) {
            carChooseStyle.setBrandName(styleSearchItem.getMakeName());
            carChooseStyle.setBrandGroupName(styleSearchItem.getGroupName());
            carChooseStyle.setBrandLogo(styleSearchItem.getMakeLogo());
            styleSearchItem = null;
        }
        // When a series was clicked, its name overrides any model name taken from the search item.
        if (modeModel != null) {
            carChooseStyle.setModelName(modeModel.getName());
            carChooseStyle.setModelGroupName(modeModel.getModelGroupName());
        }
        carChooseStyle.setModelId(Integer.valueOf(model.getModelId()));
        carChooseStyle.setStyleId(Integer.valueOf(model.getId()));
        carChooseStyle.setStyleName(model.getName());
        carChooseStyle.setFullName(model.getFullName());
        carChooseStyle.setStyleGroupName(model.getStyleGroupName());
        // The model year becomes the earliest registration month, so a year of Y gives "(Y-1)-01".
        // For the latest month the code takes the previous month of the current year when
        // nextYear+1 is not before the current year Y. Calendar months are zero-based and not
        // padded, so a current month of April (index 3) gives "Y-3", and January (index 0) gives
        // "(Y-1)-12". If nextYear+1 is earlier than Y, the result is "(nextYear+1)-12".
        carChooseStyle.setYear(Integer.parseInt(model.getYear()));
        // earliest registration: January of the year before the model year
        carChooseStyle.setMinYear(Integer.parseInt(model.getYear()) - 1 + "-01");
        // latest registration: the previous month, or December of the year after the next year if that is earlier
        carChooseStyle.setMaxYear(Integer.parseInt(model.getNextYear()) + 1 >= y ? mon == 0 ? y - 1 + "-12" : y + "-" + mon : Integer.parseInt(model.getNextYear()) + 1 + "-12");
        Intent intent = new Intent(this, HomeMVPActivity.class);
        intent.putExtra("mQueryCarStyle", carChooseStyle);
        setResult(-1, intent);
        // The same CarChooseStyle is also posted on EventBus with sourceFromId, so listeners get
        // it even without reading the activity result.
        EventBus.getDefault().post(PriceChangeHolder.create(carChooseStyle, sourceFromId));
        finish();
    }


    /**
     * Opening is animated, unlike closeDrawer, and an already open drawer is not touched.
     */
    private void openDrawer(SlidingDrawer drawer) {
        if (!drawer.isOpened()) {
            drawer.animateOpen();
        }
    }

    /**
     * Last make id and series id sent to the presenter; finishWithStyle copies them onto the
     * chosen style.
     */
    String makeId = "";
    String modelId = "";

    /**
     * The filter arguments are handed to buildStyleParams in a different order, because that
     * method takes displacement before gearBox; the map keys stay correct.
     */
    private void requestStyles(String modelId, String gearBox, String displacement) {
        if (isFinishing()) {
            return;
        }
        presenter.loadCarModels(buildStyleParams(modelId, displacement, gearBox));
        // The field is updated after the request is sent and even if the reply fails, so it always
        // holds the last series id asked for.
        this.modelId = modelId;
    }

    /**
     * The make id is stored for finishWithStyle at the time of asking, whatever the reply turns
     * out to be.
     */
    private void requestModels(String makeId) {
        if (isFinishing()) {
            return;
        }
        presenter.loadCarStyles(buildModelParams(makeId));
        this.makeId = makeId;
    }

    /**
     * Parameters for the make list. The sign is computed over the map before the sign entry is
     * added, so it covers isEstimate, inSale and v, and any new parameter must be put before the
     * sign line.
     */
    public Map<String, Object> getContentRoot() {
        Map<String, Object> mapRoot = new HashMap<String, Object>();
        mapRoot.put("isEstimate", String.valueOf(settingsModel.getIsEstimate()));
        mapRoot.put("inSale", String.valueOf(settingsModel.getInSale()));
        mapRoot.put("v", "1.0");
        mapRoot.put("sign", SignUtils.sign(mapRoot));
        return mapRoot;
    }

    /**
     * Parameters for the style list of one series; empty gearBox and displacement strings are sent
     * as they are when no filter is chosen.
     */
    public Map<String, Object> buildStyleParams(String modelId, String displacement, String gearBox) {
        Map<String, Object> mapRoot = new HashMap<String, Object>();
        mapRoot.put("modelId", modelId);
        mapRoot.put("displacement", displacement);
        mapRoot.put("gearBox", gearBox);
        mapRoot.put("isEstimate", String.valueOf(settingsModel.getIsEstimate()));
        mapRoot.put("inSale", String.valueOf(settingsModel.getInSale()));
        mapRoot.put("v", "1.0");
        mapRoot.put("sign", SignUtils.sign(mapRoot));
        return mapRoot;
    }

    @Override
    public void showMake(ChooseCarMake make) {
        ChooseStyleMakeResult hotMakeAndMakeGroup = new ChooseStyleMakeResult();

        // The make data is read only after the status is checked, so a failed response may carry
        // no data.
        if (make.getStatus() == 200) {
            hotMakeAndMakeGroup.setHotMakeList(make.getData().getHotMakeList());
            hotMakeAndMakeGroup.setMakeGroupList(make.getData().getMakeGroupList());
            makeView.updateData(settingsModel.isAddAllMake(), hotMakeAndMakeGroup);
            if (searchResultItem != null && settingsModel.getmChooseStyle() != null && !makeReloaded) {
                makeView.selectGroupAndMake(searchResultItem.getGroupName(), searchResultItem.getMakeId());
                // The series request uses the brand id from the settings' stored choice, not the
                // search item's make id.
                requestModels(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            }
            if (styleSearchItem != null && settingsModel.getmChooseStyle() != null && !makeReloaded) {
                makeView.selectGroupAndMake(styleSearchItem.getGroupName(), styleSearchItem.getMakeId());
                requestModels(String.valueOf(settingsModel.getmChooseStyle().getBrandId()));
            }
        } else {
            DialogUtils.showToast(this, make.getMsg());
        }
        makeReloaded = false;
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
    }

    @Override
    public void showStyle(ChooseStyleResult result) {
        // On success the style drawer opens and the titles, series and style highlights are
        // restored from whichever source is active. With fromSearch true the search item is used;
        // otherwise the prefilled item, if present.
        if (result.getStatus() == 200) {
            styleView.setData(result);
            openDrawer(styleDrawer);
            titleView.setText("选择车型");
            if (searchResultItem != null && fromSearch) {
                if (!TextUtils.isEmpty(searchResultItem.getModelId())) {
                    modelView.setModelChildSelect(searchResultItem.getModelId());
                }
                makeView.selectGroupAndMake(searchResultItem.getGroupName(), searchResultItem.getMakeId());
                if (settingsModel.getmChooseStyle() != null && !TextUtils.isEmpty(settingsModel.getmChooseStyle().getStyleId() + "")) {
                    styleView.setStyleChildSelect(String.valueOf(settingsModel.getmChooseStyle().getStyleId()));
                }
            }
            if (styleSearchItem != null && !fromSearch) {
                if (!TextUtils.isEmpty(styleSearchItem.getModelId())) {
                    modelView.setModelChildSelect(styleSearchItem.getModelId());
                }
                makeView.selectGroupAndMake(styleSearchItem.getGroupName(), styleSearchItem.getMakeId());
                if (settingsModel.getmChooseStyle() != null && !TextUtils.isEmpty(settingsModel.getmChooseStyle().getStyleId() + "")) {
                    styleView.setStyleChildSelect(String.valueOf(settingsModel.getmChooseStyle().getStyleId()));
                }
            }
        } else {
            DialogUtils.showToast(this, result.getMsg());
        }
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
    }

    @Override
    public void showMode(ChooseStyleModeResult result) {
        // The series header uses the name and logo of the active source. That is makeModel after a
        // manual make pick, or the search or prefilled item while makeReloaded is still false.
        if (result.getStatus() == 200) {
            if (makeModel != null && !fromSearch) {
                modelView.setModelData(makeModel.getMakeName(), makeModel.getMakeLogo(), result);
            }
            if (searchResultItem != null && fromSearch && !makeReloaded) {
                modelView.setModelData(searchResultItem.getMakeName(), searchResultItem.getMakeLogo(), result);
            }
            if (styleSearchItem != null && !fromSearch && !makeReloaded) {
                modelView.setModelData(styleSearchItem.getMakeName(), styleSearchItem.getMakeLogo(), result);
            }
            titleView.setText("选择车系");
            // With show type 3 the replay goes on to the style level by itself. If the item has no
            // series id (for example a search result whose id was "0" and became empty), the style
            // drawer is closed and loading is dismissed instead.
            if (searchResultItem != null && settingsModel.getIsShowType() == 3 && fromSearch && !makeReloaded) {
                if (!TextUtils.isEmpty(searchResultItem.getModelId())) {
                    requestStyles(searchResultItem.getModelId(), "", "");
                } else {
                    closeDrawer(styleDrawer);
                    BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
                }
            }
            if (styleSearchItem != null && settingsModel.getIsShowType() == 3 && !fromSearch && !makeReloaded) {
                if (!TextUtils.isEmpty(styleSearchItem.getModelId())) {
                    requestStyles(styleSearchItem.getModelId(), "", "");
                } else {
                    closeDrawer(styleDrawer);
                    BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
                }
            }
            // Cleared only on a successful reply, so after a failed series request the next reply
            // still skips the replay.
            makeReloaded = false;
        } else {
            DialogUtils.showToast(this, result.getMsg());
        }
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
    }

    /**
     * Parameters for the series list of one make, signed the same way as getContentRoot.
     */
    public Map<String, Object> buildModelParams(String makeId) {
        Map<String, Object> mapRoot = new HashMap<String, Object>();
        mapRoot.put("makeId", makeId);
        mapRoot.put("isEstimate", String.valueOf(settingsModel.getIsEstimate()));
        mapRoot.put("inSale", String.valueOf(settingsModel.getInSale()));
        mapRoot.put("v", "1.0");
        mapRoot.put("sign", SignUtils.sign(mapRoot));
        return mapRoot;
    }

    /**
     * Failure path of the series-to-style step: the style drawer still opens, but shows the view's
     * error state instead of a list.
     */
    @Override
    public void hideMode() {
        BuyCarFilterOptions.filterEnabled = DialogUtils.dismissLoading();
        styleView.showError();
        openDrawer(styleDrawer);
        titleView.setText("选择车型");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 3001 matches the search screen started from onClick, and only a reply
        // with the same code 3001 is handled.
        if (requestCode == 3001 && resultCode == 3001) {
            if (data != null) {
                fromSearch = true;
                makeReloaded = false;
                searchResultItem = (ChooseStylrSearchItemModel) data.getSerializableExtra("get_search_result_Item_model");
                styleView.clearHeadSelection();
                // A series id of "0" is turned into an empty string, so the later isEmpty checks
                // treat the result as make-only and do not request styles.
                if ("0".equals(searchResultItem.getModelId())) {
                    searchResultItem.setModelId("");
                }
                makeView.selectGroupAndMake(searchResultItem.getGroupName(), searchResultItem.getMakeId());
                // With show type 1 the search result only marks the make; the series list is not
                // loaded.
                if (settingsModel.getIsShowType() != 1) {
                    requestModels(searchResultItem.getMakeId());
                }
            }
        }
    }

    /**
     * Handles make clicks from the make view. Show type 1 or a click on the all-makes entry
     * finishes at once. Otherwise the make is kept, all prefill and search state is dropped, its
     * series are requested, and both drawers are closed so the new list starts from a clean view.
     */
    private ChooseStyleMakeView.RequestModelCallback makeCallback = new ChooseStyleMakeView.RequestModelCallback() {
        @Override
        public void onModelSelected(ChooseStyleMakeModel makeModel, boolean isOnlyAllClick) {
            makeReloaded = true;
            if (settingsModel.getIsShowType() == 1 || isOnlyAllClick) {
                finishWithMake(makeModel);
            } else {
                ChooseCarInfoActivity.this.makeModel = makeModel;
                // After a search the chosen make is not kept, so brand fields in later finishes
                // come only from what the user picks next.
                if (fromSearch) {
                    ChooseCarInfoActivity.this.makeModel = null;
                }
                fromSearch = false;
                styleSearchItem = null;
                requestModels(makeModel.getMakeId());
                closeDrawer(modelDrawer);
                closeDrawer(styleDrawer);
            }
        }

        @Override
        public void onRetry() {
            requestMakes();
        }
    };
    /**
     * Handles series clicks and the end of series loading in the series view.
     */
    private ChooseStyleModelView.ModelSelectCallBack modelCallback = new ChooseStyleModelView.ModelSelectCallBack() {
        @Override
        public void onModelSelected(ChooseStyleModeModel modeModel) {
            // The valuation caller gets only a full name and series id, through EventBus, and the
            // screen closes without calling setResult.
            if ("ValuationHedgeActivity".equals(fromPage)) {
                String carName = null;
                // The make name is added in front only when the series name lacks it. With make
                // "A" the name "A 3" stays as it is, while "3" becomes "A 3".
                if (modeModel.getName().contains(modeModel.getMakeName())) {
                    carName = modeModel.getName();
                } else {
                    carName = modeModel.getMakeName() + " " + modeModel.getName();
                }
                CarChooseStyle carChooseStyle = new CarChooseStyle();
                carChooseStyle.setFullName(carName);
                carChooseStyle.setModelId(Integer.valueOf(modeModel.getId()));

                EventBus.getDefault().post(PriceChangeHolder.create(carChooseStyle, sourceFromId));

                finish();
            } else {
                // Marks a manual pick, so the following replies do not replay the prefilled or
                // searched choice.
                makeReloaded = true;
                if (modeModel != null) {
                    // Show type 2 ends at series level; any other type loads that series' styles
                    // with no gearbox or displacement filter.
                    if (settingsModel.getIsShowType() == 2) {
                        finishWithMode(modeModel);
                    } else {
                        ChooseCarInfoActivity.this.modeModel = modeModel;
                        styleSearchItem = null;
                        // While in search mode the searched item's series id is replaced by the
                        // clicked one, so onFilterChanged and showStyle then use the new series.
                        if (fromSearch) {
                            makeModel = null;
                            searchResultItem.setModelId(modeModel.getId());
                        }
                        requestStyles(modeModel.getId(), "", "");
                        closeDrawer(styleDrawer);
                    }
                }
            }
        }

        // The series drawer only opens once the series view reports that its list is loaded.
        @Override
        public void onModelListLoaded() {
            openDrawer(modelDrawer);
        }
    };
    private ChooseStyleView.ChooseStyleViewCallBack styleCallback = new ChooseStyleView.ChooseStyleViewCallBack() {
        @Override
        public void onStyleSelected(ChooseStyleModel model) {
            finishWithStyle(model);
        }

        @Override
        public void onBackClicked() {
            closeDrawer(styleDrawer);
        }

        // Reloads styles with new filters for the series in use. The search item is checked first,
        // then the clicked series, then the prefilled item; if none applies an empty id is sent.
        @Override
        public void onFilterChanged(String gearBox, String displacement) {
            String id = "";
            if (searchResultItem != null && fromSearch) {
                id = searchResultItem.getModelId();
            } else if (modeModel != null) {
                id = modeModel.getId();
            } else if (styleSearchItem != null && !TextUtils.isEmpty(styleSearchItem.getModelId())) {
                id = styleSearchItem.getModelId();
            }
            requestStyles(id, gearBox, displacement);
        }

        // Same search screen as the title search button outside the valuation flow.
        @Override
        public void onSearchClicked() {
            ActivityNavigator.openChooseCarMakeSearch(ChooseCarInfoActivity.this, settingsModel);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_title_return_textView:
                finish();
                break;
            // Only the valuation flow starts search for a result under code 3001, which
            // onActivityResult handles with its slide-in transition; other callers go through
            // ActivityNavigator.
            case R.id.view_title_right_search_textView:
                if ("ValuationHedgeActivity".equals(fromPage)) {
                    Intent intent = new Intent(this, ChooseCarMakeSearchActivity.class);
                    intent.putExtra("get_choose_style_settingsModel", settingsModel);
                    intent.putExtra("from", "ValuationHedgeActivity");
                    startActivityForResult(intent, 3001);
                    overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
                } else {
                    ActivityNavigator.openChooseCarMakeSearch(ChooseCarInfoActivity.this, settingsModel);
                }
                break;
        }
    }

    /**
     * Balances the registration made in initViews, so events stop reaching this screen after it is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The style drawer is nested in the series drawer. Closing the series drawer also closes the
     * style drawer, and each closed drawer's handle is shrunk to zero width. The title is then set
     * for the deepest drawer still open; when the series drawer is closed the make title is the
     * one left.
     */
    @Override
    public void onDrawerClosed() {
        if (!modelDrawer.isOpened() && styleDrawer.isOpened()) {
            styleDrawer.close();
        }
        if (!styleDrawer.isOpened()) {
            styleHandle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (!modelDrawer.isOpened()) {
            modelHandle.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (modelDrawer.isOpened() && !styleDrawer.isOpened()) {
            titleView.setText("选择车系");
        }
        if (!modelDrawer.isOpened()) {
            titleView.setText("选择品牌");
        }

    }

    /**
     * A drawer that is open gets a 40-pixel wide handle, which onDrawerClosed sets back to zero
     * width.
     */
    @Override
    public void onDrawerOpened() {
        if (modelDrawer.isOpened()) {
            modelHandle.setLayoutParams(new ViewGroup.LayoutParams(40, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (styleDrawer.isOpened()) {
            styleHandle.setLayoutParams(new ViewGroup.LayoutParams(40, ViewGroup.LayoutParams.MATCH_PARENT));
        }

    }

    /**
     * Code 1 closes both drawers and goes back to the make list, code 2 closes only the style
     * drawer; any other code or a null holder is ignored.
     */
    @Subscribe
    public void onEvent(CodeHolder holder) {
        if (holder != null && holder.code == 1) {
            closeDrawer(modelDrawer);
            closeDrawer(styleDrawer);
        } else if (holder != null && holder.code == 2) {
            closeDrawer(styleDrawer);
        }
    }

    /**
     * Back first closes the loading dialog and cancels a running make-list request, then leaves
     * normal back handling to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            DialogUtils.dismissLoading();
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        return super.onKeyDown(keyCode, event);

    }

}
