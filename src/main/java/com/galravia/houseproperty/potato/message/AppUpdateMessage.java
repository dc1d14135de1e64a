/*
 * Carries an app update announcement on the SYSTEMUPDATE pipeline: version number and name, a
 * description, a force flag and an update address, all set once by the constructor and read
 * through getters. NotificationMessage builds neither a title nor content for SYSTEMUPDATE, so
 * both come back null for this type.
 */
package com.galravia.houseproperty.potato.message;

public class AppUpdateMessage  extends NotificationMessage{
    private Integer versionNum;
    private String versionName;
    private String updateDescription;
    private Boolean isForce;
    private String updateAddress;
    /**
     * The parameters take versionName before versionNum, the reverse of the field order.
     */
    public AppUpdateMessage(Long id,String versionName,Integer versionNum,String updateDescription,Boolean isForce,String updateAddress)
    {
       super(id,MessagePipLine.SYSTEMUPDATE);
       this.versionNum = versionNum;
       this.updateDescription =updateDescription;
       this.isForce =isForce;
       this.updateAddress =updateAddress;
       this.versionName =versionName;
    }
    
  
    public Boolean getIsForce(){return this.isForce;}
    public String getUdpateDescription(){return this.updateDescription;}
    public String getUpdateAddress(){return this.updateAddress;}
    public String getVersionName(){return this.versionName;}
    public Integer getVersionNum(){return this.versionNum;}
}
