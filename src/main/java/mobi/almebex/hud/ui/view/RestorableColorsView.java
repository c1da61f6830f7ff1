/*
 * A ColorsView whose color list persists in the default shared preferences. setColors stores each
 * color under an index key, and construction reads five keys back and adds each one. Keys not yet
 * stored read as 0 and are still added.
 */
package mobi.almebex.hud.ui.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;

import java.util.List;

public class RestorableColorsView extends ColorsView {

	public RestorableColorsView(Context context) {
		super(context);
		restoreColors();
	}

	public RestorableColorsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		restoreColors();
	}

	@Override
	public void setColors(List colors) {
		super.setColors(colors);
		saveColors(colors);
	}

	private void saveColors(List<Integer> colors) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		SharedPreferences.Editor editor = prefs.edit();
		int counter = 0;
		for (int color : colors) {
			editor.putInt(keyFor(counter++), color);
		}
		// commit writes the preferences synchronously before returning.
		editor.commit();
	}

	private void restoreColors() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		// Always restores exactly five entries, whatever count was saved; saved entries past index
		// 4 are not read.
		for (int counter = 0; counter < 5; ++counter) {
			int color = prefs.getInt(keyFor(counter), 0);
			addColor(color);
		}
	}

	private String keyFor(int index) {
		return "KEY" + index;
	}

}
