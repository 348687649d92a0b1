package com.garlanix.jzgoto.phone.share;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garlanix.jzgoto.phone.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** WeChat returning to the app after a share: the entry screen hands its intent on and closes. */
@RunWith(RobolectricTestRunner.class)
public class ShareWXEntryTest {

    @Test
    public void entryClosesAndLogsWeChatsAnswer() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(entry.isFinishing());

        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BaseResp")) {
            logged |= item.msg.equals("errCode = -2");
        }
        assertTrue(logged);
    }
}
