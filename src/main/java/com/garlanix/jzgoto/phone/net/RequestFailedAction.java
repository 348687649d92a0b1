/*
 * RxJava error callback that ends any loading UI and turns a throwable into a short user message.
 * ApiException and HttpException use their own messages. A timeout gets a fixed retry text, and
 * every other throwable gets a network-problem text. An empty result falls back to a generic
 * load-failed text. The message is shown as a toast only when a LoadingView was given, and is
 * always logged. getThrowableStrRep and array2String convert a stack trace into lines and join
 * them back.
 */
package com.garlanix.jzgoto.phone.net;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.garlanix.jzgoto.phone.utils.DialogUtils;

import app.network.http.ApiException;
import app.core.base.view.LoadingView;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

import secondcar.jzg.jzglib.app.ActivityTracker;
import secondcar.jzg.jzglib.utils.LogUtils;

public class RequestFailedAction implements Action1<Throwable> {

    private LoadingView view;

    public RequestFailedAction(LoadingView view) {
        this.view = view;
    }

    /**
     * Concatenates without any separator; a null or empty array gives "".
     */
    private String array2String(String array[]) {
        StringBuffer sb = new StringBuffer();
        if (array != null && array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                String value = array[i];
                sb.append(value);
            }
        }
        return sb.toString();
    }

    @Override
    public void call(Throwable throwable) {
        // Both the given view and the global DialogUtils loading dialog are dismissed, so the
        // loading UI ends whichever one was in use.
        if (view != null) {
            view.dismiss();
        }
        LogUtils.log("call", "RequestFailedAction");
        DialogUtils.dismissLoading();
        String s = null;
        // ApiException is checked first; RequestSuccessAction throws it with the server's message
        // for non-success statuses.
        if (throwable instanceof ApiException) {
            s = throwable.getMessage();
            Log.d("Testerror","Testerror1"+s);
        } else if (throwable instanceof HttpException) {
            s = ((HttpException) throwable).getMessage();
            Log.d("Testerror","Testerror2"+s);
        } else if (throwable instanceof SocketTimeoutException) {
            throwable.printStackTrace();
            s = "系统等待超时，请重试";
        } else {
            throwable.printStackTrace();
            s = "网络不给力，请检查网络连接";
        }

        // Covers an ApiException or HttpException whose message is null or empty.
        if (TextUtils.isEmpty(s)) {
            s = "数据加载失败，请稍后再试";
        }

        // The toast goes to the activity ActivityTracker reports as current; with a null view the
        // message is only logged.
        if (view != null) {
            Toast.makeText(ActivityTracker.getInstance().getCurrentActivity(), s, Toast.LENGTH_SHORT).show();
        }
        LogUtils.log("RequestFailedAction", s);
    }


    /**
     * Returns an empty array for null; otherwise prints the stack trace into a string and splits
     * it into lines. Any IOException from reading becomes a final line.
     */
    public String[] getThrowableStrRep(Throwable throwable) {
        if (throwable == null) {
            return new String[0];
        }
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        throwable.printStackTrace(pw);
        pw.flush();
        LineNumberReader reader = new LineNumberReader(new StringReader(sw.toString()));
        List<String> lines = new ArrayList<>();

        try {
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException ex) {
            lines.add(ex.toString());
        }
        String[] ret = new String[lines.size()];
        lines.toArray(ret);
        return ret;
    }

}
