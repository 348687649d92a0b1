package com.garlanix.jzgoto.phone.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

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
        String message = String.format("本次需%d积分，积分不足，需支付%s元", productPoints,
                needPayMoney == null ? "0" : needPayMoney.toPlainString());
        if (TextCheckUtils.isNotEmpty(preferentialContent)) {
            message += "\n" + preferentialContent;
        }
        return new AlertDialog.Builder(context)
                .setTitle("积分不足")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去充值", listener)
                .show();
    }
}
