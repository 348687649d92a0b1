/*
 * Sends two discover-section HTTP POSTs directly through a shared HttpUtils client rather than
 * through the toRequest path used by the service classes: a search-suggestion query and a reply
 * upload that may carry an image file. Both first call checkNetwork, and if the device is offline,
 * the request is skipped and close_dialog goes to the caller's Handler. Each builds its text
 * fields twice, once into RequestParams for the body and once into a map from which MD5Utils
 * builds the sign field. The upload reports back only through Handler messages: upLoadPicSuc with
 * the parsed reply, or close_dialog otherwise.
 */
package com.garlanix.jzgoto.phone.services.business.discover;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.garlanix.jzgoto.phone.R;
import com.garlanix.jzgoto.phone.global.PhoneJzgApplication;
import com.garlanix.jzgoto.phone.models.business.discover.RequestAddReplyResult;
import com.garlanix.jzgoto.phone.tools.MD5Utils;
import com.garlanix.jzgoto.phone.tools.MessageUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import secondcar.jzg.jzglib.app.ApiConfig;

/**
 * 发现中的网络请求
 */
public class DisHttpService {
    private final static int SUCCESS = 100;
    /**
     * One static client is shared by both methods and every call to them, created when the class
     * loads.
     */
    private static HttpUtils httpUtils = new HttpUtils();

    /**
     * 车型搜索自动提示
     */
    public static void querySearchAutoText(final Handler mHandler, RequestQueue requestQueue, String searchvalue) {
        if (checkNetwork(mHandler)) {
            // Unlike the upload host, this URL is passed to send as is, without going through
            // ApiConfig.host.
            String url = "http://api.example/APP/Carsearchsuggest.ashx?";
            RequestParams params = new RequestParams();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("searchvalue", searchvalue);
            params.addBodyParameter("searchvalue", searchvalue);
            // The sign is built from the map, not from params, so both hold the same field.
            params.addBodyParameter("sign", MD5Utils.getMD5Sign(map));

            httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    // The reply is only logged, so mHandler receives a message only from the
                    // offline check.
                    Log.e("-------------", responseInfo.result + "");
                }

                @Override
                public void onFailure(HttpException error, String msg) {

                }
            });
        }
    }

    /**
     * 上传举报评论图片
     */
    public static void upLoadPicForReportComment(final Handler mHandler, String filePath, String infoId, String content,
                                                 String uId, String refId) {
        if (checkNetwork(mHandler)) {
            String uploadHost = "http://api.example/APP/Information.ashx?";
            RequestParams params = new RequestParams();
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("op", "ADDReply");
            map.put("infoId", infoId);
            map.put("content", content);
            map.put("uid", uId);
            // The map repeats the five text fields but not the file, so the sign is computed over
            // the text fields only.
            map.put("refId", refId);

            params.addBodyParameter("op", "ADDReply");
            params.addBodyParameter("infoId", infoId);
            params.addBodyParameter("content", content);
            params.addBodyParameter("uid", uId);
            params.addBodyParameter("refId", refId);
            params.addBodyParameter("sign", MD5Utils.getMD5Sign(map));

            if (!TextUtils.isEmpty(filePath)) {
                // The file part is added only when the path is non-empty and the file exists;
                // otherwise the reply is posted without an image. For "/sdcard/a.jpg" the part
                // name becomes "sdcarda.jpg".
                File file = new File(filePath);
                if (file.exists()) {
                    System.out.println("file.length:" + file.length());
                    // 去掉斜杠的路径作为参数名
                    params.addBodyParameter(filePath.replace("/", ""), file);
                }
            }
            httpUtils.send(HttpRequest.HttpMethod.POST, ApiConfig.host(uploadHost), params, new RequestCallBack<String>() {

                @Override
                public void onLoading(long total, long current, boolean isUploading) {
                    System.out.println("total:" + total + ";current:" + current + ";isUploading:" + isUploading);
                    // Progress only goes to standard output; no progress message is sent to the
                    // handler.
                    super.onLoading(total, current, isUploading);
                    System.out.println(current + "/" + total);
                }

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {

                    // A null or empty body closes the dialog with a null payload. A non-empty body
                    // is parsed as RequestAddReplyResult and sent as upLoadPicSuc.
                    if (!TextUtils.isEmpty(responseInfo.result)) {
                        Gson gson = new Gson();
                        // Gson throws JsonSyntaxException on a body that is not valid JSON, and
                        // then the dialog is closed as for an empty body.
                        RequestAddReplyResult result;
                        try {
                            result = gson.fromJson(responseInfo.result, RequestAddReplyResult.class);
                        } catch (JsonParseException e) {
                            MessageUtils.sendMessage(mHandler, R.id.close_dialog, null);
                            return;
                        }
                        MessageUtils.sendMessage(mHandler, R.id.upLoadPicSuc, result);
                    } else {
                        MessageUtils.sendMessage(mHandler, R.id.close_dialog, null);
                    }
                }

                @Override
                public void onFailure(HttpException exception, String msg) {
                    // Transport failure also sends close_dialog, but with an empty-string payload
                    // rather than the null used for empty or unparsable bodies, so a handler
                    // reading obj can see either value.
                    MessageUtils.sendMessage(mHandler, R.id.close_dialog, "");
                }
            });
        }
    }

    /**
     * 检测网络
     *
     * @return false 无网络, true 有网络
     */
    private static boolean checkNetwork(Handler hand) {
        // A null handler is allowed; the offline case then just returns false without posting
        // close_dialog.
        boolean netFlag = PhoneJzgApplication.isNetworkConnected();
        if (!netFlag) {
            if (hand != null) {
                hand.obtainMessage(R.id.close_dialog).sendToTarget();
            }
        }
        return netFlag;
    }
}
