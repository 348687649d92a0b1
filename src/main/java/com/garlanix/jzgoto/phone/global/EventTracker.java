/*
 * Keeps one shared tracker whose event and page methods accept names and do nothing with them.
 */
package com.garlanix.jzgoto.phone.global;

/**
 * 事件统计（当前为空实现）
 */

public class EventTracker {

    private static EventTracker instance = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return instance;
    }

    public void trackEvent(String event) {
    }

    public void trackPage(String fragmentName) {
    }

}
