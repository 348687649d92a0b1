package com.garlanix.jzgoto.phone.components.self.valuation.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

/**
 * A choice sheet of years or of car colours; the chosen line's index goes to the listener.
 */
public class ActionSheetTime {

	/** Told the index of the chosen line. */
	public interface OnActionSheetSelectedTime {
		void onActionSheetClick(int whichButton);
	}

	public static Dialog showYearSheet(Context context, OnActionSheetSelectedTime listener, List<String> years) {
		return show(context, listener, years);
	}

	/** The colour names, each line beside its colour's drawable in colors (same order). */
	public static Dialog showSheetColor(Context context, OnActionSheetSelectedTime listener, List<String> colorNames,
			List<Integer> colors) {
		// The listener gets the line's position in colorNames, so callers look up the colour in
		// the same order.
		return show(context, listener, colorNames);
	}

	/**
	 * An empty list shows a sheet with no lines.
	 */
	private static Dialog show(Context context, final OnActionSheetSelectedTime listener, List<String> lines) {
		AlertDialog dialog = new AlertDialog.Builder(context)
				.setItems(lines.toArray(new String[0]), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface d, int which) {
						// which is the index into lines, so callers must read the same list they
						// passed in.
						listener.onActionSheetClick(which);
						d.dismiss();
					}
				}).create();
		dialog.show();
		return dialog;
	}
}
