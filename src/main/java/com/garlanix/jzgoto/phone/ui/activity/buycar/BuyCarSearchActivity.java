/*
 * Car search screen: typing asks the presenter for autocomplete suggestions, and clearing the text
 * shows the hot-word list again. Pressing Enter with text, or picking a suggestion, first saves
 * the keyword through the presenter. The keyword is only returned when `showSaveKeyWords` fires,
 * which sends it back with result code 8193 and finishes. Picking a hot-word tag, or pressing
 * Enter on empty text, returns at once without saving. The `searchText` and `keyword` fields carry
 * the chosen word between these steps, and every request map is signed with `SignUtils.sign`.
 */
package com.garlanix.jzgoto.phone.ui.activity.buycar;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buy.BuyCarSearchSaveKeyWordsResult;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;
import com.garlanix.jzgoto.phone.presenter.BuyCarSearchPresenter;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.BuyCarSearchView;
import com.garlanix.jzgoto.phone.widget.buycar.CarSearchListView;
import com.garlanix.jzgoto.phone.widget.buycar.HotWordView;

import java.util.HashMap;
import java.util.Map;

import secondcar.jzg.jzglib.app.BaseApp;
import secondcar.jzg.jzglib.utils.ContextUtils;

public class BuyCarSearchActivity extends BaseMvpActivity<BuyCarSearchView,BuyCarSearchPresenter> implements BuyCarSearchView {

    private EditText             searchEditText;
    private TextView             cancelButton;
    private ImageView            clearButton;
    private CarSearchListView    autoCompleteView;
    private HotWordView          hotWordView;
    /**
     * Starts as "" so that a result delivered before any input returns an empty keyword rather
     * than null.
     */
    private String searchText = "";
    private RelativeLayout viewContainer;
    /**
     * Read by `buildSaveKeywordParams`, so it has to be assigned before each save request is
     * built.
     */
    private String keyword;

