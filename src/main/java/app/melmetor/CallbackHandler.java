/*
 * Contract for handling a message string together with a StringCallback.
 */
package app.melmetor;

public interface CallbackHandler {
    public void handle(String message, StringCallback cb);
}
