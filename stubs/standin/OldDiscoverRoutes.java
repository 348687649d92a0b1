package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The older discover and "myself" servers: the discover counts, the car-source list (by keyword,
 * make and province), its detail and configuration, the new car's yearly costs, the owner's loan
 * (order id, submit), my cars (list, add, detail, value curve, sale, delete) and my collections
 * (list, detail, add, delete), and a trade-in's detail (the cars of OldRoutes' trade-in list).
 */
public class OldDiscoverRoutes {

    /** Loan forms submitted, oldest first: each as the fields sent. */
    public static final List<Map<String, String>> LOANS = Collections.synchronizedList(new ArrayList<>());

    /** Each user's cars as JSON objects, by user id; three cars are made on the first look. */
    public static final Map<String, List<String>> MY_CARS = new LinkedHashMap<>();

    /** Each user's collected car-source ids, by user id; two on the first look. */
    public static final Map<String, List<String>> COLLECTED = new LinkedHashMap<>();

    /** Sales asked for: car id and price (万). */
    public static final Map<String, String> SALES = new LinkedHashMap<>();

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

    private static String config(String styleId) {
        return "{\"success\":true,\"msg\":\"\",\"NewCarDetailed\":[{\"Title\":\"车型编号\",\"Zhi\":\"" + styleId
                + "\"},{\"Title\":\"发动机\",\"Zhi\":\"1.6L 110马力 L4\"},{\"Title\":\"变速箱\",\"Zhi\":\"6挡自动\"},{\"Title\":\"车身结构\",\"Zhi\":\"4门5座三厢车\"}]}";
    }

    /** The costs of owning a new car of the style over the years asked (1 to 5), in 万. */
    private static String newCarCost(Map<String, String> p) {
        String id = p.get("styleid");
        double msrp = 10 + Integer.parseInt(id) % 10;
        StringBuilder o = new StringBuilder("{\"success\":true,\"msg\":\"\",\"styid\":\"" + id + "\",\"styname\":"
                + StandInServer.q("车型" + id + " 2016款 1.6L 自动") + ",\"stylepic\":\"\",\"NowMsrp\":\"" + msrp + "\"");
        String[] names = {"one", "two", "three", "four"};
        for (int y = 1; y <= 5; y++) {
            String price = String.valueOf(Math.round(msrp * Math.pow(0.85, y) * 100) / 100.0);
            String fy = String.valueOf(1.5 * y);
            if (y < 5) {
                o.append(",\"").append(names[y - 1]).append("yearfy\":\"").append(fy).append("\",\"").append(names[y - 1])
                        .append("dayfy\":\"0.").append(y + 5).append("\",\"").append(names[y - 1]).append("yearprice\":\"")
                        .append(price).append("\"");
            } else {
                o.append(",\"year5fy\":\"").append(fy).append("\",\"year5price\":\"").append(price).append("\",\"dayfy\":\"1.0\"");
            }
        }
        o.append(",\"NewCarToSum\":").append(yearCost("合计", 3));
        o.append(",\"NewCarCostByYear\":[").append(yearCost("1", 1)).append(",").append(yearCost("2", 1)).append(",")
                .append(yearCost("3", 1)).append("]");
        o.append(",\"NewCarDetailed\":").append(config(id).replaceAll("^.*\"NewCarDetailed\":", "").replaceAll("}$", ""));
        return o.append("}").toString();
    }

    /** One year's costs (元, whole numbers), times the years they add up. */
    private static String yearCost(String year, int times) {
        return "{\"Year\":\"" + year + "\",\"Insurance\":\"" + 5000 * times + "\",\"Tax\":\"" + 500 * times + "\",\"Oil\":\""
                + 8000 * times + "\",\"Depreciation\":\"" + 12000 * times + "\",\"Maintain\":\"" + 2000 * times + "\",\"Loan\":\""
                + 3000 * times + "\"}";
    }

