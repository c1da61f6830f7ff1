/*
 * Stepper for the text size setting. The decrease and increase buttons add or subtract one from
 * the stored value. Every path, refresh included, ends in setSize, which clamps, stores and
 * displays the result.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.TextSizeSetting;

public class TextSizeSettingView extends SettingView {

    private TextSizeSetting setting;

    private TextView sizeText;

    public TextSizeSettingView(final Context context, final TextSizeSetting textSizeSetting) {
        super(context, textSizeSetting, true);
        this.setting = textSizeSetting;
        final View view = inflate(context, R.layout.view_setting_text_size, this);
        this.sizeText = (TextView) view.findViewById(R.id.text_sizeText);
        view.findViewById(R.id.text_decreaseButton).setOnClickListener(new TextSizeDecreaseListener(this));
        view.findViewById(R.id.text_increaseButton).setOnClickListener(new TextSizeIncreaseListener(this));
        // refresh runs after sizeText is assigned, because setSize writes to it.
        refresh();
    }

    final void increaseSize() {
        setSize((int) setting.getValue() + 1);
    }

    final void decreaseSize() {
        setSize((int) setting.getValue() - 1);
    }

    private void setSize(int size) {
        // Keeps the size between 10 and 50. For example, increasing from 50 gives 51, which is
        // clamped back to 50, so the stored value stays 50.
        if (size < 10) {
            size = 10;
        } else if (size > 50) {
            size = 50;
        }
        setting.setValue(Integer.valueOf(size));
        // The number is drawn at its own size in sp, so the text previews the chosen size.
        sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        sizeText.setText(String.valueOf(size));
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout is inflated in constructor
    }

    @Override
    public void refresh() {
        setSize((int) setting.getValue());
    }

}
