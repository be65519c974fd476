/* Part of the backend stand-in (see StubServer): the user's cars and their traffic penalties by city. */
package hydra;

import org.json.JSONObject;

final class CarApi {

    private CarApi() {
    }

    static void register(StubServer s) {
        s.register("v1/queryCarInfoByUserId", c -> c.put("carInfoList", c.state.mine("cars", c.user())));
        s.register("v1/queryCarPeccancy", CarApi::penalties);
    }

    /** The penalties of the plate (province abbreviation and number) in the city, paid ones marked;
     *  the car queried joins the user's saved cars. */
    private static void penalties(Call c) throws Exception {
        JSONObject user = c.user();
        String city = c.required("city", "请选择违章城市");
        String number = c.required("cardNo", "请输入车牌号");
        String plate = c.param("cardProv") + number;
        JSONObject car = c.state.filter("cars", item -> user.optString("userId").equals(item.optString("userId"))
                && plate.equals(item.optString("province") + item.optString("cardNo"))).optJSONObject(0);
        if (car == null) {
            car = new JSONObject().put("userId", user.getString("userId"));
            c.state.list("cars").put(car);
        }
        car.put("province", c.param("cardProv")).put("abbr", c.param("cardProv")).put("cardNo", number).put("city", city)
                .put("cityCode", city).put("engineId", c.param("engineId")).put("frameId", c.param("frameId"))
                .put("needEngine", !c.param("engineId").isEmpty()).put("needFrame", !c.param("frameId").isEmpty());
        c.put("carPeccancyList", c.state.filter("penalties", p -> plate.equals(p.optString("plate")) && city.equals(p.optString("city"))));
    }
}
