/*
 * Callback that receives the entry name of a chosen string resource.
 */
package mobi.almebex.hud.ui.fragment;

public interface ResourceSelectionListener {
    void onResourceNameSelected(String name);
}
