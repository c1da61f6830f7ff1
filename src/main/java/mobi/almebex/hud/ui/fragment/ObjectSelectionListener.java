/*
 * Callback that receives the map key of the object the user tapped.
 */
package mobi.almebex.hud.ui.fragment;

public interface ObjectSelectionListener {
    void onObjectChosen(String key);
}
