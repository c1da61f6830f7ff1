/*
 * Callback that receives the text confirmed in the own-text editor.
 */
package mobi.almebex.hud.ui.fragment;

public interface TextChangeListener {
    void onTextChanged(String text);
}