    @Override
    protected BuyCarSearchPresenter createPresenter() {
        return new BuyCarSearchPresenter(this);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A click is handled only when `ClickUtils.isFastClick()` returns true; otherwise it
            // is dropped.
            if (!ClickUtils.isFastClick())
                return;

            switch (v.getId()) {
                case R.id.buycar_search_cancel:
                    finish();
                    break;
                case R.id.buycar_search_clearEdit:
                    searchEditText.setText("");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Acts only on the ACTION_DOWN of Enter, so one key press triggers a single save and not a
     * second one on key-up. It returns false, so the EditText still gets the key event.
     */
    private View.OnKeyListener keyListener = new View.OnKeyListener() {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                // 隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(BuyCarSearchActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                searchText = searchEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(searchText)) {
                    keyword = searchText;
                    // No finish here: the screen closes in `showSaveKeyWords` once the save
                    // request answers, using the `searchText` set above.
                    presenter.saveSearchKeyWords(buildSaveKeywordParams());
                } else {
                    // Empty input skips the save request and returns "" to the caller straight
                    // away.
                    finishWithKeyword(searchText);
                }
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every edit, so each keystroke with non-blank text sends a new autocomplete
            // request. The suggestion list is only made visible when `showAutoComplete` receives a
            // result.
            String keywords = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(keywords)) {
                clearButton.setVisibility(View.VISIBLE);
                //走子话题联想的接口
                presenter.loadAutoWords(buildAutoCompleteParams(keywords));
            } else {
                clearButton.setVisibility(View.GONE);
                autoCompleteView.setVisibility(View.GONE);
                hotWordView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buycar_search_layout;
    }

    @Override
    protected void initViews() {
        initSearchViews();
    }

    /**
     * The suggestion and hot-word views are built in code and stacked in one container, and only
     * one of them is visible at a time. The suggestion list starts hidden, so hot words show
     * first. Listeners are attached after these views exist, because the text watcher touches
     * them.
     */
    private void initSearchViews() {
        viewContainer = findViewById(R.id.buycar_search_viewContainer);
        autoCompleteView = new CarSearchListView(this);
        autoCompleteView.setFinishAndToBackCallback(new CarSearchListView.ItemSelectListener() {
            @Override
            public void onItemSelected(String item) {
                // `searchText` is updated because `showSaveKeyWords` finishes with `searchText`,
                // not with the saved `keyword`.
                searchText = item;
                saveKeyword(item);
            }
        });
        hotWordView = new HotWordView(this);
        hotWordView.setFinishAndBackTagCallback(new HotWordView.TagCallback() {
            @Override
            public void onItemSelected(String tagName) {
                // Hot-word tags skip the server save and return the tag immediately.
                finishWithKeyword(tagName);
            }
        });
        viewContainer.addView(autoCompleteView);
        viewContainer.addView(hotWordView);
        autoCompleteView.setVisibility(View.GONE);
        searchEditText = findViewById(R.id.buycar_search_EditText);
        cancelButton = findViewById(R.id.buycar_search_cancel);
        clearButton = findViewById(R.id.buycar_search_clearEdit);
        cancelButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(keyListener);
        getContentRoot();
    }

    public void getContentRoot() {
        // Hot words are requested only while `BaseApp.networkAvailable` is true; otherwise a
        // network-error toast is shown and the list stays unfilled.
        if(BaseApp.networkAvailable){
            presenter.loadHotWords(buildHotWordsParams());
        }else{
            DialogUtils.showToast(ContextUtils.getContext(), getResources().getString(R.string.error_net));
        }
    }

    /**
     * Sends the word back in the "to_get_keyword_string" extra with result code 8193 and closes
     * the screen. Only a non-empty word is also passed to `hotWordView.saveSearchWord`, but an
     * empty one is still returned.
     */
    private void finishWithKeyword(String word) {
        if (!TextUtils.isEmpty(word)) {
            hotWordView.saveSearchWord(word);
        }
        Intent intent = new Intent();
        intent.putExtra("to_get_keyword_string", word);
        setResult(8193, intent);
        finish();
    }

    private Map<String, String> buildHotWordsParams() {
        // The signature is computed over the parameters without "sign", and the same entries plus
        // "sign" are sent. For example, {"op":"SearchListName"} is sent as
        // {"op":"SearchListName","sign":<signature of that map>}.
        Map<String, Object> params = new HashMap<>();
        params.put("op", "SearchListName");

        Map<String, String> result = new HashMap<>();
        result.put("op", "SearchListName");
        result.put("sign", SignUtils.sign(params));
        return result;
    }

    private Map<String, String> buildAutoCompleteParams(String searchText) {
        Map<String, Object> params = new HashMap<>();
        // Signed the same way: only "searchvalue" is signed, then "sign" is added to the map that
        // is sent.
        params.put("searchvalue", searchText);

        Map<String, String> result = new HashMap<>();
        result.put("searchvalue", searchText);
        result.put("sign", SignUtils.sign(params));
        return result;
    }

    private Map<String, String> buildSaveKeywordParams() {
        Map<String, Object> params = new HashMap<>();

        params.put("op", "AddSearchName");
        // Uses the `keyword` field as it is at call time; both callers assign it just before
        // building.
        params.put("Keyword", keyword);

        Map<String, String> result = new HashMap<>();

        result.put("op", "AddSearchName");
        result.put("Keyword", keyword);

        result.put("sign", SignUtils.sign(params));
        return result;
    }


    /**
     * The parameter shadows the field, so `this.keyword` is what `buildSaveKeywordParams` reads.
     */
    private void saveKeyword(String keyword) {
        DialogUtils.dismissLoading();
        this.keyword = keyword;
        presenter.saveSearchKeyWords(buildSaveKeywordParams());
    }

    @Override
    public void showSaveKeyWords(BuyCarSearchSaveKeyWordsResult buyCarSearchSaveKeyWordsResult) {
        // The save response itself is not inspected; any delivered result closes the screen with
        // the current `searchText`.
        finishWithKeyword(searchText);
    }

    @Override
    public void showHotWords(BuyCarSearchHotWordsResult buyCarSearchHotWordsResult) {
        // Passed to `HotWordView` through a static call, not to the `hotWordView` instance.
        HotWordView.setSearchHotWordResult(buyCarSearchHotWordsResult);
    }

    @Override
    public void showAutoComplete(SearchAutoComValueResult searchAutoComValueResult) {
        // Shows the suggestion list in place of hot words as soon as any result arrives. The toast
        // appears only when the result and its list are non-null and the list size is 0.
        autoCompleteView.setVisibility(View.VISIBLE);
        hotWordView.setVisibility(View.GONE);
        autoCompleteView.setAutoCompleteResult(searchAutoComValueResult);
        if(searchAutoComValueResult != null && searchAutoComValueResult.getReturnValue() != null && searchAutoComValueResult.getReturnValue().size() == 0){
            Toast.makeText(this, "暂无搜索结果", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the hot-word view, which is created in `initSearchViews`.
        hotWordView.release();
    }
}
