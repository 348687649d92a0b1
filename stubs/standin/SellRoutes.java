package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the sell-car screens: the sell tab's guidance (sellCar), a phone number's
 * clue (insertSellCarClue), the car's details and platforms (updateSellCarClue, sellCarPlatform),
 * the follow plan (saveUserClue with clueType 4), the loan plans of a car (loanPlan), a loan
 * application (carLoanClue), the user's sell-car records (sellCarRecord), one for each car
 * sent to the platforms, and the follow plan's hot brands (makeData with a count). Every request is kept in {@link #SEEN}, with its endpoint under
 * "endpoint".
 */
public class SellRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** The phone number and the user id (empty for a guest) of each clue, by clue id. */
    private static final Map<Integer, String[]> CLUES = Collections.synchronizedMap(new LinkedHashMap<Integer, String[]>());

    /** The cars sent to the platforms, each as its JSON record, which begins with its seller's "uid". */
    public static final List<String> RECORDS = Collections.synchronizedList(new ArrayList<String>());

    private static final String[][] PLATFORMS = {{"1", "车商收购"}, {"2", "拍卖平台"}, {"3", "4S店置换"}, {"4", "个人买家"}, {"5", "二手车网站"}};

    static void register() {
        StandInServer.route("sellCar", (p, body) -> seen("sellCar", p, guidance(p.get("type"))));
        StandInServer.route("insertSellCarClue", (p, body) -> seen("insertSellCarClue", p, insertClue(p.get("mobile"), p.get("uid"))));
        StandInServer.route("updateSellCarClue", (p, body) -> seen("updateSellCarClue", p, updateClue(p)));
        StandInServer.route("sellCarPlatform", (p, body) -> seen("sellCarPlatform", p, platforms()));
        StandInServer.route("saveUserClue", (p, body) -> "4".equals(p.get("clueType")) ? seen("saveUserClue", p, followPlan(p)) : null);
        StandInServer.route("loanPlan", (p, body) -> seen("loanPlan", p, loanPlan(p)));
        StandInServer.route("carLoanClue", (p, body) -> seen("carLoanClue", p, loanClue(p)));
        StandInServer.route("SellCarAppraiseResultv1.ashx", (p, body) -> "makeData".equals(p.get("op")) && p.containsKey("count")
                ? seen("makeData", p, hotBrands(Integer.parseInt(p.get("count")))) : null);
        StandInServer.route("sellCarRecord", (p, body) -> seen("sellCarRecord", p, records(p.get("uid"))));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean mobile(String s) {
        return s != null && s.matches("1[0-9]{10}");
    }

    private static String answer(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":" + StandInServer.q(msg) + "}";
    }

    /** type "1" carries the count alone; else the latest sales (the clues taken, newest first) and the adverts. */
    private static String guidance(String type) {
        List<String[]> mobiles = new ArrayList<>(CLUES.values());
        int count = 1200 + mobiles.size();
        if ("1".equals(type)) {
            return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"sellCarCount\":" + count + "}}";
        }
        String[] makes = {"大众", "丰田", "本田"};
        StringBuilder sales = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            String mobile = i < mobiles.size() ? mobiles.get(mobiles.size() - 1 - i)[0] : "1380000000" + i;
            sales.append(i == 0 ? "" : ",").append("{\"makeName\":").append(StandInServer.q(makes[i]))
                    .append(",\"contactName\":\"车主\",\"mobile\":").append(StandInServer.q(mobile.substring(0, 3) + "****" + mobile.substring(7)))
                    .append(",\"createTime\":\"2026-12-0").append(i + 1).append("\"}");
        }
        String server = System.getProperty("jzg.server");
        StringBuilder adverts = new StringBuilder();
        for (int i = 0; i < ADVERTS.length; i++) {
            String url = ADVERTS[i][2].equals("0") ? server + "/page/" + ADVERTS[i][1] + ".html" : ADVERTS[i][1];
            adverts.append(i == 0 ? "" : ",").append("{\"bannerName\":").append(StandInServer.q(ADVERTS[i][0])).append(",\"bannerUrl\":")
                    .append(StandInServer.q(url)).append(",\"picPath\":").append(StandInServer.q(server + "/img/banner" + (i + 1) + ".png"))
                    .append(",\"linkType\":").append(StandInServer.q(ADVERTS[i][2])).append("}");
        }
        return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"sellCarCount\":" + count + ",\"sellCarList\":[" + sales + "],"
                + "\"advertList\":[" + adverts + "]}}";
    }

    /**
     * The sell tab's adverts: name, page or screen, link type; each kind that the tab opens (a web
     * page, or the illegal query by its name; a home tab 1-3, the welfare 4, the trade-in 5, the
     * hedge ranking 6, the loan 7).
     */
    private static final String[][] ADVERTS = {{"卖车攻略", "sellguide", "0"}, {"违章查询", "illegal", "0"}, {"一键卖车", "1", "1"}, {"买车", "2", "1"},
            {"资讯", "3", "1"}, {"车友福利", "4", "1"}, {"以旧换新", "5", "1"}, {"保值率", "6", "1"}, {"车主贷款", "7", "1"}};

    private static String insertClue(String mobile, String uid) {
        if (!mobile(mobile)) {
            return answer(0, "手机号格式不正确");
        }
        int id;
        synchronized (CLUES) {
            id = 1000 + CLUES.size() + 1;
            CLUES.put(id, new String[]{mobile, uid == null ? "" : uid});
        }
        return "{\"status\":200,\"msg\":\"提交成功\",\"data\":" + id + "}";
    }

    private static String updateClue(Map<String, String> p) {
        String id = p.get("clueRecordId");
        if (empty(id) || !CLUES.containsKey(Integer.valueOf(id))) {
            return answer(0, "线索不存在");
        }
        if (empty(p.get("styleId")) || empty(p.get("cityId")) || empty(p.get("platformIds"))) {
            return answer(0, "车辆信息不完整");
        }
        String[] style = ValuationRoutes.style(p.get("styleId"));
        if (style == null) {
            return answer(0, "车型不存在");
        }
        int platforms = p.get("platformIds").split(",").length;
        RECORDS.add("{\"uid\":" + StandInServer.q(CLUES.get(Integer.valueOf(id))[1]) + ",\"styleFullName\":" + StandInServer.q(style[6])
                + ",\"platformCount\":\"" + platforms + "\",\"createTime\":"
                + StandInServer.q(StandInServer.now("yyyy-MM-dd HH:mm")) + "}");
        return answer(200, "已提交到" + platforms + "个平台");
    }

    private static final String[] BRANDS = {"大众", "丰田", "本田", "别克", "日产", "奥迪", "宝马", "奔驰", "福特",
            "现代", "起亚", "雪佛兰", "马自达", "吉利", "长安", "哈弗", "比亚迪", "荣威"};

    /** Up to count of the best-selling brands, with their ids and logos. */
    private static String hotBrands(int count) {
        StringBuilder brands = new StringBuilder();
        for (int i = 0; i < Math.min(count, BRANDS.length); i++) {
            brands.append(i == 0 ? "" : ",").append("{\"MakeId\":\"").append(i + 1).append("\",\"MakeName\":").append(StandInServer.q(BRANDS[i]))
                    .append(",\"MakeLogo\":").append(StandInServer.q(System.getProperty("jzg.server") + "/logo/" + (i + 1) + ".png")).append("}");
        }
        return "{\"status\":100,\"msg\":\"ok\",\"HotMakeList\":[" + brands + "]}";
    }

    private static String records(String uid) {
        if (empty(uid)) {
            return answer(0, "请先登录");
        }
        List<String> records = new ArrayList<>();
        for (String record : RECORDS.toArray(new String[0])) {
            if (record.startsWith("{\"uid\":" + StandInServer.q(uid) + ",")) {
                records.add(record);
            }
        }
        return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"pageNo\":\"1\",\"pageSize\":\"20\",\"total\":\"" + records.size()
                + "\",\"pageCount\":\"1\",\"list\":[" + String.join(",", records) + "]}}";
    }

    private static String platform(String[] platform, int people) {
        String server = System.getProperty("jzg.server");
        return "{\"name\":" + StandInServer.q(platform[1]) + ",\"value\":" + StandInServer.q(platform[0])
                + ",\"imageUrl\":" + StandInServer.q(server + "/img/platform" + platform[0] + ".png")
                + ",\"imageUrlDef\":" + StandInServer.q(server + "/img/platform" + platform[0] + "_on.png")
                + ",\"personNumber\":" + people + "}";
    }

    private static String platforms() {
        StringBuilder business = new StringBuilder();
        StringBuilder personal = new StringBuilder();
        for (int i = 0; i < PLATFORMS.length; i++) {
            StringBuilder list = i < 3 ? business : personal;
            list.append(list.length() == 0 ? "" : ",").append(platform(PLATFORMS[i], 300 - 40 * i));
        }
        return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"business\":[" + business + "],\"personal\":[" + personal + "]}}";
    }

    private static String followPlan(Map<String, String> p) {
        if (!mobile(p.get("mobile"))) {
            return answer(0, "手机号格式不正确");
        }
        if (!"3".equals(p.get("replaceType")) && empty(p.get("replaceMakeIds"))) {
            return answer(0, "请至少选择一个品牌");
        }
        return answer(200, "提交成功");
    }

    /** Five plans; the loan on each is a share of the car's price, which grows with the style id and falls with the mileage. */
    private static String loanPlan(Map<String, String> p) {
        if (empty(p.get("styleId"))) {
            return answer(0, "请选择车型");
        }
        double mileage = empty(p.get("mileAge")) ? 0 : Double.parseDouble(p.get("mileAge"));
        String[] loans = loans(Math.max(1, 5 + (Integer.parseInt(p.get("styleId")) % 20) - mileage / 20000));
        return "{\"status\":200,\"msg\":\"ok\",\"data\":{\"isShowloan\":1,\"maxPrice\":" + loans[1] + ",\"minLoanRate\":" + loans[2]
                + ",\"carLoanList\":[" + loans[0] + "]}}";
    }

    /** The five loan plans on a car of that price (万), 80% of it down to 40%: the plans, the largest loan and the lowest rate. */
    static String[] loans(double price) {
        String[] names = {"银行贷款", "金融公司", "信用贷", "抵押贷", "分期购"};
        double[] rates = {4.35, 5.6, 6.8, 7.2, 8.5};
        StringBuilder plans = new StringBuilder();
        double max = 0;
        for (int i = 0; i < 5; i++) {
            double loan = Math.round(price * (0.8 - 0.1 * i) * 100) / 100.0;
            max = Math.max(max, loan);
            plans.append(i == 0 ? "" : ",").append("{\"id\":\"").append(i + 1).append("\",\"carLoanName\":").append(StandInServer.q(names[i]))
                    .append(",\"carLoanType\":\"最低利率\",\"carLoanPrice\":\"").append(loan).append("\",\"carLoanRate\":\"").append(rates[i]).append("\"}");
        }
        return new String[]{plans.toString(), String.valueOf(max), String.valueOf(rates[0])};
    }

    private static String loanClue(Map<String, String> p) {
        if (!mobile(p.get("mobile"))) {
            return answer(0, "手机号格式不正确");
        }
        if (empty(p.get("platformIds"))) {
            return answer(0, "请至少选择一个贷款平台");
        }
        return answer(200, "已提交到" + p.get("platformIds").split(",").length + "个贷款平台");
    }
}
