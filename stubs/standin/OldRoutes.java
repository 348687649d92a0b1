package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older screens' server (activity/business, services/*), each endpoint's operations told apart
 * by the "op" field: sign-in, registration, codes and password reset (RegisterAndLogin.ashx); news,
 * the article page and comments; my trade-ins; feedback; provinces and cities; trade-in
 * dealers; car-name suggestions; the older car catalogue (brands, series, styles, registration
 * months); valuation from a style's price, age and mileage; the trade-in's old-car valuation by
 * grade and running costs; the user's valued cars and trade-in requests; recommended new cars by a
 * style's price or a price range; the trade-in loan's bank products and applications.
 */
public class OldRoutes {

    /** Verification codes sent, by phone number (what the SMS would carry). */
    public static final Map<String, String> CODES = new LinkedHashMap<>();

    /** Each user's details by sign-in name: LoginName, Gendor, Age, AvatorPicPath. */
    public static final Map<String, Map<String, String>> USERS = new LinkedHashMap<>();

    /** Feedback messages each user sent, oldest first. */
    public static final Map<String, java.util.List<String>> FEEDBACK = new LinkedHashMap<>();

    /** Comments posted on news, by news id. */
    public static final Map<String, java.util.List<String>> COMMENTS = new LinkedHashMap<>();

    /** The users who liked each comment, by reply id (the news id, "_" and the comment's place). */
    static final Map<String, java.util.Set<String>> LIKES = new java.util.concurrent.ConcurrentHashMap<>();

    private static final String[] NEWS = {"新车上市", "二手车保值率排行", "车贷利率下调", "春季保养提示", "车市周报", "新能源补贴"};

    private static String news(int id, String type) {
        return "{\"Id\":" + id + ",\"Title\":" + StandInServer.q(NEWS[id % NEWS.length] + " " + id)
                + ",\"ShortContent\":" + StandInServer.q("第" + id + "条资讯摘要") + ",\"CommentCount\":\""
                + COMMENTS.getOrDefault(String.valueOf(id), java.util.Collections.emptyList()).size()
                + "\",\"CreateTimeShow\":\"1小时前\",\"IsTop\":" + StandInServer.q(type) + "}";
    }

    /** Ids of trade-ins deleted through "myself". */
    public static final java.util.Set<String> DELETED = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    private static final String[][] PROVINCES = {{"2", "北京"}, {"3", "上海"}, {"17", "广东"}};

    /** Trade-ins asked for, oldest first: each as the fields sent, with its "id" and the "time" it came. */
    public static final java.util.List<Map<String, String>> TRADE_INS = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** The older car catalogue: brands, their makers' series, and each series' styles. */
    private static final String[][] MAKES = {{"1", "大众", "上汽大众", "朗逸", "帕萨特", "一汽-大众", "速腾"},
            {"2", "丰田", "一汽丰田", "卡罗拉", "皇冠", "广汽丰田", "凯美瑞"}, {"3", "本田", "广汽本田", "雅阁", "飞度", "东风本田", "思域"}};
    private static final String[] STYLES = {"2015款 1.6L 手动", "2015款 1.6L 自动", "2016款 2.0T 自动"};

    /** A series' name by id (make id * 100 + 1..3), or null. */
    private static String series(int modelId) {
        int make = modelId / 100;
        int i = modelId % 100;
        return make >= 1 && make <= MAKES.length && i >= 1 && i <= 3 ? MAKES[make - 1][i == 3 ? 6 : 2 + i] : null;
    }

    /** A style's new-car price (万), from its make, its series and its place in the series. */
    static double msrp(int styleId) {
        return 4 + (styleId / 1000) * 2 + (styleId / 10 % 100) * 3 + (styleId % 10) * 1.5;
    }

    /** A style's make, series and style name, space-joined, or null when the catalogue has no such style. */
    static String styleName(int styleId) {
        int i = styleId % 10;
        return series(styleId / 10) == null || i < 1 || i > STYLES.length ? null
                : MAKES[styleId / 1000 - 1][1] + " " + series(styleId / 10) + " " + STYLES[i - 1];
    }

