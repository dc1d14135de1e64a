package com.galravia.houseproperty.potato.message;

/**
 * Posted after AppState.noReadSellerCount is incremented; it carries no data.
 */
public final class UnreadSellerEvent 
{
  public UnreadSellerEvent()
  {
  }
}
