package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the account screens: text-message codes and sign-in (Userinfo.ashx, which
 * also takes the push switch and the picture upload), the user's details (getInformation, save),
 * deleting the account (delCustomer), feedback and grades, the valuation history (MyHistoryList.ashx),
 * the use of personal information (getUserInfoList), a saved car's detail (CarSourceDetail.ashx). Sign-in accepts only the phone numbers
 * in {@link StandInServer#ACCOUNTS} with their code. Every request is kept in {@link #SEEN}, with
 * its endpoint under "endpoint".
 */
public class AccountRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** The details of each signed-in user, by id; "save" changes them. */
    private static final Map<String, Map<String, String>> USERS = Collections.synchronizedMap(new LinkedHashMap<String, Map<String, String>>());

    static void register() {
        StandInServer.route("Userinfo.ashx", (p, body) -> seen("Userinfo.ashx", p, userinfo(p, body)));
        StandInServer.route("getInformation", (p, body) -> seen("getInformation", p, information(p.get("customId"))));
        StandInServer.route("save", (p, body) -> p.containsKey("customId") ? seen("save", p, save(p)) : null);
        StandInServer.route("delCustomer", (p, body) -> seen("delCustomer", p, delete(p.get("userId"))));
        StandInServer.route("Feedback.ashx", (p, body) -> seen("Feedback.ashx", p, empty(p.get("content"))
                ? answer(400, "反馈内容不能为空") : answer(100, "感谢您的反馈")));
        StandInServer.route("homeinfo.ashx", (p, body) -> seen("homeinfo.ashx", p, "NoticeList".equals(p.get("op"))
                ? notices(p.get("uid")) : null));
        StandInServer.route("getBelletins", (p, body) -> seen("getBelletins", p, belletins(p.get("uid"), p.get("pageIndex"))));
        StandInServer.route("MyCollection.ashx", (p, body) -> seen("MyCollection.ashx", p, collection(p)));
        StandInServer.route("CarSource.ashx", (p, body) -> seen("CarSource.ashx", p, subscriptions(p)));
        StandInServer.route("getReportTypes", (p, body) -> seen("getReportTypes", p, "{\"status\":100,\"msg\":\"成功\",\"data\":["
                + "{\"id\":1,\"name\":\"虚假车源\"},{\"id\":2,\"name\":\"价格不符\"},{\"id\":3,\"name\":\"车况不符\"},{\"id\":4,\"name\":\"其他\"}]}"));
        StandInServer.route("uploadReportImage", (p, body) -> seen("uploadReportImage", p, body.contains("filename=")
                ? "{\"status\":100,\"msg\":\"成功\",\"data\":{\"imgUrl\":" + StandInServer.q(System.getProperty("jzg.server")
                + "/report/img" + REPORT_IMAGES.incrementAndGet() + ".jpg") + "}}" : answer(400, "没有收到图片")));
        StandInServer.route("submitReport", (p, body) -> seen("submitReport", p, empty(p.get("remark")) || empty(p.get("img"))
                ? answer(400, "请填写完整的举报信息") : answer(100, "举报已提交，编号" + REPORT_IMAGES.get())));
        StandInServer.route("MyHistoryList.ashx", (p, body) -> "GetMyAppraiseHistoryList".equals(p.get("op"))
                ? seen("MyHistoryList.ashx", p, history(p)) : null);
        StandInServer.route("CarSourceDetail.ashx", (p, body) -> "GetCarSource".equals(p.get("op"))
                ? seen("CarSourceDetail.ashx", p, favoriteDetail(p)) : null);
        StandInServer.route("getUserInfoList", (p, body) -> seen("getUserInfoList", p, infoUse(p)));
        StandInServer.route("InvitationInfo.ashx", (p, body) -> seen("InvitationInfo.ashx", p,
                answer(100, "感谢您给出" + p.get("score") + "分")));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        if (answer == null) {
            return null;
        }
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String answer(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":" + StandInServer.q(msg) + "}";
    }

    private static final java.util.concurrent.atomic.AtomicInteger REPORT_IMAGES = new java.util.concurrent.atomic.AtomicInteger();

    /** Each user's favourite cars, on sale then taken off sale: four and two to begin with. */
    private static final Map<String, List<String>> FAVORITES = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());

    private static String collection(Map<String, String> p) {
        String uid = p.get("uid");
        if (!java.util.Arrays.asList("GetCollectionList", "DelCollection", "ClearCollection").contains(p.get("op"))) {
            return null;
        }
        if (!known(uid)) {
            return answer(202, "当前用户不存在");
        }
        List<String> cars = FAVORITES.computeIfAbsent(uid, k -> new ArrayList<>(java.util.Arrays.asList("1001", "1002", "1003", "1004", "x2001", "x2002")));
        switch (String.valueOf(p.get("op"))) {
            case "DelCollection":
                return cars.remove(p.get("carSourceId")) ? answer(100, "删除成功") : answer(400, "该车未收藏");
            case "ClearCollection":
                cars.clear();
                return answer(100, "已清空");
            case "GetCollectionList":
                StringBuilder sale = new StringBuilder();
                StringBuilder shelf = new StringBuilder();
                for (String id : cars) {
                    StringBuilder list = id.startsWith("x") ? shelf : sale;
                    String n = id.replace("x", "");
                    list.append(list.length() == 0 ? "" : ",").append("{\"CarSourceId\":").append(StandInServer.q(id))
                            .append(",\"CarName\":").append(StandInServer.q("收藏车" + n))
                            .append(",\"Mileage\":\"" + (n.length() > 0 ? n.charAt(n.length() - 1) : '0') + "万公里\"")
                            .append(",\"RegDate\":\"2019年\",\"CityName\":\"北京\"")
                            .append(",\"Price\":\"" + n + "0元\",\"EvalPrice\":\"" + n + "5元\"}");
                }
                return "{\"status\":100,\"msg\":\"成功\",\"SaleCarList\":[" + sale + "],\"ShelfCarList\":[" + shelf + "]}";
            default:
                return null;
        }
    }

    /**
     * A saved car's detail: the model, and three models that its fans also liked. A car the user
     * has not saved, or that is off sale, is refused with status 101.
     */
    private static String favoriteDetail(Map<String, String> p) {
        String id = p.get("CarSourceId");
        List<String> cars = FAVORITES.get(p.get("uid"));
        if (id == null || id.startsWith("x") || cars == null || !cars.contains(id)) {
            return answer(101, "该车源已下架");
        }
        StringBuilder liked = new StringBuilder();
        for (int n = 1; n <= 3; n++) {
            liked.append(n == 1 ? "" : ",").append("{\"MakeModelName\":").append(StandInServer.q("收藏车" + id + "的同好车" + n)).append("}");
        }
        return "{\"status\":100,\"msg\":\"成功\",\"ModelName\":" + StandInServer.q("收藏车" + id)
                + ",\"FirstLikeModelList\":[" + liked + "]}";
    }

    /** Each user's subscribed conditions: three to begin with, each with the cars that match it. */
    private static final Map<String, List<String>> SUBSCRIPTIONS = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());

    private static String subscriptions(Map<String, String> p) {
        String op = p.get("op");
        if (!"GetSubscribeList".equals(op) && !"RemoveSubscribe".equals(op)) {
            return null;
        }
        String uid = p.get("uid");
        if (!known(uid)) {
            return answer(202, "当前用户不存在");
        }
        List<String> brands = SUBSCRIPTIONS.computeIfAbsent(uid, k -> new ArrayList<>(java.util.Arrays.asList("大众", "丰田", "本田")));
        if ("RemoveSubscribe".equals(op)) {
            return brands.remove(p.get("subscribeId")) ? answer(100, "已取消订阅") : answer(400, "没有这条订阅");
        }
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < brands.size(); i++) {
            String brand = brands.get(i);
            StringBuilder cars = new StringBuilder();
            for (int c = 1; c <= 2; c++) {
                cars.append(c == 1 ? "" : ",").append("{\"CarSourceId\":\"" + (i + 1) + "0" + c + "\",\"CarName\":")
                        .append(StandInServer.q(brand + "车" + c)).append(",\"Price\":\"" + (10 + c) + "万\",\"CityName\":\"北京\"}");
            }
            list.append(i == 0 ? "" : ",").append("{\"SubscribeId\":").append(StandInServer.q(brand))
                    .append(",\"CityName\":\"北京\",\"BrandName\":").append(StandInServer.q(brand))
                    .append(",\"PriceRange\":\"10-20万\",\"CarList\":[").append(cars).append("]}");
        }
        return "{\"status\":100,\"msg\":\"成功\",\"ConditionsList\":[" + list + "]}";
    }

    /** Three public notices, the same for everyone. */
    private static String notices(String uid) {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            list.append(i == 1 ? "" : ",").append("{\"Title\":").append(StandInServer.q("系统公告" + i))
                    .append(",\"Detail\":").append(StandInServer.q("公告" + i + "的内容"))
                    .append(",\"UpdateTime\":\"2026-12-0" + i + " 10:00:00\"}");
        }
        return "{\"status\":100,\"msg\":\"成功\",\"NoticeList\":[" + list + "],\"InformList\":[]}";
    }

    /** The user's notifications, ten on the first page and three on the second. */
    private static String belletins(String uid, String page) {
        if (!known(uid)) {
            return answer(202, "当前用户不存在");
        }
        int pageIndex = page == null ? 1 : Integer.parseInt(page);
        int count = pageIndex == 1 ? 10 : pageIndex == 2 ? 3 : 0;
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < count; i++) {
            int n = (pageIndex - 1) * 10 + i + 1;
            list.append(i == 0 ? "" : ",").append("{\"title\":").append(StandInServer.q("通知" + n))
                    .append(",\"content\":").append(StandInServer.q(uid.substring(1) + "的第" + n + "条通知"))
                    .append(",\"articleTitle\":").append(StandInServer.q("文章" + n))
                    .append(",\"belletinType\":").append(StandInServer.q(n % 2 == 0 ? "2" : "1"))
                    .append(",\"updateTime\":\"2026-12-13 09:00:00\"}");
        }
        return "{\"status\":200,\"msg\":\"成功\",\"data\":[" + list + "]}";
    }

    private static String userinfo(Map<String, String> p, String body) {
        if (body.contains("name=\"op\"") && body.contains("UploadPic")) {
            // the picture (field file) is kept and served at the address answered
            String path = "/avatar/" + System.currentTimeMillis() + ".jpg";
            StandInServer.FILES.put(path, p.get("file").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            return "{\"status\":100,\"msg\":\"头像已更新\",\"AvatorPicPath\":"
                    + StandInServer.q(System.getProperty("jzg.server") + path) + "}";
        }
        String op = p.get("op") == null ? "" : p.get("op");
        String mobile = p.get("mobile");
        if (op.startsWith("SendMobileCode")) {
            if (empty(mobile)) {
                return answer(400, "手机号不能为空");
            }
            return "{\"status\":100,\"msg\":\"验证码已发送\",\"MobileCookie\":" + StandInServer.q("cookie-" + mobile) + "}";
        }
        if ("Login".equals(op)) {
            return login(mobile, p.get("code"));
        }
        if ("SetPushStatus".equals(op)) {
            return answer(100, "1".equals(p.get("status")) ? "消息推送已开启" : "消息推送已关闭");
        }
        return null;
    }

    private static String login(String mobile, String code) {
        if (empty(mobile)) {
            return answer(400, "手机号不能为空");
        }
        String expected = StandInServer.ACCOUNTS.get(mobile);
        if (expected == null) {
            return answer(400, "该手机号未注册");
        }
        if (!expected.equals(code)) {
            return answer(400, "验证码错误");
        }
        Map<String, String> user = user("u" + mobile);
        user.put("mobile", mobile);
        return "{\"status\":100,\"msg\":\"登录成功\",\"data\":{\"id\":" + StandInServer.q(user.get("id"))
                + ",\"mobile\":" + StandInServer.q(mobile)
                + ",\"trueName\":" + StandInServer.q(user.get("trueName"))
                + ",\"nickName\":" + StandInServer.q(user.get("nickName")) + "}}";
    }

    private static Map<String, String> user(String id) {
        synchronized (USERS) {
            Map<String, String> user = USERS.get(id);
            if (user == null) {
                user = new LinkedHashMap<>();
                user.put("id", id);
                user.put("mobile", id.substring(1));
                user.put("nickName", "车友" + id.substring(Math.max(1, id.length() - 4)));
                user.put("trueName", "");
                user.put("sex", "男");
                user.put("age", "30");
                user.put("address", "北京");
                USERS.put(id, user);
            }
            return user;
        }
    }

    /** A user id is "u" and the phone number of an account that can sign in. */
    private static boolean known(String id) {
        return id != null && id.startsWith("u") && StandInServer.ACCOUNTS.containsKey(id.substring(1));
    }

    private static String information(String id) {
        if (!known(id)) {
            return answer(202, "当前用户不存在");
        }
        StringBuilder data = new StringBuilder();
        for (Map.Entry<String, String> e : user(id).entrySet()) {
            data.append(data.length() == 0 ? "" : ",").append(StandInServer.q(e.getKey())).append(":").append(StandInServer.q(e.getValue()));
        }
        return "{\"status\":200,\"msg\":\"成功\",\"data\":{" + data + "}}";
    }

    private static String save(Map<String, String> p) {
        String id = p.get("customId");
        if (!known(id)) {
            return answer(202, "当前用户不存在");
        }
        Map<String, String> user = user(id);
        for (String key : new String[]{"nickName", "trueName", "sex", "age", "address"}) {
            if (p.containsKey(key)) {
                user.put(key, p.get(key));
            }
        }
        return answer(100, "保存成功");
    }

    private static String delete(String id) {
        if (!known(id)) {
            return answer(202, "当前用户不存在");
        }
        USERS.remove(id);
        StandInServer.ACCOUNTS.remove(id.substring(1));
        return answer(100, "注销成功");
    }

    /**
     * How often each piece of personal information was used (items 101-103, 201-203, 301-303,
     * 401-403): the item's last digit times the days of the range (rangeType 1 day, 2 month, 3
     * year). Signed requests of a known user only.
     */
    private static String infoUse(Map<String, String> p) {
        if (!known(p.get("userId")) || empty(p.get("sign"))) {
            return answer(202, "当前用户不存在");
        }
        int days = "3".equals(p.get("rangeType")) ? 365 : "2".equals(p.get("rangeType")) ? 30 : 1;
        StringBuilder list = new StringBuilder();
        for (int group = 100; group <= 400; group += 100) {
            for (int n = 1; n <= 3; n++) {
                list.append(list.length() == 0 ? "" : ",").append("{\"itemNo\":" + (group + n) + ",\"count\":" + n * days + "}");
            }
        }
        return "{\"status\":100,\"msg\":\"成功\",\"data\":[" + list + "]}";
    }

    /**
     * One page of the valuations that the user (uid) made, newest first: the sell valuations for
     * appraiseType 1 (which the history asks again as sell valuations), else the buy valuations.
     * A row gives the price of then, and IsAdd whether the car is worth more (1), less (2) or the
     * same (0) today.
     */
    private static String history(Map<String, String> p) {
        if (!known(p.get("uid"))) {
            return answer(202, "当前用户不存在");
        }
        boolean sell = "1".equals(p.get("appraiseType"));
        String price = sell ? "C2BBMidPrice" : "B2CBMidPrice";
        com.google.gson.Gson gson = new com.google.gson.Gson();
        List<Map<String, String>> made = new ArrayList<>();
        synchronized (ValuationRoutes.SEEN) {
            for (Map<String, String> v : ValuationRoutes.SEEN) {
                if ((sell ? "SellCarAppraiseResultv1.ashx" : "BuyCarAppraiseResultv1.ashx").equals(v.get("endpoint"))
                        && p.get("uid").equals(v.get("uid")) && v.get("answer").startsWith("{\"status\":100")) {
                    made.add(0, v);
                }
            }
        }
        int page = Integer.parseInt(p.getOrDefault("pageIndex", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        StringBuilder list = new StringBuilder();
        for (Map<String, String> v : made.subList(Math.min(made.size(), (page - 1) * size), Math.min(made.size(), page * size))) {
            Map<?, ?> then = gson.fromJson(v.get("answer"), Map.class);
            double was = Double.parseDouble((String) then.get(price));
            double now = Double.parseDouble((String) gson.fromJson(ValuationRoutes.appraise(v, !sell), Map.class).get(price));
            list.append(list.length() == 0 ? "" : ",").append("{\"Mileage\":").append(StandInServer.q(v.get("mileage")))
                    .append(",\"Regdate\":").append(StandInServer.q(v.get("regdate"))).append(",\"CreateTime\":").append(StandInServer.q(v.get("time")));
            String[][] fields = {{"StyleId", "StyleId"}, {"CityId", "CityId"}, {"strCityName", "CityName"}, {"StyleFullName", "FullName"},
                    {"StrRegdate", "RegDate"}, {"AppraisePrice", price}};
            for (String[] f : fields) {
                list.append(",\"").append(f[0]).append("\":").append(StandInServer.q((String) then.get(f[1])));
            }
            list.append(",\"IsAdd\":\"").append(now > was ? 1 : now < was ? 2 : 0).append("\"}");
        }
        return "{\"status\":100,\"msg\":\"成功\",\"PageIndex\":\"" + page + "\",\"List\":[" + list + "]}";
    }
}
