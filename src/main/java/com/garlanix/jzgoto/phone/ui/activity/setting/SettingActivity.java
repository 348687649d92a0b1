package com.garlanix.jzgoto.phone.ui.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.event.FlagHolder;
import com.garlanix.jzgoto.phone.model.settings.GetPushStatusResultModels;
import com.garlanix.jzgoto.phone.model.settings.GradeJzgResultModels;
import com.garlanix.jzgoto.phone.presenter.SettingsPresenter;
import com.garlanix.jzgoto.phone.utils.AppPreferences;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.SettingsView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置：消息推送开关、清除缓存、意见反馈、评分、分享、关于、账号注销和退出登录。
 */
public class SettingActivity extends BaseMvpActivity<SettingsView, SettingsPresenter> implements SettingsView {
    @BindView(R.id.view_exit_item_container)
    View mBtnExit;
    @BindView(R.id.view_msg_push_imageview)
    ImageView mMsgPushImageView;
    @BindView(R.id.view_clearcache_textview)
    TextView mCacheSizeTextView;
    @BindView(R.id.view_about_item_vision)
    TextView mAboutAppVision;
    @BindView(R.id.view_logout_container)
    View view_logout_container;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("设置");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        // The initial switch state comes from the local preference, not from the server.
        mMsgPushImageView.setSelected(AppPreferences.getPushEnabled(this));
        // Integer division truncates, so 1500 bytes shows as "1KB" and anything under 1024 bytes
        // as "0KB".
        mCacheSizeTextView.setText(cacheSize(getCacheDir()) / 1024 + "KB");
        // getPackageInfo throws a checked exception if the package is not found, and the version
        // label is then left blank.
        try {
            mAboutAppVision.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            mAboutAppVision.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 登录后才有退出登录和账号注销
        int visibility = AppContext.isLoggedIn() ? View.VISIBLE : View.GONE;
        mBtnExit.setVisibility(visibility);
        view_logout_container.setVisibility(visibility);
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_exit_item_container:
                DialogUtils.showConfirm(this, "提示", "确定退出登录吗？", new DialogUtils.DialogClickListener() {
                    @Override
                    public void onConfirm(View v) {
                        exitLogin();
                    }

                    @Override
                    public void onCancel(View v) {
                    }
                });
                break;
            case R.id.view_msg_push_imageview:
            case R.id.view_msg_push_container:
                Map<String, Object> push = new HashMap<>();
                push.put("op", "SetPushStatus");
                push.put("userId", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
                // The status sent is the opposite of the current state, so a selected (on) switch
                // requests "0". The view itself changes only in showPushStatus.
                push.put("status", mMsgPushImageView.isSelected() ? "0" : "1");
                push.put("sign", SignUtils.sign(new HashMap<>(push)));
                presenter.updatePushStatus(push);
                break;
            case R.id.view_logout_container:
                startActivity(new Intent(this, LogOutActivity.class));
                break;
            case R.id.view_feedback_item_container:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.view_grade_item_container:
                Map<String, Object> grade = new HashMap<>();
                grade.put("op", "Score");
                grade.put("userId", AppContext.isLoggedIn() ? AppContext.personalInfo.getId() : "0");
                // The rating sent is always a fixed 5.
                grade.put("score", "5");
                grade.put("sign", SignUtils.sign(new HashMap<>(grade)));
                presenter.submitGrade(grade);
                break;
            case R.id.view_share_item_container:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
                startActivity(Intent.createChooser(share, "分享"));
                break;
            case R.id.view_clearcache_container:
                clearCache(getCacheDir());
                // Recomputed rather than set to zero, because files that fail to delete still
                // count.
                mCacheSizeTextView.setText(cacheSize(getCacheDir()) / 1024 + "KB");
                DialogUtils.showToast(this, "缓存已清除");
                break;
            case R.id.view_about_item_container:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    private void exitLogin() {
        // The stored user and the login flag are cleared and the event posted before personalInfo
        // is set to null.
        AppPreferences.saveUserInfo(this, null);
        AppPreferences.setLoginState(this, "0");
        EventBus.getDefault().post(FlagHolder.create(true));
        AppContext.personalInfo = null;
        finish();
    }

    private static long cacheSize(File file) {
        // A path that is neither a file nor a listable directory adds 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += cacheSize(child);
            }
        }
        return size;
    }

    private static void clearCache(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Contents are deleted first because File.delete fails on a non-empty directory.
                // The top cache directory itself is kept.
                clearCache(child);
                child.delete();
            }
        }
    }

    @Override
    public void showPushStatus(GetPushStatusResultModels result) {
        // This flips the switch relative to its current state, so it assumes exactly one reply per
        // tap. The preference is saved to match.
        boolean enabled = !mMsgPushImageView.isSelected();
        mMsgPushImageView.setSelected(enabled);
        AppPreferences.setPushEnabled(this, enabled);
        DialogUtils.showToast(this, result.getMessage());
    }

    @Override
    public void showGrade(GradeJzgResultModels result) {
        DialogUtils.showToast(this, result.getMessage());
    }

    @Override
    public void hideSettings() {
    }
}
