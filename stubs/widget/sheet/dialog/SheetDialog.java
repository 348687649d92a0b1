package widget.sheet.dialog;

import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for the action-sheet library the app uses under this name (a bottom list of choices with
 * a cancel button): only the members NewCarOfferActivity calls, shown as a plain list dialog.
 */
public class SheetDialog {

    public interface Listener {
        void onItemClick(SheetDialog dialog, int index);

        void onDialogStateChanged(SheetDialog dialog, boolean visible);
    }

    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String[] items = new String[0];
        private boolean cancelable;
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
            this.cancelable = cancelable;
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
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setItems(items, (d, which) -> {
                        if (listener != null) listener.onItemClick(sheet, which);
                    })
                    .setNegativeButton(cancelText, null)
                    .create();
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setOnDismissListener(d -> {
                if (listener != null) listener.onDialogStateChanged(sheet, false);
            });
            dialog.show();
            if (listener != null) listener.onDialogStateChanged(sheet, true);
            return sheet;
        }
    }
}
