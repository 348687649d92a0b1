package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the trade-in, new-energy, loan and welfare screens: the brands to trade in
 * for (makeData), the recommended new cars and one car's detail (from a small list of new cars),
 * the reasons and the submit of a trade-in clue (saveUserClue with the form's cityname or the reasons' resonIds), and the car owners' welfare list. Every request
 * it takes is kept in {@link #SEEN}, with its endpoint under "endpoint".
 */
public class TradeInRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** The new cars on sale: group letter, make id, make name, model id, model name, body level id, guide price (万). */
    private static final String[][] MODELS = {
            {"A", "2", "奥迪", "201", "奥迪A3", "10", "19.99"}, {"A", "2", "奥迪", "202", "奥迪A6L", "13", "42.79"},
            {"B", "3", "宝马", "301", "宝马3系", "11", "29.39"}, {"B", "3", "宝马", "302", "宝马X1", "14", "28.68"},
            {"B", "5", "奔驰", "501", "奔驰A级", "10", "22.98"}, {"B", "5", "奔驰", "502", "奔驰V级", "19", "48.98"},
            {"D", "9", "大众", "901", "速腾", "10", "12.99"}, {"D", "9", "大众", "902", "途观L", "15", "21.58"},
            {"F", "8", "丰田", "801", "卡罗拉", "10", "11.98"}, {"F", "8", "丰田", "802", "凯美瑞", "11", "17.98"},
            {"H", "11", "本田", "1101", "思域", "10", "12.99"}, {"H", "11", "本田", "1102", "奥德赛", "20", "25.98"},
    };

    /** Body level ids, as the trade-in form sends them, and their names. */
    private static final String[][] LEVELS = {{"10", "紧凑型车"}, {"11", "中型车"}, {"13", "大型车"}, {"14,15,16,17,18", "SUV"}, {"19,20", "MPV"}};

    static void register() {
        StandInServer.route("SellCarAppraiseResultv1.ashx", (p, body) -> "makeData".equals(p.get("op")) && !p.containsKey("count") ? seen("makeData", p, makes(p)) : null);
        StandInServer.route("recommendModelList", (p, body) -> seen("recommendModelList", p, recommendList(p)));
        StandInServer.route("recommendModelDetail", (p, body) -> seen("recommendModelDetail", p, recommendDetail(p)));
        StandInServer.route("getReplaceClueReason", (p, body) -> seen("getReplaceClueReason", p,
                "{\"status\":100,\"data\":[{\"Id\":\"1\",\"ReasonName\":\"空间不够\"},{\"Id\":\"2\",\"ReasonName\":\"想换新能源\"},"
                        + "{\"Id\":\"3\",\"ReasonName\":\"车龄太长\"},{\"Id\":\"0\",\"ReasonName\":\"其他\"}]}"));
        StandInServer.route("saveUserClue", (p, body) -> p.containsKey("cityname") || p.containsKey("resonIds") ? seen("saveUserClue", p, replaceClue(p)) : null);
        StandInServer.route("CarOwnerWelfare.ashx", (p, body) -> seen("CarOwnerWelfare.ashx", p, welfare(p.get("op"))));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    private static String answer(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":" + StandInServer.q(msg) + "}";
    }

    private static String make(String[] m) {
        return "{\"MakeId\":" + StandInServer.q(m[1]) + ",\"MakeName\":" + StandInServer.q(m[2]) + ",\"GroupName\":" + StandInServer.q(m[0])
                + ",\"MakeLogo\":" + StandInServer.q(System.getProperty("jzg.server") + "/logo/" + m[1] + ".png") + "}";
    }

    private static double price(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** Whether the model is of one of the levels ("," joined; any when empty). */
    private static boolean ofLevel(String[] model, String levels) {
        return levels == null || levels.isEmpty() || ("," + levels + ",").contains("," + model[5] + ",");
    }

    /**
     * The brands with a model of the level in the budget (万, open where empty), grouped by their
     * letter; the first four are hot. Only a level and a budget get brands.
     */
    private static String makes(Map<String, String> p) {
        if (p.get("modelLevelId") == null || p.get("MaxMsrp") == null) {
            return answer(0, "缺少车型或预算");
        }
        List<String[]> makes = new ArrayList<>();
        for (String[] m : MODELS) {
            double msrp = price(m[6]);
            boolean fits = ofLevel(m, p.get("modelLevelId")) && msrp >= Math.max(0, price(p.get("MinMsrp")))
                    && (price(p.get("MaxMsrp")) <= 0 || msrp <= price(p.get("MaxMsrp")));
            if (fits && (makes.isEmpty() || !makes.get(makes.size() - 1)[1].equals(m[1]))) {
                makes.add(m);
            }
        }
        StringBuilder hot = new StringBuilder();
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < makes.size(); i++) {
            if (i < 4) {
                hot.append(i == 0 ? "" : ",").append(make(makes.get(i)));
            }
            if (i > 0 && makes.get(i)[0].equals(makes.get(i - 1)[0])) {
                groups.append(",").append(make(makes.get(i)));
                continue;
            }
            groups.append(i == 0 ? "" : "]},").append("{\"GroupName\":").append(StandInServer.q(makes.get(i)[0])).append(",\"MakeList\":[").append(make(makes.get(i)));
        }
        groups.append(makes.isEmpty() ? "" : "]}");
        return "{\"status\":100,\"msg\":\"ok\",\"HotMakeList\":[" + hot + "],\"MakeGroupList\":[" + groups + "]}";
    }

    /**
     * The three new cars of the valued car's level (of every level when none is) whose price is
     * nearest a fifth above the car's new price (msrp, 万), cheapest first; none without a model.
     */
    private static String recommendList(Map<String, String> p) {
        if (p.get("modelId") == null || p.get("modelId").isEmpty()) {
            return "{\"status\":100,\"data\":[]}";
        }
        List<String[]> cars = new ArrayList<>();
        for (String[] m : MODELS) {
            if (ofLevel(m, p.get("modelLevelId")) && !m[3].equals(p.get("modelId"))) {
                cars.add(m);
            }
        }
        if (cars.isEmpty()) {
            cars.addAll(java.util.Arrays.asList(MODELS));
        }
        double target = Math.max(0, price(p.get("msrp"))) * 1.2;
        cars.sort((a, b) -> Double.compare(Math.abs(price(a[6]) - target), Math.abs(price(b[6]) - target)));
        cars = new ArrayList<>(cars.subList(0, Math.min(3, cars.size())));
        cars.sort((a, b) -> Double.compare(price(a[6]), price(b[6])));
        StringBuilder list = new StringBuilder();
        for (String[] m : cars) {
            list.append(list.length() == 0 ? "" : ",").append("{\"makeId\":").append(StandInServer.q(m[1]))
                    .append(",\"makeName\":").append(StandInServer.q(m[2])).append(",\"modelId\":").append(StandInServer.q(m[3]))
                    .append(",\"modelName\":").append(StandInServer.q(m[4])).append(",\"price\":").append(StandInServer.q(m[6]))
                    .append(",\"image\":\"\"}");
        }
        return "{\"status\":100,\"data\":[" + list + "]}";
    }

    /**
     * A new car's detail, from its guide price: dealer discounts of 5-12%, monthly costs, its
     * place by price and by kept value (dearest first) among its level, the styles on sale this
     * year and last (down payment 30%, 36 monthly payments), its highlights and news.
     */
    private static String recommendDetail(Map<String, String> p) {
        String[] m = null;
        for (String[] model : MODELS) {
            m = model[3].equals(p.get("modelId")) ? model : m;
        }
        if (m == null) {
            return answer(0, "车型不存在");
        }
        double msrp = price(m[6]);
        int cheaper = 0;
        int level = 0;
        for (String[] other : MODELS) {
            level += other[5].equals(m[5]) ? 1 : 0;
            cheaper += other[5].equals(m[5]) && price(other[6]) < msrp ? 1 : 0;
        }
        String levelName = "";
        for (String[] l : LEVELS) {
            levelName = ofLevel(m, l[0]) ? l[1] : levelName;
        }
        String city = "全国";
        for (String[] c : ValuationRoutes.CITIES) {
            city = c[0].equals(p.get("cityId")) ? c[2] : city;
        }
        String server = System.getProperty("jzg.server");
        int year = java.time.Year.now().getValue();
        StringBuilder years = new StringBuilder();
        for (int y = year; y > year - 2; y--) {
            StringBuilder styles = new StringBuilder();
            for (int k = 0; k < 2; k++) {
                double price = msrp * (k == 0 ? 1 : 1.2) * (y == year ? 1 : 0.95);
                styles.append(k == 0 ? "" : ",").append("{\"styleFullName\":").append(StandInServer.q(m[4] + " " + y + "款 " + (k == 0 ? "1.5T 舒适型" : "2.0T 豪华型")))
                        .append(",\"discountPrice\":").append(StandInServer.q(ValuationRoutes.money(price * 0.92)))
                        .append(",\"firstPrice\":").append(StandInServer.q(ValuationRoutes.money(price * 0.92 * 0.3)))
                        .append(",\"monAvgCost\":").append(StandInServer.q(ValuationRoutes.money(price * 0.92 * 0.7 / 36 * 1.1)))
                        .append(",\"speedName\":").append(StandInServer.q(k == 0 ? "手动" : "自动")).append("}");
            }
            years.append(y == year ? "" : ",").append("{\"year\":").append(StandInServer.q(y + "款")).append(",\"list\":[").append(styles).append("]}");
        }
        String highlights = "";
        for (String h : new String[]{"全景天窗", "自适应巡航", "LED大灯"}) {
            highlights += (highlights.isEmpty() ? "" : ",") + "{\"Name\":" + StandInServer.q(h) + ",\"Url\":" + StandInServer.q(server + "/model/" + m[3] + "/" + h) + "}";
        }
        String news = "";
        for (String n : new String[]{"深度试驾", "优惠行情"}) {
            news += (news.isEmpty() ? "" : ",") + "{\"Title\":" + StandInServer.q(m[4] + n) + ",\"Img\":\"\",\"AddDate\":"
                    + StandInServer.q(java.time.LocalDate.now().toString()) + ",\"Url\":" + StandInServer.q(server + "/news/" + m[3] + "/" + n) + "}";
        }
        int minCost = (int) (msrp * 80) + 600;
        int maxCost = (int) (msrp * 120) + 900;
        return "{\"status\":100,\"data\":{\"modelId\":" + StandInServer.q(m[3]) + ",\"makeId\":" + StandInServer.q(m[1])
                + ",\"makeName\":" + StandInServer.q(m[2]) + ",\"modelName\":" + StandInServer.q(m[4])
                + ",\"fullName\":" + StandInServer.q(m[2] + " " + m[4]) + ",\"guidePrice\":" + StandInServer.q(m[6] + "万")
                + ",\"minDiscountPrice\":" + StandInServer.q(ValuationRoutes.money(msrp * 0.05))
                + ",\"maxDiscountPrice\":" + StandInServer.q(ValuationRoutes.money(msrp * 0.12))
                + ",\"carcost\":\"" + (minCost + maxCost) / 2 + "\",\"paihang\":\"" + (cheaper + 1) + "\""
                + ",\"minMonAvgCost\":" + minCost + ",\"maxMonAvgCost\":" + maxCost + ",\"cityId\":" + StandInServer.q(p.get("cityId"))
                + ",\"baoZhilvRank\":\"" + (level - cheaper) + "\",\"BaoZhilvLevel\":" + m[5] + ",\"baoZhilvLevelName\":" + StandInServer.q(levelName)
                + ",\"baoZhilvCityName\":" + StandInServer.q(city) + ",\"image\":\"\",\"modelTotalCount\":\"4\""
                + ",\"highlightsList\":[" + highlights + "],\"newsList\":[" + news + "],\"modelList\":[" + years + "],\"urllist\":[]}}";
    }

    /** A trade-in clue needs a phone number; the answer's 200 is what the trade-in form waits for. */
    private static String replaceClue(Map<String, String> p) {
        String mobile = p.get("mobile");
        if (mobile == null || mobile.isEmpty()) {
            return answer(0, "手机号不能为空");
        }
        return answer(200, "提交成功，顾问将联系" + mobile);
    }

    private static String welfare(String op) {
        if (!"GetCarOwnerWelfareList".equals(op)) {
            return answer(0, "未知操作" + op);
        }
        String server = System.getProperty("jzg.server");
        StringBuilder welfare = new StringBuilder();
        StringBuilder active = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            welfare.append(i == 1 ? "" : ",").append("{\"Title\":\"福利").append(i).append("\",\"ImageUrl\":")
                    .append(StandInServer.q(server + "/welfare/" + i + ".png")).append(",\"Href\":").append(StandInServer.q(server + "/welfare/" + i)).append("}");
            active.append(i == 1 ? "" : ",").append("{\"Title\":\"活动").append(i).append("\",\"ImageUrl\":")
                    .append(StandInServer.q(server + "/active/" + i + ".png")).append(",\"Href\":").append(StandInServer.q(server + "/active/" + i)).append("}");
        }
        return "{\"status\":100,\"msg\":\"ok\",\"ListWelfare\":[" + welfare + "],\"ListActive\":[" + active + "]}";
    }
}
