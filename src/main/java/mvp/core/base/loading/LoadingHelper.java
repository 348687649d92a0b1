package mvp.core.base.loading;

import android.app.Activity;

import com.garlanix.jzgoto.phone.utils.LoadingDialogManager;

/**
 * Shows and hides the one loading dialog of the app ({@link LoadingDialogManager}).
 */
public class LoadingHelper {

    /**
     * The activity the dialog was last shown on, kept so that dismiss reaches the same manager. It
     * is null when none is shown.
     */
    private static Activity shownOn;

    public static void show(Activity activity) {
        showWithMessage(activity, "", false);
    }

    public static void showWithMessage(Activity activity, String message, boolean showProgress) {
        // A missing or finishing activity gets no dialog, and shownOn keeps its earlier value.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        shownOn = activity;
        LoadingDialogManager.getInstance(activity).show(showProgress, message);
    }

    public static void dismiss() {
        if (shownOn != null) {
            LoadingDialogManager.getInstance(shownOn).dismiss();
            // Cleared so that a second dismiss does nothing.
            shownOn = null;
        }
    }
}
