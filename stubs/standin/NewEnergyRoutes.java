package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in routes of the new-energy screens and their payment: the points account of each user
 * (balance, paying a product with points, the recharge choices, a recharge order and WeChat's pay
 * notice that credits it), the product orders by VIN and the report lists, and the WeChat pay
 * parameters of a VIN query order. Products: 1 the car valuation (30 points), 2 the battery
 * valuation (20), 3 the battery health report (50); a user starts with 30 points. The paid
 * recharges and the points spent are kept for the record lists. Every request is
 * kept in {@link #SEEN}, with its endpoint under "endpoint".
 */
public class NewEnergyRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** Points of each user id. */
    public static final Map<String, Integer> POINTS = new ConcurrentHashMap<>();

    private static final int START_POINTS = 30;
    private static final int[] PRODUCT_POINTS = {0, 30, 20, 50};
    /** The recharge choices: id, points, price (yuan), offer. */
    private static final String[][] RECHARGES = {{"1", "50", "50", ""}, {"2", "100", "95", "95折"}, {"3", "200", "180", "9折"}};

    /** Orders by id: userId, productId, vin, status (1 done, 0 waiting for points), time. */
    private static final Map<Long, String[]> ORDERS = new ConcurrentHashMap<>();
    /** Products paid with points and not yet used, by "userId:productId". */
    private static final Map<String, Integer> CREDITS = new ConcurrentHashMap<>();
    /** Payments waiting for WeChat's pay notice, by prepay id: userId, points, money, id, VIN order id (null for a recharge). */
    private static final Map<String, String[]> PENDING = new ConcurrentHashMap<>();
    /** Paid recharges, oldest first: id, userId, points, money, time. */
    private static final List<String[]> RECHARGED = new ArrayList<>();
    /** Points spent, oldest first: id, userId, productId, points, points left, time, millis. */
    private static final List<String[]> USED = new ArrayList<>();
    private static long nextId = 1000;

    static void register() {
        StandInServer.route("getPointsInfo", (p, body) -> seen("getPointsInfo", p, pointsInfo(p)));
        StandInServer.route("payByPoints", (p, body) -> seen("payByPoints", p, payByPoints(p)));
        StandInServer.route("getRechargeList", (p, body) -> seen("getRechargeList", p, rechargeList()));
        StandInServer.route("createRechargeOrder", (p, body) -> seen("createRechargeOrder", p, rechargeOrder(p)));
        StandInServer.route("wxPayNotify", (p, body) -> seen("wxPayNotify", p, payNotify(p)));
        StandInServer.route("getProductInfo", (p, body) -> seen("getProductInfo", p, productInfo(p)));
        StandInServer.route("createEnergyOrder", (p, body) -> seen("createEnergyOrder", p, order(p)));
        StandInServer.route("getReportList", (p, body) -> seen("getReportList", p, reportList(p)));
        StandInServer.route("getRechargeRecords", (p, body) -> seen("getRechargeRecords", p, rechargeRecords(p)));
        StandInServer.route("getUseRecords", (p, body) -> seen("getUseRecords", p, useRecords(p)));
        StandInServer.route("getRechargeDetail", (p, body) -> seen("getRechargeDetail", p, rechargeDetail(p)));
        StandInServer.route("payOrder", (p, body) -> p.containsKey("orderId") ? seen("payOrder", p, payVinOrder(p)) : null);
    }

    /** Back to the start: no orders, credits or recharges; every user at the starting points. */
    public static synchronized void reset() {
        SEEN.clear();
        POINTS.clear();
        ORDERS.clear();
        CREDITS.clear();
        PENDING.clear();
        RECHARGED.clear();
        USED.clear();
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

    private static String data(String json) {
        return "{\"status\":200,\"msg\":\"ok\",\"data\":" + json + "}";
    }

    private static int points(String userId) {
        return POINTS.getOrDefault(userId, START_POINTS);
    }

    private static int product(Map<String, String> p) {
        try {
            int id = Integer.parseInt(p.get("productId"));
            return id >= 1 && id <= 3 ? id : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String productJson(String userId, int product) {
        String modules = product == 3 ? ",\"reportModule\":[\"电池健康度\",\"充电记录\",\"故障预警\"]" : "";
        return "{\"restPoints\":" + points(userId) + ",\"productPoints\":" + PRODUCT_POINTS[product]
                + ",\"preferentialContent\":\"\",\"productDiscountContent\":\"\"" + modules + "}";
    }

    private static String pointsInfo(Map<String, String> p) {
        int product = product(p);
        return product == 0 ? answer(0, "产品不存在") : data(productJson(p.get("userId"), product));
    }

    private static String productInfo(Map<String, String> p) {
        int product = product(p);
        String vin = p.get("vin");
        if (product == 0) {
            return answer(0, "产品不存在");
        }
        if (vin == null || vin.length() != 17) {
            return answer(0, "车架号有误");
        }
        return data(productJson(p.get("userId"), product));
    }

    /** Enough points are taken and the product is paid; otherwise the points and money lacking. */
    private static synchronized String payByPoints(Map<String, String> p) {
        int product = product(p);
        if (product == 0) {
            return answer(0, "产品不存在");
        }
        String userId = p.get("userId");
        int rest = points(userId);
        int price = PRODUCT_POINTS[product];
        int lacking = Math.max(0, price - rest);
        if (lacking == 0) {
            POINTS.put(userId, rest - price);
            CREDITS.merge(userId + ":" + product, 1, Integer::sum);
            USED.add(new String[]{String.valueOf(++nextId), userId, String.valueOf(product), String.valueOf(price),
                    String.valueOf(rest - price), now(), String.valueOf(System.currentTimeMillis())});
        }
        return data("{\"restPoints\":" + rest + ",\"productPoints\":" + price + ",\"rechargePoints\":" + lacking
                + ",\"rechargeAmount\":" + lacking + ",\"needPayMoney\":" + lacking + ",\"pointsInfoId\":0"
                + ",\"userFirstPreferentialContent\":\"\"}");
    }

    private static String rechargeList() {
        StringBuilder list = new StringBuilder();
        for (String[] r : RECHARGES) {
            list.append(list.length() == 0 ? "" : ",").append("{\"pointsInfoId\":").append(r[0]).append(",\"points\":").append(r[1])
                    .append(",\"saleAmount\":").append(r[2]).append(",\"preferentialContent\":").append(StandInServer.q(r[3]))
                    .append(",\"preferentialFlag\":").append(r[3].isEmpty() ? 0 : 1).append(",\"singlePointsPrice\":1}");
        }
        return data("{\"pointsInfoList\":[" + list + "],\"singlePointsInfoId\":0,\"singlePointsPrice\":1}");
    }

    /** A recharge of a listed choice, or (id 0) of single points at one yuan each. */
    private static synchronized String rechargeOrder(Map<String, String> p) {
        String id = p.get("pointsInfoId");
        int points = 0;
        String money = null;
        for (String[] r : RECHARGES) {
            money = r[0].equals(id) ? r[2] : money;
            points = r[0].equals(id) ? Integer.parseInt(r[1]) : points;
        }
        if ("0".equals(id)) {
            try {
                points = Integer.parseInt(p.get("points"));
                money = String.valueOf(points);
            } catch (RuntimeException e) {
                points = 0;
            }
        }
        if (points <= 0) {
            return answer(0, "充值套餐不存在");
        }
        return wxContentAnswer(p.get("userId"), points, money, null);
    }

    /** The WeChat payment of an unpaid VIN query order's price; WeChat's pay notice marks the order paid. */
    private static String payVinOrder(Map<String, String> p) {
        String price = VinRoutes.unpaidPrice(p.get("orderId"));
        return price == null ? answer(0, "订单不存在或已支付") : wxContentAnswer(p.get("userId"), 0, price, p.get("orderId"));
    }

    /** A payment waiting for WeChat: a recharge of points, or (with its id) a VIN query order. */
    private static synchronized String wxContentAnswer(String userId, int points, String money, String vinOrder) {
        long id = ++nextId;
        String prepayId = "wx_prepay_" + id;
        PENDING.put(prepayId, new String[]{userId, String.valueOf(points), money, String.valueOf(id), vinOrder});
        // The sign in this stub is only "s" followed by the payment id. WeChat Pay's app payment
        // instead expects a signature computed over the other fields with the merchant's key.
        String wx = "{\"appId\":\"wx_standin\",\"partnerId\":\"1900000109\",\"prepayId\":" + StandInServer.q(prepayId)
                + ",\"randomField\":\"n" + id + "\",\"timestamp\":\"" + System.currentTimeMillis() / 1000 + "\",\"sign\":\"s" + id + "\"}";
        return data("{\"rechargePointsId\":" + id + ",\"wxContent\":" + wx + ",\"appId\":\"wx_standin\",\"partnerId\":\"1900000109\""
                + ",\"prepayId\":" + StandInServer.q(prepayId) + ",\"randomField\":\"n" + id + "\",\"timestamp\":\""
                + System.currentTimeMillis() / 1000 + "\",\"sign\":\"s" + id + "\",\"orderId\":\"" + (vinOrder == null ? id : vinOrder) + "\"}");
    }

    /** WeChat's notice of a payment: a recharge's points are credited once, a VIN order is paid. */
    private static synchronized String payNotify(Map<String, String> p) {
        String[] recharge = PENDING.remove(p.get("prepayId"));
        if (recharge == null) {
            return answer(0, "订单不存在");
        }
        if (recharge[4] != null) {
            return VinRoutes.paid(recharge[4]) ? answer(200, "ok") : answer(0, "订单不存在");
        }
        POINTS.put(recharge[0], points(recharge[0]) + Integer.parseInt(recharge[1]));
        RECHARGED.add(new String[]{recharge[3], recharge[0], recharge[1], recharge[2], now()});
        return answer(200, "ok");
    }

    /**
     * Without an order id: the VIN's waiting order of this product is taken up again, or a new one
     * is made. A waiting order is done once a paid product of its kind is there to use.
     */
    private static synchronized String order(Map<String, String> p) {
        int product = product(p);
        String userId = p.get("userId");
        String vin = p.get("vin") == null ? "" : p.get("vin");
        if (product == 0 || vin.length() != 17) {
            return answer(0, "车架号有误");
        }
        Long id = null;
        if (p.get("orderId") != null) {
            try {
                id = Long.parseLong(p.get("orderId"));
            } catch (NumberFormatException e) {
                return answer(0, "订单不存在");
            }
            if (!ORDERS.containsKey(id)) {
                return answer(0, "订单不存在");
            }
        } else {
            for (Map.Entry<Long, String[]> e : ORDERS.entrySet()) {
                String[] o = e.getValue();
                id = o[0].equals(userId) && o[1].equals(String.valueOf(product)) && o[2].equals(vin) && o[3].equals("0") ? e.getKey() : id;
            }
            if (id == null) {
                id = ++nextId;
                ORDERS.put(id, new String[]{userId, String.valueOf(product), vin, "0", now()});
            }
        }
        String[] o = ORDERS.get(id);
        String credit = userId + ":" + product;
        if (o[3].equals("0") && CREDITS.getOrDefault(credit, 0) > 0) {
            CREDITS.merge(credit, -1, Integer::sum);
            o[3] = "1";
        }
        return data("{\"orderId\":" + id + ",\"orderStatus\":" + o[3] + ",\"orderMsg\":" + StandInServer.q(o[3].equals("1") ? "报告已生成" : "积分不足")
                + ",\"vin\":" + StandInServer.q(o[2]) + "}");
    }

    private static String brand(String vin) {
        return vin.startsWith("LGX") ? "比亚迪" : vin.startsWith("5YJ") || vin.startsWith("LRW") ? "特斯拉" : vin.startsWith("LSV") ? "上汽大众" : "新能源车";
    }

    /** The user's orders of the product, newest first, one page of them. */
    private static synchronized String reportList(Map<String, String> p) {
        int product = product(p);
        String userId = p.get("userId");
        int pageNo = Integer.parseInt(p.getOrDefault("pageNo", "1"));
        int pageSize = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, String[]> e : ORDERS.entrySet()) {
            if (e.getValue()[0].equals(userId) && e.getValue()[1].equals(String.valueOf(product))) {
                ids.add(e.getKey());
            }
        }
        Collections.sort(ids, Collections.reverseOrder());
        StringBuilder list = new StringBuilder();
        for (int i = (pageNo - 1) * pageSize; i < Math.min(ids.size(), pageNo * pageSize); i++) {
            String[] o = ORDERS.get(ids.get(i));
            list.append(list.length() == 0 ? "" : ",").append("{\"orderId\":").append(ids.get(i)).append(",\"orderStatus\":").append(o[3])
                    .append(",\"vin\":").append(StandInServer.q(o[2])).append(",\"brand\":").append(StandInServer.q(brand(o[2])))
                    .append(",\"searchTime\":").append(StandInServer.q(o[4])).append(",\"logoUrl\":\"\",\"modelImage\":\"\"}");
        }
        return data("{\"total\":" + ids.size() + ",\"list\":[" + list + "]}");
    }

    private static String now() {
        return StandInServer.now("yyyy-MM-dd HH:mm:ss");
    }

    /** One user's rows of a record list, newest first. */
    private static List<String[]> newestOf(List<String[]> rows, String userId) {
        List<String[]> mine = new ArrayList<>();
        for (String[] row : rows) {
            if (row[1].equals(userId)) {
                mine.add(0, row);
            }
        }
        return mine;
    }

    private static int page(Map<String, String> p, String key, int otherwise) {
        try {
            return Integer.parseInt(p.get(key));
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static synchronized String rechargeRecords(Map<String, String> p) {
        List<String[]> mine = newestOf(RECHARGED, p.get("userId"));
        int pageNo = page(p, "pageNo", 1);
        int pageSize = page(p, "pageSize", 10);
        int points = 0;
        int money = 0;
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < mine.size(); i++) {
            String[] r = mine.get(i);
            points += Integer.parseInt(r[2]);
            money += Integer.parseInt(r[3]);
            if (i >= (pageNo - 1) * pageSize && i < pageNo * pageSize) {
                list.append(list.length() == 0 ? "" : ",").append("{\"rechargePointsId\":").append(r[0]).append(",\"rechargePoints\":").append(r[2])
                        .append(",\"rechargeAmount\":").append(r[3]).append(",\"orderNo\":\"CZ").append(r[0]).append("\",\"createTime\":")
                        .append(StandInServer.q(r[4])).append("}");
            }
        }
        return data("{\"rechargeTimes\":" + mine.size() + ",\"totalRechargePoints\":" + points + ",\"totalRechargeAmount\":" + money
                + ",\"pointsInfoList\":[" + list + "]}");
    }

    private static synchronized String useRecords(Map<String, String> p) {
        String userId = p.get("userId");
        List<String[]> mine = newestOf(USED, userId);
        int pageNo = page(p, "pageNo", 1);
        int pageSize = page(p, "pageSize", 10);
        int used = 0;
        StringBuilder list = new StringBuilder();
        String[] names = {"", "新能源车估价", "电池回收估价", "电池健康报告"};
        for (int i = 0; i < mine.size(); i++) {
            String[] u = mine.get(i);
            used += Integer.parseInt(u[3]);
            if (i >= (pageNo - 1) * pageSize && i < pageNo * pageSize) {
                list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(u[0]).append(",\"orderType\":").append(u[2])
                        .append(",\"orderTypeValue\":").append(StandInServer.q(names[Integer.parseInt(u[2])])).append(",\"currentPoints\":").append(u[3])
                        .append(",\"timeRestPoints\":").append(u[4]).append(",\"createTime\":").append(StandInServer.q(u[5]))
                        .append(",\"createTimeDate\":").append(u[6]).append(",\"orderNo\":\"XF").append(u[0]).append("\",\"vin\":\"\"}");
            }
        }
        return data("{\"totalPoints\":" + (points(userId) + used) + ",\"usePoints\":" + used + ",\"consumerList\":[" + list + "]}");
    }

    private static synchronized String rechargeDetail(Map<String, String> p) {
        for (String[] r : RECHARGED) {
            if (r[0].equals(p.get("rechargePointsId")) && r[1].equals(p.get("userId"))) {
                return data("{\"rechargePointsId\":" + r[0] + ",\"orderNo\":\"CZ" + r[0] + "\",\"rechargePoints\":" + r[2]
                        + ",\"rechargeAmount\":" + r[3] + ",\"realAmount\":" + r[3] + ",\"payTypeValue\":\"微信支付\",\"createTime\":"
                        + StandInServer.q(r[4]) + ",\"restPoints\":" + points(r[1]) + "}");
            }
        }
        return answer(0, "充值记录不存在");
    }
}
