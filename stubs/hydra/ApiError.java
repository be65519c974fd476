/* Part of the backend stand-in (see StubServer): a refused request, answered with its code and message. */
package hydra;

public class ApiError extends Exception {

    public final String code;

    public ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    /** The code the app reads as "token missing, unknown or ended". */
    public static ApiError tokenExpired() {
        return new ApiError("0052", "登录已失效，请重新登录");
    }
}
