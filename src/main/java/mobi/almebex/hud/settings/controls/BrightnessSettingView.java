/*
 * Two-button picker for the brightness level. The constructor inflates the layout, gives each
 * button a listener that writes its level into the setting, and calls refresh. refresh reads the
 * stored code and marks the matching button.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.BrightnessLevel;
import mobi.almebex.hud.base.orientation.BrightnessSetting;

public class BrightnessSettingView extends SettingView {

    private BrightnessSetting setting;

    private Button defaultButton, maxButton;

    public BrightnessSettingView(final Context context, final BrightnessSetting setting) {
        super(context, setting, true);
        this.setting = setting;
        final View view = inflate(context, R.layout.view_setting_brightness, this);
        this.defaultButton = (Button) view.findViewById(R.id.brightness_defaultButton);
        this.maxButton = (Button) view.findViewById(R.id.brightness_maxButton);
        this.defaultButton.setOnClickListener(new BrightnessDefaultListener(this, setting));
        this.maxButton.setOnClickListener(new BrightnessMaxListener(this, setting));
        // refresh runs only after both buttons are assigned, because updateBrightness uses them.
        refresh();
    }

    /**
     * Changes only which button looks selected; the listeners store the value. Any level other
     * than MAX selects the default button, so one button is always selected.
     */
    void updateBrightness(final BrightnessLevel level) {
        this.defaultButton.setSelected(false);
        this.maxButton.setSelected(false);
        if (level == BrightnessLevel.MAX) {
            this.maxButton.setSelected(true);
        } else {
            this.defaultButton.setSelected(true);
        }
    }

    @Override
    public void refresh() {
        updateBrightness(BrightnessLevel.fromCode((int) setting.getValue()));
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout inflated in constructor
    }

}
