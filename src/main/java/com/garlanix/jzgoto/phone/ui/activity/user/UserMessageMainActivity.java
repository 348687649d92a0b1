package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.ui.fragment.user.UserPrivateMessageFragment;
import com.garlanix.jzgoto.phone.ui.fragment.user.UserPublicMessageFragment;

import app.core.base.mvp.ValuationBasePresenter;

/**
 * 消息中心：我的通知和系统公告两页。
 */
public class UserMessageMainActivity extends BaseMvpActivity {

    private TextView privateTab;
    private TextView publicTab;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_message_main;
    }

    @Override
    protected void initViews() {
        setSwipeEnabled(true);
        ((TextView) findViewById(R.id.view_title_textView)).setText("消息中心");
        findViewById(R.id.view_title_right_textView).setVisibility(View.GONE);
        findViewById(R.id.view_title_return_textView).setOnClickListener(v -> finish());
        privateTab = findViewById(R.id.tv_message_tab_private);
        publicTab = findViewById(R.id.tv_message_tab_public);
        privateTab.setOnClickListener(v -> showTab(true));
        publicTab.setOnClickListener(v -> showTab(false));
        // Opens on the personal notices.
        showTab(true);
    }

    private void showTab(boolean personal) {
        // Exactly one tab is selected at any time.
        privateTab.setSelected(personal);
        publicTab.setSelected(!personal);
        // A new fragment is made on every switch, so a page's state is not kept between switches.
        Fragment page = personal ? new UserPrivateMessageFragment() : new UserPublicMessageFragment();
        // commitNow applies the swap at once, before the click handler returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_message_content, page).commitNow();
    }

    @Override
    protected ValuationBasePresenter createPresenter() {
        return null;
    }
}
