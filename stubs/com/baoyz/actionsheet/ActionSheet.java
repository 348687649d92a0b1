package com.baoyz.actionsheet;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the ActionSheet library (the registry does not serve it): the choices in a plain
 * dialog with a cancel button; the listener hears the choice and the dismissal.
 */
public class ActionSheet {

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * The fragment manager is ignored here; the library shows the sheet as a fragment through it.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String cancelTitle;
        private String[] titles = new String[0];
        private boolean cancelableOnTouchOutside;
        private ActionSheetListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelButtonTitle(String title) {
            this.cancelTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            this.titles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public ActionSheet show() {
            final ActionSheet sheet = new ActionSheet();
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setItems(titles, (d, which) -> {
                        if (listener != null) {
                            listener.onOtherButtonClick(sheet, which);
                            listener.onDismiss(sheet, false);
                        }
                    })
                    .setNegativeButton(cancelTitle, (d, which) -> {
                        if (listener != null) {
                            listener.onDismiss(sheet, true);
                        }
                    })
                    .create();
            dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            dialog.show();
            return sheet;
        }
    }
}
