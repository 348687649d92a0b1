/*
 * Lets the user search car makes and models by name and hands the chosen entry back to the calling
 * activity. Every text change sends a search through the presenter, and pressing Enter also shows
 * a loading dialog before searching. Results come back through showSearch, which refills the
 * shared searchItems list that the adapter reads. Tapping a row returns that item and the
 * launch-time "from" extra with result code 3001. The views bound in initViews must exist before
 * any listener runs, because every listener reads those fields.
 */
package com.garlanix.jzgoto.phone.ui.activity.choosestyle;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.presenter.StyleSearchPresenter;
import com.garlanix.jzgoto.phone.view.ChooseStyleSearchView;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSearchResult;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStyleSettingsModel;
import com.garlanix.jzgoto.phone.model.choosestyle.ChooseStylrSearchItemModel;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.ClickUtils2;
import com.garlanix.jzgoto.phone.utils.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the search view for StyleSearchPresenter, which it creates in createPresenter and
 * receives results from through showSearch.
 */
public class ChooseCarMakeSearchActivity extends BaseMvpActivity<ChooseStyleSearchView, StyleSearchPresenter> implements ChooseStyleSearchView {

    private TextView cancelView;

    private ImageView clearEditView;
    private EditText searchEditText;

    private ListView resultListView;

    /**
     * The adapter holds this same list object, so clearing or refilling it changes what the list
     * shows once notifyDataSetChanged is called.
     */
    private List<ChooseStylrSearchItemModel> searchItems = new ArrayList<>();

    private SearchResultAdapter searchAdapter;

    /**
     * Read from the launching intent's "from" extra and echoed back unchanged in the result
     * intent.
     */
    private String fromSource;

