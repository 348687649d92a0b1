/*
 * Builds the body of an apply form that collects a phone number and a set of chosen reasons, then
 * hands them to a listener supplied by the caller. The constructor inflates the layout, binds its
 * views through ButterKnife, prefills the phone field for a logged-in user and attaches an adapter
 * over the caller's reason list. Grid taps flip the checked flag on the shared reason beans and
 * record picks other than the last one in selectedReasons. A submit tap joins those ids and calls
 * the listener, so setOldTONewCallBack must be called before submit can do anything.
 */
package com.garlanix.jzgoto.phone.widget.replacecar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.garlanix.jzgoto.phone.utils.EmptyUtils;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.app.AppContext;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;
import com.garlanix.jzgoto.phone.ui.transfercar.recommend.ApplyReasonAdapter;
import com.garlanix.jzgoto.phone.utils.AnalyticsUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.MileageUtils;

import java.util.ArrayList;
import java.util.List;

public class OldToNewApplyDialogView extends LinearLayout {

    @BindView(R.id.et_phone_number)
    EditText et_phone_number;
    @BindView(R.id.chooseReasonGridView)
    GridView chooseReasonGridView;
    @BindView(R.id.etOtherReason)
    EditText etOtherReason;

    private String userMobile;
    private String phoneNumber;
    /**
     * The adapter shares this list, so the checked flags set here are what the grid draws after
     * notifyDataSetChanged.
     */
    List<OldToNewReasonBean> reasons;
    /**
     * Holds only picks other than the last item. The last item is never added, so its id never
     * reaches reasonIds.
     */
    List<OldToNewReasonBean> selectedReasons = new ArrayList<OldToNewReasonBean>();
    ApplyReasonAdapter reasonAdapter = null;
    OnApplySubmitListener listener;
    String reasonIds = "";
    String otherReason = "";

    public OldToNewApplyDialogView(Context context, List<OldToNewReasonBean> reasons) {
        super(context);
        this.reasons = reasons;
        initView(context);
    }


    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.view_old_to_new_apply_dialog, null);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        setLayoutParams(layoutParams);
        // Binding must come before the login prefill and the adapter setup below, because both use
        // the bound fields.
        ButterKnife.bind(this, view);

        if (AppContext.isLoggedIn()) {
            userMobile = AppContext.personalInfo.getMobile();
            if (!EmptyUtils.isEmpty(userMobile)) {
                et_phone_number.setText(userMobile);
            }
        }
        reasonAdapter = new ApplyReasonAdapter(context, reasons, etOtherReason);
        chooseReasonGridView.setAdapter(reasonAdapter);

        addView(view);
    }

    /**
     * Both buttons read the phone text before the switch. Submit calls the listener only when a
     * listener is set and the phone check passes, but the analytics event is sent on every submit
     * tap.
     */
    @OnClick({R.id.submit_apply, R.id.img_dialog_finish})
    public void onClick(View view) {
        phoneNumber = et_phone_number.getText().toString();
        switch (view.getId()) {
            case R.id.img_dialog_finish:
                DialogUtils.dismissLoading();
                break;
            case R.id.submit_apply:
                if (listener != null && MileageUtils.checkPhoneNumber(getContext(), phoneNumber)) {
                    for (int i = 0; i < selectedReasons.size(); i++) {
                        // Joins ids with commas in selection order. For picks with ids "3" then
                        // "7", the first pass gives "3" and the second gives "3,7".
                        reasonIds = i == 0 ? selectedReasons.get(0).getId() : reasonIds + "," + selectedReasons.get(i).getId();
                    }
                    otherReason = etOtherReason.getText().toString();
                    listener.submit(phoneNumber, reasonIds, otherReason);
                }
                AnalyticsUtils.onEvent(getContext(), "VV511_SellValuation_BuyInsurance_Apply_Button");
                break;
        }
    }

    /**
     * Positions index the same list the adapter shows. Membership uses the bean's equals, so
     * picking an item twice removes it. The last item only toggles its own flag and the visibility
     * of the free-text field.
     */
    @OnItemClick(R.id.chooseReasonGridView)
    void onItemClick(int position) {
        // the last item is "other" and toggles the free-text input
        if (position == reasons.size() - 1) {
            if (reasons.get(position).isChecked()) {
                reasons.get(position).setChecked(false);
                etOtherReason.setVisibility(View.GONE);
            } else {
                reasons.get(position).setChecked(true);
                etOtherReason.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectedReasons.contains(reasons.get(position))) {
                selectedReasons.remove(reasons.get(position));
                reasons.get(position).setChecked(false);
            } else {
                selectedReasons.add(reasons.get(position));
                reasons.get(position).setChecked(true);
            }
        }
        // Redraws the grid from the updated checked flags.
        reasonAdapter.notifyDataSetChanged();
    }

    public void setOldTONewCallBack(OnApplySubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the entered phone, the comma-joined reason ids and the free text when submit passes
     * its checks.
     */
    public interface OnApplySubmitListener {
        void submit(String phone, String reasonIds, String otherReason);
    }
}
