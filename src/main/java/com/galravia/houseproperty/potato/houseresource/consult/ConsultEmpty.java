/*
 * Has no fields, and its constructor does nothing.
 */
package com.galravia.houseproperty.potato.houseresource.consult;

public final class ConsultEmpty {
	
	public ConsultEmpty() {

	}
}
