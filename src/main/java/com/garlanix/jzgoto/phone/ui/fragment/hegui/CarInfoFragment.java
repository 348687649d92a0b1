package com.garlanix.jzgoto.phone.ui.fragment.hegui;

import com.garlanix.jzgoto.phone.model.user.HGInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The account information screen's car page: the cars the user valued, saved and subscribed to (numbers 201 to 203).
 */
public class CarInfoFragment extends HGBaseBasicFragment {

    @Override
    public List<HGInfoBean> loadInfoList() {
        List<HGInfoBean> list = new ArrayList<>();
        // The numbers stay in this page's 201 range. The other pages use 101, 301 and 401 upward,
        // so they never overlap.
        list.add(new HGInfoBean(201, "估值车辆", "估值与历史记录", "估值", null));
        list.add(new HGInfoBean(202, "收藏车源", "收藏的车源", "买车", null));
        list.add(new HGInfoBean(203, "订阅条件", "新车源提醒", "买车", null));
        return list;
    }
}