    /***点击搜索条目滑转*/

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Repeated quick taps are dropped, so only one result is set before the activity
            // finishes.
            if (!ClickUtils2.isFastClick()) {
                ChooseStylrSearchItemModel model = searchItems.get(position);
                // A model id of "0" is sent back as an empty string, and the item in searchItems
                // is changed in place.
                if ("0".equals(model.getModelId())) {
                    model.setModelId("");
                }
                Intent intent = new Intent();
                intent.putExtra("get_search_result_Item_model", model);
                intent.putExtra("from", fromSource);
                // The caller tells this result apart by the code 3001 and reads the item under
                // "get_search_result_Item_model".
                setResult(3001, intent);
                finish();
            }
        }
    };

    private View.OnClickListener clickListener
            = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.choose_carmake_search__cancel:
                    finish();
                    break;
                case R.id.choose_carmake_search__clearEdit:
                    searchEditText.setText("");
                    break;
            }
        }
    };

    private View.OnKeyListener keyListener
            = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of Enter is handled, so one press searches once rather than
            // twice.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                ((InputMethodManager) ChooseCarMakeSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ChooseCarMakeSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                String searchName = searchEditText.getText().toString().trim();
                // Whitespace-only input is trimmed to empty and sends no search, so no loading
                // dialog is shown.
                if (!TextUtils.isEmpty(searchName)) {
                    DialogUtils.showLoading(ChooseCarMakeSearchActivity.this);
                    doSearch(searchName);
                }
            }
            // Returning false lets the EditText still handle the key normally.
            return false;
        }
    };

    private TextWatcher textWatcher
            = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The text is read from the field and trimmed, so "  bmw " searches for "bmw" and
            // spaces alone count as empty.
            String searchName = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(searchName)) {
                clearEditView.setVisibility(View.VISIBLE);
                doSearch(searchName);
            } else {
                // An empty name is still sent to the presenter, but the list is cleared here at
                // once rather than waiting for a reply.
                doSearch("");
                clearEditView.setVisibility(View.GONE);
                searchItems.clear();
                // The adapter is null until the first showSearch call creates it.
                if (searchAdapter != null) {
                    searchAdapter.setItems(searchItems);
                    searchAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private void getContentRoot() {
        cancelView = (TextView) findViewById(R.id.choose_carmake_search__cancel);
        clearEditView = (ImageView) findViewById(R.id.choose_carmake_search__clearEdit);
        searchEditText = (EditText) findViewById(R.id.choose_carmake_search__EditText);

        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(keyListener);


        cancelView.setOnClickListener(clickListener);
        clearEditView.setOnClickListener(clickListener);

        resultListView = (ListView) findViewById(R.id.choose_carmake_search_list);
        resultListView.setOnItemClickListener(itemClickListener);

        ChooseStyleSettingsModel settingModel = (ChooseStyleSettingsModel) getIntent().getSerializableExtra("get_choose_style_settingsModel");
        fromSource = getIntent().getStringExtra("from");

    }

    /**
     * Rows are built in code rather than inflated, each a horizontal layout holding one name
     * TextView.
     */
    private class SearchResultAdapter extends BaseAdapter {
        private Context mContext;
        private List<ChooseStylrSearchItemModel> items;

        class ViewHolder {
            TextView nameView;
        }

        public SearchResultAdapter(Context mContext, List<ChooseStylrSearchItemModel> items) {
            this.mContext = mContext;
            this.items = items;
        }

        /**
         * Only swaps the list reference, so the caller must call notifyDataSetChanged afterwards.
         */
        public void setItems(List<ChooseStylrSearchItemModel> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id, because items carry no id used here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // A new row and ViewHolder are built only when there is no recycled view, and the
            // holder is kept in the view's tag for reuse.
            if (convertView == null) {
                viewHolder = new ViewHolder();

                LinearLayout itemLayout = new LinearLayout(mContext);
                itemLayout.setOrientation(LinearLayout.HORIZONTAL);
                itemLayout.setLayoutParams(new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
                itemLayout.setGravity(Gravity.CENTER_VERTICAL);
                // Padding values are raw pixels, as setPadding takes them.
                itemLayout.setPadding(20, 20, 5, 20);

                TextView nameView = new TextView(mContext);
                nameView.setTextSize(16);
                nameView.setText("");
                nameView.setTextColor(mContext.getResources().getColor(R.color.text_item_lightgrey));
                viewHolder.nameView = nameView;
                itemLayout.addView(nameView);

                view = itemLayout;
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            String title = items.get(position).getName();
            viewHolder.nameView.setText(title);

            return view;
        }
    }

    private void doSearch(String searchName) {
        presenter.searchCars(buildSearchParams(searchName));
    }

    /**
     * Builds the request with fixed flags. For "Audi" the map holds searchName "Audi", isEstimate
     * 1, inSale 1 and v 1.0, and those four entries are then signed.
     */
    private Map<String, Object> buildSearchParams(String SearchName) {

        Map<String, Object> paramsMap = new HashMap<>();

        paramsMap.put("searchName", SearchName);
        paramsMap.put("isEstimate", 1);
        paramsMap.put("inSale", 1);
        paramsMap.put("v", 1.0);
        // The signature is computed last over the entries already present, so any parameter put
        // after this line is not covered by it.
        paramsMap.put("sign", SignUtils.sign(paramsMap));
        return paramsMap;

    }

    @Override
    protected StyleSearchPresenter createPresenter() {
        return new StyleSearchPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_carmake_search_layout;
    }

    @Override
    protected void initViews() {
        getContentRoot();
    }

    @Override
    public void showSearch(ChooseStyleSearchResult chooseStyleSearchResult) {
        // Dismisses the loading dialog on every result, including searches started by typing,
        // which never showed one.
        DialogUtils.dismissLoading();
        searchItems.clear();
        // A null list leaves the results empty with no toast. Only a non-null empty list triggers
        // the "no results" toast below.
        if (chooseStyleSearchResult.getData().getMakeAndModelList() != null) {
            searchItems.addAll(chooseStyleSearchResult.getData().getMakeAndModelList());
        }
        // The adapter is created on the first result and attached to the list, then reused for
        // later results.
        if (searchAdapter == null) {
            searchAdapter = new SearchResultAdapter(this, searchItems);
            resultListView.setAdapter(searchAdapter);
        } else {
            searchAdapter.setItems(searchItems);
            searchAdapter.notifyDataSetChanged();
        }
        if(chooseStyleSearchResult.getData().getMakeAndModelList() != null
                &&chooseStyleSearchResult.getData().getMakeAndModelList().size() == 0){
            Toast.makeText(this,"暂无搜索结果",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch with focus hides the keyboard and returns whether it was hidden, skipping the
        // default handling. The superclass sees the event only when nothing has focus.
        if (getCurrentFocus() != null) {
            return ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }


}
