/*
 * Receives the city DistrictInfo that LocationHelper resolves from a location fix.
 */
package com.galravia.houseproperty.potato.findhouse.selectarea;

import com.galravia.houseproperty.potato.district.DistrictInfo;

public interface LocationCallback {

	void locationEnd(DistrictInfo location);
}
