/*
 * An empty final marker type with no fields, so only its type carries meaning.
 */
package com.galravia.houseproperty.potato.message;

public final class BuyerBadgeClearedEvent 
{
  public BuyerBadgeClearedEvent()
  {
  }
}
