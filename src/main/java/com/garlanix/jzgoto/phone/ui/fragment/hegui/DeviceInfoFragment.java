package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The account information screen's device page: what the app reads from the phone (numbers 401 to 403).
 */
public class DeviceInfoFragment extends HGBaseBasicFragment {

    @Override
    public List<HGInfoBean> loadInfoList() {
        List<HGInfoBean> list = new ArrayList<>();
        // The numbers stay in this page's 401 range. The other pages use 101, 201 and 301 upward,
        // so they never overlap.
        list.add(new HGInfoBean(401, "设备型号", "适配与问题排查", "启动", null));
        list.add(new HGInfoBean(402, "系统版本", "适配与问题排查", "启动", null));
        list.add(new HGInfoBean(403, "位置信息", "定位所在城市", "估值、买车", null));
        return list;
    }
}
