package com.garlanix.jzgoto.phone.view;

import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarRemoveOneResult;
import com.garlanix.jzgoto.phone.model.user.RequestSubscribeCarResult;

/**
 * Screen contract for the subscribed car-source conditions: the list and cancelling one.
 */
public interface SubscribeCarView extends app.core.base.view.LoadingView {
    void showSubscribe(RequestSubscribeCarResult result);

    void hideSubscribe();

    void showRemoveOne(RequestSubscribeCarRemoveOneResult result);

    /**
     * A call of its own for an empty list, apart from showSubscribe and the removal result.
     */
    void showSubscribeEmpty();
}
