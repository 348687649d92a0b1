package cn.jpush.android.api;

/** Stand-in for the JPush SDK: the result of an alias or tag operation. */
public class JPushMessage {

    private final String alias;
    private final int errorCode;
    private final boolean tagCheckStateResult;

    public JPushMessage(String alias, int errorCode, boolean tagCheckStateResult) {
        this.alias = alias;
        this.errorCode = errorCode;
        this.tagCheckStateResult = tagCheckStateResult;
    }

    public String getAlias() {
        return alias;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean getTagCheckStateResult() {
        return tagCheckStateResult;
    }
}
