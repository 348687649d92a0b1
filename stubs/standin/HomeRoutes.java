package standin;

/**
 * Stand-in routes of the start: the splash image (HomeInfo.ashx, op GetSplashImg), the version
 * check (GetVersion.ashx), the home ad switch (getActivityStatus) and the ads (getActivity). The
 * switch answers {@link #adPopup}, which a test may change.
 */
public class HomeRoutes {

    /** statusActivity of the ad switch: 1 lets the home screen pop its ad up. */
    public static volatile int adPopup = 1;

    /** When set, the splash request is refused, as by a server in trouble. */
    public static volatile boolean splashRefused;

    /** The version code that the version check answers. */
    public static volatile int latestVersionCode = 1;

    static void register() {
        StandInServer.route("homeinfo.ashx", (p, body) -> !"GetSplashImg".equals(p.get("op")) ? null
                : splashRefused ? "{\"status\":500,\"msg\":\"服务器繁忙\"}"
                : "{\"status\":100,\"msg\":\"ok\",\"AndroidImgUrl\":\"" + base() + "/img/splash.png\","
                + "\"AndroidImgUrl2\":\"" + base() + "/img/splash2.png\"}");
        StandInServer.route("GetVersion.ashx", (p, body) -> "{\"status\":100,\"msg\":\"ok\",\"versionLastNewCode\":"
                + latestVersionCode + ",\"versionLastNewName\":\"" + latestVersionCode + ".0\","
                + "\"updateContent\":\"修复问题\",\"downloadUrl\":\"" + base() + "/app.apk\"}");
        StandInServer.route("getActivityStatus", (p, body) -> "{\"status\":100,\"msg\":\"ok\",\"data\":{\"id\":1,\"type\":"
                + StandInServer.q(p.get("type")) + ",\"statusActivity\":" + adPopup + ",\"statusOpen\":1}}");
        StandInServer.route("getActivity", (p, body) -> "{\"status\":100,\"msg\":\"ok\",\"data\":["
                + ad(Integer.parseInt(p.getOrDefault("type", "1")) * 10 + 1, p.get("type"))
                + "," + ad(Integer.parseInt(p.getOrDefault("type", "1")) * 10 + 2, p.get("type")) + "]}");
    }

    private static String base() {
        return System.getProperty("jzg.server");
    }

    private static String ad(int id, String type) {
        return "{\"id\":" + id + ",\"name\":\"活动" + id + "\",\"imgUrl\":\"" + base() + "/img/ad" + id + ".png\","
                + "\"jumpUrl\":\"" + base() + "/ad/" + type + "/" + id + "\"}";
    }
}
