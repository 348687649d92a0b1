package com.garlanix.jzgoto.phone.net;

/**
 * Status codes that a {@link ResponseSubscriber} counts as success.
 */
public enum ResponseStatus {
    /**
     * The one success code; a reply's status is compared against getValue.
     */
    OK(100);

    private final int value;

    ResponseStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
