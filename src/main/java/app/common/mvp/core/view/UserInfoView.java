package app.common.mvp.core.view;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.List;

import secondcar.jzg.jzglib.http.BaseResponse;

/**
 * Screen contract of the user's account information (how often each piece of personal information
 * was used): the native list takes the whole answer, the web page its list of items.
 */
public interface UserInfoView {

    /**
     * Both callbacks are no-ops by default, so a screen implements only the one it uses.
     */
    default void onResult(BaseResponse result) {
    }

    default void showUserInfo(BaseResponse<List<HGInfoBean>> baseResponse) {
    }
}
