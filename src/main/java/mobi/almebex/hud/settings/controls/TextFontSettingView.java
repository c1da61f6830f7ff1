/*
 * Row with four font buttons (thin, light, bold and digital), built from its own layout instead of
 * the standard one. Each button gets a listener that holds this view and the FontSetting. The
 * listeners shown here store a font code and then call selectFont, and refresh calls selectFont
 * with the font decoded from the stored code.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageButton;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.FontFamily;
import mobi.almebex.hud.base.orientation.FontSetting;

public class TextFontSettingView extends SettingView
{
	public TextFontSettingView(Context context, FontSetting setting)
	{
		super(context, setting, true);
		fontSetting = setting;

		inflate(context, R.layout.view_setting_text_font, this);

		thinButton = (ImageButton) findViewById(R.id.font_robotoThinButton);
		lightButton = (ImageButton) findViewById(R.id.font_robotoLightButton);
		boldButton = (ImageButton) findViewById(R.id.font_robotoBoldButton);
		digitalButton = (ImageButton) findViewById(R.id.font_digitalButton);

		thinButton.setOnClickListener(new ThinFontClickListener(this, setting));
		lightButton.setOnClickListener(new LightFontClickListener(this, setting));
		boldButton.setOnClickListener(new FontBoldClickListener(this, setting));
		digitalButton.setOnClickListener(new FontDigitalClickListener(this, setting));

		refresh();
	}

	/**
	 * Clears every button and then selects exactly one, so only one of the four stays highlighted;
	 * any font not matched below, including ROBOTO_THIN, falls through to the thin button.
	 */
	void selectFont(FontFamily font)
	{
		thinButton.setSelected(false);
		lightButton.setSelected(false);
		boldButton.setSelected(false);
		digitalButton.setSelected(false);

		if (font == FontFamily.DIGITAL)
		{
			digitalButton.setSelected(true);
		}
		else if (font == FontFamily.ROBOTO_BOLD)
		{
			boldButton.setSelected(true);
		}
		else if (font == FontFamily.ROBOTO_LIGHT)
		{
			lightButton.setSelected(true);
		}
		else
		{
			thinButton.setSelected(true);
		}
	}

	@Override
	protected void initContent(ViewGroup container)
	{
	}

	@Override
	public void refresh()
	{
		// Only reads the setting; the stored code is not rewritten.
		selectFont(FontFamily.fromCode((int) fontSetting.getValue()));
	}

	private ImageButton thinButton;
	private ImageButton lightButton;
	private ImageButton boldButton;
	private ImageButton digitalButton;
	private FontSetting fontSetting;
}
