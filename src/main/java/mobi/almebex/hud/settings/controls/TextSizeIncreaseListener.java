/*
 * Click handler that asks the owning view to raise the text size by one; the owner does the
 * clamping.
 */
package mobi.almebex.hud.settings.controls;

import android.view.View;

class TextSizeIncreaseListener implements View.OnClickListener {

    final TextSizeSettingView owner;

    TextSizeIncreaseListener(final TextSizeSettingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View v) {
        owner.increaseSize();
    }

}
