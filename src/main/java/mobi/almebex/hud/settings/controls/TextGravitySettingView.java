/*
 * Three-button picker for text alignment. The constructor inflates the layout, connects the left,
 * center and right buttons to listeners that each pass one gravity to updateGravity, and calls
 * refresh. refresh routes the stored code through the same method.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.Gravity;
import mobi.almebex.hud.base.orientation.GravitySetting;

public class TextGravitySettingView extends SettingView {

    private GravitySetting setting;

    private ImageButton leftButton, centerButton, rightButton;

    public TextGravitySettingView(final Context context, final GravitySetting gravitySetting) {
        super(context, gravitySetting, true);
        this.setting = gravitySetting;
        final View view = inflate(context, R.layout.view_setting_text_gravity, this);
        this.leftButton = (ImageButton) view.findViewById(R.id.text_leftButton);
        this.leftButton.setOnClickListener(new TextGravityLeftListener(this));
        this.centerButton = (ImageButton) view.findViewById(R.id.text_centerButton);
        this.centerButton.setOnClickListener(new TextGravityCenterListener(this));
        this.rightButton = (ImageButton) view.findViewById(R.id.text_rightButton);
        this.rightButton.setOnClickListener(new TextGravityRightListener(this));
        // refresh runs only after all three buttons are assigned, because updateGravity uses each
        // of them.
        refresh();
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout is inflated in constructor
    }

    @Override
    public void refresh() {
        updateGravity(Gravity.fromCode((int) setting.getValue()));
    }

    void updateGravity(final Gravity gravity) {
        // The code is written before the buttons are touched, so refresh also writes the value it
        // read back into the setting.
        setting.setValue(Integer.valueOf(gravity.getCode()));
        leftButton.setSelected(false);
        centerButton.setSelected(false);
        rightButton.setSelected(false);
        // All buttons are cleared first. A gravity other than LEFT, CENTER or RIGHT leaves none of
        // them selected.
        if (gravity == Gravity.LEFT) {
            leftButton.setSelected(true);
        } else if (gravity == Gravity.CENTER) {
            centerButton.setSelected(true);
        } else if (gravity == Gravity.RIGHT) {
            rightButton.setSelected(true);
        }
    }

}
