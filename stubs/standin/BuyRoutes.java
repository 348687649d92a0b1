package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in routes of the buy-car screens: the market's authenticated car sources (getPageMarketList,
 * getTotalMarketList), a car source's detail (detail), and the search's hot words, saved keywords
 * (CarSource.ashx with op SearchListName / AddSearchName) and suggestions (Carsearchsuggest.ashx),
 * and the brand picker's makes (GetMakeModelStyleAll.ashx, from the valuation catalogue, whose
 * make and model ids the stock shares).
 * The cars are a small fixed stock that the requests filter; every request is kept in {@link #SEEN}
 * with its endpoint under "endpoint".
 */
public class BuyRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /**
     * id, full name, make id, model id, price (万), mileage (万 km), car age (years), licensed date,
     * city, pictures, displacement, body type.
     */
    static final String[][] CARS = {
            {"1001", "大众 朗逸 2018款 1.6L 自动舒适版", "77", "4003", "8.5", "3.2", "2", "2018-06", "北京", "3", "1.6L", "紧凑型车"},
            {"1002", "大众 帕萨特 2017款 330TSI 豪华版", "77", "4001", "15.8", "5.6", "3", "2017-03", "北京", "3", "2.0T", "中型车"},
            {"1003", "丰田 卡罗拉 2019款 1.2T 先锋版", "5", "501", "10.2", "1.8", "1", "2019-09", "天津", "3", "1.2T", "紧凑型车"},
            {"1004", "本田 雅阁 2016款 2.0L 舒适版", "2", "1001", "12.6", "7.9", "4", "2016-05", "北京", "3", "2.0L", "中型车"},
            {"1005", "宝马 3系 2015款 320Li 时尚型", "8", "2001", "18.9", "9.5", "6", "2015-11", "上海", "3", "2.0T", "中型车"},
            {"1006", "丰田 凯美瑞 2018款 2.0G 豪华版", "5", "502", "16.3", "4.1", "2", "2018-01", "北京", "0", "2.0L", "中型车"},
    };

    static void register() {
        StandInServer.route("getPageMarketList", (p, body) -> seen("getPageMarketList", p, marketList(p)));
        StandInServer.route("getTotalMarketList", (p, body) -> seen("getTotalMarketList", p,
                "{\"status\":100,\"msg\":\"ok\",\"data\":" + matching(p).size() + "}"));
        StandInServer.route("detail", (p, body) -> p.containsKey("carSourceId") ? seen("detail", p, detail(p.get("carSourceId"))) : null);
        StandInServer.route("CarSource.ashx", (p, body) -> "SearchListName".equals(p.get("op")) ? seen("SearchListName", p, hotWords()) : null);
        StandInServer.route("CarSource.ashx", (p, body) -> "AddSearchName".equals(p.get("op"))
                ? seen("AddSearchName", p, "{\"status\":100,\"msg\":\"ok\"}") : null);
        StandInServer.route("GetMakeModelStyleAll.ashx", (p, body) -> "GetMake".equals(p.get("op")) ? seen("GetMake", p, makes()) : null);
        StandInServer.route("Carsearchsuggest.ashx", (p, body) -> seen("Carsearchsuggest", p, suggest(p.get("searchvalue"))));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    private static double num(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Whether value lies in [begin, end]; a bound of 0 is open. */
    private static boolean within(double value, String begin, String end) {
        return (num(begin) == 0 || value >= num(begin)) && (num(end) == 0 || value <= num(end));
    }

    private static List<String[]> matching(Map<String, String> p) {
        List<String[]> cars = new ArrayList<>();
        String search = p.getOrDefault("searchValue", "");
        String level = p.getOrDefault("searchModelLevel", "");
        for (String[] car : CARS) {
            boolean ok = (num(p.get("makeID")) == 0 || car[2].equals(p.get("makeID")))
                    && (num(p.get("modelID")) == 0 || car[3].equals(p.get("modelID")))
                    // prices are sent in 元
                    && within(num(car[4]) * 10000, p.get("beginSellPrice"), p.get("endSellPrice"))
                    && within(num(car[5]), p.get("beginMileage"), p.get("endMileage"))
                    && within(num(car[6]), p.get("beginCarAge"), p.get("endCarAge"))
                    && within(num(car[10].substring(0, 3)), p.get("beginExhaust"), p.get("endExhaust"))
                    && (level.isEmpty() || level.equals("不限") || car[11].equals(level))
                    && (search.isEmpty() || car[1].contains(search));
            if (ok) {
                cars.add(car);
            }
        }
        return cars;
    }

    private static String marketList(Map<String, String> p) {
        List<String[]> cars = matching(p);
        // the sort is sent as its title; the newest first is the stock's order
        if ("里程最少".equals(p.get("searchSore"))) {
            cars.sort((a, b) -> Double.compare(num(a[5]), num(b[5])));
        } else if ("车龄最短".equals(p.get("searchSore"))) {
            cars.sort((a, b) -> Double.compare(num(a[6]), num(b[6])));
        }
        int pageSize = (int) Math.max(1, num(p.get("pageSize")));
        int pageIndex = (int) Math.max(1, num(p.get("pageIndex")));
        StringBuilder list = new StringBuilder();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(cars.size(), pageIndex * pageSize); i++) {
            String[] car = cars.get(i);
            if (list.length() > 0) {
                list.append(',');
            }
            list.append("{\"carSourceID\":").append(StandInServer.q(car[0]))
                    .append(",\"fullName\":").append(StandInServer.q(car[1]))
                    .append(",\"sellPrice\":").append(StandInServer.q(car[4]))
                    .append(",\"mileage\":").append(StandInServer.q(car[5]))
                    .append(",\"licensedDate\":").append(StandInServer.q(car[7]))
                    .append(",\"cityName\":").append(StandInServer.q(car[8]))
                    .append(",\"publishTime\":\"2天前\",\"carSourceImageUrl\":\"http://img.carvalue.example/car/")
                    .append(car[0]).append(".jpg\"}");
        }
        return "{\"status\":100,\"msg\":\"ok\",\"data\":{\"pageNo\":" + pageIndex + ",\"pageSize\":" + pageSize
                + ",\"total\":" + cars.size() + ",\"list\":[" + list + "]}}";
    }

    private static String detail(String id) {
        for (String[] car : CARS) {
            if (car[0].equals(id)) {
                StringBuilder pics = new StringBuilder();
                for (int i = 1; i <= Integer.parseInt(car[9]); i++) {
                    pics.append(i > 1 ? "," : "").append("{\"imgUrl\":\"http://img.carvalue.example/car/").append(id)
                            .append('_').append(i).append(".jpg\",\"description\":\"图").append(i).append("\"}");
                }
                return "{\"status\":100,\"msg\":\"ok\",\"data\":{\"detail\":{\"carSourceID\":" + StandInServer.q(id)
                        + ",\"styleFullName\":" + StandInServer.q(car[1]) + ",\"sellPrice\":" + car[4]
                        + ",\"mileage\":" + car[5] + ",\"licensedDate\":" + StandInServer.q(car[7] + "-01")
                        + ",\"cityName\":" + StandInServer.q(car[8]) + ",\"bodyColor\":\"白色\",\"bsqValueName\":\"自动\""
                        + ",\"publishTime\":\"2020-05-06\",\"phone\":\"01012345678\",\"userName\":\"安驰车行\""
                        + ",\"lookCarAdress\":" + StandInServer.q(car[8] + "二手车市场")
                        + ",\"shareUrl\":\"http://m.carvalue.example/detail?id=" + id + "\""
                        + ",\"picCarSourceList\":[" + pics + "]"
                        + ",\"resultDetail\":[{\"hitchName\":\"外观\",\"hitchCount\":0,\"description\":\"正常\"},"
                        + "{\"hitchName\":\"发动机\",\"hitchCount\":1,\"description\":\"需复检\"}]"
                        + ",\"carConfig\":[{\"configName\":\"排量\",\"configValue\":" + StandInServer.q(car[10]) + "},{\"configName\":\"座位数\",\"configValue\":\"5\"}]"
                        + "}}}";
            }
        }
        return "{\"status\":101,\"msg\":\"车源不存在\"}";
    }

    /** The catalogue's makes, as this endpoint answers them: the lists beside the status. */
    private static String makes() {
        String answer = ValuationRoutes.makes();
        int data = answer.indexOf("\"data\":{");
        return answer.substring(0, data) + answer.substring(data + 8, answer.length() - 1);
    }

    private static String hotWords() {
        return "{\"status\":100,\"msg\":\"ok\",\"ReturnValue\":[\"大众\",\"丰田\",\"宝马 3系\"]}";
    }

    private static String suggest(String value) {
        StringBuilder list = new StringBuilder();
        for (String[] car : CARS) {
            String name = car[1].substring(0, car[1].indexOf(' ', car[1].indexOf(' ') + 1));
            if (value != null && name.contains(value) && list.indexOf(StandInServer.q(name)) < 0) {
                list.append(list.length() > 0 ? "," : "").append(StandInServer.q(name));
            }
        }
        return "{\"status\":100,\"msg\":\"ok\",\"ReturnValue\":[" + list + "]}";
    }
}
