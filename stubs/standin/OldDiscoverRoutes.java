package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older discover and "myself" servers: the discover counts, the car-source list (by keyword,
 * make and province), its detail and configuration, the new car's yearly costs, the owner's loan
 * (order id, submit), my cars (list, add, detail, value curve, sale, delete), my sales (list, detail,
 * delete), my collections (list, detail, add, delete), and a trade-in's detail (the cars of OldRoutes' trade-in list).
 */
public class OldDiscoverRoutes {

    /** Loan forms submitted, oldest first: each as the fields sent. */
    public static final List<Map<String, String>> LOANS = Collections.synchronizedList(new ArrayList<>());

    /** Each user's cars as JSON objects, by user id; three cars are made on the first look. */
    public static final Map<String, List<String>> MY_CARS = new LinkedHashMap<>();

    /** Each user's collected car-source ids, by user id; two on the first look. */
    public static final Map<String, List<String>> COLLECTED = new LinkedHashMap<>();

    /** Cars put up for sale, by car id: the fields sent (uid, lovecarid, price), the car as it was then ("car"), the "time" sent. */
    public static final Map<String, Map<String, String>> SALES = Collections.synchronizedMap(new LinkedHashMap<>());

    // id, name, make id, province id, price (万), mileage (万公里), registered
    private static final String[][] SOURCES = {
            {"501", "大众 朗逸 2015款 1.6L 自动舒适版", "3", "2", "7.8", "4.2", "2015-06"},
            {"502", "大众 速腾 2016款 1.4T 自动豪华型", "3", "3", "10.5", "3.1", "2016-03"},
            {"503", "丰田 卡罗拉 2014款 1.6L 手动GL", "5", "2", "6.9", "6.0", "2014-09"},
            {"504", "本田 雅阁 2017款 2.0L 自动精英版", "7", "17", "15.6", "2.5", "2017-01"}};

    private static String[] source(String id) {
        for (String[] s : SOURCES) {
            if (s[0].equals(id)) {
                return s;
            }
        }
        return null;
    }

    private static boolean unset(String v) {
        return v == null || v.isEmpty() || "0".equals(v);
    }

    private static String carSourceList(Map<String, String> p) {
        StringBuilder list = new StringBuilder();
        int n = 0;
        boolean later = !unset(p.get("PageIndex")) && !"1".equals(p.get("PageIndex"));
        for (String[] s : SOURCES) {
            String word = p.get("StyleFullName");
            if ((word != null && !word.isEmpty() && !s[1].contains(word)) || (!unset(p.get("MakeID")) && !s[2].equals(p.get("MakeID")))
                    || (!unset(p.get("ProvID")) && !s[3].equals(p.get("ProvID")))) {
                continue;
            }
            n++;
            if (later) {
                continue; // every match fits on the first page
            }
            list.append(list.length() == 0 ? "" : ",").append("{\"CarSourceID\":\"").append(s[0])
                    .append("\",\"CarSourceFrom\":\"0\",\"CarSourceImageUrl\":\"\",\"FullName\":").append(StandInServer.q(s[1]))
                    .append(",\"Mileage\":\"").append(s[5]).append("\",\"PersonalBusiness\":\"1\",\"PublishTime\":\"2026-01-0")
                    .append(n).append("\",\"ReleaseTime\":").append(StandInServer.q(s[6])).append(",\"SellPrice\":\"")
                    .append(s[4]).append("\"}");
        }
        return "{\"success\":true,\"msg\":\"\",\"totalNum\":\"" + n + "\",\"carlist\":[" + list + "]}";
    }

