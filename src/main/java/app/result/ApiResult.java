package app.result;

/**
 * The server's answer to an action: code "1" when it was done.
 */
public class ApiResult {
    /**
     * Kept as a string, so compare it with "1" by equals, not as a number.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
