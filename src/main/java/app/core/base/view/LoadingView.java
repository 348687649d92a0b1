package app.core.base.view;

import android.app.Activity;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import mvp.core.base.loading.LoadingHelper;

/**
 * A screen that shows a loading indicator while a request runs and the server's message when it
 * fails. The screens (activities and fragments) get this behaviour as it is.
 */
public interface LoadingView {

    /**
     * Null when this is neither an activity nor a fragment, or a fragment not attached to one.
     */
    default Activity loadingActivity() {
        return this instanceof Fragment ? ((Fragment) this).getActivity() : this instanceof Activity ? (Activity) this : null;
    }

    default void showLoading() {
        LoadingHelper.show(loadingActivity());
    }

    default void showLoading(String text) {
        LoadingHelper.showWithMessage(loadingActivity(), text, true);
    }

    default void hideLoading() {
        // Takes no activity, so it works even when loadingActivity is null.
        LoadingHelper.dismiss();
    }

    default void show() {
        showLoading();
    }

    default void showText(String text) {
        showLoading(text);
    }

    default void dismiss() {
        hideLoading();
    }

    default void showError(String msg) {
        Activity activity = loadingActivity();
        // Without an activity there is no context for the toast, so the message is dropped.
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
