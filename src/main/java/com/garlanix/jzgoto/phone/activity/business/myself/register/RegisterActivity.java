/*
 * Runs phone registration as a chain of fragments swapped into one center container under a title
 * bar with a back button. Each shown fragment comes from JZGFragmentManager and is also kept in
 * mCacheFragment, keyed by its class, so back navigation can find the earlier step's instance. The
 * title-bar back button and the hardware back key both go through goBackFragment. It steps
 * RegisterSubmitFragment back to RegisterBeginFragment and RegisterInputMsgFragment back to
 * RegisterSubmitFragment. In any other case it drops the manager's instances of all three classes
 * and returns false, and the activity then finishes. initListener starts the flow at
 * RegisterBeginFragment after clearing the local cache.
 */
package com.garlanix.jzgoto.phone.activity.business.myself.register;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.activity.common.BaseActivity;
import com.garlanix.jzgoto.phone.activity.common.BaseFragment;
import com.garlanix.jzgoto.phone.global.JZGFragmentManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 手机注册
 */
public class RegisterActivity extends BaseActivity {

    // 返回按钮
    private ImageView mImgBack;
    // 标题
    private TextView mTvTitleText;
    // 右侧按钮
    private TextView mTvRightMore;
    // 中间布局的ID
    private final int FRA_REPLACE_CENTER_ID = R.id.rel_register_main_center;
    // 缓存 Fragment
    private final Map<Class<? extends BaseFragment>, BaseFragment> mCacheFragment = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置布局
        setContentView(R.layout.act_register_main_layout);
        // 初始化控件
        initWidget();
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // 返回按钮
        mImgBack = (ImageView) findViewById(R.id.img_title_left_back);
        // 标题
        mTvTitleText = (TextView) findViewById(R.id.tv_title_center_text);
        // 右侧按钮
        mTvRightMore = (TextView) findViewById(R.id.btn_title_right_more);
        // 设置标题
        setTitleText("手机注册");
        // 隐藏右侧的按钮
        mTvRightMore.setVisibility(View.GONE);
        // 初始化监听器
        initListener();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        // 按钮监听器
        View.OnClickListener listener = new View.OnClickListener() {
            // goBackFragment has already shown the earlier step when it returns true; when it
            // returns false there is no earlier step, so the keyboard is hidden and the activity
            // closes.
            @Override
            public void onClick(View v) {
                // 判断 Fragment 是否可以返回
                if (!goBackFragment(getNowOpenFragment())) {
                    // 关闭软键盘
                    hideSoftInput();
                    // 当前 Fragment 无法返回，关闭该 Activity
                    finish();
                }
            }
        };
        // 为返回和右侧按钮设置单击监听事件
        mImgBack.setOnClickListener(listener);
        mTvRightMore.setOnClickListener(listener);
        // 清空缓存
        mCacheFragment.clear();
        // 打开输入手机号码的 Fragment
        toShowFragment(JZGFragmentManager.getFragmentInstance(RegisterBeginFragment.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 关闭软键盘
        hideSoftInput();
    }

    /**
     * 关闭软键盘
     */
    private void hideSoftInput() {
        // 获取 InputMethodManager 对象
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token comes from the focused view, so with nothing focused there is no
        // keyboard target and nothing is done.
        if (imm != null && imm.isActive() && getCurrentFocus() != null) {
            // 隐藏软键盘
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 判断 Fragment 是否可以返回到上一个 Fragment，如果可以返回，则返回true。否则返回false
     *
     * @param fragment 需要判断是否可以返回的 Fragment
     * @return true: Fragment可以返回；false：Fragment不能返回；
     */
    public final boolean goBackFragment(BaseFragment fragment) {
        // 隐藏软键盘
        hideSoftInput();
        // Steps back to the begin instance cached when it was first shown, then drops the submit
        // step from both the local map and the manager.
        if (fragment instanceof RegisterSubmitFragment) {
            // 当前显示的是【提交信息】 Fragment --> 【界面开始】 Fragment
            // 显示【界面开始】 Fragment
            toShowFragment(FRA_REPLACE_CENTER_ID, mCacheFragment.get(RegisterBeginFragment.class));
            // 移除缓存的 Fragment
            mCacheFragment.remove(RegisterSubmitFragment.class);
            // 移除缓存的 Fragment
            JZGFragmentManager.removeFragmentByClass(RegisterSubmitFragment.class);
        } else if (fragment instanceof RegisterInputMsgFragment) {
            // 当前显示的是【输入信息】 Fragment --> 【提交信息】 Fragment
            // 显示【提交信息】 Fragment
            toShowFragment(FRA_REPLACE_CENTER_ID, mCacheFragment.get(RegisterSubmitFragment.class));
            // 移除缓存的 Fragment
            mCacheFragment.remove(RegisterInputMsgFragment.class);
            // 移除缓存的 Fragment
            JZGFragmentManager.removeFragmentByClass(RegisterInputMsgFragment.class);
        } else {
            // Reached for the begin step and for any other fragment, including null. Only the
            // begin step gets its own keyboard-hide and hide call, and the manager's three
            // instances are removed in every case here, while the local map is left as it is.
            if (fragment instanceof RegisterBeginFragment) {
                // 当前显示的是【界面开始】 Fragment
                // 获取 Fragment
                RegisterBeginFragment beginFragment = (RegisterBeginFragment) fragment;
                // 隐藏软键盘
                beginFragment.toHideSoft();
                // 隐藏 fragment
                toHideFragment(fragment);
            }
            // 移除所有缓存的 Fragment
            JZGFragmentManager.removeFragmentByClass(RegisterBeginFragment.class);
            JZGFragmentManager.removeFragmentByClass(RegisterSubmitFragment.class);
            JZGFragmentManager.removeFragmentByClass(RegisterInputMsgFragment.class);
            // 返回false，无法返回上一个 Fragment
            return false;
        }
        // 能够返回上一个 Fragment
        return true;
    }

    /**
     * When goBackFragment handles the back key, the event is kept from super, so the default back
     * action does not run. When it returns false it has already cleared the manager, and super
     * then handles the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 手机上的返回键被按下
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 如果可以返回上一个 Fragment
            if (goBackFragment(getNowOpenFragment())) {
                // 不交给父类处理
                return false;
            }
        }
        // 否则继续传递这个按键
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示 Fragment
     *
     * @param fragment 需要显示的 Fragment，如果为 Null，则显示【界面开始】 Fragment
     */
    public final void toShowFragment(BaseFragment fragment) {
        // A null argument resets the flow: both caches are emptied and the begin fragment is
        // fetched again from the manager.
        if (fragment == null) {
            // 清空缓存
            mCacheFragment.clear();
            // 移除所有缓存的 Fragment
            JZGFragmentManager.removeFragmentByClass(RegisterBeginFragment.class);
            JZGFragmentManager.removeFragmentByClass(RegisterSubmitFragment.class);
            JZGFragmentManager.removeFragmentByClass(RegisterInputMsgFragment.class);
            // 重新获取 Fragment
            fragment = JZGFragmentManager.getFragmentInstance(RegisterBeginFragment.class);
        }
        // 缓存 Fragment
        mCacheFragment.put(fragment.getClass(), fragment);
        // 显示 Fragment
        toShowFragment(FRA_REPLACE_CENTER_ID, fragment);
    }

    /**
     * 设置标题Text
     *
     * @param text 需要设置的标题
     */
    private void setTitleText(String text) {
        // A null or empty title is turned into an empty string before setText.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        mTvTitleText.setText(text);
    }

}