    /** A car source's detail; ScStatus and ScID tell whether the user collected it. */
    private static String carSource(String id, String uid) {
        String[] s = source(id);
        if (s == null) {
            return "{\"success\":false,\"msg\":\"车源不存在\"}";
        }
        List<String> mine = COLLECTED.getOrDefault(uid, Collections.emptyList());
        boolean collected = mine.contains(id);
        return "{\"success\":true,\"msg\":\"\",\"styleId\":\"" + (1000 + Integer.parseInt(s[0])) + "\",\"UserId\":\"9\",\"CarsourceInfoID\":\""
                + s[0] + "\",\"PublishTime\":\"2026-01-01\",\"FullName\":" + StandInServer.q(s[1]) + ",\"CustomerPrice\":\"" + s[4]
                + "\",\"NowMsrp\":\"" + (Double.parseDouble(s[4]) * 1.6) + "\",\"BodyColor\":\"白色\",\"ColorCss\":\"白色\",\"RegistDate\":"
                + StandInServer.q(s[6]) + ",\"Mileage\":\"" + (int) (Double.parseDouble(s[5]) * 10000) + "\",\"Description\":\"一手车，按时保养\","
                + "\"TelPhone\":\"13800000" + s[0] + "\",\"Peopler\":\"王先生\",\"Position\":\"北京\",\"C2BMidPrice\":\"" + s[4]
                + "\",\"totalPriceThree\":\"30000\",\"OilThree\":\"1.2\",\"InsuranceThree\":\"0.6\",\"MaintainThree\":\"0.3\",\"TaxThree\":\"0.1\","
                + "\"DepreciationThree\":\"2.5\",\"LoanThree\":\"0.4\",\"UserType\":1,\"Status\":1,\"ScStatus\":" + (collected ? 1 : 0)
                + ",\"ScID\":\"" + (collected ? s[0] : "0") + "\",\"CarSourceImageUrl\":[\"/pics/" + s[0] + "-1.jpg\",\"/pics/" + s[0] + "-2.jpg\"]}";
    }

    /** A style's name (make, series, style), from the catalogue or the car stock (a source's style is 1000 + its id), or null. */
    static String carName(int styleId) {
        String[] s = source(String.valueOf(styleId - 1000));
        return OldRoutes.styleName(styleId) != null ? OldRoutes.styleName(styleId) : s == null ? null : s[1];
    }

    /** A style's new-car price (万): the catalogue's, or a stock car's price times 1.6. */
    private static double newPrice(int styleId) {
        String[] s = source(String.valueOf(styleId - 1000));
        return s == null ? OldRoutes.msrp(styleId) : Double.parseDouble(s[4]) * 1.6;
    }

