package com.garlanix.jzgoto.phone.tools;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * The older screens' dialogs: loading, hint (with apply and cancel) and centred toasts.
 */
public class ShowDialogTool {

	/** Told which button of a hint dialog was tapped. */
	public interface DialogCallBack {
		void cancelBack(View v);

		void applyBack(View v);
	}

	/**
	 * Each kind of dialog has its own static slot. Every show method first dismisses the dialog in
	 * its slot, so at most one dialog of each kind is open at a time.
	 */
	private static Dialog mLoadingDialog;
	private static Dialog mCancelLoadingDialog;
	private static Dialog mHintDialog;
	private static Dialog mSelfViewDialog;

	public static void showLoadingDialog(Context context) {
		dismissLoadingDialog();
		// Indeterminate and not cancelable, so the back key cannot close it. Only
		// dismissLoadingDialog or the next showLoadingDialog does.
		mLoadingDialog = ProgressDialog.show(context, null, null, true, false);
	}

	public static void dismissLoadingDialog() {
		mLoadingDialog = dismiss(mLoadingDialog);
	}

	public static void showCancelLoadingDialog(Context context) {
		dismissCancelLoadingDialog();
		// The same loading dialog, but cancelable. If back closes it, the slot keeps the reference
		// until the next show or dismiss, and dismiss() then skips it as not showing.
		mCancelLoadingDialog = ProgressDialog.show(context, null, null, true, true);
	}

	public static void dismissCancelLoadingDialog() {
		mCancelLoadingDialog = dismiss(mCancelLoadingDialog);
	}

	public static void showHintDialog(Context context, String msg, final DialogCallBack callBack) {
		dismissHintDialog();
		final AlertDialog dialog = new AlertDialog.Builder(context).setMessage(msg)
				.setPositiveButton(android.R.string.ok, null).setNegativeButton(android.R.string.cancel, null).create();
		dialog.show();
		// The buttons exist only once show() has run, so the listeners are set after it. A
		// listener set this way replaces the one that closes the dialog, so a tap leaves it open
		// and the callback has to dismiss it. A null callback fails on the first tap.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.applyBack(v);
			}
		});
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.cancelBack(v);
			}
		});
		mHintDialog = dialog;
	}

	public static void dismissHintDialog() {
		mHintDialog = dismiss(mHintDialog);
	}

	/** Shows the caller's own view in a dialog; cancelable says whether back closes it. */
	public static void showSelfViewDialog(Context context, View view, boolean cancelable, DialogInterface.OnDismissListener onDismiss) {
		dismissSelfViewDialog();
		Dialog dialog = new Dialog(context);
		dialog.setContentView(view);
		dialog.setCancelable(cancelable);
		dialog.setOnDismissListener(onDismiss);
		dialog.show();
		mSelfViewDialog = dialog;
	}

	public static void dismissSelfViewDialog() {
		mSelfViewDialog = dismiss(mSelfViewDialog);
	}

	public static void showCenterToast(Context context, String msg) {
		Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Always returns null, so each caller clears its slot by assigning the result back. A dialog
	 * that is no longer showing is only forgotten.
	 */
	private static Dialog dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		return null;
	}

	private static Dialog mViewDialog;
	private static Dialog mClearMsgViewDialog;

	/** A message with one button (apply); a message that is no text shows that the request went through. */
	public static void showViewDialog(Context context, Object msg, final DialogCallBack callBack) {
		dismissViewDialog();
		final AlertDialog dialog = new AlertDialog.Builder(context)
				.setMessage(msg instanceof String ? (String) msg : "提交成功!").setPositiveButton(android.R.string.ok, null).create();
		dialog.show();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callBack.applyBack(v);
			}
		});
		mViewDialog = dialog;
	}

	public static void dismissViewDialog() {
		mViewDialog = dismiss(mViewDialog);
	}

	/** Asks whether to clear what was filled in: apply or cancel. */
	public static void showClearMsgViewDialog(Context context, String msg, DialogCallBack callBack) {
		dismissClearMsgViewDialog();
		showHintDialog(context, msg, callBack);
		// showHintDialog left the new dialog in mHintDialog. It moves to its own slot and
		// mHintDialog is cleared, so dismissHintDialog no longer closes it. Any hint dialog open
		// before was already dismissed by showHintDialog.
		mClearMsgViewDialog = mHintDialog;
		mHintDialog = null;
	}

	public static void dismissClearMsgViewDialog() {
		mClearMsgViewDialog = dismiss(mClearMsgViewDialog);
	}

	/** A number given as text, to at most two decimals without trailing zeros ("12.80" gives "12.8"); empty or no number gives "0". */
	public static String getNumberFromDouble(String value) {
		try {
			// Rounded half up before stripping: " 3.456 " gives "3.46", and "100" gives "100"
			// because toPlainString avoids "1E+2". A null value fails at trim() and, like text
			// that is no number, is caught and gives "0".
			return new java.math.BigDecimal(value.trim()).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).stripTrailingZeros()
					.toPlainString();
		} catch (RuntimeException e) {
			return "0";
		}
	}

	/** A price to one decimal, as text ("100.0"). */
	public static String getValueFromDouble(double value) {
		// Rounds half up at one decimal: 99.96 gives 999.6, then 1000, then "100.0". Large values
		// come out in Double.toString's exponent form, e.g. "1.0E7".
		return Double.toString(Math.round(value * 10) / 10.0);
	}
}
