/*
 * Binds the views of the user-info editing screen to fields of EditUserInfoActivity and sends
 * clicks on five views to the activity's single onClick. unbind undoes all of this. The
 * constructor finds each view by id under rootView. A missing view makes the lookup throw, and the
 * error carries the description string naming the field or method. The binding keeps its own
 * references to the five clickable views so unbind can detach their listeners after the activity's
 * fields are nulled. unbind works once; a second call throws.
 */
package com.garlanix.jzgoto.phone.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlanix.jzgoto.phone.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses the null value to detect a repeated
     * call.
     */
    private EditUserInfoActivity activity;
    /**
     * These five references are held apart from the activity's fields. Two of the views have no
     * activity field at all, so only this binding can clear their listeners.
     */
    private View saveButton;
    private View userImageView;
    private View sexLayout;
    private View addressLayout;
    private View nicknameLayout;

    public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity activity, View rootView) {
        this.activity = activity;

        View saveView = Utils.findRequiredView(rootView, R.id.btn_save, "field 'mSaveUserInfoBtn' and method 'onClick'");
        activity.mSaveUserInfoBtn = saveView;
        saveButton = saveView;
        // DebouncingOnClickListener suppresses repeated taps in quick succession. Every listener
        // here forwards to the same activity.onClick, which must tell the views apart by their
        // ids.
        saveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View avatarView = Utils.findRequiredView(rootView, R.id.selfimg_user_img, "field 'mImgUserShow' and method 'onClick'");
        // The view already found above is cast instead of looked up again. The cast fails if the
        // view is not an ImageView.
        activity.mImgUserShow = Utils.castView(avatarView, R.id.selfimg_user_img, "field 'mImgUserShow'", ImageView.class);
        userImageView = avatarView;
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        // These six views are stored as fields only, and no listener is attached to them.
        activity.mTvSexValue = Utils.findRequiredViewAsType(rootView, R.id.tv_about_me_msg_sex_value, "field 'mTvSexValue'", TextView.class);
        activity.mEditAgeValue = Utils.findRequiredViewAsType(rootView, R.id.edit_about_me_msg_age_value, "field 'mEditAgeValue'", EditText.class);
        activity.mEditTrueNameValue = Utils.findRequiredViewAsType(rootView, R.id.edit_about_me_msg_truename_value, "field 'mEditTrueNameValue'", EditText.class);
        activity.mTvPhoneNumValue = Utils.findRequiredViewAsType(rootView, R.id.tv_about_me_msg_phonenum_value, "field 'mTvPhoneNumValue'", TextView.class);
        activity.mTvAddressValue = Utils.findRequiredViewAsType(rootView, R.id.tv_about_me_msg_address_value, "field 'mTvAddressValue'", TextView.class);
        // Bound as TextView. An EditText would still pass this cast, since EditText extends
        // TextView.
        activity.mNickNameValue = Utils.findRequiredViewAsType(rootView, R.id.edit_about_me_msg_nickname_value, "field 'mNickNameValue'", TextView.class);

        // Only the click is bound for this row, and the activity gets no field for it.
        View sexView = Utils.findRequiredView(rootView, R.id.linear_about_me_msg_sex, "method 'onClick'");
        sexLayout = sexView;
        sexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View addressView = Utils.findRequiredView(rootView, R.id.linear_about_me_msg_address, "method 'onClick'");
        addressLayout = addressView;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });

        View nicknameView = Utils.findRequiredView(rootView, R.id.linear_about_me_msg_nickname, "method 'onClick'");
        nicknameLayout = nicknameView;
        nicknameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onClick(view);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        EditUserInfoActivity activity = this.activity;
        // Guards against a second unbind. this.activity is already null by then.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before anything else so that any later call reaches the exception above.
        this.activity = null;

        activity.mSaveUserInfoBtn = null;
        activity.mImgUserShow = null;
        activity.mTvSexValue = null;
        activity.mEditAgeValue = null;
        activity.mEditTrueNameValue = null;
        activity.mTvPhoneNumValue = null;
        activity.mTvAddressValue = null;
        activity.mNickNameValue = null;

        // The anonymous listeners capture the activity. Removing them stops the views from keeping
        // the activity reachable after unbind.
        saveButton.setOnClickListener(null);
        saveButton = null;

        userImageView.setOnClickListener(null);
        userImageView = null;

        sexLayout.setOnClickListener(null);
        sexLayout = null;

        addressLayout.setOnClickListener(null);
        addressLayout = null;

        nicknameLayout.setOnClickListener(null);
        nicknameLayout = null;
    }
}
