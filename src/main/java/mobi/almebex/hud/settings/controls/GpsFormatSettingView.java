/*
 * Four-button picker for the GPS coordinate format. The constructor inflates the layout, labels
 * each button with its format's pattern, attaches a listener that passes that format to
 * updateFormat, and calls refresh. refresh feeds the stored code through the same method.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.GpsFormat;
import mobi.almebex.hud.base.orientation.GpsFormatSetting;

public class GpsFormatSettingView extends SettingView {

    private GpsFormatSetting setting;

    private Button dec5Button, dec6Button, dmsButton, dmsdButton;

    public GpsFormatSettingView(final Context context, final GpsFormatSetting setting) {
        super(context, setting, true);
        this.setting = setting;
        final View view = inflate(context, R.layout.view_setting_gps_format, this);
        this.dec5Button = (Button) view.findViewById(R.id.gpsFormat_dec5Button);
        this.dec6Button = (Button) view.findViewById(R.id.gpsFormat_dec6Button);
        this.dmsButton = (Button) view.findViewById(R.id.gpsFormat_dmsButton);
        this.dmsdButton = (Button) view.findViewById(R.id.gpsFormat_dmsdButton);
        // Each button's text comes from its format's getPattern, so the labels follow the format
        // definitions.
        this.dec5Button.setText(GpsFormat.DECIMAL_5.getPattern());
        this.dec6Button.setText(GpsFormat.DECIMAL_6.getPattern());
        this.dmsButton.setText(GpsFormat.DEG_MIN_SEC.getPattern());
        this.dmsdButton.setText(GpsFormat.DEG_MIN_SEC_DEC.getPattern());
        this.dec5Button.setOnClickListener(new GpsFormatDec5Listener(this));
        this.dec6Button.setOnClickListener(new GpsFormatDec6Listener(this));
        this.dmsButton.setOnClickListener(new GpsFormatDmsListener(this));
        this.dmsdButton.setOnClickListener(new GpsFormatDmsdListener(this));
        // refresh runs only after all four buttons are assigned, because updateFormat clears and
        // selects each of them.
        refresh();
    }

    void updateFormat(final GpsFormat format) {
        // The code is stored first, so refresh also writes the value it just read back into the
        // setting.
        setting.setValue(Integer.valueOf(format.getCode()));
        this.dec5Button.setSelected(false);
        this.dec6Button.setSelected(false);
        this.dmsButton.setSelected(false);
        this.dmsdButton.setSelected(false);
        // Every button is cleared first, so exactly one ends up selected. DEG_MIN_SEC is the
        // fallback: any format not matched here, including DEG_MIN_SEC itself, selects the dms
        // button.
        if (format == GpsFormat.DECIMAL_5) {
            this.dec5Button.setSelected(true);
        } else if (format == GpsFormat.DECIMAL_6) {
            this.dec6Button.setSelected(true);
        } else if (format == GpsFormat.DEG_MIN_SEC_DEC) {
            this.dmsdButton.setSelected(true);
        } else {
            this.dmsButton.setSelected(true);
        }
    }

    @Override
    public void refresh() {
        updateFormat(GpsFormat.fromCode((int) setting.getValue()));
    }

    @Override
    protected void initContent(ViewGroup parent) {
        // Layout is inflated in constructor
    }

}
