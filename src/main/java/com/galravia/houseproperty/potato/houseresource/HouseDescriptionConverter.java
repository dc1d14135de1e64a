/*
 * Builds a HouseResourceDescription from a selling-description DTO, stamping it with the house id
 * the caller passes in.
 */
package com.galravia.houseproperty.potato.houseresource;

import com.galravia.houseproperty.potato.thrift.HouseSellingDescriptionDto;

public final class HouseDescriptionConverter {

    /**
     * Maps the DTO's feature, other, environment, traffic and visitTime onto feature, other-info,
     * peripheral, traffic and visit-time. A null dto throws NullPointerException on the first
     * getter.
     */
    public static HouseResourceDescription convertTo(int houseId, HouseSellingDescriptionDto dto) {
        HouseResourceDescription description = new HouseResourceDescription();
        description.setHouseFeature(dto.getFeature());
        description.setHouseId(houseId);
        description.setHouseOtherInfo(dto.getOther());
        description.setHousePeripheral(dto.getEnvironment());
        description.setHouseTraffic(dto.getTraffic());
        description.setVisitHouseTime(dto.getVisitTime());
        return description;
    }
}
