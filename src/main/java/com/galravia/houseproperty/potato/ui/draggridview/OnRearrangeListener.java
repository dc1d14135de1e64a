package com.galravia.houseproperty.potato.ui.draggridview;

/**
 * Told when a dragged child is dropped at another place; the indices are child indices.
 */
public interface OnRearrangeListener {
	void onRearrange(int oldIndex, int newIndex);
}
