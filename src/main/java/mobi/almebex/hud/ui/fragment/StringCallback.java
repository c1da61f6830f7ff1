/*
 * Single-method callback that accepts one string value.
 */
package mobi.almebex.hud.ui.fragment;

public interface StringCallback {
    void accept(String string);
}
