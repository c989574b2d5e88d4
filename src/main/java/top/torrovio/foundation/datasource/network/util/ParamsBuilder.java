package top.torrovio.foundation.datasource.network.util;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a request body: ParamsBuilder.builder().put(key, value)...buildBody() posts the pairs as
 * one JSON object. Nested maps and lists become nested JSON.
 */
public class ParamsBuilder {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        private final Map<String, Object> params = new LinkedHashMap<>();

        public Builder put(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder put(Map<String, Object> map) {
            params.putAll(map);
            return this;
        }

        public RequestBody buildBody() {
            return RequestBody.create(JSON, new Gson().toJson(params));
        }
    }
}
