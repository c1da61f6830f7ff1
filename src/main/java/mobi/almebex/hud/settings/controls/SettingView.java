/*
 * Base row for the settings screen that keeps the Item model. Unless told to skip, it inflates a
 * title and description layout and lets the subclass fill the container through initContent.
 * Subclasses that skip it build their own layout and get no initContent call.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.hud.base.orientation.Item;

public abstract class SettingView extends LinearLayout
{
	public SettingView(Context context, Item model, boolean noDefaultLayoutInflation)
	{
		super(context);
		setting = model;
		if (!noDefaultLayoutInflation)
		{
			View.inflate(context, R.layout.view_setting, this);
			nameView = (TextView) findViewById(R.id.setting_name);
			descriptionView = (TextView) findViewById(R.id.setting_description);
			nameView.setText(model.getTitleResId());
			if (model.getDescriptionResId() == 0)
			{
				descriptionView.setVisibility(View.GONE);
			}
			else
			{
				descriptionView.setText(model.getDescriptionResId());
			}
			// This runs inside the superclass constructor, before any subclass field is assigned,
			// so implementations must not read fields that the subclass sets after super.
			initContent((ViewGroup) findViewById(R.id.setting_container));
		}
	}

	protected void setDescription(String text)
	{
		// Works only when the standard layout was inflated; otherwise descriptionView is null.
		descriptionView.setVisibility(View.VISIBLE);
		descriptionView.setText(text);
	}

	public Item getSetting()
	{
		return setting;
	}

	protected abstract void initContent(ViewGroup container);

	public abstract void refresh();

	private Item setting;
	private TextView nameView;
	private TextView descriptionView;
}
