package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The account information screen's first page: the user's basic information (numbers 101 to 103).
 */
public class BasicInfoFragment extends HGBaseBasicFragment {

    @Override
    public List<HGInfoBean> loadInfoList() {
        List<HGInfoBean> list = new ArrayList<>();
        // The numbers stay in this page's 101 range. The other pages use 201, 301 and 401 upward,
        // so they never overlap.
        list.add(new HGInfoBean(101, "手机号码", "登录与账号识别", "登录、找回账号", null));
        list.add(new HGInfoBean(102, "昵称", "展示个人资料", "我的、评论", null));
        list.add(new HGInfoBean(103, "头像", "展示个人资料", "我的、评论", null));
        return list;
    }
}
