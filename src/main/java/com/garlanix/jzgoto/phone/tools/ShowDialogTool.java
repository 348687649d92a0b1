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

	private static Dialog mLoadingDialog;
	private static Dialog mCancelLoadingDialog;
	private static Dialog mHintDialog;
	private static Dialog mSelfViewDialog;

	public static void showLoadingDialog(Context context) {
		dismissLoadingDialog();
		mLoadingDialog = ProgressDialog.show(context, null, null, true, false);
	}

	public static void dismissLoadingDialog() {
		mLoadingDialog = dismiss(mLoadingDialog);
	}

	public static void showCancelLoadingDialog(Context context) {
		dismissCancelLoadingDialog();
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

	private static Dialog dismiss(Dialog dialog) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		return null;
	}
}
