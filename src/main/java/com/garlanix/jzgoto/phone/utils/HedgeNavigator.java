package com.garlanix.jzgoto.phone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.garlanix.jzgoto.phone.model.newenergy.JFRechargeBean;
import com.garlanix.jzgoto.phone.ui.activity.JFPayActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.JFRechargeActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyReportListActivity;
import com.garlanix.jzgoto.phone.ui.activity.newenergy.NewEnergyReportWebActivity;
import com.garlanix.jzgoto.phone.ui.activity.valuation.ValuationReportActivity;

import java.util.HashMap;

/**
 * Opens the screens that several others open, with the extras each one reads. productId: 1 the
 * new-energy car valuation, 2 the battery recycling valuation, 3 the battery health report.
 */
public class HedgeNavigator {

    /** The valuation report of the car and operation in params; isRecord: opened from the valuation history. */
    public static void toValuationResult(Activity activity, HashMap<String, String> params, boolean isRecord) {
        // The map goes as a Serializable extra; its keys are the ones the report screen reads.
        activity.startActivity(new Intent(activity, ValuationReportActivity.class)
                .putExtra("get_valuation_params", params).putExtra("isRecord", isRecord));
    }

    /** The new-energy product screen (the home screen's three new-energy entries). */
    public static void openEvaluationTool(Context context, int productId) {
        // The context should be a screen's, since no new-task flag is set.
        context.startActivity(new Intent(context, NewEnergyActivity.class).putExtra("productId", productId));
    }

    /** The product screen again, from its report list ("继续估价"). */
    public static void startEvaluation(Context context, int productId) {
        openEvaluationTool(context, productId);
    }

    /** The product's report list, whose screen also holds the product's questions title. */
    public static void toQuestionPage(Context context, int productId) {
        context.startActivity(new Intent(context, NewEnergyReportListActivity.class).putExtra("productId", productId));
    }

    /** One report; the report screen reads orderId as a long. */
    public static void openOrderReport(Context context, int productId, long orderId) {
        // orderId must be put as a long: getLongExtra does not read an int extra and falls back to
        // its default.
        context.startActivity(new Intent(context, NewEnergyReportWebActivity.class)
                .putExtra("productId", productId).putExtra("orderId", orderId));
    }

    public static void startReportWeb(Context context, int productId, int orderId) {
        // Widened here so the extra is a long, as the report screen reads it.
        openOrderReport(context, productId, (long) orderId);
    }

    /** The points recharge choices. */
    public static void toRechargePage(Context context) {
        context.startActivity(new Intent(context, JFRechargeActivity.class));
    }

    /** The pay page of a recharge; payType 1 a recharge of its own, 2 the points a product lacks. */
    public static void toPayPage(Activity activity, JFRechargeBean recharge, int payType) {
        // Both extras use the pay screen's own keys, so a renamed key on either side breaks the
        // pay page.
        activity.startActivity(new Intent(activity, JFPayActivity.class)
                .putExtra(JFPayActivity.EXTRA_RECHARGE, recharge)
                .putExtra(JFPayActivity.EXTRA_PAY_TYPE, payType));
    }
}
