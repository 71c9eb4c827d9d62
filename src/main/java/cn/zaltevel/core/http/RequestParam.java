package cn.zaltevel.core.http;

import java.util.HashMap;

/**
 * The form fields of a request, added in a chain.
 */
public class RequestParam {
    private final HashMap<String, Object> param = new HashMap<>();

    public RequestParam addParam(String key, Object value) {
        param.put(key, value);
        return this;
    }

    public HashMap<String, Object> getParam() {
        return param;
    }
}
