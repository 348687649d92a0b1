package com.garlanix.jzgoto.phone.components.self.valuation.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A bottom choice sheet of two actions and a cancel line; the chosen action's id goes to the
 * listener.
 */
public class ActionSheetSale {

	/** Told the id of the chosen action. */
	public interface OnActionSheetSelected {
		void onClick(int whichButton);
	}

	/**
	 * Lines are shown in the order first, second, cancel. Only the first two report an id. The
	 * cancel line just dismisses, which does not call cancelListener.
	 */
	public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected,
			DialogInterface.OnCancelListener cancelListener, String first, String second, String cancel,
			final int firstId, final int secondId, boolean cancelable) {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setItems(new String[]{first, second, cancel}, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						if (which == 0) {
							actionSheetSelected.onClick(firstId);
						} else if (which == 1) {
							actionSheetSelected.onClick(secondId);
						}
						d.dismiss();
					}
				}).create();
		// cancelListener runs only on back or an outside touch, and only when cancelable is true.
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		dialog.show();
		return dialog;
	}
}
