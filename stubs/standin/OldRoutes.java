package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The older screens' server (activity/business, services/*): sign-in, registration, codes and
 * password reset on RegisterAndLogin.ashx, told apart by the "op" field.
 */
public class OldRoutes {

    /** Verification codes sent, by phone number (what the SMS would carry). */
    public static final Map<String, String> CODES = new LinkedHashMap<>();

    /** Feedback messages each user sent, oldest first. */
    public static final Map<String, java.util.List<String>> FEEDBACK = new LinkedHashMap<>();

    /** Comments posted on news, by news id. */
    public static final Map<String, java.util.List<String>> COMMENTS = new LinkedHashMap<>();

    private static final String[] NEWS = {"新车上市", "二手车保值率排行", "车贷利率下调", "春季保养提示", "车市周报", "新能源补贴"};

    private static String news(int id, String type) {
        return "{\"Id\":" + id + ",\"Title\":" + StandInServer.q(NEWS[id % NEWS.length] + " " + id)
                + ",\"ShortContent\":" + StandInServer.q("第" + id + "条资讯摘要") + ",\"CommentCount\":\""
                + COMMENTS.getOrDefault(String.valueOf(id), java.util.Collections.emptyList()).size()
                + "\",\"CreateTimeShow\":\"1小时前\",\"IsTop\":" + StandInServer.q(type) + "}";
    }

    /** Ids of sales and trade-ins deleted through "myself". */
    public static final java.util.Set<String> DELETED = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    private static final String[] CARS = {"大众 朗逸 2015款 1.6L 自动", "丰田 卡罗拉 2014款 1.8L", "本田 雅阁 2016款 2.0L"};

    /** Three cars of the user, ids built from the user id, less those deleted. */
    private static String cars(String uid, String kind) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < CARS.length; i++) {
            String id = uid + "0" + (i + 1);
            if (DELETED.contains(kind + id)) {
                continue;
            }
            list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(id).append(",\"CarsourceInfoID\":")
                    .append(id).append(",\"UserId\":").append(uid).append(",\"FullName\":").append(StandInServer.q(CARS[i]))
                    .append(",\"newFullName\":").append(StandInServer.q("新车 " + CARS[i])).append(",\"Mileage\":")
                    .append(3.5 + i).append(",\"RegistDate\":\"201").append(4 + i).append("-05\",\"PublishTime\":\"2026-01-0")
                    .append(i + 1).append("\",\"CustomerPrice\":\"").append(8 + i).append(".5\",\"Status\":1}");
        }
        return "{\"success\":true,\"msg\":\"\",\"list\":[" + list + "]}";
    }

    private static final String[][] PROVINCES = {{"2", "北京"}, {"3", "上海"}, {"17", "广东"}};

    static void register() {
        StandInServer.route("Carsearchsuggest.ashx", (p, body) -> {
            if (!"Carsearchsuggest".equals(p.get("op"))) {
                return null; // the buy-car search's request: BuyRoutes answers it
            }
            String word = String.valueOf(p.get("searchvalue"));
            return "{\"success\":true,\"msg\":\"\",\"ReturnValue\":[" + StandInServer.q(word + " 1.6L 自动")
                    + "," + StandInServer.q(word + " 1.4T 手动") + "," + StandInServer.q(word + " 2.0L 自动") + "]}";
        });
        StandInServer.route("Replacement.ashx", (p, body) -> {
            if (!"GetDealers".equals(p.get("op"))) {
                return null;
            }
            StringBuilder list = new StringBuilder();
            String[] names = {"朝阳", "海淀", "丰台"};
            for (int i = 0; i < names.length; i++) {
                list.append(i == 0 ? "" : ",").append("{\"ID\":\"").append(p.get("cityId")).append(i + 1)
                        .append("\",\"Name\":").append(StandInServer.q(names[i] + "4S店")).append(",\"Address\":")
                        .append(StandInServer.q(names[i] + "路" + (i + 1) + "号")).append(",\"Tel\":\"010-6000000").append(i + 1)
                        .append("\",\"Price\":\"").append(12 + i).append(".8\"}");
            }
            return "{\"success\":true,\"msg\":\"\",\"List4S\":[{\"TotalNumber\":\"3\",\"List\":[" + list + "]}]}";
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
                case "GetMySell":
                    return cars(p.get("uid"), "sell");
                case "GetOldChangeNew":
                    return cars(p.get("uid"), "replace");
                case "DelMySell":
                    DELETED.add("sell" + p.get("id"));
                    return "{\"success\":true,\"msg\":\"删除成功\"}";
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
                    replies.append(i == 0 ? "" : ",").append("{\"Id\":\"").append(i + 1).append("\",\"Content\":")
                            .append(StandInServer.q(list.get(i))).append(",\"UserName\":\"车友").append(i + 1)
                            .append("\",\"GoodCount\":\"0\",\"CreateTimeShow\":\"刚刚\"}");
                }
                return "{\"success\":true,\"msg\":\"\",\"CommentCount\":\"" + list.size() + "\",\"ReplyList\":[" + replies + "]}";
            }
            if ("ADDReply".equals(op)) {
                COMMENTS.computeIfAbsent(String.valueOf(p.get("infoId")), k -> new java.util.ArrayList<>()).add(p.get("content"));
                return "{\"success\":true,\"msg\":\"评论成功\"}";
            }
            if ("ADDGood".equals(op)) {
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
                    return "{\"success\":true,\"msg\":\"注册成功\"}";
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

    private static String user(String name, String msg) {
        return "{\"success\":true,\"msg\":" + StandInServer.q(msg) + ",\"AppraiserInfo\":{\"Id\":"
                + StandInServer.q(id(name)) + ",\"Mobile\":" + StandInServer.q(name) + ",\"TrueName\":"
                + StandInServer.q(name) + ",\"Gendor\":\"男\",\"CityId\":\"201\"}}";
    }

    static String fail(String msg) {
        return "{\"success\":false,\"msg\":" + StandInServer.q(msg) + "}";
    }
}
