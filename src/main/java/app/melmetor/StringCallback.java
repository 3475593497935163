/*
 * Single-method callback that accepts one String value.
 */
package app.melmetor;

public interface StringCallback {
    void accept(String v);
}
