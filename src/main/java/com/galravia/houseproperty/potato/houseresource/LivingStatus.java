/*
 * Codes occupancy status as ints 0 to 2 and maps each code to its display drawable and string
 * resource; every lookup switches on the raw int.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.R;

public enum LivingStatus  {
    LIVING_SELF(0),RENT(1),NO_LIVING(2);
    private int _value;
    LivingStatus(int value)
    {
        _value=value;
    }
    public final int value() { return _value; }
    /**
     * Returns null for any code outside 0 to 2.
     */
    public static LivingStatus findByValue(int value){
    	LivingStatus division=null;
        switch (value) {
            case 0:
            	division=LIVING_SELF;
                break;
            case 1:
            	division=RENT;
                break;
            case 2:
            	division=NO_LIVING;
                break;
        }

        return division;
    }
    
    /**
     * Returns 0 for any code other than 0, 1 or 2; 0 is never a generated resource id, so it
     * stands for no image.
     */
    public static  int getImageResourceForShow(int value){
    	int resourceId=0;
    	switch (value) {
			case 0:
				resourceId=R.drawable.pic_principle_residence;
				break;
			case 1:
				resourceId=R.drawable.pic_rent;
				break;
			case 2:
				resourceId=R.drawable.pic_non_occupation;
				break;
			default:
				break;
		}
    	
    	return resourceId;
    }
    
    
    /**
     * Uses the same code-to-resource mapping as the image lookup, and likewise falls back to 0 for
     * unknown codes.
     */
    public static  int getStringResourceForShow(int value){
    	int resourceId=0;
    	switch (value) {
			case 0:
				resourceId=R.string.house_principle_residence;
				break;
			case 1:
				resourceId=R.string.house_rent;
				break;
			case 2:
				resourceId=R.string.house_non_occupation;
				break;
			default:
				break;
		}
    	return resourceId;
    }
}
