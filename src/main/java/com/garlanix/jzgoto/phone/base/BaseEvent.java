package com.garlanix.jzgoto.phone.base;

/**
 * Base of the events posted on the EventBus; subscribers take it and tell the kinds apart.
 */
public class BaseEvent {
}
