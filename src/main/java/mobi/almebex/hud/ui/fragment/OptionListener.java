/*
 * Callback that receives the string of the option the user chose.
 */
package mobi.almebex.hud.ui.fragment;

public interface OptionListener {
    void onOptionChosen(String option);
}
