/*
 * Two-button picker for the dashboard style, analog or digital. The constructor inflates the
 * layout, gives each button a listener that passes its style to updateStyle, and calls refresh.
 * refresh routes the stored code through the same method.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.DashboardStyle;
import mobi.almebex.hud.base.orientation.DashboardStyleSetting;

public class DashboardStyleSettingView extends SettingView {

    private DashboardStyleSetting setting;

    private Button analogButton, digitalButton;

    public DashboardStyleSettingView(final Context context, final DashboardStyleSetting setting) {
        super(context, setting, true);
        this.setting = setting;
        final View view = inflate(context, R.layout.view_setting_dashboard_style, this);
        this.analogButton = (Button) view.findViewById(R.id.dashboard_analog);
        this.digitalButton = (Button) view.findViewById(R.id.dashboard_digital);
        this.analogButton.setOnClickListener(new DashboardAnalogListener(this));
        this.digitalButton.setOnClickListener(new DashboardDigitalListener(this));
        // refresh runs after both buttons are assigned, because updateStyle uses them.
        refresh();
    }

    /**
     * Writes the style's code to the setting before updating the buttons, so refresh also writes
     * the value it just read back into the setting.
     */
    void updateStyle(final DashboardStyle style) {
        setting.setValue(Integer.valueOf(style.getCode()));
        this.analogButton.setSelected(false);
        this.digitalButton.setSelected(false);
        // Any style other than ANALOG selects the digital button, so one button is always
        // selected.
        if (style == DashboardStyle.ANALOG) {
            this.analogButton.setSelected(true);
        } else {
            this.digitalButton.setSelected(true);
        }
    }

    @Override
    public void refresh() {
        updateStyle(DashboardStyle.fromCode((int) setting.getValue()));
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout is inflated in constructor
    }

}
