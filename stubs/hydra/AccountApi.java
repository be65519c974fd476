/* Part of the backend stand-in (see StubServer): accounts, sign-in, SMS codes, passwords, app version. */
package hydra;

import org.json.JSONObject;

final class AccountApi {

    private AccountApi() {
    }

    static void register(StubServer s) {
        s.register("v1/signin", AccountApi::signIn);
        s.register("v1/signout", c -> c.state.signOut(c.param("token")));
        s.register("v1/getUserInfo", c -> c.put("user", State.without(c.user(), "pwd", "payPwd")));
        s.register("v1/isMobileExists", c -> c.put("exists", userByMobile(c, c.required("mobile", "请输入手机号")) != null));
        s.register("v1/applyValcode", AccountApi::applyValcode);
        s.register("v1/preVerifyValcode", AccountApi::preVerifyValcode);
        s.register("v1/signup", AccountApi::signUp);
        s.register("v1/verifyMobile", AccountApi::verifyMobile);
        s.register("v1/findPwd", AccountApi::findPwd);
        s.register("v1/verifyIdentify", AccountApi::verifyIdentity);
        s.register("v1/modifyPwd", c -> changePassword(c, "pwd", c.param("pwd"), c.param("newPwd")));
        s.register("v1/setFfbPwd", AccountApi::setPayPassword);
        s.register("v1/activeFfb", AccountApi::setPayPassword);
        s.register("v1/modifyFfbPwd", c -> changePassword(c, "payPwd", c.param("payPwd"), c.param("newPayPwd")));
        s.register("v1/checkVersion", AccountApi::checkVersion);
        s.register("v1/syncTips", c -> {
            c.user();
            c.put("tipsList", c.state.list("tips"));
        });
    }

    static JSONObject userByMobile(Call c, String mobile) throws Exception {
        return c.state.find("users", "mobile", mobile);
    }

    /** The user whose login name, or else mobile number, the name is; null when none. */
    static JSONObject userByName(Call c, String name) throws Exception {
        JSONObject user = c.state.find("users", "loginName", name);
        return user == null ? userByMobile(c, name) : user;
    }

    private static void signIn(Call c) throws Exception {
        JSONObject user = userByName(c, c.required("loginName", "请输入用户名"));
        if (user == null || !user.optString("pwd").equals(c.param("pwd"))) {
            throw new ApiError("0002", "用户名或密码错误");
        }
        c.put("token", c.state.signIn(user.getString("userId")));
    }

    private static void applyValcode(Call c) throws Exception {
        String service = c.required("serviceName", "缺少业务名称");
        String mobile = c.param("mobile");
        if ("findPwd".equals(service)) {
            JSONObject user = userByName(c, c.required("loginName", "请输入用户名"));
            if (user == null) {
                throw new ApiError("0003", "用户不存在");
            }
            mobile = user.getString("mobile");
        } else if ("signup".equals(service)) {
            if (userByMobile(c, c.required("mobile", "请输入手机号")) != null) {
                throw new ApiError("0004", "该手机号已注册");
            }
        } else {
            c.user();
            c.required("mobile", "请输入手机号");
        }
        c.state.sendValcode(service, mobile);
        c.put("mobileTailNum", mobile.substring(Math.max(0, mobile.length() - 4)));
    }

    private static void preVerifyValcode(Call c) throws Exception {
        String mobile = c.required("mobile", "请输入手机号");
        String service = c.param("serviceName");
        c.state.checkValcode(service, mobile, c.param("valcode"));
        c.put("valcodeToken", c.state.issueValcodeToken(mobile));
    }

    private static void signUp(Call c) throws Exception {
        String mobile = c.required("mobile", "请输入手机号");
        if (userByMobile(c, mobile) != null) {
            throw new ApiError("0004", "该手机号已注册");
        }
        c.state.takeValcodeToken(mobile, c.param("valcodeToken"));
        String userId;
        do {
            userId = c.state.nextId("u");
        } while (c.state.find("users", "userId", userId) != null);
        JSONObject user = new JSONObject();
        user.put("userId", userId);
        user.put("loginName", mobile);
        user.put("mobile", mobile);
        user.put("pwd", c.required("pwd", "请输入登录密码"));
        user.put("payPwd", c.param("payPwd"));
        user.put("payPwdSet", !c.param("payPwd").isEmpty());
        user.put("mobileAuth", true);
        user.put("userAuth", false);
        user.put("realName", "");
        user.put("status", "00");
        c.state.list("users").put(user);
    }

    private static void verifyMobile(Call c) throws Exception {
        JSONObject user = c.user();
        String mobile = c.required("mobile", "请输入手机号");
        JSONObject holder = userByMobile(c, mobile);
        if (holder != null && holder != user) {
            throw new ApiError("0004", "该手机号已注册");
        }
        c.state.checkValcode("verifyMobile", mobile, c.param("valcode"));
        user.put("mobile", mobile);
        user.put("mobileAuth", true);
    }

    private static void findPwd(Call c) throws Exception {
        JSONObject user = userByName(c, c.required("loginName", "请输入用户名"));
        if (user == null) {
            throw new ApiError("0003", "用户不存在");
        }
        c.state.checkValcode("findPwd", user.getString("mobile"), c.param("valcode"));
        user.put("pwd", c.required("newPwd", "请输入新密码"));
    }

    private static void verifyIdentity(Call c) throws Exception {
        JSONObject user = c.user();
        user.put("certNo", c.required("certNo", "请输入身份证号"));
        user.put("realName", c.required("realName", "请输入真实姓名"));
        user.put("userAuth", true);
    }

    /** The old password must match; then the new one replaces it. */
    private static void changePassword(Call c, String key, String old, String changed) throws Exception {
        JSONObject user = c.user();
        if (!user.optString(key).equals(old)) {
            throw new ApiError("0005", "原密码错误");
        }
        if (changed.isEmpty()) {
            throw new ApiError("0001", "请输入新密码");
        }
        user.put(key, changed);
    }

    private static void setPayPassword(Call c) throws Exception {
        JSONObject user = c.user();
        user.put("payPwd", c.required("payPwd", "请输入支付密码"));
        user.put("payPwdSet", true);
    }

    /** Offers the newest version when the app's is older; mandatory below the data's minimum. */
    private static void checkVersion(Call c) throws Exception {
        JSONObject version = c.state.data.getJSONObject("appVersion");
        JSONObject newest = version.getJSONObject("newestVersion");
        int current = Integer.parseInt(c.required("verCode", "缺少版本号"));
        boolean newer = current < newest.getInt("verCode");
        c.put("isMandatory", newer && current < version.optInt("mandatoryBelow"));
        if (newer) {
            c.put("newestVersion", newest);
        }
    }
}
