package cn.jpush.android.api;

/** Stand-in for the JPush SDK: the result of a command sent to the push service. */
public class CmdMessage {
}
