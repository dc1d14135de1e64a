/*
 * Callback pair for asynchronous list results: a list on success, or a VolleyError on failure.
 */
package com.galravia.houseproperty.potato.net.callback;

import com.android.volley.VolleyError;

import java.util.List;

public interface ResponseListener<T> {
 void onSuccess(final List<T> t) ;
 void onError(final VolleyError error) ;
}