    /** A style's engine size (L) as its name gives it. */
    private static double litres(String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\d\\.\\d)[LT]").matcher(name);
        return m.find() ? Double.parseDouble(m.group(1)) : 1.6;
    }

    private static String config(String styleId) {
        String name = carName(Integer.parseInt(styleId));
        if (name == null) {
            return "{\"success\":false,\"msg\":\"车型不存在\"}";
        }
        String engine = name.replaceAll(".*?(\\d\\.\\d[LT]).*", "$1");
        return "{\"success\":true,\"msg\":\"\",\"NewCarDetailed\":[{\"Title\":\"车型编号\",\"Zhi\":\"" + styleId
                + "\"},{\"Title\":\"发动机\",\"Zhi\":\"" + engine + " " + Math.round(litres(name) * (engine.endsWith("T") ? 95 : 70))
                + "马力 L4\"},{\"Title\":\"变速箱\",\"Zhi\":\"" + (name.contains("手动") ? "5挡手动" : "6挡自动")
                + "\"},{\"Title\":\"厂商指导价\",\"Zhi\":\"" + OldRoutes.price(newPrice(Integer.parseInt(styleId))) + "万\"}]}";
    }

    /** The costs of owning a new car of the style over the years asked (1 to 5), in 万. */
    private static String newCarCost(Map<String, String> p) {
        String id = p.get("styleid");
        String name = carName(Integer.parseInt(id));
        if (name == null) {
            return "{\"success\":false,\"msg\":\"车型不存在\"}";
        }
        double msrp = newPrice(Integer.parseInt(id));
        StringBuilder o = new StringBuilder("{\"success\":true,\"msg\":\"\",\"styid\":\"" + id + "\",\"styname\":"
                + StandInServer.q(name) + ",\"stylepic\":\"\",\"NowMsrp\":\"" + msrp + "\"");
        String[] names = {"one", "two", "three", "four"};
        long[][] costs = new long[6][];
        double total = 0;
        for (int y = 1; y <= 5; y++) {
            costs[y] = yearCost(p, msrp, litres(name), y);
            for (long c : costs[y]) {
                total += c;
            }
            String price = String.valueOf(Math.round(msrp * Math.pow(0.85, y) * 100) / 100.0);
            String fy = String.valueOf(Math.round(total / 100) / 100.0);
            String perKm = String.valueOf(Math.round(total / (y * Double.parseDouble(p.get("avaMileage"))) * 100) / 100.0);
            if (y < 5) {
                o.append(",\"").append(names[y - 1]).append("yearfy\":\"").append(fy).append("\",\"").append(names[y - 1])
                        .append("dayfy\":\"").append(perKm).append("\",\"").append(names[y - 1]).append("yearprice\":\"")
                        .append(price).append("\"");
            } else {
                o.append(",\"year5fy\":\"").append(fy).append("\",\"year5price\":\"").append(price).append("\",\"dayfy\":\"").append(perKm).append("\"");
            }
        }
        long[] sum = new long[6];
        for (int y = 1; y <= 3; y++) {
            for (int i = 0; i < sum.length; i++) {
                sum[i] += costs[y][i];
            }
        }
        o.append(",\"NewCarToSum\":").append(yearCost("合计", sum));
        o.append(",\"NewCarCostByYear\":[").append(yearCost("1", costs[1])).append(",").append(yearCost("2", costs[2])).append(",")
                .append(yearCost("3", costs[3])).append("]");
        o.append(",\"NewCarDetailed\":").append(config(id).replaceAll("^.*\"NewCarDetailed\":", "").replaceAll("}$", ""));
        return o.append("}").toString();
    }

    /**
     * The costs (元) of the y-th year of a new car of the price (万) and engine size: insurance 4% of the price less
     * 10% a year, tax by engine size, fuel for the yearly mileage, depreciation of 15% a year, upkeep rising
     * 500 a year, and the interest on the loan (the price less the down payment) while the loan runs.
     */
    private static long[] yearCost(Map<String, String> p, double msrp, double litres, int y) {
        double price = msrp * 10000;
        boolean loan = "1".equals(p.get("isloan")) && y <= Integer.parseInt(p.get("hddkqx").replaceAll("\\D", ""));
        return new long[] {Math.round(price * 0.04 * Math.pow(0.9, y - 1)), Math.round(litres * 300),
                Math.round(Double.parseDouble(p.get("avaMileage")) / 100 * (4 + 2 * litres) * 7),
                Math.round(price * (Math.pow(0.85, y - 1) - Math.pow(0.85, y))), 1500 + 500L * (y - 1),
                loan ? Math.round(price * (1 - Double.parseDouble(p.get("hdsfbl")) / 100) * Double.parseDouble(p.get("hddkbl")) / 100) : 0};
    }

    private static String yearCost(String year, long[] c) {
        return "{\"Year\":\"" + year + "\",\"Insurance\":\"" + c[0] + "\",\"Tax\":\"" + c[1] + "\",\"Oil\":\"" + c[2]
                + "\",\"Depreciation\":\"" + c[3] + "\",\"Maintain\":\"" + c[4] + "\",\"Loan\":\"" + c[5] + "\"}";
    }

    private static synchronized List<String> myCars(String uid) {
        return MY_CARS.computeIfAbsent(uid, u -> {
            List<String> cars = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                String[] s = SOURCES[i];
                cars.add(myCar(u + "0" + (i + 1), Integer.parseInt(s[0]) + 1000, s[6] + "-01 00:00:00", s[5], s[4], s[3] + "01"));
            }
            return cars;
        });
    }

    /** One of my cars: its names from its style, its place from its city (its province's id and two digits). */
    private static String myCar(String id, int styleId, String regDate, String mileage, String price, String cityId) {
        String[] name = carName(styleId).split(" ", 3);
        String prov = cityId.substring(0, cityId.length() - 2);
        return "{\"CarSourceID\":" + id + ",\"StyleID\":" + styleId + ",\"FullName\":" + StandInServer.q(String.join(" ", name))
                + ",\"RegDate\":" + StandInServer.q(regDate) + ",\"Mileage\":" + mileage + ",\"Status\":\"0\",\"C2BPrice\":"
                + price + ",\"ProveID\":\"" + prov + "\",\"ProveName\":" + StandInServer.q(OldRoutes.provinceName(prov)) + ",\"CityID\":\""
                + cityId + "\",\"CityName\":" + StandInServer.q(OldRoutes.cityName(cityId)) + ",\"Color\":\"白色\",\"MakeID\":"
                + styleId / 1000 + ",\"MakeName\":" + StandInServer.q(name[0]) + ",\"ModelID\":" + styleId / 10 + ",\"ModelName\":"
                + StandInServer.q(name[1]) + ",\"StyleName\":" + StandInServer.q(name[2]) + ",\"ReportID\":7,"
                + "\"totalPrice\":\"3.5\",\"Year\":\"" + regDate.substring(0, 4) + "\",\"Picture\":[\"/pics/" + id + "-1.jpg\",\"/pics/"
                + id + "-2.jpg\"]}";
    }

    /** The user's car of the id, or null. */
    private static String myCar(String uid, String id) {
        for (String c : myCars(uid)) {
            if (c.startsWith("{\"CarSourceID\":" + id + ",")) { // Status "1" while the car is for sale
                return SALES.containsKey(id) ? c.replace("\"Status\":\"0\"", "\"Status\":\"1\"") : c;
            }
        }
        return null;
    }

    /** A car put up for sale, from the car as it was sent: its name, mileage, registration, colour, place, value and pictures, the price asked and the time sent. */
    private static String sale(Map<String, String> s) {
        com.google.gson.JsonObject car = new com.google.gson.Gson().fromJson(s.get("car"), com.google.gson.JsonObject.class);
        return "{\"id\":" + s.get("lovecarid") + ",\"CarsourceInfoID\":" + s.get("lovecarid") + ",\"UserId\":" + s.get("uid") + ",\"styleId\":"
                + car.get("StyleID") + ",\"FullName\":" + car.get("FullName") + ",\"Mileage\":" + car.get("Mileage") + ",\"RegistDate\":"
                + StandInServer.q(car.get("RegDate").getAsString().substring(0, 7)) + ",\"SellPrice\":" + s.get("price") + ",\"CustomerPrice\":\""
                + s.get("price") + "\",\"PublishTime\":" + StandInServer.q(s.get("time")) + ",\"Position\":" + car.get("CityName") + ",\"LookAddress\":"
                + car.get("CityName") + ",\"ColorCss\":" + car.get("Color") + ",\"C2BMidPrice\":\"" + car.get("C2BPrice") + "\",\"Status\":1,"
                + "\"CarSourceImageUrl\":" + car.get("Picture") + "}";
    }

    private static String carList(String uid) {
        return "{\"success\":true,\"msg\":\"\",\"list\":[" + String.join(",", myCars(uid)) + "]}";
    }

    private static String myCarAnswer(Map<String, String> p) {
        String uid = p.get("uid");
        switch (String.valueOf(p.get("type"))) {
            case "1":
                return carList(uid);
            case "2": { // add, or edit the car of lovecarid: valued at its city's price level
                List<String> cars = myCars(uid);
                String id = "0".equals(p.get("lovecarid")) ? uid + "0" + (cars.size() + 1) : p.get("lovecarid");
                int style = Integer.parseInt(p.get("styleid"));
                String city = String.valueOf(p.get("cityid"));
                if (carName(style) == null || OldRoutes.cityName(city).isEmpty() || !p.get("dtregdate").matches("\\d{4}-\\d{2}")) {
                    return "{\"success\":false,\"msg\":\"车型、上牌时间或地区有误\"}";
                }
                double value = OldRoutes.value(newPrice(style), OldRoutes.age(p.get("dtregdate")), p.get("mileage"))
                        * OldRoutes.place(city.substring(0, city.length() - 2));
                String car = myCar(id, style, p.get("dtregdate") + "-01 00:00:00", p.get("mileage"),
                        String.valueOf(Math.round(value * 100) / 100.0), city);
                synchronized (OldDiscoverRoutes.class) {
                    cars.removeIf(c -> c.startsWith("{\"CarSourceID\":" + id + ","));
                    cars.add(car);
                }
                return carList(uid);
            }
            case "3": { // the value at the start of every other month of the year asked, at the car's province's price level
                StringBuilder curve = new StringBuilder();
                int style = Integer.parseInt(p.get("styleid"));
                String reg = p.get("dtregdate");
                for (int m = 1; m <= 11; m += 2) {
                    double age = Integer.parseInt(p.get("year")) - Integer.parseInt(reg.substring(0, 4)) + (m - Integer.parseInt(reg.substring(5, 7))) / 12.0;
                    double value = OldRoutes.value(newPrice(style), age, p.get("mileage")) * Math.max(1, OldRoutes.place(p.get("provinceid")));
                    curve.append(m == 1 ? "" : ",").append("\"").append(p.get("year")).append(m < 10 ? "-0" : "-").append(m).append(",")
                            .append(Math.round(value * 100) / 100.0).append("\"");
                }
                return "{\"success\":true,\"msg\":\"\",\"LoveCar\":[" + curve + "]}";
            }
            case "4":
                synchronized (OldDiscoverRoutes.class) {
                    myCars(uid).removeIf(c -> c.startsWith("{\"CarSourceID\":" + p.get("lovecarid") + ","));
                }
                return carList(uid);
            case "5":
                SALES.remove(p.get("lovecarid"));
                return "{\"success\":true,\"msg\":\"已取消出售\"}";
            case "6":
                return myCar(uid, p.get("lovecarid")) == null ? "{\"success\":false,\"msg\":\"爱车不存在\"}"
                        : "{\"success\":true,\"msg\":\"\",\"detail\":" + myCar(uid, p.get("lovecarid")) + "}";
            case "7": { // the car as it is now, at the price asked (万), with the time sent
                Map<String, String> sale = new LinkedHashMap<>(p);
                sale.put("car", myCar(uid, p.get("lovecarid")));
                if (sale.get("car") == null || !String.valueOf(p.get("price")).matches("\\d+(\\.\\d+)?")) {
                    return "{\"success\":false,\"msg\":\"爱车或价格有误\"}";
                }
                sale.put("time", StandInServer.now("yyyy-MM-dd HH:mm"));
                SALES.put(p.get("lovecarid"), sale);
                return "{\"success\":true,\"msg\":\"\",\"carid\":" + p.get("lovecarid") + "}";
            }
            default:
                return null;
        }
    }

    private static synchronized List<String> collected(String uid) {
        return COLLECTED.computeIfAbsent(uid, u -> new ArrayList<>(java.util.Arrays.asList("502", "504")));
    }

    private static String collectionList(String uid) {
        StringBuilder list = new StringBuilder();
        for (String id : collected(uid)) {
            String[] s = source(id);
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"CarsourceInfoID\":").append(id)
                    .append(",\"styleId\":").append(1000 + Integer.parseInt(id)).append(",\"FullName\":").append(StandInServer.q(s[1]))
                    .append(",\"CustomerPrice\":\"").append(s[4]).append("\",\"SellPrice\":\"").append(s[4]).append("\",\"RegistDate\":")
                    .append(StandInServer.q(s[6])).append(",\"Mileage\":").append(s[5]).append(",\"PublishTime\":\"2026-01-02\",")
                    .append("\"Position\":\"北京\",\"UserType\":1,\"CarSourceFrom\":0,\"imgpath\":\"\",\"C2BMidPrice\":\"").append(s[4])
                    .append("\"}");
        }
        return "{\"success\":true,\"msg\":\"\",\"list\":[" + list + "]}";
    }

    /** A trade-in as it was sent: the old car (valued as the trade-in's valuation values it), the new car, the person, the dealers. */
    static String tradeIn(Map<String, String> t) {
        int style = Integer.parseInt(t.get("styleid"));
        StringBuilder dealers = new StringBuilder();
        for (String d : t.get("fname").split("~")) {
            String[] f = d.split(",");
            dealers.append(dealers.length() == 0 ? "" : ",").append("{\"FSName\":").append(StandInServer.q(f[1])).append(",\"FSAddress\":")
                    .append(StandInServer.q(f[2])).append(",\"FSTel\":").append(StandInServer.q(f[3])).append("}");
        }
        return "{\"id\":" + t.get("id") + ",\"CarsourceInfoID\":" + t.get("id") + ",\"UserId\":" + t.get("uid") + ",\"styleId\":" + style
                + ",\"FullName\":" + StandInServer.q(carName(style)) + ",\"PublishTime\":" + StandInServer.q(t.get("time")) + ",\"RegistDate\":"
                + StandInServer.q(t.get("regdate")) + ",\"Position\":" + StandInServer.q(t.get("carprovename") + t.get("carcityname"))
                + ",\"Mileage\":" + t.get("mileage") + ",\"ColorCss\":" + StandInServer.q(t.get("color")) + ",\"C2BMidPrice\":"
                + Math.round(OldRoutes.value(newPrice(style), OldRoutes.age(t.get("regdate")), t.get("mileage")) * 100) / 100.0
                + ",\"newFullName\":" + StandInServer.q(t.get("newmakename") + " " + t.get("newmodelname") + " " + t.get("newstylename"))
                + ",\"newNowMsrp\":" + OldRoutes.msrp(Integer.parseInt(t.get("newstyleid"))) + ",\"TrueName\":" + StandInServer.q(t.get("personer"))
                + ",\"Gendor\":" + StandInServer.q("1".equals(t.get("gender")) ? "男" : "女") + ",\"Provincename\":"
                + StandInServer.q(t.get("provename")) + ",\"Cityname\":" + StandInServer.q(t.get("cityname")) + ",\"Mobile\":"
                + StandInServer.q(t.get("mobile")) + ",\"FSList\":[" + dealers + "]}";
    }

    static void register() {
        StandInServer.route("Information.ashx", (p, body) -> "FXCount".equals(p.get("op"))
                ? "{\"success\":true,\"msg\":\"\",\"InformationCount\":\"12\",\"CarSourceCount\":\"" + SOURCES.length + "\"}" : null);
        StandInServer.route("CarSource.ashx", (p, body) -> {
            switch (String.valueOf(p.get("op"))) {
                case "GetCarSourceList":
                    return carSourceList(p);
                case "GetCarSource":
                    return carSource(p.get("CarSourceId"), p.get("uid"));
                case "GetCarSourceListPZ":
                    return config(p.get("styleid"));
                default:
                    return null;
            }
        });
        StandInServer.route("Get5YearDetailHandler.ashx", (p, body) -> "newcar5year".equals(p.get("op")) ? newCarCost(p) : null);
        StandInServer.route("CarLoan.ashx", (p, body) -> {
            if ("GetLoanOrderId".equals(p.get("op"))) {
                return "{\"success\":true,\"msg\":\"\",\"OrderId\":\"L" + p.get("mobile") + "\"}";
            }
            return "GetMobileCode".equals(p.get("op")) ? "{\"success\":true,\"msg\":\"验证码已发送\"}" : null;
        });
        StandInServer.route("CarOwnerLoan.ashx", (p, body) -> {
            if (!"CarOenerLoan".equals(p.get("op"))) {
                return null;
            }
            LOANS.add(new LinkedHashMap<>(p));
            return "{\"success\":true,\"msg\":\"\",\"B2C\":\"" + Math.round(Double.parseDouble(p.get("B2C:B2C")) * 0.6)
                    + "\",\"B2CLoan\":\"" + Math.round(Double.parseDouble(p.get("B2C:B2C")) * 0.4) + "\"}";
        });
        StandInServer.route("MyCar.ashx", (p, body) -> myCarAnswer(p));
        StandInServer.route("MyCollection.ashx", (p, body) -> {
            switch (String.valueOf(p.get("op"))) {
                case "GetMyCollection":
                    return collectionList(p.get("uid"));
                case "GetMySell": { // the cars the user put up for sale, oldest first
                    List<String> list = new ArrayList<>();
                    synchronized (SALES) {
                        for (Map<String, String> s : SALES.values()) {
                            if (s.get("uid").equals(p.get("uid"))) {
                                list.add(sale(s));
                            }
                        }
                    }
                    return "{\"success\":true,\"msg\":\"\",\"list\":[" + String.join(",", list) + "]}";
                }
                case "DelMySell":
                    SALES.remove(p.get("id"));
                    return "{\"success\":true,\"msg\":\"删除成功\"}";
                case "GetCarSource": { // one of the user's sales, or a car source
                    Map<String, String> sale = SALES.get(p.get("CarSourceId"));
                    return "{\"success\":true,\"msg\":\"\",\"detail\":" + (sale != null && sale.get("uid").equals(p.get("uid")) ? sale(sale)
                            : carSource(p.get("CarSourceId"), p.get("uid"))) + "}";
                }
                case "AddMyCollection":
                    collected(p.get("uid")).add(p.get("CarSourceId"));
                    return "{\"success\":true,\"msg\":\"收藏成功\"}";
                case "DelMyCollection":
                    for (List<String> ids : COLLECTED.values()) {
                        ids.remove(p.get("id"));
                    }
                    return "{\"success\":true,\"msg\":\"删除成功\"}";
                default:
                    return null;
            }
        });
        StandInServer.route("MyReplace.ashx", (p, body) -> {
            if (!"GetOldChangeNewView".equals(p.get("op"))) {
                return null;
            }
            synchronized (OldRoutes.TRADE_INS) {
                for (Map<String, String> t : OldRoutes.TRADE_INS) {
                    if (t.get("id").equals(p.get("CarSourceId"))) {
                        return "{\"success\":true,\"msg\":\"\",\"detail\":" + tradeIn(t) + "}";
                    }
                }
            }
            return "{\"success\":false,\"msg\":\"置换不存在\"}";
        });
        // the car stock's names that hold the typed text, each up to its model year, which the car-source list finds
        StandInServer.route("Carsearchsuggest.ashx", (p, body) -> {
            if (!"Carsearchsuggest".equals(p.get("op"))) {
                return null; // the buy-car search's request: BuyRoutes answers it
            }
            java.util.Set<String> words = new java.util.LinkedHashSet<>();
            for (String[] s : SOURCES) {
                if (s[1].contains(String.valueOf(p.get("searchvalue")))) {
                    words.add(StandInServer.q(s[1].replaceAll("(款).*", "$1")));
                }
            }
            return "{\"success\":true,\"msg\":\"\",\"ReturnValue\":[" + String.join(",", words) + "]}";
        });
    }
}
