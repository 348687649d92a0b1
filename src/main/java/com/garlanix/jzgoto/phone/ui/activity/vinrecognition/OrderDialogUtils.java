/*
 * Builds the order-status dialogs for VIN queries: querying, refunded and refunding messages, plus
 * a plain confirm box. Each status method composes a multi-line text and works out where its time
 * phrase sits. It then passes the text to buildHighlightedText, which colours everything before
 * the last line grey and draws the phrase in bold black, before AlertDialogHelper shows the
 * result.
 */
package com.garlanix.jzgoto.phone.ui.activity.vinrecognition;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.utils.ScreenUtils;
import com.garlanix.jzgoto.phone.widget.AlertDialogHelper;

public class OrderDialogUtils {
  /**
   * The grey span runs from 0 up to the last newline, so only the final line keeps its default
   * colour apart from the bold range. That span is skipped when there is no newline or the newline
   * sits at index 0. The bold span needs a start above 0 and an end past the start; otherwise
   * nothing is bolded.
   */
  protected static SpannableString buildHighlightedText(Context context, String content, int dateStartIdx, int dateEndIdx) {
    SpannableString highlightedString = new SpannableString(content);
    int lastNewLineIdx = content.lastIndexOf("\n");
    if (lastNewLineIdx > 0) {
      highlightedString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.grey1)), 0, lastNewLineIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    if (dateEndIdx > dateStartIdx && dateStartIdx > 0) {
      // Subclassed so the range is drawn bold as well as black.
      ForegroundColorSpan blackSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.black)) {
        @Override
        public void updateDrawState(TextPaint tp) {

          super.updateDrawState(tp);
          tp.setTypeface(Typeface.DEFAULT_BOLD);
        }
      };
      highlightedString.setSpan(blackSpan, dateStartIdx, dateEndIdx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    return highlightedString;
  }

  public static void showConfirmDialog(Activity context, String title, DialogInterface.OnClickListener onClickListener) {
    AlertDialogHelper.showMessageDialog(context, false, "提示", title, ScreenUtils.dp2px(context, 15), "确定", onClickListener);

  }

  public static void showOrderDialog(Activity context, String orderId, String vin) {
    showOrderDialogWithActions(context, orderId, vin, null, null);

  }

  public static void showOrderDialogWithActions(Activity context, String orderId, String vin,
                                                DialogInterface.OnClickListener onCancelClickListener,
                                                DialogInterface.OnClickListener onConfirmClickListener) {
    String content = "";
    if (TextUtils.isEmpty(vin)) {
      content = "订单号：" + orderId + "\n预计 5分钟 可查看报告";
    } else {
      content = "订单号：" + orderId + "\nVIN码：" + vin + "\n预计 5分钟 可查看报告";
    }
    // The last line always ends with "预计 5分钟 可查看报告", twelve characters after the newline, so
    // length-10 to length-6 covers " 5分钟". Editing that line shifts the bold range.
    SpannableString highlightedString = buildHighlightedText(context, content, content.length() - 10, content.length() - 6);
    AlertDialogHelper.showTextViewDialogWithCancel(context, false, "查询中", (TextView) View.inflate(context, R.layout.center_h_textview, null), highlightedString, ScreenUtils.dp2px(context, 15),
        "确定", onConfirmClickListener, onCancelClickListener);
  }

  public static void showRefundedDialog(Activity context, String orderId, String refundDate) {
    // A null date becomes empty; indexOf("") then gives 0, start and end are both 0, and
    // buildHighlightedText applies no bold span.
    if (refundDate == null) {
      refundDate = "";
    }

    String content = "订单号：" + orderId + "\n已于 " + refundDate + " 退款至支付账户";
    int start = content.indexOf(refundDate);
    int end = start + refundDate.length();
    SpannableString highlightedString = buildHighlightedText(context, content, start, end);

    AlertDialogHelper.showTextViewDialog(context, false, "已退款", (TextView) View.inflate(context, R.layout.center_h_textview, null), highlightedString, ScreenUtils.dp2px(context, 14), "确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

  }

  public static void showRefundingDialog(Activity context, String orderId) {
    String content = "订单号：" + orderId + "\n" + "预计于  1-3个工作日  退款至支付账户";
    // Nine characters back from the end skips the two spaces and "退款至支付账户"; seven more reach the
    // start of "1-3个工作日", which becomes the bold range.
    int end = content.length() - 9;
    int start = end - 7;
    SpannableString highlightedString = buildHighlightedText(context, content, start, end);
    AlertDialogHelper.showTextViewDialog(context, false, "退款中", (TextView) View.inflate(context, R.layout.center_h_textview, null), highlightedString, ScreenUtils.dp2px(context, 15), "确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
      }
    });

  }

}
