/*
 * Builds a Volley request that decodes the response body as UTF-8 JSON into a T, using the
 * JsonParser set by setSelfParseJson if there is one and Gson with the given class otherwise. The
 * constructor stores headers, form params and the success listener, and null headers or params
 * fall back to the base Request values. parseNetworkResponse runs on a Volley worker thread and
 * turns decoding failures into ParseError. deliverResponse then hands the result to the listener.
 * A custom parser has to be set before the request is queued to be used for that response.
 */
package com.galravia.houseproperty.potato.net.callback;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class GsonRequest<T> extends Request<T> {
    // json转换对象
    private final Gson gson = new Gson();
    private Class<T> clazz;
    private Map<String, String> headers;
    private Map<String, String> params;
    private Response.Listener<T> listener;
    // 自行处理json
    private JsonParser<T> parser;

    public GsonRequest(int method, String url, Class<T> clazz, Map<String, String> headers, Map<String, String> params,
            Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // The error listener goes to the base Request, which reports ParseError and network
        // failures through it.
        super(method, url, errorListener);
        this.clazz = clazz;
        this.headers = headers;
        this.params = params;
        this.listener = listener;
    }

    @Override
    protected final Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data, "UTF-8");
            // Only JsonSyntaxException and the encoding exception become ParseError; any other
            // exception thrown by a custom parser leaves this method.
            T obj = (parser != null) ? parser.parseJson(json) : gson.fromJson(json, clazz);
            // The cache entry built from the response headers decides whether and how long Volley
            // keeps this result in its cache.
            return Response.success(obj, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected final Map<String, String> getParams() throws AuthFailureError {
        return (this.params != null) ? this.params : super.getParams();
    }

    @Override
    protected final void deliverResponse(T response) {
        this.listener.onResponse(response);
    }

    @Override
    public final Map<String, String> getHeaders() throws AuthFailureError {
        return (this.headers != null) ? this.headers : super.getHeaders();
    }

    /**
     * 将自定义解析返回的结果对象
     * 
     */
    public interface JsonParser<T> {
        public T parseJson(String json);
    }

    /**
     * 设置自行解析器
     * 
     * @param parser
     */
    public final void setSelfParseJson(JsonParser<T> parser) {
        this.parser = parser;
    }
}
