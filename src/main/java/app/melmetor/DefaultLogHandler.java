/*
 * Implements CallbackHandler by logging the message at info level under a fixed tag, only when a
 * callback is given.
 */
package app.melmetor;

import android.util.Log;

public class DefaultLogHandler implements CallbackHandler{
    String tag = "DefaultHandler";
    @Override
    public void handle(String message, StringCallback cb) {
        if(cb != null){
            Log.i(tag,message);
        }
    }
}
