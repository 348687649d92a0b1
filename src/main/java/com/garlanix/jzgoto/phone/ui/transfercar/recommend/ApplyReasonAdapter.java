/*
 * BaseAdapter that lists selectable reasons and styles each row by the bean's checked flag.
 * Checking or unchecking a reason does not happen here; the adapter only reflects the isChecked
 * state when a row is drawn. The last reason also drives the visibility of an EditText that the
 * caller supplies.
 */
package com.garlanix.jzgoto.phone.ui.transfercar.recommend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.replace.OldToNewReasonBean;

import java.util.List;

public class ApplyReasonAdapter extends BaseAdapter {

    private Context context;
    private List<OldToNewReasonBean> reasons;
    /**
     * The caller's text field, shown or hidden from getView; the adapter never reads its contents.
     */
    private final EditText reasonInput;

    public ApplyReasonAdapter(Context context, List<OldToNewReasonBean> reasons,EditText reasonInput) {
        this.context = context;
        this.reasons = reasons;
        this.reasonInput = reasonInput;
    }

    @Override
    public int getCount() {
        return reasons.size();
    }

    @Override
    public Object getItem(int i) {
        return reasons.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.item_transfercar_recommend_apply_reason, null);
            viewHolder.reasonText = (TextView) view.findViewById(R.id.tvReason);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        OldToNewReasonBean bean = reasons.get(i);

        viewHolder.reasonText.setText(bean.getReasonName());

        // Selected rows get the highlighted background and white text, and unselected ones get the
        // plain background and grey text. Both are set every time so recycled rows don't keep the
        // old style.
        if (bean.isChecked()) {
            // Only the last reason toggles the input; with 4 reasons, index 3 checked shows it and
            // unchecked hides it. This happens only when that row is bound, so after a change the
            // list must be redrawn to update the field.
            if (i == reasons.size() - 1) {
                reasonInput.setVisibility(View.VISIBLE);
            }
            view.setBackgroundResource(R.drawable.old_to_new_reason_selected);
            viewHolder.reasonText.setTextColor(context.getResources().getColor(R.color.white));
        } else{
            if (i == reasons.size() - 1){
                reasonInput.setVisibility(View.GONE);
            }
            view.setBackgroundResource(R.drawable.edittext_old_to_new_bg);
            viewHolder.reasonText.setTextColor(context.getResources().getColor(R.color.color_text_gray));
        }

        return view;
    }

    class ViewHolder {
        TextView reasonText;
    }
}
