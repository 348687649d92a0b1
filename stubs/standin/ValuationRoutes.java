package standin;

import static standin.StandInServer.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the valuation screens: the car-style catalogue (makes, models, styles and
 * the make/model search) and the valuation answers, built from a small catalogue and the request:
 * the buy and sell valuations of a style (its new-car price, lowered by the car's age and
 * mileage), the residual-value series (encrypted as the residual server sends it) and the
 * extended-warranty clue, the change cycle of the valued car's model (the share of owners that
 * change it after one to five years, and other models to change to); the report screen's daily valuations (FREE_REPORTS a day per user,
 * one more for each shared report).
 */
public class ValuationRoutes {

    /**
     * Requests seen, newest last: the request's fields, with the endpoint under "endpoint", the
     * answer under "answer" and the time under "time".
     */
    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<>());

    /** make id, group letter, make name, then model id and name pairs. */
    static final String[][] CATALOGUE = {
            {"9", "A", "奥迪", "3001", "奥迪A4L", "3002", "奥迪Q5"},
            {"8", "B", "宝马", "2001", "宝马3系", "2002", "宝马X3"},
            {"2", "B", "本田", "1001", "雅阁", "1002", "思域"},
            {"77", "D", "大众", "4001", "帕萨特", "4002", "高尔夫"},
    };

    /**
     * Each model's styles, sold as 2018 and 2019 models: model id, then each style's name
     * (displacement, gearbox and trim) and new-car price; a style's id is the model id, the year's
     * last two digits and the style's place.
     */
    static final String[][] STYLES = {
            {"3001", "2.0T 自动进取型", "32.18", "2.0T 自动豪华型", "38.98"},
            {"3002", "2.0T 自动技术型", "39.28", "3.0T 自动旗舰型", "52.98"},
            {"2001", "1.5T 自动时尚型", "29.39", "2.0T 自动M运动套装", "38.99"},
            {"2002", "2.0T 自动领先型", "39.96", "3.0T 自动尊享型", "54.48"},
            {"1001", "1.5T 自动舒适型", "17.98", "2.0T 自动旗舰型", "22.58"},
            {"1002", "1.5L 手动舒适型", "11.69", "1.5T 自动燃擎版", "14.99"},
            {"4001", "1.8T 自动尊荣版", "21.99", "2.0T 自动旗舰版", "27.19"},
            {"4002", "1.4T 自动舒适型", "13.69", "2.0T 手动GTI", "23.99"},
    };

    static void register() {
        StandInServer.route("GetMakeModelStyleAllV1.ashx", (p, body) -> seen("GetMakeModelStyleAllV1.ashx", p, catalogue(p)));
        StandInServer.route("getMakeList", (p, body) -> seen("getMakeList", p, makes(200)));
        StandInServer.route("getModelList", (p, body) -> seen("getModelList", p, models(p.get("makeId"), 200)));
        StandInServer.route("getStyleList", (p, body) -> seen("getStyleList", p, styles(p.get("modelId"), p.get("gearBox"), p.get("displacement"), 200)));
        StandInServer.route("getPreservationRatioRanking", (p, body) -> seen("getPreservationRatioRanking", p, ranking(p)));
        StandInServer.route("areacity.ashx", (p, body) -> seen("areacity.ashx", p, cities()));
        StandInServer.route("getMakeOrModelSearch", (p, body) -> seen("getMakeOrModelSearch", p, search(p.get("searchName"))));
        StandInServer.route("BuyCarAppraiseResultv1.ashx", (p, body) -> seen("BuyCarAppraiseResultv1.ashx", p, appraise(p, true)));
        StandInServer.route("SellCarAppraiseResultv1.ashx", (p, body) -> p.containsKey("styleid") || p.containsKey("styleId")
                ? seen("SellCarAppraiseResultv1.ashx", p, appraise(p, false)) : null);
        StandInServer.route("ValuationPermission.ashx", (p, body) -> seen("ValuationPermission.ashx", p, permission(p.get("uid"))));
        StandInServer.route("ValuationShareReward.ashx", (p, body) -> seen("ValuationShareReward.ashx", p, reward(p.get("uid"))));
        StandInServer.route("changeCarCycleInYears", (p, body) -> seen("changeCarCycleInYears", p, changeCycle(p.get("modelId"), p.get("msrp"))));
        StandInServer.route("estimateFastResidual", (p, body) -> seen("estimateFastResidual", p, residual(p.get("json"))));
        StandInServer.route("saveUserClue", (p, body) -> "5".equals(p.get("clueType")) ? seen("saveUserClue", p, "{\"status\":100,\"msg\":\"提交成功\"}") : null);
    }

    static String seen(String endpoint, Map<String, String> p, String answer) {
        Map<String, String> copy = new java.util.LinkedHashMap<>(p);
        copy.put("endpoint", endpoint);
        copy.put("answer", answer);
        copy.put("time", StandInServer.now("yyyy-MM-dd HH:mm:ss"));
        SEEN.add(copy);
        return answer;
    }

    static String catalogue(Map<String, String> p) {
        String op = p.get("op");
        if ("GetMake".equals(op)) {
            return makes();
        }
        if ("GetModel".equals(op)) {
            return models(p.get("MakeId"), 100);
        }
        if ("GetStyle_New".equals(op)) {
            return styles(p.get("ModelId"), p.get("GearBox"), p.get("Displacement"), 100);
        }
        return "{\"status\":0,\"msg\":" + q("unknown op " + op) + "}";
    }

    static String makes() {
        return makes(100);
    }

    /** The catalogue's makes, answered with the success status of the asking host. */
    static String makes(int status) {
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
        return "{\"status\":" + status + ",\"msg\":\"\",\"data\":{\"HotMakeList\":[" + hot + "],\"MakeGroupList\":[" + groups + "]}}";
    }

    static String[] make(String makeId) {
        return row(CATALOGUE, makeId);
    }

    /** The row of the table whose first column is the id, or null. */
    private static String[] row(String[][] table, String id) {
        for (String[] r : table) {
            if (r[0].equals(id)) {
                return r;
            }
        }
        return null;
    }

    static String models(String makeId, int status) {
        String[] m = make(makeId);
        if (m == null) {
            return "{\"status\":0,\"msg\":" + q("no make " + makeId) + "}";
        }
        StringBuilder list = new StringBuilder();
        for (int i = 3; i < m.length; i += 2) {
            list.append(list.length() > 0 ? "," : "").append("{\"Id\":").append(q(m[i])).append(",\"Name\":").append(q(m[i + 1])).append("}");
        }
        String groups = "[{\"ManufacturerName\":" + q(m[2]) + ",\"ModelList\":[" + list + "]}]";
        return "{\"status\":" + status + ",\"msg\":\"\",\"ManufacturerList\":" + groups + ",\"data\":{\"manufacturerList\":" + groups + "}}";
    }

    static String[] modelStyles(String modelId) {
        return row(STYLES, modelId);
    }

    /** The model's styles of the asked gearbox ("1" automatic, "2" manual) and displacement, when asked. */
    static String styles(String modelId, String gearBox, String displacement, int status) {
        String[] s = modelStyles(modelId);
        if (s == null) {
            return "{\"status\":0,\"msg\":" + q("no model " + modelId) + "}";
        }
        StringBuilder years = new StringBuilder();
        java.util.Set<String> boxes = new java.util.TreeSet<>();
        java.util.Set<String> displacements = new java.util.TreeSet<>();
        for (int year = 2018; year <= 2019; year++) {
            StringBuilder list = new StringBuilder();
            for (int k = 1; 2 * k < s.length; k++) {
                String[] st = style(modelId + year % 100 + k);
                String size = s[2 * k - 1].split(" ")[0];
                String box = s[2 * k - 1].contains("手动") ? "2" : "1";
                boxes.add(box);
                displacements.add(size);
                boolean asked = (gearBox == null || gearBox.isEmpty() || gearBox.equals(box))
                        && (displacement == null || displacement.isEmpty() || displacement.equals(size));
                if (!asked) {
                    continue;
                }
                list.append(list.length() > 0 ? "," : "").append("{\"MakeId\":").append(q(st[0])).append(",\"ModelId\":").append(q(modelId))
                        .append(",\"Id\":").append(q(modelId + year % 100 + k)).append(",\"Name\":").append(q(year + "款 " + s[2 * k - 1]))
                        .append(",\"Year\":").append(q(String.valueOf(year))).append(",\"NextYear\":").append(q(String.valueOf(year + 1)))
                        .append(",\"NowMsrp\":").append(q(st[5])).append(",\"FullName\":").append(q(st[6])).append(",\"Displacement\":").append(q(size)).append("}");
            }
            if (list.length() > 0) {
                years.append(years.length() > 0 ? "," : "").append("{\"Year\":").append(q(year + "款")).append(",\"StyleList\":[").append(list).append("]}");
            }
        }
        String boxList = boxes.stream().map(b -> "{\"Id\":" + q(b) + ",\"Name\":" + q("1".equals(b) ? "自动" : "手动") + "}").collect(java.util.stream.Collectors.joining(","));
        String sizeList = displacements.stream().map(d -> "{\"Id\":" + q(d) + ",\"Name\":" + q(d) + "}").collect(java.util.stream.Collectors.joining(","));
        return "{\"status\":" + status + ",\"msg\":\"\",\"data\":{\"GearBoxList\":[" + boxList + "],\"DisplacementList\":[" + sizeList
                + "],\"YearGroupList\":[" + years + "]}}";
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
     * cheapest first when ordered by price. A model keeps up to 8 points more of its value in
     * some cities than in others (every city when empty). A city id that is not a number is refused.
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
                    double local = city == null || city.isEmpty() ? 0 : (Long.parseLong(city) * 31 + index * 7) % 9 / 100.0;
                    rows.add(new double[]{names.size() - 1, 10 + index * 4.5, 0.9 - index * 0.04 + local});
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

    /** make id, make name, model id, model name, year, new-car price and name of a style id, or null. */
    static String[] style(String styleId) {
        for (String[] m : CATALOGUE) {
            for (int i = 3; i < m.length; i += 2) {
                String[] s = modelStyles(m[i]);
                for (int year = 2018; year <= 2019; year++) {
                    for (int k = 1; 2 * k < s.length; k++) {
                        if ((m[i] + year % 100 + k).equals(styleId)) {
                            return new String[]{m[0], m[2], m[i], m[i + 1], String.valueOf(year), s[2 * k], m[i + 1] + " " + year + "款 " + s[2 * k - 1]};
                        }
                    }
                }
            }
        }
        return null;
    }

    static String money(double v) {
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    /** Today's month, counted as year * 12 + month - 1. */
    static int thisMonth() {
        java.time.YearMonth now = java.time.YearMonth.now();
        return now.getYear() * 12 + now.getMonthValue() - 1;
    }

    /** The grade-B price of a car of that new-car price, age in months and mileage in 10,000 km. */
    static double worth(double msrp, double months, double mileage) {
        return msrp * Math.pow(0.85, months / 12.0) * Math.max(0.3, 1 - 0.02 * mileage);
    }

    /**
     * The buy (dealer B2C and personal C2C prices) or sell (dealer C2B and personal C2C prices)
     * valuation of the asked style, registration month ("yyyy-MM") and mileage (10,000 km).
     */
    static String appraise(Map<String, String> p, boolean buy) {
        String styleId = p.containsKey("styleid") ? p.get("styleid") : p.get("styleId");
        String[] st = style(styleId);
        String regdate = p.get("regdate") == null ? "" : p.get("regdate");
        java.util.regex.Matcher date = java.util.regex.Pattern.compile("(\\d{4})\\D(\\d{1,2})").matcher(regdate);
        double mileage;
        try {
            mileage = Double.parseDouble(p.get("mileage"));
        } catch (RuntimeException e) {
            mileage = -1;
        }
        if (st == null || !date.find() || mileage < 0) {
            return "{\"status\":0,\"msg\":" + q("估值参数有误") + "}";
        }
        int year = Integer.parseInt(date.group(1));
        int month = Integer.parseInt(date.group(2));
        double age = Math.max(0, thisMonth() - (year * 12 + month - 1));
        double msrp = Double.parseDouble(st[5]);
        double b = worth(msrp, age, mileage);
        String cityId = p.containsKey("CityId") ? p.get("CityId") : p.get("cityId");
        String cityName = p.get("cityname") == null ? "北京" : p.get("cityname");
        StringBuilder json = new StringBuilder("{\"status\":100,\"msg\":\"\"");
        String[][] fields = {{"MakeId", st[0]}, {"MakeName", st[1]}, {"ModelId", st[2]}, {"ModelName", st[3]}, {"StyleId", styleId},
                {"FullName", st[6]}, {"CityId", cityId}, {"CityName", cityName}, {"RegDate", year + "年" + String.format("%02d", month) + "月"},
                {"RegDateTime", year + "-" + String.format("%02d", month) + "-01"}, {"Mileage", String.valueOf(mileage)},
                {"MileAge", String.valueOf(mileage)}, {"NowMsrp", st[5]}, {"Standard", "国VI"}, {"PlatNumber", "5"},
                {"BaoZhilvRank", "5"}, {"BaoZhilvCityName", cityName}, {"BaoZhilvLevel", "3"}, {"BaoZhilvLevelName", "中型车"},
                {"BaoZhilvPercentage", "62%"}, {"ShareUrl", "https://share.example/valuation/" + styleId}, {"ImgUrl", ""},
                {"kouBeiUrl", "https://koubei.example/model/" + st[2]}};
        for (String[] f : fields) {
            json.append(",\"").append(f[0]).append("\":").append(q(f[1]));
        }
        String[] kinds = buy ? new String[]{"B2C", "C2C"} : new String[]{"C2B", "C2C"};
        double[] rates = buy ? new double[]{1.0, 0.95} : new double[]{0.88, 0.95};
        for (int k = 0; k < 2; k++) {
            for (String grade : new String[]{"A", "B", "C"}) {
                double mid = b * rates[k] * ("A".equals(grade) ? 1.08 : "C".equals(grade) ? 0.92 : 1);
                String[][] bands = {{"Low", money(mid * 0.95)}, {"Mid", money(mid)}, {"Up", money(mid * 1.05)}};
                for (String[] band : bands) {
                    json.append(",\"").append(kinds[k]).append(grade).append(band[0]).append("Price\":").append(q(band[1]));
                    json.append(",\"").append(kinds[k]).append(grade).append(band[0]).append("Percentage\":").append(q(money(Double.parseDouble(band[1]) / msrp * 100) + "%"));
                }
            }
        }
        json.append(",\"Level\":2");
        String[] loans = SellRoutes.loans(b);
        json.append(",\"CarLoanPlanList\":{\"MaxPrice\":").append(q(loans[1])).append(",\"MinLoanRate\":").append(q(loans[2]))
                .append(",\"CarLoanList\":[").append(loans[0]).append("]}");
        return json.append("}").toString();
    }

    static final String RESIDUAL_KEY = "REPLACE_WITH_DES_KEY_24B";

    /**
     * The residual values of a style every "step" months from its registration ("buyCarDate")
     * over "monthFuture" months (before today when negative), encrypted and Base64-coded in
     * "body" as the residual server answers.
     */
    static String residual(String request) {
        com.google.gson.JsonObject json = new com.google.gson.Gson().fromJson(request, com.google.gson.JsonObject.class);
        String[] st = json == null || !json.has("trimId") ? null : style(json.get("trimId").getAsString());
        if (st == null) {
            return "{\"errorCode\":1,\"errorMessage\":" + q("车型不存在") + "}";
        }
        int future = json.get("monthFuture").getAsInt();
        int step = json.get("step").getAsInt();
        double mileage = json.get("mileage").getAsDouble() / 10000;
        String[] date = json.get("buyCarDate").getAsString().split("-");
        int regYear = Integer.parseInt(date[0]);
        int regMonth = Integer.parseInt(date[1]);
        double msrp = Double.parseDouble(st[5]);
        StringBuilder list = new StringBuilder();
        for (int m = 0; m <= Math.abs(future); m += step) {
            int offset = future < 0 ? -m : m;
            int total = thisMonth() + offset;
            double age = Math.max(0, total - (regYear * 12 + regMonth - 1));
            double b = worth(msrp, age, mileage + age / 12 * 1.5);
            list.append(list.length() > 0 ? "," : "").append("{\"Month\":").append(q(total / 12 + "-" + String.format("%02d", total % 12 + 1) + "-01"));
            String[][] kinds = {{"B2CPrices", "1.0"}, {"B2BPrices", "0.85"}, {"C2BPrices", "0.88"}};
            for (String[] kind : kinds) {
                double v = b * Double.parseDouble(kind[1]);
                list.append(",\"").append(kind[0]).append("\":{\"A\":").append(q(money(v * 1.08))).append(",\"B\":").append(q(money(v)))
                        .append(",\"C\":").append(q(money(v * 0.92))).append("}");
            }
            list.append("}");
        }
        try {
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("DESede/ECB/PKCS5Padding");
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, javax.crypto.SecretKeyFactory.getInstance("DESede")
                    .generateSecret(new javax.crypto.spec.DESedeKeySpec(RESIDUAL_KEY.getBytes("UTF-8"))));
            byte[] sealed = cipher.doFinal(("[" + list + "]").getBytes("UTF-8"));
            return "{\"errorCode\":0,\"errorMessage\":\"\",\"body\":" + q(java.util.Base64.getEncoder().encodeToString(sealed)) + "}";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reports a user (uid) may see a day before sharing; a shared report adds one. */
    public static final int FREE_REPORTS = 3;

    static final Map<String, Integer> REPORTS_SEEN = Collections.synchronizedMap(new java.util.HashMap<>());

    /** Status 100 while the user has reports left (and counts this one), else 206 (share for one). */
    static String permission(String uid) {
        String user = uid == null ? "0" : uid;
        int seen = REPORTS_SEEN.getOrDefault(user, 0);
        if (seen >= FREE_REPORTS) {
            return "{\"status\":206,\"msg\":" + q("分享后可再估值一次") + ",\"data\":0}";
        }
        REPORTS_SEEN.put(user, seen + 1);
        return "{\"status\":100,\"msg\":\"\",\"data\":" + (FREE_REPORTS - seen - 1) + "}";
    }

    static String reward(String uid) {
        String user = uid == null ? "0" : uid;
        REPORTS_SEEN.put(user, Math.max(0, REPORTS_SEEN.getOrDefault(user, 0) - 1));
        return "{\"status\":100,\"msg\":\"\"}";
    }

    /** Shares of owners changing the model after 1..5 years, and the catalogue's other models. */
    static String changeCycle(String modelId, String msrp) {
        StringBuilder cycles = new StringBuilder();
        int[] shares = {8, 17, 26, 31, 18};
        for (int year = 1; year <= shares.length; year++) {
            cycles.append(year > 1 ? "," : "").append("{\"year\":").append(q(year + "年")).append(",\"value\":").append(q(shares[year - 1] + "%"));
            cycles.append("}");
        }
        StringBuilder cars = new StringBuilder();
        double price;
        try {
            price = Double.parseDouble(msrp);
        } catch (RuntimeException e) {
            price = 20;
        }
        for (String[] m : CATALOGUE) {
            for (int i = 3; i < m.length; i += 2) {
                if (!m[i].equals(modelId) && cars.length() < 600) {
                    cars.append(cars.length() > 0 ? "," : "").append("{\"makeId\":").append(q(m[0])).append(",\"makeName\":").append(q(m[2]))
                            .append(",\"image\":\"\",\"modelName\":").append(q(m[i + 1])).append(",\"modelId\":").append(q(m[i]))
                            .append(",\"price\":").append(q(money(price * (1 + 0.1 * (i - 2))))).append("}");
                }
            }
        }
        return "{\"status\":100,\"msg\":\"\",\"data\":{\"changeCycleList\":[" + cycles + "],\"newCarList\":[" + cars + "]}}";
    }
}
