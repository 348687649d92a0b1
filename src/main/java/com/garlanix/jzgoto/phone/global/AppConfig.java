package com.garlanix.jzgoto.phone.global;

/**
 * App-wide settings: the WeChat app id, the file provider's authority, whether the valuation report
 * shows its price slider, and the signed-in user's type and status.
 */
public class AppConfig {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String FILE_PROVIDER_AUTHORITY = "com.garlanix.jzgoto.phone.fileprovider";

    /**
     * This is false until something sets it, and it is shared by every screen.
     */
    public static boolean showPriceSlider;

    /**
     * This is the single instance. userType and status change only through the setters below.
     */
    private static final AppConfig INSTANCE = new AppConfig();

    private String userType;

    private String status;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
