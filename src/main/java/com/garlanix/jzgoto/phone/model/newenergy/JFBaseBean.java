package com.garlanix.jzgoto.phone.model.newenergy;

/**
 * 积分基础接口类
 */
public class JFBaseBean {
}
