/*
 * Runs a car search screen: typing fetches autocomplete suggestions through the presenter, an
 * empty box shows hot-search tags instead, and the chosen keyword is handed back to the calling
 * screen as a result. A tag tap returns at once, while Enter or an autocomplete pick first asks
 * the presenter to save the keyword. The presenter answers through the SearchView methods here,
 * and a failure still returns the stored keyword. Listeners are attached in initViews4 only after
 * the views they touch are assigned.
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

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.base.BaseMvpActivity;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;
import com.garlanix.jzgoto.phone.presenter.valuation2.SearchPresenter;
import com.garlanix.jzgoto.phone.utils.ClickUtils;
import com.garlanix.jzgoto.phone.utils.DialogUtils;
import com.garlanix.jzgoto.phone.utils.SignUtils;
import com.garlanix.jzgoto.phone.view.SearchView;
import com.garlanix.jzgoto.phone.widget.buycar.CarSearchListView;
import com.garlanix.jzgoto.phone.widget.buycar.SearchTagsView;

import app.network.http.BaseResponse;

import java.util.HashMap;
import java.util.Map;

public class WYBuyCarSearchActivity extends BaseMvpActivity<SearchView, SearchPresenter> implements SearchView {

    /**
     * Last keyword submitted by Enter or an autocomplete pick; showFailure reads it, so it must be
     * set before presenter.saveKeyword runs.
     */
    private String keyword = "";
    private EditText searchEditText;
    private TextView clearButton;
    private ImageView cancelButton; //清除键盘输入的文字
    private SearchTagsView tagsView; //热门搜索文字的view
    private RelativeLayout searchContainer;
    private CarSearchListView autoCompleteView; //自动补全的视图

    /**
     * Handles taps only when ClickUtils.isFastClick returns true, otherwise the tap is dropped.
     * clearButton is bound to buycar_search_cancel and cancelButton to buycar_search_clearEdit, so
     * the switch works on ids, not field names.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!ClickUtils.isFastClick()){
                return;
            }

            switch (v.getId()) {

                case R.id.buycar_search_cancel:
                    Intent intent = new Intent();
                    // Cancel returns result code 8194 with no extras, distinct from the 8193 that
                    // finishWithKeyword sends with a keyword.
                    setResult(8194, intent);
                    finish();
                    break;

                case R.id.buycar_search_clearEdit:
                    // Emptying the text triggers textWatcher, which hides the autocomplete list
                    // and shows the tags again.
                    searchEditText.setText("");
                    break;
            }
        }
    };



    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key press acts, so one Enter does not submit twice on press and release;
            // returning false lets the event continue to other handlers.
            if (event.getAction() != KeyEvent.ACTION_DOWN) return false;
            switch (keyCode) {
                case KeyEvent.KEYCODE_ENTER:
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Stored in the field, not a local, so a failed save can still return it
                    // through showFailure.
                    keyword = searchEditText.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        presenter.saveKeyword(buildAddKeywordParams(keyword));
                    } else {
                        // An empty box skips the save and returns an empty keyword at once.
                        finishWithKeyword(keyword);
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This local shadows the field, so typing never changes the keyword that showFailure
            // returns.
            String keyword = searchEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(keyword)) {
                cancelButton.setVisibility(View.VISIBLE);
                // A request is sent on every change while the trimmed text is non-empty; results
                // arrive in showAutoComValues.
                presenter.fetchAutoWords(buildSearchParams(keyword));
            } else {
                cancelButton.setVisibility(View.GONE);
                autoCompleteView.setVisibility(View.GONE);
                tagsView.setVisibility(View.VISIBLE);
            }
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
    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    protected void initViews() {
        // Layout ids come from getLayoutId and the presenter from createPresenter, both supplied
        // to the base class.
        setSwipeEnabled(true);
        initViews4();
    }

    private void initViews4() {
        // Both result views are built in code and stacked in this container; tagsView is added
        // last, so it sits above autoCompleteView, which starts hidden.
        searchContainer = (RelativeLayout) findViewById(R.id.buycar_search_viewContainer);
        autoCompleteView = new CarSearchListView(this);
        autoCompleteView.setFinishAndToBackCallback(new CarSearchListView.ItemSelectListener() {
            @Override
            public void onItemSelected(String keyword) {
                WYBuyCarSearchActivity.this.keyword = keyword;
                // Shows the loading dialog as a side effect of building the parameters.
                presenter.saveKeyword(buildAddKeywordParams(keyword)); // 保留关键词
            }
        });

        tagsView = new SearchTagsView(this);
        tagsView.setFinishAndBackTagCallback(new SearchTagsView.BackTagCallback() {
            @Override
            public void onBackTag() {
                // Reloads the hot words, again showing the loading dialog through getContentRoot.
                presenter.fetchHotWords(getContentRoot());
            }

            @Override
            public void onTagSelected(String tag) {
                finishWithKeyword(tag);
            }
        });

        searchContainer.addView(autoCompleteView);
        searchContainer.addView(tagsView);

        autoCompleteView.setVisibility(View.GONE);
        searchEditText = (EditText) findViewById(R.id.buycar_search_EditText);
        clearButton = (TextView)findViewById(R.id.buycar_search_cancel);
        cancelButton = (ImageView) findViewById(R.id.buycar_search_clearEdit);

        clearButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);

        searchEditText.addTextChangedListener(textWatcher);
        searchEditText.setOnKeyListener(keyListener);

        // Initial hot-word load; results reach showHotWords.
        presenter.fetchHotWords(getContentRoot());
    }

    @Override
    public void showAutoComValues(SearchAutoComValueResult valueResults) {
        autoCompleteView.setVisibility(View.VISIBLE);
        tagsView.setVisibility(View.GONE);
        autoCompleteView.showResults(valueResults); //显示筛选的数据
        if(valueResults!=null && valueResults.getReturnValue()!=null &&valueResults.getReturnValue().size()==0)
            DialogUtils.showToast(this,"暂无搜索结果");
    }

    @Override
    public void showHotWords(BuyCarSearchHotWordsResult results) {
        tagsView.setHotWordsData(results);
    }

    @Override
    public void showFailure(BaseResponse error) {
        // Even on failure the screen closes, returning the field keyword.
        finishWithKeyword(keyword);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released after the base class teardown; tagsView was created in initViews4.
        tagsView.release();
    }

    /**
     * A non-empty keyword is first added to tagsView, then returned under "to_get_keyword_string"
     * with result code 8193; an empty keyword is still returned, just not recorded.
     */
    private void finishWithKeyword(String keyword) {
        if (!TextUtils.isEmpty(keyword))
            tagsView.addKeyword(keyword);
        Intent intent = new Intent();
        intent.putExtra("to_get_keyword_string", keyword);
        setResult(8193, intent);
        finish();
    }

    /**
     * Shows the loading dialog, then signs only op and Keyword; the sign goes in a second map so
     * it is not part of its own input. For keyword "suv" the result is op=AddSearchName,
     * Keyword=suv, sign=SignUtils.sign of those two entries.
     */
    private Map<String, Object> buildAddKeywordParams(String keyword) {
        DialogUtils.showLoading(this);

        String op = "AddSearchName";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("op", op);
        paramMap.put("Keyword", keyword);

        Map<String, Object> contentRoot = new HashMap<>();
        contentRoot.put("op", op);
        contentRoot.put("Keyword", keyword);
        contentRoot.put("sign", SignUtils.sign(paramMap));
        return contentRoot;
    }

    /**
     * Unlike the other builders this shows no loading dialog, since it runs on every keystroke;
     * only searchvalue is signed.
     */
    private Map<String, Object> buildSearchParams(String keyword) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("searchvalue", keyword);

        Map<String, Object> contentRoot = new HashMap<>();
        contentRoot.put("searchvalue", keyword);
        contentRoot.put("sign", SignUtils.sign(paramMap));
        return contentRoot;
    }

    /**
     * Builds the signed hot-word request for op SearchListName and shows the loading dialog as a
     * side effect.
     */
    private Map<String, Object> getContentRoot() {
        DialogUtils.showLoading(this);
        String op = "SearchListName";

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("op", op);

        Map<String, Object> contentRoot = new HashMap<>();
        contentRoot.put("op", op);
        contentRoot.put("sign", SignUtils.sign(paramMap));
        return contentRoot;
    }

}