    /** A car's value (万): the new-car price less 12% a year of age and 0.3万 a 万 km, at least 0.5万. */
    static double value(double msrp, double age, String mileage) {
        return Math.max(0.5, msrp * Math.pow(0.88, Math.max(0, age)) - Double.parseDouble(mileage) * 0.3);
    }

    /** The years since the registration ("2015-6", "2015-06" or "2015年6月"), counted to this year. */
    static int age(String regdate) {
        return java.time.Year.now().getValue() - Integer.parseInt(regdate.substring(0, 4));
    }

    /** A province's price level against Beijing's: 3% more for each province further down the list; 0 for none. */
    static double place(String provinceId) {
        for (int i = 0; i < PROVINCES.length; i++) {
            if (PROVINCES[i][0].equals(provinceId)) {
                return 1 + 0.03 * i;
            }
        }
        return 0;
    }

    /** A city's name as the place list names it ("北京第1区"), or "" for an unknown city. */
    static String cityName(String cityId) {
        for (String[] prov : PROVINCES) {
            if (cityId != null && cityId.matches(prov[0] + "0[1-3]")) {
                return prov[1] + "第" + cityId.charAt(cityId.length() - 1) + "区";
            }
        }
        return "";
    }

    /** A province's name by id, or "". */
    static String provinceName(String provinceId) {
        return place(provinceId) == 0 ? "" : PROVINCES[(int) Math.round((place(provinceId) - 1) / 0.03)][1];
    }

    static String price(double v) {
        return String.format(java.util.Locale.US, "%.2f", v);
    }

