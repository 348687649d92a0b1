/*
 * Shows two grids of filter tags above a style list, one for the biansu group and one for the
 * pailiang group, and reports the keys the user picks. setData copies the incoming option lists
 * into fields that the adapters hold by reference. It then hides any empty group, re-marks options
 * whose ids match the stored keys and refreshes both grids. A tap changes only the stored keys and
 * passes both of them to RequestStyleCallBack, and a tag's selected look changes only when setData
 * runs again. setRequestStyleCallBack must be called before the first tap.
 */
package com.garlanix.jzgoto.phone.widget.choosestyle;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleFilterModel;
import com.garlanix.jzgoto.phone.widget.BuyCarGridViewInScroll;

import java.util.ArrayList;
import java.util.List;

public class ChooseStyleHeadView extends LinearLayout {

    /**
     * Receives the current pair of keys after every tap; an empty string means nothing is chosen
     * in that group.
     */
    public interface RequestStyleCallBack {
        public void onFilterChanged(String bensuKey, String pailiangKey);
    }

    private BuyCarGridViewInScroll biansuGrid;
    private BuyCarGridViewInScroll pailiangGrid;
    private TextView biansuText;
    private TextView pailiangText;

    private List<ChooseStyleFilterModel> biansuModels = new ArrayList<>();
    private List<ChooseStyleFilterModel> pailiangModels = new ArrayList<>();

    /**
     * Ids of the chosen options, or "" for none; they outlive setData calls and are used to
     * re-mark options in each new list.
     */
    private String selectedBiansu = "";
    private String selectedPailiang = "";

    private FilterAdapter biansuAdapter;
    private FilterAdapter pailiangAdapter;

    private RequestStyleCallBack callBack;


    /**
     * One listener serves both grids and tells them apart by the grid's view id, so these ids must
     * match the ones looked up in initView; a click from any other view is ignored.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.choose_style_head_biansu_grid) {
                onFilterSelected(position, true);
            } else if (parent.getId() == R.id.choose_style_head_pailiang_grid) {
                onFilterSelected(position, false);
            }
        }
    };

    public ChooseStyleHeadView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Toggles by the model's stored flag: if the tapped option is already marked its key is
     * cleared, otherwise its id becomes the key. Example: with pailiang key "5", tapping an
     * unmarked biansu option with id "2" gives ("2", ""), while tapping a marked biansu option
     * gives ("", "5"). The loop only guards the index, so a position outside the list changes
     * nothing but the callback still fires.
     */
    private void onFilterSelected(int position, boolean isBiansu) {
        if (isBiansu) {
            for (int i = 0; i < biansuModels.size(); i++) {
                if (position == i) {
                    if (biansuModels.get(position).isSelect()) {
                        selectedBiansu = "";
                    } else {
                        selectedBiansu = biansuModels.get(position).getId();
                        // Choosing a new biansu option drops the pailiang choice, but deselecting
                        // a biansu option keeps it.
                        selectedPailiang = "";
                    }
                }
            }
        } else {
            for (int i = 0; i < pailiangModels.size(); i++) {
                if (position == i) {
                    if (pailiangModels.get(position).isSelect()) {
                        selectedPailiang = "";
                    } else {
                        selectedPailiang = pailiangModels.get(position).getId();
                    }
                }
            }
        }
        // Fires after every tap, even when neither key changed; callBack must already be set or
        // this throws.
        callBack.onFilterChanged(selectedBiansu, selectedPailiang);
    }

    private void initView(Context context) {
        // Inflated with no parent and then added to this layout, so the root's layout_ attributes
        // from XML are not applied.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_choose_style_head_layout, null);
        biansuGrid = (BuyCarGridViewInScroll) rootView.findViewById(R.id.choose_style_head_biansu_grid);
        pailiangGrid = (BuyCarGridViewInScroll) rootView.findViewById(R.id.choose_style_head_pailiang_grid);
        biansuText = (TextView) rootView.findViewById(R.id.choose_style_head_biansu_text);
        pailiangText = (TextView) rootView.findViewById(R.id.choose_style_head_pailiang_text);
        biansuGrid.setOnItemClickListener(itemClickListener);
        pailiangGrid.setOnItemClickListener(itemClickListener);
        addView(rootView);
    }

