/*
 * Base class for GET calls: a subclass puts its arguments in params, turns them into a query
 * string with buildQueryString, and calls sendRequest. sendRequest builds a GsonRequest and queues
 * it through VolleyHelper. The tag and any self-parser set on this object are read only when
 * sendRequest runs, so they must be set before that call.
 */
package com.galravia.houseproperty.potato.net.callback;

import com.android.volley.Request;
import com.android.volley.Response;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * HTTP接口请求的基类：子类把参数放进params，拼成查询串后用GsonRequest发出（GET），
 * 请求经VolleyHelper的队列执行，并带上setTag给的标记。
 */
public abstract class ApiRequest {
    /**
     * A LinkedHashMap keeps insertion order, so the query string lists parameters in the order a
     * subclass put them.
     */
    protected Map<String, String> params = new LinkedHashMap<String, String>();
    // 自行解析json的解析器，为空时由Gson按返回类型解析
    private GsonRequest.JsonParser parser;
    private Object tag;

    public final void setTag(Object tag) {
        this.tag = tag;
    }

    public final <T> void setSelfParseJson(GsonRequest.JsonParser<T> parser) {
        this.parser = parser;
    }

    /**
     * 拼接查询串，如 "?a=1&b=2"；值按传入的原样拼接（需要编码的值由调用方先编码）
     */
    public final String buildQueryString(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // The first entry gets '?' and every later one '&', so an empty map yields an empty
            // string and nothing is appended to the URL.
            sb.append(sb.length() == 0 ? '?' : '&');
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    public final <T> void sendRequest(String url, Class<T> clazz, Map<String, String> params,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        GsonRequest<T> request = new GsonRequest<T>(Request.Method.GET, url, clazz, null, params,
                listener, errorListener);
        if (parser != null) {
            request.setSelfParseJson(parser);
        }
        VolleyHelper.addRequest(request, tag);
    }
}
