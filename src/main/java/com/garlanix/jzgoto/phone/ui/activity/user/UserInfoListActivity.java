/*
 * Shows the user's account information in four tabs (basic info, vehicle, usage process, device),
 * each backed by a fragment in a ViewPager. A popup offers day, month and year options that set
 * rangeType and reload the data through UserInfoPresenter with a signed request. When a page is
 * selected, infoList is pushed into that page's fragment with updateCounts. The activity registers
 * on EventBus in initViews and unregisters in onDestroy. Between those calls it finishes itself
 * when a CloseEvent arrives with its flag set and type 1.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseEvent;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.user.HGInfoBean;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.BasicInfoFragment;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.CarInfoFragment;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.DeviceInfoFragment;
import com.garlanix.jzgoto.phone.ui.fragment.hegui.ProcessInfoFragment;
import com.garlanix.jzgoto.phone.utils.DensityUtils;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.utils.UserHelper;

import app.common.mvp.core.event.CloseEvent;
import app.common.mvp.core.presenter.UserInfoPresenter;
import app.common.mvp.core.view.UserInfoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import secondcar.jzg.jzglib.http.BaseResponse;
import secondcar.jzg.jzglib.utils.LogUtils;

public class UserInfoListActivity extends BaseMvpActivity<UserInfoView, UserInfoPresenter> implements UserInfoView {
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.my_root)
    View my_root;
    @BindView(R.id.linCondition)
    LinearLayout linCondition;
    @BindView(R.id.txtTime)
    TextView txtTime;
    @BindView(R.id.imgTriangle)
    ImageView imgTriangle;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Built once in initPopupWindow and reused for every later show.
     */
    private PopupWindow popupWindow;
    RelativeLayout dayLayout;
    TextView dayText;
    ImageView dayArrow;
    RelativeLayout monthLayout;
    TextView monthText;
    ImageView monthArrow;
    RelativeLayout yearLayout;
    TextView yearText;
    ImageView yearArrow;
    /**
     * Pairs each popup option's label with its check arrow so showConditionPopup can highlight the
     * current choice. The order is day, month, year.
     */
    List<ConditionItem> tabItems = new ArrayList<>();

    private BasicInfoFragment basicFragment;
    private CarInfoFragment carFragment;
    private ProcessInfoFragment processFragment;
    private DeviceInfoFragment deviceFragment;

    private String[] tabTitles = new String[]{"用户基本信息", "车辆信息", "使用过程信息", "用户设备信息"};

    /**
     * Set only by the popup options: 1 for day, 2 for month, 3 for year. It is sent as a string in
     * loadData.
     */
    int rangeType = 1;//默认按天

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userinfo_list;
    }

    @Override
    protected void initViews() {
        setupStatusBar();
        tvTitle.setText("用户账号信息");

        registerEventBus();

        // Must run before the tabItems are added. It is what assigns dayText, dayArrow and the
        // other option views. Otherwise the items would hold nulls and showConditionPopup would
        // skip all of them.
        initPopupWindow();

        tabItems.add(new ConditionItem(dayText, dayArrow));
        tabItems.add(new ConditionItem(monthText, monthArrow));
        tabItems.add(new ConditionItem(yearText, yearArrow));

        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        mTabLayout.setupWithViewPager(mViewPager);
        // Moves the pager to the page with the same index as the selected tab, for positions 0 to
        // 3.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() != 0) {
                    if (tab.getPosition() == 1)
                        mViewPager.setCurrentItem(1);
                    else if (tab.getPosition() == 2)
                        mViewPager.setCurrentItem(2);
                    else if (tab.getPosition() == 3)
                        mViewPager.setCurrentItem(3);
                    return;
                }
                mViewPager.setCurrentItem(0);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Pushes the current infoList into the fragment of the selected page. The fragment
            // fields are set by the adapter's instantiateItem.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        basicFragment.updateCounts(infoList);
                        break;
                    case 1:
                        carFragment.updateCounts(infoList);
                        break;
                    case 2:
                        processFragment.updateCounts(infoList);
                        break;
                    case 3:
                        deviceFragment.updateCounts(infoList);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The first load uses the default rangeType of 1 (day).
        loadData();
    }

    @Override
    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    /**
     * The list handed to whichever fragment's page is selected. The fragments read it through
     * updateCounts.
     */
    List<HGInfoBean> infoList = new ArrayList<>();


    @Override
    public void onResult(BaseResponse result) {

    }

    /**
     * Creates the popup and caches its option views only on the first call. Later calls just
     * re-apply the focusable and outside-touchable flags.
     */
    private void initPopupWindow() {
        if (popupWindow == null) {
            int height = DensityUtils.getScreenHeight(this);
            LogUtils.log("fdf", height + "ssss");
            View contentView = LayoutInflater.from(this).inflate(R.layout.pop_zh_condition, null);
            // The popup spans the full width and the full screen height, and the last argument
            // makes it focusable.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height, true);

            dayLayout = (RelativeLayout) contentView.findViewById(R.id.relConditionDay);
            dayText = (TextView) contentView.findViewById(R.id.txtConditionDay);
            dayArrow = (ImageView) contentView.findViewById(R.id.imgDay);
            monthLayout = (RelativeLayout) contentView.findViewById(R.id.relConditionMonth);
            monthText = (TextView) contentView.findViewById(R.id.txtConditionMonth);
            monthArrow = (ImageView) contentView.findViewById(R.id.imgMonth);
            yearLayout = (RelativeLayout) contentView.findViewById(R.id.relConditionYear);
            yearText = (TextView) contentView.findViewById(R.id.txtConditionYear);
            yearText = (TextView) contentView.findViewById(R.id.txtConditionYear);
            yearArrow = (ImageView) contentView.findViewById(R.id.imgYear);

            // Turning clipping off lets the window extend past the screen edge. This matters
            // because it is screen-high and shown below an offset from the top.
            popupWindow.setClippingEnabled(false);
            dayLayout.setOnClickListener(v -> onDayClick(v));
            monthLayout.setOnClickListener(v -> onMonthClick(v));
            yearLayout.setOnClickListener(v -> onYearClick(v));
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
            // Undoes the highlight that showConditionPopup applies to the trigger. This runs
            // however the popup closes, including after an option is picked.
            popupWindow.setOnDismissListener(() -> onPopupDismiss());
        }

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

    }

    /**
     * Each option copies its label into txtTime, stores its range type, reloads and closes the
     * popup. For example, tapping month sets rangeType to 2 and sends "2".
     */
    private void onDayClick(View v){
        txtTime.setText(dayText.getText().toString());
        rangeType = 1;
        loadData();
        popupWindow.dismiss();
    }

    private void onMonthClick(View v){
        txtTime.setText(monthText.getText().toString());
        rangeType = 2;
        loadData();
        popupWindow.dismiss();
    }

    private void onYearClick(View v) {
        txtTime.setText(yearText.getText().toString());
        rangeType = 3;
        loadData();
        popupWindow.dismiss();
    }

    private void onPopupDismiss(){
        imgTriangle.setImageResource(R.drawable.zh_triangle_down);
        txtTime.setTextColor(getColor(R.color.zh_black));
    }

    /**
     * The signature is computed over the three entries present at that point, so the "sign" entry
     * is not part of its own input.
     */
    private void loadData(){
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("userId", UserHelper.getUserId());
        params.put("v", "1.0");
        params.put("rangeType", rangeType+"");
        String sign = SignUtils.sign(params);
        params.put("sign", sign);
        presenter.loadUserInfo(params);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * ButterKnife's binding class routes clicks on these two ids to this method.
     */
    @OnClick({R.id.linCondition, R.id.ivBack})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:{
                finish();
                break;
            }
            case R.id.linCondition:
                showConditionPopup();
                break;
            default:
                break;
        }
    }

    /**
     * An option is highlighted when its label text equals txtTime's text exactly, which the option
     * click handlers ensure by copying the label. If nothing matches, every option is drawn black
     * with its arrow hidden.
     */
    private void showConditionPopup() {
        if (txtTime == null)
            return;

        // highlight the option matching the currently selected range
        for (int i = 0; i < tabItems.size(); i++) {
            ConditionItem item = tabItems.get(i);
            if (item==null||item.getText()==null||item.getArrow()==null)
                continue;

            if (txtTime.getText().toString().equals(item.getText().getText().toString())) {
                item.getText().setTextColor(getColor(R.color.zh_blue));
                item.getArrow().setVisibility(View.VISIBLE);
            } else {
                item.getText().setTextColor(getColor(R.color.zh_black));
                item.getArrow().setVisibility(View.GONE);
            }
        }

        imgTriangle.setImageResource(R.drawable.zh_triangle_up);
        txtTime.setTextColor(getColor(R.color.zh_blue));
        // The vertical offset is the status bar height plus 94 dp in pixels. For example, with a
        // 72 px status bar and a density of 3, y = 72 + 282 = 354 px from the top.
        int titleHeight = ScreenUtils.getStatusBarHeight(this) + ScreenUtils.dp2px(this, 94.0F);
        popupWindow.showAtLocation(linCondition, Gravity.TOP, 0, titleHeight);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        unregisterEventBus();
    }

    /**
     * ViewPage 适配器
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Creates each fragment only once and keeps it in its field.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (basicFragment == null) {
                        basicFragment = new BasicInfoFragment();
                    }
                    return basicFragment;
                case 1:
                    if (carFragment == null) {
                        carFragment = new CarInfoFragment();
                    }
                    return carFragment;
                case 2:
                    if (processFragment == null) {
                        processFragment = new ProcessInfoFragment();
                    }
                    return processFragment;
                case 3:
                    if (deviceFragment == null) {
                        deviceFragment = new DeviceInfoFragment();
                    }
                    return deviceFragment;
            }
            return null;
        }

        /**
         * FragmentPagerAdapter can return a fragment that FragmentManager restored, without
         * calling getItem. Reassigning the fields here keeps updateCounts aimed at the fragment
         * actually shown.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    basicFragment = (BasicInfoFragment) item;
                    break;
                case 1:
                    carFragment = (CarInfoFragment) item;
                    break;
                case 2:
                    processFragment = (ProcessInfoFragment) item;
                    break;
                case 3:
                    deviceFragment = (DeviceInfoFragment) item;
                    break;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Four pages, one per entry in tabTitles. setupWithViewPager takes the tab labels from
            // getPageTitle.
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    /**
     * Holds one popup option's label and arrow. Either one may be null, which showConditionPopup
     * checks for.
     */
    class ConditionItem {

        TextView text;
        ImageView arrow;

        public ConditionItem(TextView text, ImageView arrow) {
            this.text = text;
            this.arrow = arrow;
        }

        public ImageView getArrow(){
            return arrow;
        }

        public TextView getText(){
            return text;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BaseEvent event) {
        if (event == null)
            return;

        if (event instanceof CloseEvent) {
            CloseEvent closeEvent = (CloseEvent) event;
            // Only an event with flag set and type 1 closes this screen. Other CloseEvents are
            // ignored.
            if (closeEvent.flag && closeEvent.type==1) {
                finish();
            }
        }
    }
}