    private static synchronized List<String> myCars(String uid) {
        return MY_CARS.computeIfAbsent(uid, u -> {
            List<String> cars = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                String[] s = SOURCES[i];
                cars.add(myCar(u + "0" + (i + 1), Integer.parseInt(s[0]) + 1000, s[1], s[6] + "-01 00:00:00", s[5], i == 1 ? "1" : "0", s[4]));
            }
            return cars;
        });
    }

    private static String myCar(String id, int styleId, String name, String regDate, String mileage, String status, String price) {
        return "{\"CarSourceID\":" + id + ",\"StyleID\":" + styleId + ",\"FullName\":" + StandInServer.q(name) + ",\"RegDate\":"
                + StandInServer.q(regDate) + ",\"Mileage\":" + mileage + ",\"Status\":\"" + status + "\",\"C2BPrice\":" + price
                + ",\"ProveID\":\"2\",\"ProveName\":\"北京\",\"CityID\":\"201\",\"CityName\":\"北京\",\"Color\":\"白色\",\"MakeID\":3,"
                + "\"MakeName\":\"大众\",\"ModelID\":30,\"ModelName\":\"朗逸\",\"StyleName\":\"1.6L 自动\",\"ReportID\":7,"
                + "\"totalPrice\":\"3.5\",\"Year\":\"" + regDate.substring(0, 4) + "\",\"Picture\":[\"/pics/" + id + "-1.jpg\",\"/pics/"
                + id + "-2.jpg\"]}";
    }

    private static String carList(String uid) {
        return "{\"success\":true,\"msg\":\"\",\"list\":[" + String.join(",", myCars(uid)) + "]}";
    }

    private static String myCarAnswer(Map<String, String> p) {
        String uid = p.get("uid");
        switch (String.valueOf(p.get("type"))) {
            case "1":
                return carList(uid);
            case "2": { // add, or edit the car of lovecarid
                List<String> cars = myCars(uid);
                String id = "0".equals(p.get("lovecarid")) ? uid + "0" + (cars.size() + 1) : p.get("lovecarid");
                String car = myCar(id, Integer.parseInt(p.get("styleid")), "车型" + p.get("styleid"), p.get("dtregdate") + "-01 00:00:00",
                        p.get("mileage"), "0", "0");
                synchronized (OldDiscoverRoutes.class) {
                    cars.removeIf(c -> c.startsWith("{\"CarSourceID\":" + id + ","));
                    cars.add(car);
                }
                return carList(uid);
            }
            case "3": { // the value over the months of the year asked
                StringBuilder curve = new StringBuilder();
                for (int m = 1; m <= 6; m++) {
                    curve.append(m == 1 ? "" : ",").append("\"").append(p.get("year")).append("-0").append(m).append(",")
                            .append(Math.round((Double.parseDouble(p.get("mileage")) + 10 - m * 0.2) * 100) / 100.0).append("\"");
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
                for (String c : myCars(uid)) {
                    if (c.startsWith("{\"CarSourceID\":" + p.get("lovecarid") + ",")) {
                        return "{\"success\":true,\"msg\":\"\",\"detail\":" + c + "}";
                    }
                }
                return "{\"success\":false,\"msg\":\"爱车不存在\"}";
            case "7":
                SALES.put(p.get("lovecarid"), p.get("price"));
                return "{\"success\":true,\"msg\":\"\",\"carid\":" + p.get("lovecarid") + "}";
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
                case "GetCarSource":
                    return "{\"success\":true,\"msg\":\"\",\"detail\":" + carSource(p.get("CarSourceId"), p.get("uid")) + "}";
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
            String id = p.get("CarSourceId");
            String name = OldRoutes.CARS[(Integer.parseInt(id) % 10 + 2) % 3];
            StringBuilder dealers = new StringBuilder();
            for (int i = 1; i <= 2; i++) {
                dealers.append(i == 1 ? "" : ",").append("{\"FSName\":").append(StandInServer.q(name.split(" ")[0] + "4S店" + i))
                        .append(",\"FSAddress\":").append(StandInServer.q("北京路" + i + "号")).append(",\"FSTel\":\"010-6000000")
                        .append(i).append("\"}");
            }
            return "{\"success\":true,\"msg\":\"\",\"detail\":{\"CarsourceInfoID\":" + id + ",\"FullName\":" + StandInServer.q(name)
                    + ",\"RegistDate\":\"2015-05\",\"Position\":\"北京\",\"Mileage\":3.5,\"ColorCss\":\"白色\",\"C2BMidPrice\":8.5,"
                    + "\"newFullName\":" + StandInServer.q("新车 " + name) + ",\"newNowMsrp\":15.8,\"TrueName\":\"王先生\",\"Gendor\":\"男\","
                    + "\"Provincename\":\"北京\",\"Cityname\":\"北京\",\"Mobile\":\"13800000001\",\"FSList\":[" + dealers + "]}}";
        });
    }
}
