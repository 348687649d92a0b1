package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in routes of the news tab: the banner pictures (InformationInfo.ashx), the news list of
 * each sub-list (informationInfo, by zxtype and page), the article page (article.html, with the
 * comments posted on it), posting a comment (publishComment), a user's comments (commentList) and
 * praise (praise, cancelPraise). Every request is kept in {@link #SEEN}, with its endpoint under
 * "endpoint".
 */
public class NewsRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** Pages of each sub-list that hold items; later pages are empty. */
    private static final int PAGES = 2;

    /** The comments posted, as articleId, customerId and content. */
    private static final List<Map<String, String>> COMMENTS = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    /** "articleId:customerId" of each praise given. */
    private static final Set<String> PRAISES = Collections.synchronizedSet(new LinkedHashSet<String>());

    static void register() {
        StandInServer.route("InformationInfo.ashx", (p, body) -> "InviationInfo_New".equals(p.get("op"))
                ? seen("InformationInfo.ashx", p, banners()) : null);
        StandInServer.route("informationInfo", (p, body) -> seen("informationInfo", p, news(p)));
        StandInServer.route("article.html", (p, body) -> seen("article.html", p, article(p.get("id"))));
        StandInServer.route("publishComment", (p, body) -> seen("publishComment", p, publish(p)));
        StandInServer.route("commentList", (p, body) -> seen("commentList", p, comments(p.get("customerId"), number(p.get("pageNo"), 1), number(p.get("pageSize"), 15))));
        StandInServer.route("praise", (p, body) -> seen("praise", p, praise(p, true)));
        StandInServer.route("cancelPraise", (p, body) -> seen("cancelPraise", p, praise(p, false)));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String answer(int status, String msg) {
        return "{\"status\":" + status + ",\"msg\":" + StandInServer.q(msg) + "}";
    }

    private static int number(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String articleUrl(int id) {
        return System.getProperty("jzg.server") + "/news/article.html?id=" + id;
    }

    private static String banners() {
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 3; i++) {
            list.append(i > 1 ? "," : "").append("{\"ID\":").append(StandInServer.q("" + (900 + i)))
                    .append(",\"BannerName\":").append(StandInServer.q("头条" + i))
                    .append(",\"BannerUrl\":").append(StandInServer.q(articleUrl(900 + i)))
                    .append(",\"PicPath\":").append(StandInServer.q(System.getProperty("jzg.server") + "/news/banner" + i + ".jpg"))
                    .append("}");
        }
        return "{\"status\":100,\"msg\":\"\",\"BannerList\":[" + list + "]}";
    }

    /** One page of a sub-list: ids are the zxtype times 1000 plus the item's place in the list. */
    private static String news(Map<String, String> p) {
        int type = number(p.get("zxtype"), 0);
        if (type < 1 || type > 5) {
            return answer(0, "未知的资讯类型");
        }
        int page = number(p.get("pageIndex"), 1);
        int size = number(p.get("pageSize"), 10);
        StringBuilder list = new StringBuilder();
        for (int i = 0; page <= PAGES && i < size; i++) {
            int place = (page - 1) * size + i + 1;
            int id = type * 1000 + place;
            list.append(i > 0 ? "," : "").append("{\"id\":").append(StandInServer.q("" + id))
                    .append(",\"title\":").append(StandInServer.q("资讯" + type + "-" + place))
                    .append(",\"Summary\":").append(StandInServer.q("第" + type + "类资讯第" + place + "条"))
                    .append(",\"img\":").append(StandInServer.q(System.getProperty("jzg.server") + "/news/" + id + ".jpg"))
                    .append(",\"url\":").append(StandInServer.q(articleUrl(id)))
                    .append(",\"newsType\":3,\"isHaveComment\":true")
                    .append(",\"viewNum\":").append(100 + place)
                    .append(",\"commentNum\":").append(commentCount("" + id))
                    .append(",\"praiseNum\":").append(praiseCount("" + id))
                    .append("}");
        }
        return "{\"status\":100,\"msg\":\"\",\"data\":[" + list + "]}";
    }

    private static int commentCount(String articleId) {
        int n = 0;
        synchronized (COMMENTS) {
            for (Map<String, String> c : COMMENTS) {
                n += articleId.equals(c.get("articleId")) ? 1 : 0;
            }
        }
        return n;
    }

    private static int praiseCount(String articleId) {
        int n = 0;
        synchronized (PRAISES) {
            for (String praise : PRAISES) {
                n += praise.startsWith(articleId + ":") ? 1 : 0;
            }
        }
        return n;
    }

    /** The article page, with its comments under it. */
    private static String article(String id) {
        StringBuilder html = new StringBuilder("<html><head><title>资讯" + id + "</title></head><body><h1>资讯" + id + "</h1><ul>");
        synchronized (COMMENTS) {
            for (Map<String, String> c : COMMENTS) {
                if (c.get("articleId").equals(id)) {
                    html.append("<li>").append(c.get("content").replace("<", "&lt;")).append("</li>");
                }
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private static String publish(Map<String, String> p) {
        if (empty(p.get("articleId"))) {
            return answer(0, "文章不存在");
        }
        if (empty(p.get("customerId")) || "0".equals(p.get("customerId"))) {
            return answer(0, "请先登录");
        }
        if (empty(p.get("content"))) {
            return answer(0, "评论内容不能为空");
        }
        Map<String, String> comment = new LinkedHashMap<>();
        comment.put("articleId", p.get("articleId"));
        comment.put("customerId", p.get("customerId"));
        comment.put("content", p.get("content"));
        comment.put("articleTitle", p.get("articleTitle"));
        comment.put("articleUrl", p.get("articleUrl"));
        COMMENTS.add(comment);
        return answer(100, "评论成功");
    }

    /** One page of a user's comments. */
    private static String comments(String customerId, int page, int size) {
        StringBuilder list = new StringBuilder();
        int n = 0;
        synchronized (COMMENTS) {
            for (Map<String, String> c : COMMENTS) {
                if (c.get("customerId").equals(customerId) && ++n > (page - 1) * size && n <= page * size) {
                    list.append(list.length() > 0 ? "," : "").append("{\"id\":").append(n)
                            .append(",\"articleId\":").append(number(c.get("articleId"), 0))
                            .append(",\"articleName\":").append(StandInServer.q(c.get("articleTitle")))
                            .append(",\"articleUrl\":").append(StandInServer.q(c.get("articleUrl")))
                            .append(",\"content\":").append(StandInServer.q(c.get("content")))
                            .append(",\"praiseNum\":").append(praiseCount(c.get("articleId")))
                            .append("}");
                }
            }
        }
        return "{\"status\":100,\"msg\":\"\",\"data\":[" + list + "]}";
    }

    private static String praise(Map<String, String> p, boolean add) {
        if (empty(p.get("articleId")) || empty(p.get("customerId")) || "0".equals(p.get("customerId"))) {
            return answer(0, "请先登录");
        }
        String key = p.get("articleId") + ":" + p.get("customerId");
        if (add ? !PRAISES.add(key) : !PRAISES.remove(key)) {
            return answer(0, add ? "已经赞过了" : "还没有赞过");
        }
        return answer(100, add ? "点赞成功" : "已取消点赞");
    }
}
