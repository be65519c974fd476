/*
 * Part of the backend stand-in (see StubServer): messages (the public one and the inbox), banners,
 * the merchants that take the FFT card, push settings and picture upload.
 */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {

    private MessageApi() {
    }

    static void register(StubServer s) {
        s.register("v1/pullMessage", c -> {
            JSONObject user = c.user();
            JSONArray unread = c.state.filter("messages", m -> m.optString("userId").isEmpty() && !read(m, user));
            c.put("message", unread.length() == 0 ? null : message(unread.getJSONObject(0), user));
        });
        s.register("v1/pullMessageByPage", MessageApi::inbox);
        s.register("v1/readMessage", c -> {
            JSONObject user = c.user();
            JSONObject message = c.state.find("messages", "messageId", c.param("messageId"));
            if (message == null || !message.optString("userId").isEmpty() && !message.optString("userId").equals(user.getString("userId"))) {
                throw new ApiError("0020", "消息不存在");
            }
            if (!read(message, user)) {
                message.getJSONArray("readBy").put(user.getString("userId"));
            }
        });
        s.register("v1/listBanner", c -> c.put("bannerList", c.state.filter("banners",
                b -> b.optString("windowId").equals(c.param("windowId")))));
        s.register("v1/syncMerchantForFftCard", MessageApi::syncMerchants);
        s.register("v1/configPushInfo", c -> {
            JSONObject user = c.user();
            JSONObject config = c.state.find("pushConfigs", "userId", user.getString("userId"));
            if (config == null) {
                config = new JSONObject().put("userId", user.getString("userId"));
                c.state.list("pushConfigs").put(config);
            }
            config.put("pushUserId", c.param("pushUserId")).put("channelId", c.param("channelId")).put("platform", c.param("platform"));
        });
        s.register("v1/uploadpic", c -> {
            c.user();
            c.state.list("uploads").put(new JSONObject().put("time", State.now("yyyyMMddHHmmss")));
        });
    }

    /** Messages to everyone have no userId; who has read one is kept in its readBy. */
    private static boolean read(JSONObject message, JSONObject user) {
        JSONArray readBy = message.optJSONArray("readBy");
        for (int i = 0; readBy != null && i < readBy.length(); i++) {
            if (user.optString("userId").equals(readBy.optString(i))) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject message(JSONObject message, JSONObject user) throws Exception {
        return State.without(message, "userId", "readBy").put("readStatus", read(message, user) ? "1" : "0")
                .put("userMessageId", message.getString("messageId") + "-" + user.getString("userId"));
    }

    /** The user's messages and those to everyone, newest first, a page of pageSize (pages from 1). */
    private static void inbox(Call c) throws Exception {
        JSONObject user = c.user();
        JSONArray all = c.state.filter("messages", m -> m.optString("userId").isEmpty()
                || m.optString("userId").equals(user.optString("userId")));
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < all.length(); i++) {
            list.add(message(all.getJSONObject(i), user));
        }
        list.sort((a, b) -> b.optString("createTime").compareTo(a.optString("createTime")));
        int size = c.param("pageSize").isEmpty() ? 20 : Integer.parseInt(c.param("pageSize"));
        int from = Math.max(0, (c.param("pageNo").isEmpty() ? 0 : Integer.parseInt(c.param("pageNo")) - 1) * size);
        c.put("messageList", new JSONArray(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()))));
    }

    /** The merchant changes newer than the app's version ("0" upsert, "1" delete), and the newest version. */
    private static void syncMerchants(Call c) throws Exception {
        c.user();
        int known = c.param("versionCode").matches("[0-9]+") ? Integer.parseInt(c.param("versionCode")) : 0;
        JSONArray changes = c.state.filter("merchants", m -> m.optInt("versionNo") > known);
        int newest = known;
        for (int i = 0; i < changes.length(); i++) {
            newest = Math.max(newest, changes.getJSONObject(i).optInt("versionNo"));
        }
        c.put("merchantList", changes).put("versionCode", String.valueOf(newest));
    }
}
