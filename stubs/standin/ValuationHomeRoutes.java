package standin;

/**
 * Stand-in routes of the valuation home pages (ValuationMVPFragment, HomeMVPFragment, ValuationQuickFragment): the home
 * tools, banners, news and valuation count (HomeTools.ashx) and the tools' status
 * (getHomeToolIcons, one status for each id asked for).
 */
public class ValuationHomeRoutes {

    static void register() {
        StandInServer.route("HomeTools.ashx", (p, body) -> "{\"status\":100,\"msg\":\"ok\",\"BannerTotalCount\":" + BANNERS.length + ","
                + "\"DefaultBanner\":\"" + base() + "/img/banner0.png\",\"BannerList\":[" + tools(BANNERS)
                + "],\"InformationList\":[" + news(31, "二手车行情") + "," + news(32, "新能源保值率")
                + "],\"ToolsList\":[" + tools(TOOLS) + "],\"data\":{\"count\":\"1234567\",\"proportion\":\"已为车主估值\"}}");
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

    /**
     * Id, name and UrlType of each banner and tool: each kind that the pages open (0 a web page,
     * or the illegal query by its name, or tool 7's channel page; 1-3 a home tab, 4 the welfare,
     * 5 the trade-in, 6 the hedge ranking, 7 the loan).
     */
    private static final String[][] BANNERS = {{"11", "二手车估值", "0"}, {"13", "违章查询", "0"}, {"14", "一键卖车", "1"}, {"15", "买好车", "2"},
            {"16", "看资讯", "3"}, {"12", "车友福利", "4"}, {"17", "以旧换新", "5"}, {"18", "保值率排行", "6"}, {"19", "车主贷款", "7"}};
    private static final String[][] TOOLS = {{"21", "卖车估值", "1"}, {"22", "买车查价", "2"}, {"25", "行情资讯", "3"}, {"26", "购车福利", "4"},
            {"27", "以旧换新", "5"}, {"23", "保值率", "6"}, {"28", "车主贷款", "7"}, {"24", "违章查询", "0"}, {"7", "车险比价", "0"}, {"29", "用车指南", "0"}};

    private static String tools(String[][] items) {
        StringBuilder list = new StringBuilder();
        for (String[] item : items) {
            list.append(list.length() > 0 ? "," : "").append(tool(Integer.parseInt(item[0]), item[1], Integer.parseInt(item[2])));
        }
        return list.toString();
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
