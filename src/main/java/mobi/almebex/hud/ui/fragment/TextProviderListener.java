/*
 * Host callback for typed text or prefixed resource names.
 */
package mobi.almebex.hud.ui.fragment;

public interface TextProviderListener {
    void onTextSelected(String text);
    void onResourceSelected(String name);
}
