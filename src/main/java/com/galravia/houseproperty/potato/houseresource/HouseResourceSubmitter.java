/*
 * Listener that also receives a completed HouseResource through submit.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.ui.views.SelectFuncListener;

public interface HouseResourceSubmitter extends SelectFuncListener{
	void submit(HouseResource houseResource);

}
