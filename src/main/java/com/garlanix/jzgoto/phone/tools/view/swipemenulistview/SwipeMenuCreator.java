/*
 * Single-method callback whose implementations fill in the SwipeMenu handed to create.
 */
package com.garlanix.jzgoto.phone.tools.view.swipemenulistview;

public interface SwipeMenuCreator {

	public void create(SwipeMenu menu);
}
