package com.galravia.houseproperty.potato.ui.draggridview;

/**
 * Told when a long press puts the grid into edit mode.
 */
public interface OnStartEditListener {
	void startEdit();
}
