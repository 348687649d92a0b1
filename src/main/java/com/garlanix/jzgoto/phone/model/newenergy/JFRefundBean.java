/*
 * Empty subclass of JFBaseBean that adds no fields or methods.
 */
package com.garlanix.jzgoto.phone.model.newenergy;

public class JFRefundBean extends JFBaseBean {
}
