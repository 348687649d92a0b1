package com.garlanix.jzgoto.phone.activity.business.myself.mymsg;

import com.garlanix.jzgoto.phone.activity.common.BaseActivity;

/**
 * 我的消息
 */
public class MyMsgActivity extends BaseActivity {

}