    /**
     * A group with no options is hidden and its key dropped, so a filter the server no longer
     * offers is not sent again. A hidden grid is shown again when its options return.
     */
    private void updateEmptyViews() {
        if (biansuModels.size() == 0) {
            biansuText.setVisibility(GONE);
            biansuGrid.setVisibility(GONE);
            selectedBiansu = "";
        } else {
            biansuText.setVisibility(VISIBLE);
            biansuGrid.setVisibility(VISIBLE);
        }
        if (pailiangModels.size() == 0) {
            pailiangText.setVisibility(GONE);
            pailiangGrid.setVisibility(GONE);
            selectedPailiang = "";
        } else {
            pailiangText.setVisibility(VISIBLE);
            pailiangGrid.setVisibility(VISIBLE);
        }
    }

    /**
     * Marks exactly the option whose id equals the stored key and unmarks the rest, while a group
     * with an empty key keeps the flags it arrived with. Ids are compared with equals, so a model
     * with a null id throws here.
     */
    private void restoreSelection() {
        if (!TextUtils.isEmpty(selectedBiansu)) {
            for (int i = 0; i < biansuModels.size(); i++) {
                if (biansuModels.get(i).getId().equals(selectedBiansu)) {
                    biansuModels.get(i).setSelect(true);
                } else {
                    biansuModels.get(i).setSelect(false);
                }
            }
        }
        if (!TextUtils.isEmpty(selectedPailiang)) {
            for (int i = 0; i < pailiangModels.size(); i++) {
                if (pailiangModels.get(i).getId().equals(selectedPailiang)) {
                    pailiangModels.get(i).setSelect(true);
                } else {
                    pailiangModels.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Each adapter holds a reference to a field list rather than to the lists given to setData.
     * The first call attaches the adapters, and later calls only need notifyDataSetChanged after
     * the fields are refilled.
     */
    private void refreshAdapters() {
        if (biansuAdapter == null) {
            biansuAdapter = new FilterAdapter();
            biansuAdapter.setModels(biansuModels);
            biansuGrid.setAdapter(biansuAdapter);
        } else {
            biansuAdapter.setModels(biansuModels);
            biansuAdapter.notifyDataSetChanged();
        }
        if (pailiangAdapter == null) {
            pailiangAdapter = new FilterAdapter();
            pailiangAdapter.setModels(pailiangModels);
            pailiangGrid.setAdapter(pailiangAdapter);
        } else {
            pailiangAdapter.setModels(pailiangModels);
            pailiangAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears only the keys; the model flags and grids stay as they are until the next setData,
     * whose restoreSelection then leaves the incoming flags untouched.
     */
    public void clearSelection() {
        selectedBiansu = "";
        selectedPailiang = "";
    }

    /**
     * Both lists must be non-null, since addAll throws on null. Order matters: empty groups drop
     * their key first, the remaining keys then mark the new models, and only then do the adapters
     * redraw.
     */
    public void setData(List<ChooseStyleFilterModel> bModels, List<ChooseStyleFilterModel> pModels) {
        biansuModels.clear();
        pailiangModels.clear();
        biansuModels.addAll(bModels);
        pailiangModels.addAll(pModels);
        updateEmptyViews();
        restoreSelection();
        refreshAdapters();

    }


    public void setRequestStyleCallBack(RequestStyleCallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Used by both grids; each instance wraps one field list, so getCount follows that list's
     * current size.
     */
    private class FilterAdapter extends BaseAdapter {

        List<ChooseStyleFilterModel> models;

        public void setModels(List<ChooseStyleFilterModel> models) {
            this.models = models;
        }

        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position; the click listener works from positions, not from
            // model ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call instead of reusing convertView, so its look comes
            // entirely from the model.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choosestyle_head_tag_layout, null);
            TextView nameText = (TextView) convertView.findViewById(R.id.item_chooseStyle_head_tag_text);
            ChooseStyleFilterModel model = models.get(position);
            nameText.setText(model.getName());
            // The isSelect flag, set only by restoreSelection, picks the blue tag style; otherwise
            // the white tag with dark-grey text is used.
            if (model.isSelect()) {
                nameText.setBackgroundResource(R.drawable.bg_blue_style_head_tag);
                nameText.setTextColor(getResources().getColor(R.color.text_blue));
            } else {
                nameText.setBackgroundResource(R.drawable.bg_white_style_head_tag);
                nameText.setTextColor(getResources().getColor(R.color.text_filter_darkgrey));
            }
            return convertView;
        }
    }
}
