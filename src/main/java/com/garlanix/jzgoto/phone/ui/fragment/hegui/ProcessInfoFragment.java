package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The account information screen's usage page: what the user did in the app (numbers 301 to 303).
 */
public class ProcessInfoFragment extends HGBaseBasicFragment {

    @Override
    public List<HGInfoBean> loadInfoList() {
        List<HGInfoBean> list = new ArrayList<>();
        // The numbers stay in this page's 301 range. The other pages use 101, 201 and 401 upward,
        // so ids never overlap.
        list.add(new HGInfoBean(301, "我的评论", "资讯评论", "资讯", null));
        list.add(new HGInfoBean(302, "消息记录", "通知与公告", "消息中心", null));
        list.add(new HGInfoBean(303, "意见反馈", "处理反馈", "设置", null));
        return list;
    }
}
