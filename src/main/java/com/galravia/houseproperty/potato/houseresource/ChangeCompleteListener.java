/*
 * Callback that receives the new Bitmap once an image change completes.
 */
package com.galravia.houseproperty.potato.houseresource;

import android.graphics.Bitmap;

public interface ChangeCompleteListener {
   void changeComplete(Bitmap newImage);
}
