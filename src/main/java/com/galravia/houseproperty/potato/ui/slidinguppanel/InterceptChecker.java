/*
 * Lets a nested view claim a gesture from its current raw screen point.
 */
package com.galravia.houseproperty.potato.ui.slidinguppanel;

import android.graphics.Point;

public interface InterceptChecker {

	boolean needIntercept(Point point);
	
}
