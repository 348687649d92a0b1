package standin;

import static standin.StandInServer.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the valuation screens: the car-style catalogue (makes, models, styles and
 * the make/model search) and the valuation answers, built from a small catalogue and the request.
 */
public class ValuationRoutes {

    /** Requests seen, newest last: the endpoint under "endpoint" and the request's fields. */
    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<>());

    /** make id, group letter, make name, then model id and name pairs. */
    static final String[][] CATALOGUE = {
            {"9", "A", "奥迪", "3001", "奥迪A4L", "3002", "奥迪Q5"},
            {"8", "B", "宝马", "2001", "宝马3系", "2002", "宝马X3"},
            {"2", "B", "本田", "1001", "雅阁", "1002", "思域"},
            {"77", "D", "大众", "4001", "帕萨特", "4002", "高尔夫"},
    };

    static void register() {
        StandInServer.route("GetMakeModelStyleAllV1.ashx", (p, body) -> seen("GetMakeModelStyleAllV1.ashx", p, catalogue(p)));
        StandInServer.route("getPreservationRatioRanking", (p, body) -> seen("getPreservationRatioRanking", p, ranking(p)));
        StandInServer.route("areacity.ashx", (p, body) -> seen("areacity.ashx", p, cities()));
        StandInServer.route("getMakeOrModelSearch", (p, body) -> seen("getMakeOrModelSearch", p, search(p.get("searchName"))));
    }

    static String seen(String endpoint, Map<String, String> p, String answer) {
        Map<String, String> copy = new java.util.LinkedHashMap<>(p);
        copy.put("endpoint", endpoint);
        SEEN.add(copy);
        return answer;
    }

    static String catalogue(Map<String, String> p) {
        String op = p.get("op");
        if ("GetMake".equals(op)) {
            return makes();
        }
        if ("GetModel".equals(op)) {
            return models(p.get("MakeId"));
        }
        if ("GetStyle_New".equals(op)) {
            return styles(p.get("ModelId"));
        }
        return "{\"status\":0,\"msg\":" + q("unknown op " + op) + "}";
    }

    static String makes() {
        StringBuilder hot = new StringBuilder();
        StringBuilder groups = new StringBuilder();
        String group = null;
        for (String[] m : CATALOGUE) {
            String make = "{\"MakeId\":" + q(m[0]) + ",\"MakeName\":" + q(m[2]) + ",\"MakeLogo\":\"\",\"GroupName\":" + q(m[1]) + "}";
            hot.append(hot.length() > 0 ? "," : "").append(make);
            if (!m[1].equals(group)) {
                if (group != null) {
                    groups.append("]},");
                }
                groups.append("{\"GroupName\":").append(q(m[1])).append(",\"MakeList\":[");
                group = m[1];
            } else {
                groups.append(",");
            }
            groups.append(make);
        }
        groups.append("]}");
        return "{\"status\":100,\"msg\":\"\",\"data\":{\"HotMakeList\":[" + hot + "],\"MakeGroupList\":[" + groups + "]}}";
    }

    static String[] make(String makeId) {
        for (String[] m : CATALOGUE) {
            if (m[0].equals(makeId)) {
                return m;
            }
        }
        return null;
    }

    static String models(String makeId) {
        String[] m = make(makeId);
        if (m == null) {
            return "{\"status\":0,\"msg\":" + q("no make " + makeId) + "}";
        }
        StringBuilder list = new StringBuilder();
        for (int i = 3; i < m.length; i += 2) {
            list.append(list.length() > 0 ? "," : "").append("{\"Id\":").append(q(m[i])).append(",\"Name\":").append(q(m[i + 1])).append("}");
        }
        String groups = "[{\"ManufacturerName\":" + q(m[2]) + ",\"ModelList\":[" + list + "]}]";
        return "{\"status\":100,\"msg\":\"\",\"ManufacturerList\":" + groups + ",\"data\":{\"manufacturerList\":" + groups + "}}";
    }

    static String styles(String modelId) {
        String makeId = null;
        String modelName = null;
        for (String[] m : CATALOGUE) {
            for (int i = 3; i < m.length; i += 2) {
                if (m[i].equals(modelId)) {
                    makeId = m[0];
                    modelName = m[i + 1];
                }
            }
        }
        if (makeId == null) {
            return "{\"status\":0,\"msg\":" + q("no model " + modelId) + "}";
        }
        StringBuilder years = new StringBuilder();
        for (int year = 2018; year <= 2019; year++) {
            StringBuilder list = new StringBuilder();
            for (int k = 1; k <= 2; k++) {
                String id = modelId + year % 100 + k;
                String name = year + "款 " + (k == 1 ? "1.5T 自动舒适型" : "2.0T 自动豪华型");
                list.append(list.length() > 0 ? "," : "").append("{\"MakeId\":").append(q(makeId)).append(",\"ModelId\":").append(q(modelId))
                        .append(",\"Id\":").append(q(id)).append(",\"Name\":").append(q(name)).append(",\"Year\":").append(q(String.valueOf(year)))
                        .append(",\"NextYear\":").append(q(String.valueOf(year + 1))).append(",\"NowMsrp\":").append(q(k == 1 ? "21.98" : "27.58"))
                        .append(",\"FullName\":").append(q(modelName + " " + name)).append(",\"Displacement\":").append(q(k == 1 ? "1.5T" : "2.0T")).append("}");
            }
            years.append(years.length() > 0 ? "," : "").append("{\"Year\":").append(q(year + "款")).append(",\"StyleList\":[").append(list).append("]}");
        }
        String filters = "\"GearBoxList\":[{\"Id\":\"1\",\"Name\":\"自动\"},{\"Id\":\"2\",\"Name\":\"手动\"}],"
                + "\"DisplacementList\":[{\"Id\":\"1.5T\",\"Name\":\"1.5T\"},{\"Id\":\"2.0T\",\"Name\":\"2.0T\"}]";
        return "{\"status\":100,\"msg\":\"\",\"data\":{" + filters + ",\"YearGroupList\":[" + years + "]}}";
    }

    /** Makes and models whose name holds the searched text. */
    static String search(String name) {
        StringBuilder list = new StringBuilder();
        if (name != null && !name.isEmpty()) {
            for (String[] m : CATALOGUE) {
                for (int i = 1; i < m.length; i += 2) {
                    String label = i == 1 ? m[2] : m[i + 1];
                    if (label.contains(name)) {
                        String modelId = i == 1 ? "0" : m[i];
                        list.append(list.length() > 0 ? "," : "").append("{\"makeId\":").append(q(m[0])).append(",\"makeName\":").append(q(m[2]))
                                .append(",\"GroupName\":").append(q(m[1])).append(",\"logoUrl\":\"\",\"modelId\":").append(q(modelId))
                                .append(",\"name\":").append(q(label)).append("}");
                    }
                }
            }
        }
        return "{\"status\":200,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}";
    }

    /** Car type ids of the catalogue's models, in their order: 1 saloon, 2 SUV. */
    static final String[] MODEL_LEVELS = {"1", "2", "1", "2", "1", "1", "1", "1"};

    /**
     * The hedge ratio ranking of the asked car type (every type when empty), best ratio first, or
     * cheapest first when ordered by price. A city id that is not a number is refused.
     */
    static String ranking(Map<String, String> p) {
        String city = p.get("cityId");
        if (city != null && !city.isEmpty() && !city.matches("\\d+")) {
            return "{\"status\":400,\"msg\":" + q("城市参数错误") + "}";
        }
        String level = p.get("modelLevelId") == null ? "" : p.get("modelLevelId");
        List<double[]> rows = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int index = 0;
        for (String[] m : CATALOGUE) {
            for (int i = 3; i < m.length; i += 2, index++) {
                if (level.isEmpty() || level.equals(MODEL_LEVELS[index])) {
                    names.add(m[i + 1]);
                    rows.add(new double[]{names.size() - 1, 10 + index * 4.5, 0.9 - index * 0.04});
                }
            }
        }
        boolean byPrice = "price".equals(p.get("orderBy"));
        rows.sort((a, b) -> byPrice ? Double.compare(a[1], b[1]) : Double.compare(b[2], a[2]));
        StringBuilder list = new StringBuilder();
        for (double[] r : rows) {
            list.append(list.length() > 0 ? "," : "").append("{\"ImgUrl\":\"\",\"ModelName\":").append(q(names.get((int) r[0])))
                    .append(",\"PriceMin\":").append(r[1]).append(",\"PriceMax\":").append(r[1] + 6)
                    .append(",\"PreservationRatio\":").append(String.format(java.util.Locale.ROOT, "%.3f", r[2]))
                    .append(",\"PreservationRatioStr\":").append(q(r[2] > 0.8 ? "优秀" : "良好")).append("}");
        }
        return "{\"status\":200,\"msg\":\"\",\"data\":{\"list\":[" + list + "]}}";
    }

    /** city id, province id, name, letter, hot */
    static final String[][] CITIES = {
            {"201", "2", "北京", "B", "1"}, {"2401", "24", "上海", "S", "1"}, {"1501", "15", "广州", "G", "1"},
            {"1502", "15", "深圳", "S", "0"}, {"2501", "25", "成都", "C", "0"}, {"501", "5", "重庆", "C", "0"},
            {"3001", "30", "杭州", "H", "0"}, {"1601", "16", "南宁", "N", "0"},
    };

    static String cities() {
        StringBuilder list = new StringBuilder();
        for (String[] c : CITIES) {
            list.append(list.length() > 0 ? "," : "").append("{\"CityID\":").append(q(c[0])).append(",\"ProvID\":").append(q(c[1]))
                    .append(",\"Name\":").append(q(c[2])).append(",\"GroupName\":").append(q(c[3])).append(",\"IsHotCity\":").append(q(c[4]))
                    .append(",\"OrderIndex\":\"0\",\"Status\":\"1\"}");
        }
        return "{\"status\":100,\"LastUpdateTime\":\"2026-12-01\",\"CityList\":[" + list + "]}";
    }
}
