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

    static void register() {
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
                    return fail("unknown op " + op);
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
