package com.garlanix.jzgoto.phone.base;

/**
 * Holds no members: the events (holders) extend it to be posted as BaseEvents.
 */
public class PlaceholderBase extends BaseEvent {
}
