package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad SDK's server (com.ralnevio): ads for a placement, event and action reports,
 * the SDK's config, deep-link lookups and the app files of app ads. Every request it takes is kept
 * in {@link #SEEN}, with its endpoint under "endpoint".
 */
public class AdServerRoutes {

    public static final List<Map<String, String>> SEEN = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    static void register() {
        StandInServer.route("sdkad", (p, body) -> seen("sdkad", p, ads(p)));
        StandInServer.route("sdkreport", (p, body) -> seen("sdkreport", p,
                p.containsKey("evt") ? "{\"err\":0,\"result\":true,\"ver\":1}" : "{\"err\":1001,\"result\":false}"));
        StandInServer.route("sdkaction", (p, body) -> seen("sdkaction", p, "{\"err\":0}"));
        StandInServer.route("sdkconfig", (p, body) -> seen("sdkconfig", p,
                "{\"x.x\":{\"pid\":" + StandInServer.q(p.get("pid")) + ",\"interval\":3600}}"));
        StandInServer.route("sdkclick", (p, body) -> seen("sdkclick", p, click(p.get("adid"))));
        StandInServer.route("sdkapk", (p, body) -> seen("sdkapk", p, "APK " + p.get("fsname")));
    }

    private static String seen(String endpoint, Map<String, String> params, String answer) {
        Map<String, String> request = new LinkedHashMap<>(params);
        request.put("endpoint", endpoint);
        SEEN.add(request);
        return answer;
    }

    /** No ads for an empty placement; else adcount ads (3 when not given), every second one an app. */
    private static String ads(Map<String, String> p) {
        String place = p.get("placeid");
        if (place == null || place.isEmpty()) {
            return "{\"err\":1002,\"msg\":\"no ad for this placement\",\"ads\":[]}";
        }
        int count = p.get("adcount") == null || "0".equals(p.get("adcount")) ? 3 : Integer.parseInt(p.get("adcount"));
        String server = System.getProperty("jzg.server") + "/sdk/";
        StringBuilder ads = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String id = place + "-" + i;
            boolean app = i % 2 == 1;
            ads.append(i == 0 ? "" : ",")
                    .append("{\"adid\":").append(StandInServer.q(id))
                    .append(",\"title\":").append(StandInServer.q("Ad " + (i + 1) + " for " + place))
                    .append(",\"desc\":").append(StandInServer.q("adtype " + p.get("adtype") + ", publisher " + p.get("pid")))
                    .append(",\"icon\":").append(StandInServer.q(server + "icon?adid=" + id))
                    .append(",\"imgs\":[").append(StandInServer.q(server + "img?adid=" + id)).append("]")
                    .append(",\"logo\":").append(StandInServer.q(server + "logo?adid=" + id))
                    .append(",\"video\":").append(StandInServer.q(server + "video?adid=" + id))
                    .append(",\"isapp\":").append(app ? 1 : 0)
                    .append(",\"dstlink\":").append(StandInServer.q(app ? server + "sdkclick?adid=" + id : server + "page?adid=" + id))
                    .append("}");
        }
        return "{\"err\":0,\"ads\":[" + ads + "]}";
    }

    /** The click id and download link of an app ad: its file named package_versionCode_versionName.apk. */
    private static String click(String adid) {
        String n = adid.substring(adid.lastIndexOf('-') + 1);
        String fsname = "com.example." + adid.substring(0, adid.lastIndexOf('-')) + "_" + n + "_1." + n + ".apk";
        String link = System.getProperty("jzg.server") + "/sdk/sdkapk?fsname=" + fsname;
        return "{\"ret\":0,\"data\":{\"clickid\":" + StandInServer.q("click-" + adid) + ",\"dstlink\":" + StandInServer.q(link) + "}}";
    }
}