    /** The older valuation and trade-in routes: car choice, valuation and recommended cars. */
    private static void registerValuationAndTradeIn() {
        StandInServer.route("GetMakeAndModelAndStyle.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            StringBuilder list = new StringBuilder();
            switch (op) {
                case "GetMake":
                    for (String[] make : MAKES) {
                        list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(make[0])
                                .append(",\"name\":").append(StandInServer.q(make[1])).append("}");
                    }
                    return "{\"success\":true,\"msg\":\"\",\"MakeList\":[" + list + "]}";
                case "GetModel": {
                    int make = Integer.parseInt(p.get("MakeId"));
                    if (make < 1 || make > MAKES.length) {
                        return fail("品牌不存在");
                    }
                    String[] m = MAKES[make - 1];
                    return "{\"success\":true,\"msg\":\"\",\"ManufacturerList\":[{\"ManufacturerName\":" + StandInServer.q(m[2])
                            + ",\"ModelList\":[{\"id\":" + (make * 100 + 1) + ",\"name\":" + StandInServer.q(m[3]) + "},{\"id\":"
                            + (make * 100 + 2) + ",\"name\":" + StandInServer.q(m[4]) + "}]},{\"ManufacturerName\":"
                            + StandInServer.q(m[5]) + ",\"ModelList\":[{\"id\":" + (make * 100 + 3) + ",\"name\":"
                            + StandInServer.q(m[6]) + "}]}]}";
                }
                case "GetStyle": {
                    int model = Integer.parseInt(p.get("ModelId"));
                    if (series(model) == null) {
                        return fail("车系不存在");
                    }
                    // on sale ("InSale" 1): the newest model year's styles alone
                    for (int i = "1".equals(p.get("InSale")) ? STYLES.length - 1 : 0; i < STYLES.length; i++) {
                        int id = model * 10 + i + 1;
                        list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"name\":")
                                .append(StandInServer.q(STYLES[i])).append(",\"fullName\":")
                                .append(StandInServer.q(MAKES[model / 100 - 1][1] + series(model) + " " + STYLES[i]))
                                .append(",\"nowMsrp\":\"").append(msrp(id)).append("\",\"MinYEAR\":\"201").append(5 + i / 2)
                                .append("-03\",\"MaxYEAR\":\"201").append(6 + i / 2).append("-06\"}");
                    }
                    return "{\"success\":true,\"msg\":\"\",\"StyleList\":[" + list + "]}";
                }
                case "GetMakeYear": {
                    int i = Integer.parseInt(p.get("StyleId")) % 10 - 1;
                    return "{\"success\":true,\"msg\":\"\",\"MinYEAR\":\"201" + (5 + i / 2) + "-03\",\"MaxYEAR\":\"201" + (6 + i / 2) + "-06\"}";
                }
                default:
                    return null; // another area's request
            }
        });
        // valuation: the car's value at the province's price level is the dealer's buying price (C2B),
        // his resale 8% above (B2C); each from 5% below to 5% above
        StandInServer.route("Valuation.ashx", (p, body) -> {
            String sid = p.get("sid");
            String regdate = p.get("regdate");
            if (sid == null || styleName(Integer.parseInt(sid)) == null || regdate == null || !regdate.matches("\\d{4}-\\d{1,2}")
                    || place(p.get("provinceid")) == 0) {
                return fail("参数错误");
            }
            double c2b = value(msrp(Integer.parseInt(sid)), age(regdate), p.get("mileage")) * place(p.get("provinceid"));
            return "{\"success\":\"true\",\"msg\":\"\",\"C2BPrice\":\"" + price(c2b) + "\",\"C2BLowPrice\":\"" + price(c2b * 0.95)
                    + "\",\"C2BUpPrice\":\"" + price(c2b * 1.05) + "\",\"B2CPrice\":\"" + price(c2b * 1.08) + "\",\"B2CLowPrice\":\""
                    + price(c2b * 1.08 * 0.95) + "\",\"B2CUpPrice\":\"" + price(c2b * 1.08 * 1.05) + "\"}";
        });
        // the trade-in's old car: its valuation by grade (A best .. D), the B mid price the valuation's
        StandInServer.route("GetValuationInfo.ashx", (p, body) -> {
            String sid = p.get("sid");
            String regdate = p.get("regdate");
            // the month comes as the form shows it ("2016年6月") or as "2016-6"
            if (sid == null || !sid.matches("\\d{4}") || series(Integer.parseInt(sid) / 10) == null || regdate == null
                    || !regdate.matches("\\d{4}(-|年)\\d{1,2}月?")) {
                return fail("车型或上牌时间有误");
            }
            int style = Integer.parseInt(sid);
            double mid = value(msrp(style), age(regdate), p.get("mileage"));
            StringBuilder v = new StringBuilder("{\"success\":true,\"msg\":\"\",\"MakeName\":")
                    .append(StandInServer.q(MAKES[style / 1000 - 1][1])).append(",\"ModelName\":")
                    .append(StandInServer.q(series(style / 10))).append(",\"styleName\":")
                    .append(StandInServer.q(STYLES[style % 10 - 1])).append(",\"NowMsrp\":\"").append(msrp(style))
                    .append("\",\"Level\":\"B\",\"RegDate\":").append(StandInServer.q(regdate)).append(",\"mileage\":")
                    .append(StandInServer.q(p.get("mileage"))).append(",\"ReportID\":\"").append(sid).append(regdate.replaceAll("\\D", "").substring(2)) // a number, as the app reads it
                    .append("\",\"styleid\":\"").append(sid).append("\",\"ImgUrl\":\"\"");
            String[] grades = {"A", "B", "C", "D"};
            for (int g = 0; g < grades.length; g++) {
                double price = mid * (1.08 - 0.08 * g);
                v.append(",\"C2BLow").append(grades[g]).append("Price\":\"").append(String.format(java.util.Locale.US, "%.2f", price * 0.95))
                        .append("\",\"C2BMid").append(grades[g]).append("Price\":\"").append(String.format(java.util.Locale.US, "%.2f", price))
                        .append("\",\"C2BUp").append(grades[g]).append("Price\":\"").append(String.format(java.util.Locale.US, "%.2f", price * 1.05))
                        .append("\"");
            }
            // three years of running costs (元): depreciation, insurance, upkeep, fuel and tax
            double year = msrp(style) * 10000 * 0.08;
            v.append(",\"totalPriceOne\":\"").append(Math.round(year)).append("\",\"totalPriceTwo\":\"").append(Math.round(year * 2))
                    .append("\",\"totalPriceThree\":\"").append(Math.round(year * 3)).append("\"}");
            return "{\"success\":true,\"msg\":\"\",\"Valuation\":" + v + "}";
        });
        // the trade-in: the user's valued cars, and the request to trade one in (kept in TRADE_INS)
        StandInServer.route("Replacement.ashx", (p, body) -> {
            if ("GetMyCars".equals(p.get("op"))) {
                StringBuilder list = new StringBuilder();
                for (Map<String, String> trade : TRADE_INS) {
                    if (trade.get("uid").equals(p.get("uid"))) {
                        int style = Integer.parseInt(trade.get("styleid"));
                        list.append(list.length() == 0 ? "" : ",").append("{\"StyleID\":\"").append(style)
                                .append("\",\"StyleName\":").append(StandInServer.q(STYLES[style % 10 - 1])).append(",\"MakeID\":\"")
                                .append(style / 1000).append("\",\"MakeName\":").append(StandInServer.q(MAKES[style / 1000 - 1][1]))
                                .append(",\"ModelID\":\"").append(style / 10).append("\",\"ModelName\":")
                                .append(StandInServer.q(series(style / 10))).append(",\"Picture\":[]}");
                    }
                }
                return "{\"success\":true,\"msg\":\"\",\"LoveCar\":[" + list + "]}";
            }
            if (p.get("op") != null || p.get("reportid") == null) {
                return null;
            }
            if (p.get("mobile") == null || p.get("mobile").isEmpty() || "0".equals(p.get("newstyleid"))
                    || p.get("styleid") == null || !p.get("styleid").matches("[1-3]\\d{2}[1-3]")) {
                return fail("信息不完整");
            }
            Map<String, String> trade = new LinkedHashMap<>(p);
            synchronized (TRADE_INS) {
                trade.put("id", String.valueOf(TRADE_INS.size() + 1));
                trade.put("time", StandInServer.now("yyyy-MM-dd HH:mm"));
                TRADE_INS.add(trade);
            }
            return "{\"success\":true,\"msg\":\"提交成功\"}";
        });
        // recommended new cars: series by a style (its own series first) or by a price range, and a series' styles
        StandInServer.route("Get5YearDetailHandler.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            java.util.List<Integer> models = new java.util.ArrayList<>();
            for (int make = 1; make <= MAKES.length; make++) {
                for (int i = 1; i <= 3; i++) {
                    models.add(make * 100 + i);
                }
            }
            double min = 0;
            double max = 9999;
            if ("newcarTJModelListByStyleID".equals(op)) {
                double price = msrp(Integer.parseInt(p.get("styleid")));
                min = price - 3;
                max = price + 3;
            } else if ("newcarTJModelListByPrice".equals(op)) {
                min = Double.parseDouble(p.get("minprice"));
                max = Double.parseDouble(p.get("maxprice"));
            } else if (!"newcarTJStyleListByModelID".equals(op)) {
                return null;
            }
            StringBuilder list = new StringBuilder();
            if ("newcarTJStyleListByModelID".equals(op)) {
                int model = Integer.parseInt(p.get("modelid"));
                for (int i = 0; i < STYLES.length && series(model) != null && "1".equals(p.get("pageindex")); i++) {
                    int id = model * 10 + i + 1;
                    list.append(i == 0 ? "" : ",").append("{\"StyleFullName\":")
                            .append(StandInServer.q(MAKES[model / 100 - 1][1] + series(model) + " " + STYLES[i]))
                            .append(",\"makeName\":").append(StandInServer.q(MAKES[model / 100 - 1][1])).append(",\"modelName\":")
                            .append(StandInServer.q(series(model))).append(",\"Msrp\":\"").append(msrp(id)).append("\",\"Cost\":\"")
                            .append(String.format(java.util.Locale.US, "%.2f", msrp(id) * 0.4)).append("\",\"modelid\":\"").append(model)
                            .append("\",\"styleName\":").append(StandInServer.q(STYLES[i])).append(",\"makeid\":\"")
                            .append(model / 100).append("\",\"StyleID\":\"").append(id).append("\",\"ImgUrl\":\"\"}");
                }
                return "{\"success\":true,\"msg\":\"\",\"totalCount\":" + (list.length() == 0 ? 0 : STYLES.length)
                        + ",\"lstModelInfoModel\":[" + list + "]}";
            }
            int count = 0;
            double low = 9999;
            double high = 0;
            for (int model : models) {
                double from = msrp(model * 10 + 1);
                double to = msrp(model * 10 + STYLES.length);
                if (to < min || from > max) {
                    continue;
                }
                count++;
                low = Math.min(low, from);
                high = Math.max(high, to);
                if (!"1".equals(p.get("pageindex"))) {
                    continue; // one page holds them all
                }
                list.append(list.length() == 0 ? "" : ",").append("{\"AvgCost\":\"")
                        .append(String.format(java.util.Locale.US, "%.2f", (from + to) * 0.2)).append("\",\"ModelID\":\"").append(model)
                        .append("\",\"MaxMsrp\":\"").append(to).append("\",\"MinMsrp\":\"").append(from).append("\",\"ModelName\":")
                        .append(StandInServer.q(MAKES[model / 100 - 1][1] + series(model))).append(",\"ImageUrl\":\"\"}");
            }
            if (count == 0) {
                return fail("暂无推荐车辆");
            }
            return "{\"success\":true,\"msg\":\"\",\"MinPrice\":" + low + ",\"MaxPrice\":" + high + ",\"totalCount\":" + count
                    + ",\"lstModelInfoModel\":[" + list + "]}";
        });
    }

    /** Loan applications sent: user id, car id, city id, the chosen schemes, name, phone. */
    public static final java.util.List<String[]> LOANS = java.util.Collections.synchronizedList(new java.util.ArrayList<>());

    /** The trade-in loan: a bank's products for a car's price, down payment and years (type 1), an application (type 2). */
    private static void registerLoan() {
        StandInServer.route("PlatFormFinance.ashx", (p, body) -> {
            if ("2".equals(p.get("type"))) {
                if (p.get("schemes") == null || p.get("schemes").isEmpty()) {
                    return fail("请选择方案");
                }
                LOANS.add(new String[] {p.get("uid"), p.get("carid"), p.get("cityid"), p.get("schemes"), p.get("username"), p.get("usertel")});
                return "{\"success\":true,\"msg\":\"提交成功\"}";
            }
            double loan = Double.parseDouble(p.get("carPrice")) * (1 - Double.parseDouble(p.get("downPaymentRate")));
            int months = Integer.parseInt(p.get("repaymentPeriod"));
            String[] banks = {"招商银行", "平安银行", "建设银行"};
            StringBuilder list = new StringBuilder();
            for (int i = 0; i < banks.length; i++) {
                double total = loan * (1 + 0.04 * (i + 1)); // 万, interest of 4, 8 and 12 per cent
                list.append(i == 0 ? "" : ",").append("{\"PackageId\":\"").append(10 + i).append("\",\"ProductId\":\"")
                        .append(20 + i).append("\",\"ProductPromotionId\":\"\",\"CompanyName\":").append(StandInServer.q(banks[i]))
                        .append(",\"PackageName\":").append(StandInServer.q(banks[i] + "车贷")).append(",\"IsRecommended\":")
                        .append(i == 0).append(",\"FeedbackSpeedScore\":\"").append(5 - i * 0.5).append("\",\"ApplyCount\":\"")
                        .append(100 * (i + 1)).append("\",\"MonthlyPaymentText\":\"").append(Math.round(total * 10000 / months))
                        .append("元\",\"TotalCostText\":\"").append(Math.round((total - loan) * 100) / 100.0).append("万\"}");
            }
            return "{\"success\":true,\"msg\":\"\",\"PlatFormFinanceProductList\":[" + list + "]}";
        });
    }

    static void register() {
        registerValuationAndTradeIn();
        registerLoan();
        StandInServer.route("Replacement.ashx", (p, body) -> {
            if (!"GetDealers".equals(p.get("op"))) {
                return null;
            }
            // the style's make's dealers in the city (five to seven, by city), five a page, each 0.3万 more off the new-car price
            String name = styleName(Integer.parseInt(p.get("styleId")));
            if (name == null || cityName(p.get("cityId")).isEmpty()) {
                return fail("该地区没有经销商");
            }
            StringBuilder list = new StringBuilder();
            String[] names = {"朝阳", "海淀", "丰台", "通州", "顺义", "昌平", "大兴"};
            int count = 5 + Integer.parseInt(p.get("cityId")) % 3;
            int first = (Integer.parseInt(p.get("pageIndex")) - 1) * 5;
            for (int i = Math.max(0, first); i < Math.min(count, first + 5); i++) {
                String dealer = name.split(" ")[0] + names[i];
                list.append(list.length() == 0 ? "" : ",").append("{\"ID\":\"").append(p.get("cityId")).append(i + 1)
                        .append("\",\"Name\":").append(StandInServer.q(dealer + "4S店")).append(",\"Address\":")
                        .append(StandInServer.q(cityName(p.get("cityId")) + names[i] + "路" + (i + 1) + "号")).append(",\"Tel\":\"010-6000000")
                        .append(i + 1).append("\",\"Price\":\"").append(price(msrp(Integer.parseInt(p.get("styleId"))) - 0.3 * (i + 1))).append("\"}");
            }
            return "{\"success\":true,\"msg\":\"\",\"List4S\":[{\"TotalNumber\":\"" + count + "\",\"List\":[" + list + "]}]}";
        });
        StandInServer.route("AreaCity.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            if ("GetProvJson".equals(op)) {
                StringBuilder list = new StringBuilder();
                for (String[] prov : PROVINCES) {
                    list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(prov[0]).append(",\"name\":")
                            .append(StandInServer.q(prov[1])).append("}");
                }
                return "{\"success\":true,\"msg\":\"\",\"content\":[" + list + "]}";
            }
            if ("GetCityJson".equals(op)) {
                String name = "";
                for (String[] prov : PROVINCES) {
                    name = prov[0].equals(p.get("ProvId")) ? prov[1] : name;
                }
                StringBuilder list = new StringBuilder();
                for (int i = 1; i <= 3; i++) {
                    list.append(i == 1 ? "" : ",").append("{\"id\":").append(p.get("ProvId"))
                            .append("0").append(i).append(",\"name\":").append(StandInServer.q(name + "第" + i + "区")).append("}");
                }
                // the first entry stands for the whole province
                return "{\"success\":true,\"msg\":\"\",\"content\":[{\"id\":0,\"name\":\"不限\"}," + list + "]}";
            }
            return null;
        });
        StandInServer.route("MyCollection.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            switch (op) {
                case "GetOldChangeNew": { // the trade-ins the user sent, less those deleted
                    StringBuilder list = new StringBuilder();
                    synchronized (TRADE_INS) {
                        for (Map<String, String> t : TRADE_INS) {
                            if (t.get("uid").equals(p.get("uid")) && !DELETED.contains("replace" + t.get("id"))) {
                                list.append(list.length() == 0 ? "" : ",").append(OldDiscoverRoutes.tradeIn(t));
                            }
                        }
                    }
                    return "{\"success\":true,\"msg\":\"\",\"list\":[" + list + "]}";
                }
                case "DelOldChangeNewView":
                    DELETED.add("replace" + p.get("id"));
                    return "{\"success\":true,\"msg\":\"删除成功\"}";
                default:
                    return null; // not an older-screen request: another area answers it
            }
        });
        StandInServer.route("Information.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            if ("GetInformationList".equals(op)) {
                // "createTime" empty: the newest page; otherwise the page after the given one.
                int first = p.get("createTime") == null || p.get("createTime").isEmpty() ? 1 : 6;
                StringBuilder list = new StringBuilder();
                for (int id = first; id < first + 5; id++) {
                    list.append(id == first ? "" : ",").append(news(id, "0"));
                }
                return "{\"success\":true,\"msg\":\"\",\"InfoTop\":[" + news(100, "1") + "," + news(101, "1")
                        + "],\"InfoList\":[" + list + "]}";
            }
            if ("GetInformationReply".equals(op)) {
                java.util.List<String> list = COMMENTS.getOrDefault(p.get("infoId"), java.util.Collections.emptyList());
                StringBuilder replies = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    java.util.Set<String> likes = LIKES.getOrDefault(p.get("infoId") + "_" + (i + 1), java.util.Collections.emptySet());
                    replies.append(i == 0 ? "" : ",").append("{\"Id\":\"").append(p.get("infoId")).append("_").append(i + 1)
                            .append("\",\"Content\":").append(StandInServer.q(list.get(i))).append(",\"UserName\":\"车友").append(i + 1)
                            .append("\",\"GoodCount\":\"").append(likes.size()).append("\",\"IsGood\":").append(likes.contains(p.get("uid")) ? 1 : 0)
                            .append(",\"CreateTimeShow\":\"刚刚\"}");
                }
                return "{\"success\":true,\"msg\":\"\",\"CommentCount\":\"" + list.size() + "\",\"ReplyList\":[" + replies + "]}";
            }
            if ("ADDReply".equals(op)) {
                COMMENTS.computeIfAbsent(String.valueOf(p.get("infoId")), k -> new java.util.ArrayList<>()).add(p.get("content"));
                return "{\"success\":true,\"msg\":\"评论成功\"}";
            }
            if ("ADDGood".equals(op)) {
                String[] reply = String.valueOf(p.get("replyId")).split("_");
                if (reply.length != 2 || !reply[1].matches("\\d+") || Integer.parseInt(reply[1]) < 1
                        || Integer.parseInt(reply[1]) > COMMENTS.getOrDefault(reply[0], java.util.Collections.emptyList()).size()) {
                    return fail("评论不存在");
                }
                LIKES.computeIfAbsent(p.get("replyId"), k -> java.util.Collections.synchronizedSet(new java.util.HashSet<>())).add(p.get("uid"));
                return "{\"success\":true,\"msg\":\"点赞成功\"}";
            }
            return null; // not an older-screen request: another area answers it
        });
        StandInServer.route("information.aspx", (p, body) -> "<html><body><h1>"
                + NEWS[Integer.parseInt(p.getOrDefault("infoId", "0")) % NEWS.length] + "</h1></body></html>");
        StandInServer.route("UserFeedback.ashx", (p, body) -> {
            java.util.List<String> sent = FEEDBACK.computeIfAbsent(String.valueOf(p.get("uid")), k -> new java.util.ArrayList<>());
            if ("AddFeedback".equals(p.get("op"))) {
                sent.add(p.get("content"));
                return "{\"success\":true,\"msg\":\"提交成功\"}";
            }
            StringBuilder rsf = new StringBuilder();
            for (int i = 0; i < sent.size(); i++) {
                rsf.append(i == 0 ? "" : ",").append("{\"ID\":").append(i + 1).append(",\"Uid\":").append(p.get("uid"))
                        .append(",\"IsOfficialReply\":false,\"Content\":").append(StandInServer.q(sent.get(i)))
                        .append(",\"Createtime\":\"2026/01/0").append(i % 9 + 1).append(" 10:00:00\"}");
            }
            return "{\"success\":true,\"rsf\":[" + rsf + "]}";
        });
        StandInServer.route("RegisterAndLogin.ashx", (p, body) -> {
            String op = String.valueOf(p.get("op"));
            switch (op) {
                case "login": {
                    String name = p.get("loginName");
                    String pass = StandInServer.ACCOUNTS.get(name);
                    if (pass == null || !pass.equals(p.get("password"))) {
                        return fail("用户名或密码错误");
                    }
                    return user(name, "登录成功");
                }
                case "ADDRegisterSF":
                    return user(p.get("OtherAccountId"), "登录成功");
                case "checkMobile": {
                    String mobile = p.get("mobile");
                    if (StandInServer.ACCOUNTS.containsKey(mobile)) {
                        return "{\"success\":true,\"msg\":\"该手机号已注册\",\"UserId\":" + StandInServer.q(id(mobile)) + "}";
                    }
                    return fail("该手机号未注册");
                }
                case "sendCode": {
                    String mobile = p.get("mobile");
                    String code = String.valueOf(100000 + Math.abs(mobile.hashCode()) % 900000);
                    CODES.put(mobile, code);
                    return "{\"success\":true,\"msg\":\"验证码已发送\",\"MobileCookie\":" + StandInServer.q(code) + "}";
                }
                case "ADDRegister": {
                    String mobile = p.get("mobile");
                    if (StandInServer.ACCOUNTS.containsKey(mobile)) {
                        return fail("该手机号已注册");
                    }
                    StandInServer.ACCOUNTS.put(mobile, p.get("loginPwd"));
                    USERS.put(mobile, new LinkedHashMap<>());
                    USERS.get(mobile).put("LoginName", p.get("loginName"));
                    USERS.get(mobile).put("Gendor", p.get("gendor"));
                    return "{\"success\":true,\"msg\":\"注册成功\"}";
                }
                case "UpdateUserInfo": {
                    String mobile = p.get("mobile");
                    if (mobile == null || !id(mobile).equals(p.get("uid"))) {
                        return fail("用户不存在");
                    }
                    USERS.computeIfAbsent(mobile, k -> new LinkedHashMap<>()).put("LoginName", p.get("LoginName"));
                    USERS.get(mobile).put("Age", p.get("Age"));
                    return user(mobile, "修改成功");
                }
                case "UpdateUserImage": {
                    // the picture (field imgpath) is kept for the user of that id and served at the address answered
                    String mobile = null;
                    for (String m : StandInServer.ACCOUNTS.keySet()) {
                        mobile = id(m).equals(p.get("uid")) ? m : mobile;
                    }
                    if (mobile == null || p.get("imgpath") == null) {
                        return fail("用户不存在");
                    }
                    String path = "/userimg/" + p.get("uid") + ".jpg";
                    StandInServer.FILES.put(path, p.get("imgpath").getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
                    String url = System.getProperty("jzg.server") + path;
                    USERS.computeIfAbsent(mobile, k -> new LinkedHashMap<>()).put("AvatorPicPath", url);
                    return "{\"success\":true,\"msg\":" + StandInServer.q(url) + "}";
                }
                case "zhmmPhone": {
                    String mobile = p.get("mobile");
                    if (!StandInServer.ACCOUNTS.containsKey(mobile) || !id(mobile).equals(p.get("id"))) {
                        return fail("用户不存在");
                    }
                    StandInServer.ACCOUNTS.put(mobile, p.get("AfterPwd"));
                    return "{\"success\":true,\"msg\":\"密码修改成功\"}";
                }
                default:
                    return null; // not an older-screen request: another area answers it
            }
        });
    }

    private static String id(String mobile) {
        return String.valueOf(Math.abs(mobile.hashCode()) % 100000);
    }

    /** The user as kept: the nickname and gender sent at registration, the age from the user edit, the picture. */
    private static String user(String name, String msg) {
        Map<String, String> kept = USERS.getOrDefault(name, new LinkedHashMap<>());
        return "{\"success\":true,\"msg\":" + StandInServer.q(msg) + ",\"AppraiserInfo\":{\"Id\":"
                + StandInServer.q(id(name)) + ",\"Mobile\":" + StandInServer.q(name) + ",\"LoginName\":"
                + StandInServer.q(kept.getOrDefault("LoginName", name)) + ",\"Age\":" + StandInServer.q(kept.getOrDefault("Age", "0"))
                + ",\"AvatorPicPath\":" + StandInServer.q(kept.getOrDefault("AvatorPicPath", ""))
                + ",\"TrueName\":\"\",\"Gendor\":" + StandInServer.q(kept.getOrDefault("Gendor", "男")) + ",\"CityId\":\"201\"}}";
    }

    static String fail(String msg) {
        return "{\"success\":false,\"msg\":" + StandInServer.q(msg) + "}";
    }
}
