/*
 * Part of the backend stand-in (see StubServer): its data, loaded from the data file and changed by
 * the requests, plus the tokens and SMS codes it hands out.
 */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Predicate;

public final class State {

    public final JSONObject data;
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Map<String, String> valcodes = new HashMap<String, String>();
    private final Map<String, String> valcodeTokens = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private int sequence = 100000;

    State(JSONObject data) {
        this.data = data;
    }

    static State load(String path) throws Exception {
        return new State(new JSONObject(new String(StubServer.readFile(path), StandardCharsets.UTF_8)));
    }

    /** The data's list under this key, made empty when the file has none. */
    public JSONArray list(String key) throws Exception {
        JSONArray list = data.optJSONArray(key);
        if (list == null) {
            list = new JSONArray();
            data.put(key, list);
        }
        return list;
    }

    /** The first item of the list whose field has this value, or null. */
    public JSONObject find(String key, String field, String value) throws Exception {
        JSONArray list = list(key);
        for (int i = 0; i < list.length(); i++) {
            if (value.equals(list.getJSONObject(i).optString(field))) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    /** The items of the list that pass the test, in the list's order. */
    public JSONArray filter(String key, Predicate<JSONObject> test) throws Exception {
        JSONArray list = list(key);
        JSONArray found = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            if (test.test(list.getJSONObject(i))) {
                found.put(list.getJSONObject(i));
            }
        }
        return found;
    }

    /** The user's items of the list (their userId is the user's). */
    public JSONArray mine(String key, JSONObject user) throws Exception {
        String userId = user.getString("userId");
        return filter(key, item -> userId.equals(item.optString("userId")));
    }

    /** The user's item of the list whose field has this value, or null. */
    public JSONObject mine(String key, JSONObject user, String field, String value) throws Exception {
        return filter(key, item -> value.equals(item.optString(field))
                && user.optString("userId").equals(item.optString("userId"))).optJSONObject(0);
    }

    /** The same, refused with the message when there is none. */
    public JSONObject mine(String key, JSONObject user, String field, String value, String missing) throws Exception {
        JSONObject item = mine(key, user, field, value);
        if (item == null) {
            throw new ApiError("0020", missing);
        }
        return item;
    }

    public void remove(String key, JSONObject item) throws Exception {
        JSONArray list = list(key);
        for (int i = 0; i < list.length(); i++) {
            if (list.get(i) == item) {
                list.remove(i);
                return;
            }
        }
    }

    /** An amount in fen, kept as an integer string under the key. */
    public static long fen(JSONObject item, String key) {
        return Long.parseLong(item.optString(key, "0"));
    }

    /** Adds to (or, negative, takes from) the amount; taking more than there is is refused. */
    public static void addFen(JSONObject item, String key, long delta) throws Exception {
        if (fen(item, key) + delta < 0) {
            throw new ApiError("0022", "余额不足");
        }
        item.put(key, String.valueOf(fen(item, key) + delta));
    }

    /** The time now in the pattern, e.g. yyyyMMddHHmmss as the server's times go. */
    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    public String nextId(String prefix) {
        return prefix + (++sequence);
    }

    /** A copy of the item without the keys the server keeps to itself. */
    public static JSONObject without(JSONObject item, String... keys) throws Exception {
        JSONObject copy = new JSONObject(item.toString());
        for (String key : keys) {
            copy.remove(key);
        }
        return copy;
    }

    String signIn(String userId) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, userId);
        return token;
    }

    void signOut(String token) {
        tokens.remove(token);
    }

    /** Ends every token of the user (a test's way to make the session run out). */
    public void endSessions(String userId) {
        for (Iterator<String> it = tokens.values().iterator(); it.hasNext(); ) {
            if (it.next().equals(userId)) {
                it.remove();
            }
        }
    }

    JSONObject userByToken(String token) throws Exception {
        String userId = tokens.get(token);
        return userId == null ? null : find("users", "userId", userId);
    }

    /** Makes a random six-digit code for the service and number; the log stands in for the SMS gateway. */
    String sendValcode(String service, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        valcodes.put(service + ":" + mobile, code);
        StubServer.log("SMS to " + mobile + " (" + service + "): " + code);
        return code;
    }

    /** The last code sent for the service and number, or null. */
    public String sentValcode(String service, String mobile) {
        return valcodes.get(service + ":" + mobile);
    }

    /** Checks a code; a right code is used up. */
    void checkValcode(String service, String mobile, String code) throws ApiError {
        if (code.isEmpty() || !code.equals(valcodes.get(service + ":" + mobile))) {
            throw new ApiError("0010", "验证码错误");
        }
        valcodes.remove(service + ":" + mobile);
    }

    /** After a checked code: a one-time token that lets the number sign up. */
    String issueValcodeToken(String mobile) {
        String token = nextId("vt");
        valcodeTokens.put(mobile, token);
        return token;
    }

    void takeValcodeToken(String mobile, String given) throws ApiError {
        if (given.isEmpty() || !given.equals(valcodeTokens.get(mobile))) {
            throw new ApiError("0011", "验证码已失效，请重新获取");
        }
        valcodeTokens.remove(mobile);
    }
}
