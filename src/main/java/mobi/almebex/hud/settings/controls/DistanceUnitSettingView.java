/*
 * Two-button picker for the distance unit. The constructor inflates the layout, gives each button
 * a listener that writes its unit into the setting, and calls refresh. refresh reads the stored
 * code and marks the matching button.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.DistanceUnit;
import mobi.almebex.hud.base.orientation.DistanceUnitSetting;

public class DistanceUnitSettingView extends SettingView {

    private DistanceUnitSetting setting;

    private Button imperialButton, metricButton;

    public DistanceUnitSettingView(final Context context, final DistanceUnitSetting setting) {
        super(context, setting, true);
        this.setting = setting;
        final View view = inflate(context, R.layout.view_setting_distance_unit, this);
        this.imperialButton = (Button) view.findViewById(R.id.distance_imperialButton);
        this.metricButton = (Button) view.findViewById(R.id.distance_metricButton);
        this.imperialButton.setOnClickListener(new DistanceImperialListener(this, setting));
        this.metricButton.setOnClickListener(new DistanceMetricListener(this, setting));
        // refresh runs after both buttons are assigned, because updateUnit uses them.
        refresh();
    }

    /**
     * Changes only which button looks selected; the listeners store the value. Any unit other than
     * METRIC selects the imperial button, so one button is always selected.
     */
    void updateUnit(final DistanceUnit unit) {
        this.imperialButton.setSelected(false);
        this.metricButton.setSelected(false);
        if (unit == DistanceUnit.METRIC) {
            this.metricButton.setSelected(true);
        } else {
            this.imperialButton.setSelected(true);
        }
    }

    @Override
    public void refresh() {
        updateUnit(DistanceUnit.fromCode((int) setting.getValue()));
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout inflated in constructor
    }

}
