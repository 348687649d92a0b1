/*
 * Serializable value holder that pairs an Android permission string with a display name, a
 * description and an on/off flag. The constructor and setters fill the strings. The constructor
 * leaves isOpen unset, so it reads false until setOpen is called.
 */
package com.garlanix.jzgoto.phone.model.settings;

import java.io.Serializable;

/**
 * 权限管理类
 */
public class PermissionManagerBean implements Serializable {

    /**
     * 开关状态，默认未开启
     */
    boolean isOpen;
    String permission;
    String permissionName;
    String permissionDes;


    /**
     * Arguments come in the order name, permission, description, which is not the field order, so
     * callers must pass them accordingly.
     */
    public PermissionManagerBean(String permissionName, String permission, String permissionDes) {
        this.permissionName = permissionName;
        this.permissionDes = permissionDes;
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionDes() {
        return permissionDes;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionDes(String permissionDes) {
        this.permissionDes = permissionDes;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

}
