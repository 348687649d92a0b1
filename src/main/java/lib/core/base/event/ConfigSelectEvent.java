package lib.core.base.event;

import java.io.Serializable;

/**
 * Posted when a style is chosen for a VIN report (report id and type), and the base of replies
 * that carry a status and a message.
 */
public class ConfigSelectEvent implements Serializable {

    private String reportId;
    private int type;
    private int status;
    private String msg;

    /**
     * Neither constructor sets status or msg, so they read 0 and null here.
     */
    public ConfigSelectEvent() {
    }

    public ConfigSelectEvent(String reportId, int type) {
        this.reportId = reportId;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
