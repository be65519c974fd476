/* Part of the backend stand-in (see StubServer): billing orgs, bills and bill classes. */
package hydra;

import org.json.JSONArray;
import org.json.JSONObject;

final class BillApi {

    static final String WATER = "1000000209";
    static final String POWER = "1000000210";
    static final String GAS = "1000000211";

    private BillApi() {
    }

    static void register(StubServer s) {
        s.register("v1/getUtilityOrgList", c -> {
            c.user();
            c.put("waterList", orgs(c, WATER)).put("powerList", orgs(c, POWER)).put("gasList", orgs(c, GAS));
        });
    }

    /** The orgs of one product. */
    static JSONArray orgs(Call c, String productId) throws Exception {
        JSONArray all = c.state.list("orgs");
        JSONArray orgs = new JSONArray();
        for (int i = 0; i < all.length(); i++) {
            JSONObject org = all.getJSONObject(i);
            if (productId.equals(org.optString("productId"))) {
                orgs.put(org);
            }
        }
        return orgs;
    }
}
