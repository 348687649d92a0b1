package com.garlanix.jzgoto.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.utils.TextCheckUtils;

import java.math.BigDecimal;

/** The app's small confirm dialogs. */
public class AlertDialogHelper {

    /**
     * Points are short for a product: tells the points it costs and the money to pay; "去充值" runs
     * the listener.
     */
    public static AlertDialog showRechargeDialog(Context context, int productPoints, BigDecimal needPayMoney,
                                                 String preferentialContent, DialogInterface.OnClickListener listener) {
        // A null amount shows as "0". toPlainString avoids exponent form: a BigDecimal with scale
        // -2 prints "1E+2" with toString but "100" here.
        String message = String.format("本次需%d积分，积分不足，需支付%s元", productPoints,
                needPayMoney == null ? "0" : needPayMoney.toPlainString());
        // The offer text goes on its own line, and only when TextCheckUtils.isNotEmpty accepts it.
        if (TextCheckUtils.isNotEmpty(preferentialContent)) {
            message += "\n" + preferentialContent;
        }
        // show() builds and displays in one step. The cancel button has no listener, so it only
        // dismisses.
        return new AlertDialog.Builder(context)
                .setTitle("积分不足")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", listener)
                .show();
    }

    /** A two-button question; the caller shows it. */
    public static AlertDialog createConfirmDialog(Context context, boolean cancelable, String title, String message,
                                                  String negativeText, String positiveText,
                                                  DialogInterface.OnClickListener negativeListener,
                                                  DialogInterface.OnClickListener positiveListener) {
        // create() rather than show(), so the caller decides when the dialog appears.
        return new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .create();
    }

    /** A message with one button. */
    public static AlertDialog showMessageDialog(Context context, boolean cancelable, String title, String message,
                                                int textSizePx, String buttonText, DialogInterface.OnClickListener listener) {
        // A new TextView on every call, so the view handed to setView never already has a parent.
        TextView text = new TextView(context);
        text.setText(message);
        return showTextViewDialog(context, cancelable, title, text, message, textSizePx, buttonText, listener);
    }

    /** The given text in the given view, with one button. */
    public static AlertDialog showTextViewDialog(Context context, boolean cancelable, String title, TextView textView,
                                                 CharSequence text, int textSizePx, String buttonText,
                                                 DialogInterface.OnClickListener listener) {
        return showTextViewDialogWithCancel(context, cancelable, title, textView, text, textSizePx, buttonText, listener, null);
    }

    /** The given text in the given view, with a button and, when a cancel listener is given, a cancel button. */
    public static AlertDialog showTextViewDialogWithCancel(Context context, boolean cancelable, String title, TextView textView,
                                                           CharSequence text, int textSizePx, String buttonText,
                                                           DialogInterface.OnClickListener confirmListener,
                                                           DialogInterface.OnClickListener cancelListener) {
        // The size is in raw pixels (COMPLEX_UNIT_PX), not sp, so callers pass already-scaled
        // values. The view becomes the dialog's content and must not sit in another parent, or
        // adding it throws.
        textView.setText(text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setCancelable(cancelable)
                .setTitle(title)
                .setView(textView)
                .setPositiveButton(buttonText, confirmListener);
        // Without a cancel listener there is only the one button. Back and outside touches still
        // close the dialog when cancelable is true.
        if (cancelListener != null) {
            builder.setNegativeButton("取消", cancelListener);
        }
        return builder.show();
    }
}
