package cn.jpush.android.api;

/** Stand-in for the JPush SDK: a notification and the extras JSON that it carries. */
public class NotificationMessage {

    public String notificationExtras;

    public NotificationMessage(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + notificationExtras + "}";
    }
}
