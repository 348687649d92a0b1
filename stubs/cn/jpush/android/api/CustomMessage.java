package cn.jpush.android.api;

/** Stand-in for the JPush SDK: a custom (in-app) message and its extras. */
public class CustomMessage {

    public String message;

    public String extra;

    public CustomMessage(String message, String extra) {
        this.message = message;
        this.extra = extra;
    }

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + ", extra=" + extra + "}";
    }
}
