package standin;

import static standin.StandInServer.q;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the VIN valuation: VIN query orders (made by a query, paid through
 * NewEnergyRoutes' payOrder, listed, deleted) and the reports of paid ones. A VIN's first three characters name its make in a small catalogue; a make with
 * one style gives a report with that style, one with several leaves the choice to the user.
 */
public class VinRoutes {

    /** Requests seen, newest last: the endpoint under "endpoint" and the request's fields. */
    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<>());

    /** The price of a query (yuan). */
    static final String PRICE = "9.90";

    /** Orders by id: vin, status, pay status (1 unpaid, 2 paid), chosen style id. */
    public static final Map<String, String[]> ORDERS = Collections.synchronizedMap(new LinkedHashMap<>());

    /** WMI, make, then style id, full name, emission, price and configurations (";"-joined). */
    static final String[][] MAKES = {
            {"LFV", "大众", "4001181", "帕萨特 2018款 1.8T 自动尊荣版", "1.8T", "16.80", "天窗;真皮座椅",
                    "4001182", "帕萨特 2018款 1.8T 自动御尊版", "1.8T", "18.50", "天窗;真皮座椅;自适应巡航",
                    "4001183", "帕萨特 2018款 1.8T 自动领尊版", "1.8T", "15.20", "天窗"},
            {"LBV", "宝马", "2001191", "宝马3系 2019款 320Li 时尚型", "2.0T", "25.60", "天窗"},
    };

    static void register() {
        StandInServer.route("getOrderNo", (p, body) -> seen("getOrderNo", p, orderNo(p.get("vin"))));
        StandInServer.route("queryVin", (p, body) -> seen("queryVin", p, query(p.get("vinCode"))));
        StandInServer.route("getReport", (p, body) -> p.containsKey("orderId") ? seen("getReport", p, report(p.get("orderId"))) : null);
        StandInServer.route("confirmStyle", (p, body) -> seen("confirmStyle", p, confirm(p.get("orderId"), p.get("styleId"))));
        StandInServer.route("getRecordList", (p, body) -> seen("getRecordList", p, records(p)));
        StandInServer.route("deleteOrders", (p, body) -> seen("deleteOrders", p, delete(p.get("orderNos"))));
    }

    static String seen(String endpoint, Map<String, String> p, String answer) {
        Map<String, String> copy = new LinkedHashMap<>(p);
        copy.put("endpoint", endpoint);
        SEEN.add(copy);
        return answer;
    }

    static String[] make(String vin) {
        for (String[] m : MAKES) {
            if (vin != null && vin.toUpperCase().startsWith(m[0])) {
                return m;
            }
        }
        return null;
    }

    /** The open order of this VIN, or no data when it has none. */
    static String orderNo(String vin) {
        synchronized (ORDERS) {
            for (Map.Entry<String, String[]> e : ORDERS.entrySet()) {
                if (e.getValue()[0].equals(vin)) {
                    String[] o = e.getValue();
                    return "{\"status\":100,\"msg\":\"\",\"data\":{\"orderId\":" + q(e.getKey()) + ",\"orderStatus\":" + o[1]
                            + ",\"payStatus\":" + o[2] + ",\"orderPrice\":" + q(PRICE) + "}}";
                }
            }
        }
        return "{\"status\":100,\"msg\":\"\"}";
    }

    /** Opens an unpaid order for a VIN and answers its id. */
    public static String queryOrder(String vin) {
        String id = "VIN" + (1000 + ORDERS.size());
        ORDERS.put(id, new String[]{vin, "10", "1", ""});
        return id;
    }

    /** The price of an unpaid order, or null when there is no such order or it is paid. */
    public static String unpaidPrice(String orderId) {
        String[] o = ORDERS.get(orderId);
        return o != null && "1".equals(o[2]) ? PRICE : null;
    }

    /** Marks an order paid: its report is ready when its make has one style, else the style is the user's to choose. */
    public static boolean paid(String orderId) {
        String[] o = ORDERS.get(orderId);
        if (o == null) {
            return false;
        }
        o[2] = "2";
        o[1] = make(o[0]).length == 7 ? "30" : "20";
        return true;
    }

    /** A new unpaid order for a VIN of a known make. */
    static String query(String vin) {
        if (make(vin) == null) {
            return "{\"status\":400,\"msg\":" + q("暂不支持该车架号") + "}";
        }
        String id = queryOrder(vin);
        return "{\"status\":100,\"msg\":\"\",\"data\":{\"orderId\":" + q(id) + ",\"price\":" + q(PRICE) + ",\"orderStatus\":10,\"success\":true}}";
    }

    static String style(String[] m, int i, String vin) {
        StringBuilder config = new StringBuilder();
        for (String c : m[i + 4].split(";")) {
            config.append(config.length() > 0 ? "," : "").append(q(c));
        }
        return "{\"styleId\":" + m[i] + ",\"styleFullName\":" + q(m[i + 1]) + ",\"makeName\":" + q(m[1]) + ",\"emission\":" + q(m[i + 2])
                + ",\"environmentStandard\":\"国5\",\"b2cPrice\":" + q(m[i + 3]) + ",\"vin\":" + q(vin) + ",\"config\":[" + config + "]}";
    }

    /** The report of a paid order: its style when the make has one or the user chose one, else the choices. */
    static String report(String orderId) {
        String[] o = ORDERS.get(orderId);
        String[] m = o == null ? null : make(o[0]);
        if (m == null) {
            return "{\"status\":400,\"msg\":" + q("订单不存在") + "}";
        }
        if (!"2".equals(o[2])) {
            return "{\"status\":400,\"msg\":" + q("订单未支付") + "}";
        }
        List<String> configs = new ArrayList<>();
        StringBuilder styles = new StringBuilder();
        String chosen = null;
        for (int i = 2; i < m.length; i += 5) {
            styles.append(styles.length() > 0 ? "," : "").append(style(m, i, o[0]));
            if (m[i].equals(o[3]) || m.length == 7) {
                chosen = style(m, i, o[0]);
            }
            for (String c : m[i + 4].split(";")) {
                if (!configs.contains(c)) {
                    configs.add(c);
                }
            }
        }
        StringBuilder names = new StringBuilder();
        for (String c : configs) {
            names.append(names.length() > 0 ? "," : "").append(q(c));
        }
        return "{\"status\":100,\"msg\":\"\",\"data\":{\"vinRecord\":" + chosen + ",\"vinAllVo\":{\"vin\":" + q(o[0])
                + ",\"configs\":[" + names + "],\"vinVos\":[" + styles + "]}}}";
    }

    public static String confirm(String orderId, String styleId) {
        String[] o = ORDERS.get(orderId);
        String[] m = o == null ? null : make(o[0]);
        for (int i = 2; m != null && i < m.length; i += 5) {
            if (m[i].equals(styleId)) {
                o[3] = styleId;
                o[1] = "30";
                return "{\"status\":100,\"msg\":\"\"}";
            }
        }
        return "{\"status\":400,\"msg\":" + q("车型不属于该订单") + "}";
    }

    static String records(Map<String, String> p) {
        int page = Integer.parseInt(p.getOrDefault("pageIndex", "1"));
        int size = Integer.parseInt(p.getOrDefault("pageSize", "10"));
        List<String> rows = new ArrayList<>();
        synchronized (ORDERS) {
            for (Map.Entry<String, String[]> e : ORDERS.entrySet()) {
                String[] o = e.getValue();
                rows.add("{\"orderId\":" + q(e.getKey()) + ",\"vin\":" + q(o[0]) + ",\"orderPrice\":" + q(PRICE) + ",\"orderStatus\":" + o[1]
                        + ",\"payStatus\":" + o[2] + ",\"updateTime\":\"2026-12-01\"}");
            }
        }
        List<String> pageRows = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
        return "{\"status\":100,\"msg\":\"\",\"data\":{\"list\":[" + String.join(",", pageRows) + "]}}";
    }

    static String delete(String orderNos) {
        for (String id : orderNos == null ? new String[0] : orderNos.split(",")) {
            ORDERS.remove(id);
        }
        return "{\"status\":100,\"msg\":\"\"}";
    }
}
