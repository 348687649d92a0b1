package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the trade-in, new-energy, loan and welfare screens: the brands to trade in
 * for (makeData), the recommended new cars and one car's detail, the reasons and the submit of a
 * trade-in clue (saveUserClue with the form's cityname or the reasons' resonIds), and the car owners' welfare list. Every request
 * it takes is kept in {@link #SEEN}, with its endpoint under "endpoint".
 */
public class TradeInRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private static final String[][] MAKES = {{"A", "2", "奥迪"}, {"B", "3", "宝马"}, {"B", "5", "奔驰"}, {"D", "9", "大众"}, {"F", "8", "丰田"}, {"H", "11", "本田"}};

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

    /** The first four brands are hot; all are grouped by their letter. Only a level and a budget get brands. */
    private static String makes(Map<String, String> p) {
        if (p.get("modelLevelId") == null || p.get("MaxMsrp") == null) {
            return answer(0, "缺少车型或预算");
        }
        StringBuilder hot = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            hot.append(i == 0 ? "" : ",").append(make(MAKES[i]));
        }
        StringBuilder groups = new StringBuilder();
        for (int i = 0; i < MAKES.length; i++) {
            if (i > 0 && MAKES[i][0].equals(MAKES[i - 1][0])) {
                groups.append(",").append(make(MAKES[i]));
                continue;
            }
            groups.append(i == 0 ? "" : "]},").append("{\"GroupName\":").append(StandInServer.q(MAKES[i][0])).append(",\"MakeList\":[").append(make(MAKES[i]));
        }
        groups.append("]}");
        return "{\"status\":100,\"msg\":\"ok\",\"HotMakeList\":[" + hot + "],\"MakeGroupList\":[" + groups + "]}";
    }

    /** Three cars of the car's level in its city; none without a model. */
    private static String recommendList(Map<String, String> p) {
        if (p.get("modelId") == null || p.get("modelId").isEmpty()) {
            return "{\"status\":100,\"data\":[]}";
        }
        StringBuilder cars = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            cars.append(i == 0 ? "" : ",").append("{\"makeId\":").append(StandInServer.q(MAKES[i][1]))
                    .append(",\"makeName\":").append(StandInServer.q(MAKES[i][2]))
                    .append(",\"modelId\":").append(StandInServer.q(p.get("modelId") + "0" + i))
                    .append(",\"modelName\":").append(StandInServer.q("新车型" + (i + 1) + " " + p.get("cityName")))
                    .append(",\"price\":").append(StandInServer.q(String.valueOf(20 + 5 * i)))
                    .append(",\"image\":\"\"}");
        }
        return "{\"status\":100,\"data\":[" + cars + "]}";
    }

    private static String recommendDetail(Map<String, String> p) {
        return "{\"status\":100,\"data\":{\"modelId\":" + StandInServer.q(p.get("modelId"))
                + ",\"fullName\":" + StandInServer.q(p.get("makeName") + " " + p.get("modelName"))
                + ",\"minDiscountPrice\":\"1.0\",\"maxDiscountPrice\":\"2.5\",\"carcost\":\"1800\",\"paihang\":\"3\""
                + ",\"minMonAvgCost\":1200,\"maxMonAvgCost\":1800,\"cityId\":" + StandInServer.q(p.get("cityId"))
                + ",\"baoZhilvRank\":\"5\",\"BaoZhilvLevel\":3,\"baoZhilvLevelName\":\"紧凑型车\",\"baoZhilvCityName\":\"全国\""
                + ",\"highlightsList\":[],\"newsList\":[],\"modelList\":[],\"urllist\":[]}}";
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
