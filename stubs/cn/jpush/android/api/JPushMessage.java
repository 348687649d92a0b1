package cn.jpush.android.api;

/** Stand-in for the JPush SDK: the result of an alias or tag operation. */
public class JPushMessage {

    /**
     * Never set in this stub, so the getters give null, 0 and false.
     */
    private String alias;
    private int errorCode;
    private boolean tagCheckStateResult;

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
