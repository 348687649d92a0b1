package standin;

/**
 * Stand-in routes of the valuation home pages (HomeMVPFragment, ValuationQuickFragment): the home
 * tools, banners, news and valuation count (HomeTools.ashx) and the tools' status
 * (getHomeToolIcons, one status for each id asked for).
 */
public class ValuationHomeRoutes {

    static void register() {
        StandInServer.route("HomeTools.ashx", (p, body) -> "{\"status\":100,\"msg\":\"ok\",\"BannerTotalCount\":2,"
                + "\"DefaultBanner\":\"" + base() + "/img/banner0.png\",\"BannerList\":[" + tool(11, "二手车估值", 0)
                + "," + tool(12, "车友福利", 4) + "],\"InformationList\":[" + news(31, "二手车行情") + "," + news(32, "新能源保值率")
                + "],\"ToolsList\":[" + tool(21, "卖车估值", 0) + "," + tool(22, "买车查价", 0) + "," + tool(23, "保值率", 6) + ","
                + tool(24, "违章查询", 0) + "],\"data\":{\"count\":\"1234567\",\"proportion\":\"已为车主估值\"}}");
        StandInServer.route("getHomeToolIcons", (p, body) -> {
            StringBuilder list = new StringBuilder();
            for (String id : p.getOrDefault("ids", "").split(",")) {
                if (id.isEmpty()) continue;
                list.append(list.length() > 0 ? "," : "").append("{\"id\":").append(id)
                        .append(",\"sfHot\":1,\"iconText\":\"热").append(id).append("\"}");
            }
            return "{\"status\":100,\"msg\":\"ok\",\"data\":[" + list + "]}";
        });
    }

    private static String base() {
        return System.getProperty("jzg.server");
    }

    private static String tool(int id, String name, int urlType) {
        return "{\"Id\":" + id + ",\"Name\":\"" + name + "\",\"ImageUrl\":\"" + base() + "/img/tool" + id + ".png\","
                + "\"Url\":\"" + base() + "/tool/" + id + "\",\"UrlType\":" + urlType + "}";
    }

    private static String news(int id, String title) {
        return "{\"id\":\"" + id + "\",\"title\":\"" + title + "\",\"AddDate\":\"2026-12-0" + (id % 10) + "\","
                + "\"Summary\":\"" + title + "摘要\",\"img\":\"" + base() + "/img/news" + id + ".png\",\"url\":\""
                + base() + "/news/" + id + "\"}";
    }
}
