package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buy.BuyCarSearchSaveKeyWordsResult;
import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;

import app.core.base.view.LoadingView;

/**
 * Buy-car search screen: autocomplete, saved keyword and hot words.
 */
public interface BuyCarSearchView extends LoadingView {

    /**
     * Autocomplete, the saved keyword and the hot words each arrive through a separate call with
     * their own result type.
     */
    void showAutoComplete(SearchAutoComValueResult result);

    void showSaveKeyWords(BuyCarSearchSaveKeyWordsResult result);

    void showHotWords(BuyCarSearchHotWordsResult result);
}
