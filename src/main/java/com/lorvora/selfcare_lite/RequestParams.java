/*
 * Collects the URL, HTTP method and string parameters of one request. It renders the parameters as
 * key=value pairs joined by "&". The method stays "GET" until setMethod is called.
 */
package com.lorvora.selfcare_lite;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class RequestParams {
    private String url;
    private String method = "GET";
    /**
     * Adding an existing key replaces its earlier value.
     */
    private Map params;

    public RequestParams() {
        params = new HashMap();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl( String url ) {
        this.url = url;
    }

    public void addParam( String key, String value ) {
        params.put(key, value);
    }

    public String getMethod() {
        return method;
    }

    public void setMethod( String method ) {
        this.method = method;
    }

    /**
     * Returns the map itself, so changes made through it show up in toQueryString.
     */
    public Map getParams() {
        return params;
    }

    public String toQueryString() {
        StringBuilder builder = new StringBuilder();
        // HashMap order is unspecified, so the pairs may come out in a different order from the
        // one they were added in.
        Set keys = params.keySet();
        for( Iterator iterator = keys.iterator(); iterator.hasNext(); ) {
            String key = (String) iterator.next();
            String value = null;
            try {
                // Only values are encoded, using UTF-8 form encoding, so "a b&c" becomes
                // "a+b%26c". Keys are appended as given.
                value =  URLEncoder.encode((String) params.get(key), "UTF-8");
            } catch (UnsupportedEncodingException e) {
            	// do nothing
            }
            if( builder.length() > 0 ) {
                builder.append("&");
            }
            builder.append(key + "=" + value);
        }
        return builder.toString();
    }
}
