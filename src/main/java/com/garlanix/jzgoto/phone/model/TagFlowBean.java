/*
 * Holds a key, an integer index and an item string, all set by the single constructor and left as
 * public, mutable fields.
 */
package com.garlanix.jzgoto.phone.model;

/**
 * 用于TagFlowLayout标签的实体类
 */
public class TagFlowBean {
    public String key;
    public int index;
    public String item;

    public TagFlowBean(String key, int index, String item){
        this.key = key;
        this.index = index;
        this.item = item;
    }
}
