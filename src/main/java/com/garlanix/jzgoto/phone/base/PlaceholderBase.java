package com.garlanix.jzgoto.phone.base;

/**
 * Holds no members.
 */
public class PlaceholderBase {
}
