package com.garlanix.jzgoto.phone.citydb;

/**
 * 标记接口
 */
public interface Storable {
}
