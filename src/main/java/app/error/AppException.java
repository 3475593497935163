package app.error;

/**
 * 应用程序异常（检查异常）
 */
public class AppException extends Exception {
    /**
     * Not related to AppCheckedException even though both extend Exception, so catching one does
     * not catch the other.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 默认构造函数
     */
    public AppException() {
        super();
    }

    /**
     * 构造函数
     * @param message 异常详细信息
     */
    public AppException(String message) {
        super(message);
    }

    /**
     * 构造函数
     * @param message 异常详细信息
     * @param cause 导致该异常的根源异常
     */
    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 构造函数
     * @param cause 导致该异常的根源异常
     */
    public AppException(Throwable cause) {
        super(cause);
    }
}
