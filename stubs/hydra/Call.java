/* Part of the backend stand-in (see StubServer): one request's parameters, its user and its reply. */
package hydra;

import org.json.JSONObject;

import java.util.Map;

public final class Call {

    public final State state;
    public final JSONObject reply;
    private final Map<String, String> params;

    Call(State state, Map<String, String> params, JSONObject reply) {
        this.state = state;
        this.params = params;
        this.reply = reply;
    }

    /** The parameter's value, "" when it was not sent. */
    public String param(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    /** The parameter's value; a request without it is refused with the given message. */
    public String required(String key, String message) throws ApiError {
        String value = param(key);
        if (value.isEmpty()) {
            throw new ApiError("0001", message);
        }
        return value;
    }

    /** An amount parameter in fen (a positive whole number); refused otherwise. */
    public long amount(String key) throws ApiError {
        String value = param(key);
        if (!value.matches("[0-9]{1,12}") || Long.parseLong(value) == 0) {
            throw new ApiError("0001", "金额格式错误");
        }
        return Long.parseLong(value);
    }

    /** The signed-in user the token names; "0052" when the token is missing, unknown or ended. */
    public JSONObject user() throws Exception {
        JSONObject user = state.userByToken(param("token"));
        if (user == null) {
            throw ApiError.tokenExpired();
        }
        return user;
    }

    public Call put(String key, Object value) throws Exception {
        reply.put(key, value);
        return this;
    }
}
