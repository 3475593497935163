package params;

/**
 * What a user picker lists: the users of the department with this code.
 */
public class RequestParams {
    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Returns this so the setter can be chained.
     */
    public RequestParams setCode(String code) {
        this.code = code;
        return this;
    }
}
