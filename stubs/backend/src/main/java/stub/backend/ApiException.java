package stub.backend;

import com.google.gson.JsonObject;

/**
 * Stand-in backend: an API error, written in the error shape the app's parsers read
 * (galraroK.api.ErrorResponse / galraro.APILayer.ErrorHandler.detailErrorHandler):
 * {"jsonapi":{"version":"1.0"},"errors":{"source":{"method","http_request"},"code","http_code","message","details":{}}}.
 */
public class ApiException extends Exception {
    public final int status;
    public final String code;
    public JsonObject details = new JsonObject();

    public ApiException(int status, String message) {
        this(status, message, codeFor(status));
    }

    public ApiException(int status, String message, String code) {
        super(message);
        this.status = status;
        this.code = code;
    }

    /** Field errors or other detail entries (string values; the old parser reads details as Map<String,String>). */
    public ApiException detail(String key, String value) {
        details.addProperty(key, value);
        return this;
    }

    public ApiException details(JsonObject d) {
        details = d;
        return this;
    }

    JsonObject toJson(String method, String path) {
        JsonObject source = new JsonObject();
        source.addProperty("method", method);
        source.addProperty("http_request", path);
        JsonObject err = new JsonObject();
        err.add("source", source);
        err.addProperty("code", code);
        err.addProperty("http_code", status);
        err.addProperty("message", getMessage());
        err.add("details", details);
        JsonObject api = new JsonObject();
        api.addProperty("version", "1.0");
        JsonObject root = new JsonObject();
        root.add("jsonapi", api);
        root.add("errors", err);
        return root;
    }

    static String codeFor(int status) {
        switch (status) {
            case 400: return "bad_request";
            case 401: return "unauthorized";
            case 403: return "forbidden";
            case 404: return "not_found";
            case 409: return "conflict";
            case 422: return "validation_failed";
            default: return status >= 500 ? "server_error" : "error";
        }
    }
}
