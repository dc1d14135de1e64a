/*
 * Codes house room zones as ints 0 to 4, with findByValue returning null for any other int.
 */
package com.galravia.houseproperty.potato.houseresource;

public enum HouseZone  {
    DINNER_ROOM(0),LIVING_ROOM(1),KITCHEN_ROOM(2),REST_ROOM(3),OTHER(4);
    private int _value;
    HouseZone(int value)
    {
        _value=value;
    }
    public final int value() { return _value; }
    public static HouseZone findByValue(int value){
        HouseZone zone=null;
        switch (value) {
            case 0:
                zone=DINNER_ROOM;
                break;
            case 1:
                zone=LIVING_ROOM;
                break;
            case 2:
                zone=KITCHEN_ROOM;
                break;
            case 3:
                zone=REST_ROOM;
                break;
            case 4:
                zone=OTHER;
                break;
        }

        return zone;
    }

    /**
     * Indexes the label array directly by value, so only 0 to 4 are valid; any other int throws
     * ArrayIndexOutOfBoundsException instead of returning null.
     */
    public static String getHouseZoneStr(int value){
        String[] divisionArray = {"厅","室","厨","卫","其他"};
        return divisionArray[value];
    }
}
