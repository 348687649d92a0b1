/*
 * A single text tag for a subscription condition, created only from code. It inflates its layout
 * into itself, binds the text view through ButterKnife, and shows whatever text setTagText last
 * stored.
 */
package com.garlanix.jzgoto.phone.widget.user;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garlanix.jzgoto.phone.R;

public class SubscribeConditionTagView extends LinearLayout {

    private String tagText;
    @BindView(R.id.view_tag_text)
    TextView mTagTextView;

    public SubscribeConditionTagView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_user_subscribe_condition_tag_layout, this);
        // Binding must follow inflation, because the bound view is looked up among the children
        // just added.
        ButterKnife.bind(this);
    }

    private void refreshTagText() {
        mTagTextView.setText(tagText);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Reapplies the stored text, which is null if setTagText has not been called yet.
        refreshTagText();
    }

    public void setTagText(String tagText) {
        this.tagText = tagText;
        refreshTagText();
    }
}
