package widget.sheet.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the action-sheet library that the code names under this package (not served by the
 * registry): a list of items with a title and a cancel button, that tells its listener which item was
 * tapped and when it shows or goes away.
 */
public class SheetDialog {

    public interface Listener {
        void onItemClick(SheetDialog dialog, int index);

        void onDialogStateChanged(SheetDialog dialog, boolean visible);
    }

    private AlertDialog dialog;

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String[] items = new String[0];
        private boolean cancelableOnTouchOutside;
        private String cancelText;
        private Listener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setItems(String... items) {
            this.items = items;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            this.cancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public SheetDialog show() {
            final SheetDialog sheet = new SheetDialog();
            sheet.dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(items, (d, which) -> {
                        if (listener != null) {
                            listener.onItemClick(sheet, which);
                        }
                    })
                    .setNegativeButton(cancelText, null)
                    .create();
            sheet.dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
            sheet.dialog.setOnDismissListener(d -> {
                if (listener != null) {
                    listener.onDialogStateChanged(sheet, false);
                }
            });
            sheet.dialog.show();
            if (listener != null) {
                listener.onDialogStateChanged(sheet, true);
            }
            return sheet;
        }
    }
}
