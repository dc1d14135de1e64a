package com.galravia.houseproperty.potato.message;

/**
 * Posted after AppState.noReadBuyerCount is incremented; it carries no data.
 */
public final class UnreadBuyerEvent 
{
  public UnreadBuyerEvent()
  {
  }
}
