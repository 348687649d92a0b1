/*
 * Callbacks for a search screen: hot words and autocomplete values arrive as separate results, and
 * a failure is passed on as the raw base response.
 */
package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.buy.SearchAutoComValueResult;
import com.garlanix.jzgoto.phone.model.buycar.BuyCarSearchHotWordsResult;

import app.core.base.view.LoadingView;
import app.network.http.BaseResponse;

public interface SearchView extends LoadingView {

	void showHotWords(BuyCarSearchHotWordsResult result);

	void showAutoComValues(SearchAutoComValueResult result);

	void showFailure(BaseResponse msg);

}
