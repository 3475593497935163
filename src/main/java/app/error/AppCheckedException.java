package app.error;

/**
 * 应用程序检查异常
 * 这类异常必须在代码中捕获或声明抛出
 */
public class AppCheckedException extends Exception {
    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 1L;

    /**
     * 默认构造方法
     * 创建一个不带详细信息的AppCheckedException实例
     */
    public AppCheckedException() {
        // Message and cause both stay null, so code that logs getMessage() must handle null.
        super();
    }

    /**
     * 创建一个带有详细信息的AppCheckedException实例
     * @param message 详细错误信息
     */
    public AppCheckedException(String message) {
        super(message);
    }

    /**
     * 创建一个带有详细信息和原因的AppCheckedException实例
     * @param message 详细错误信息
     * @param cause 引发此异常的根本原因
     */
    public AppCheckedException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * 创建一个带有原因的AppCheckedException实例
     * @param cause 引发此异常的根本原因
     */
    public AppCheckedException(Throwable cause) {
        // With only a cause, the message becomes the cause's toString(), or null when the cause is
        // null.
        super(cause);
    }
}
