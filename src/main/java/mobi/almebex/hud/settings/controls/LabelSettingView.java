/*
 * Section header row whose title comes from a HeaderSetting. It can collapse or expand a separate
 * content view, which is supplied through setContentView.
 */
package mobi.almebex.hud.settings.controls;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gps.hud.R;

import mobi.almebex.common.util.DensityUtil;
import mobi.almebex.hud.base.orientation.HeaderSetting;

public class LabelSettingView extends SettingView
{
	public LabelSettingView(Context context, HeaderSetting setting)
	{
		// Passing true skips the standard layout, so this class inflates view_label itself and
		// leaves initContent empty.
		super(context, setting, true);

		inflate(context, R.layout.view_label, this);

		TextView label = (TextView) findViewById(R.id.label);
		label.setText(setting.getTitleResId());
	}

	public void setContentView(View view)
	{
		contentView = view;
	}

	/*
	 * Collapses the content view when it is visible, otherwise shows it and passes the action along.
	 */
	public void toggleContent(Runnable action)
	{
		if (contentView == null)
		{
			return;
		}
		if (isContentVisible())
		{
			DensityUtil.collapseView(contentView);
		}
		else
		{
			DensityUtil.expandView(contentView, action);
		}
	}

	/**
	 * Requires setContentView to have been called with a non-null view; toggleContent checks for
	 * null before it calls this.
	 */
	public boolean isContentVisible()
	{
		return contentView.getVisibility() == View.VISIBLE;
	}

	@Override
	protected void initContent(ViewGroup container)
	{
	}

	@Override
	public void refresh()
	{
	}

	private View contentView;
}
