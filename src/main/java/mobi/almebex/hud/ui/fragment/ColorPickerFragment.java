/*
 * Hosts a color wheel with a saturation/value bar and two color strips, favourites and last used,
 * and relays the picked color to the host activity. The selected color is kept in a field, so the
 * retained instance can restore it into the freshly inflated picker on each onCreateView. Clicks
 * on the strips and on the select button go to helper callbacks that hold this fragment.
 * addLastUsedColor keeps the last-used strip ordered most recent first and skips colors that are
 * already favourites.
 */
package mobi.almebex.hud.ui.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

import gps.hud.R;

import java.util.List;

import mobi.almebex.hud.ColorsViewInitializer;
import mobi.almebex.hud.ui.view.ColorSelectionListener;
import mobi.almebex.hud.ui.view.ColorsView;

public class ColorPickerFragment extends Fragment {

	ColorPicker picker;
	IndexListener listener;

	private ColorsView favouritesView;
	private ColorsView lastUsedView;
	private int selectedColor = 0;

	private ColorSelectionListener favouritesListener = new ColorPickerCallback(this);
	private ColorSelectionListener lastUsedListener = new ColorPickerCallbackAlt(this);
	private View.OnClickListener selectClickListener = new ColorConfirmClickListener(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.fragment_color_picker, container, false);
		picker = (ColorPicker) rootView.findViewById(R.id.picker);
		SVBar svBar = (SVBar) rootView.findViewById(R.id.svbar);
		// Links the bar to the wheel so that changes on the bar adjust the wheel's color.
		picker.addSVBar(svBar);
		
		// Restores the retained color. With the initial value 0 (transparent), setColor does
		// nothing and the wheel keeps its own default.
		setColor(selectedColor);
		
		favouritesView = (ColorsView) rootView.findViewById(R.id.color_favourites);
		lastUsedView = (ColorsView) rootView.findViewById(R.id.color_lastUsed);
		
		favouritesView.setOnColorsViewListener(favouritesListener);
		lastUsedView.setOnColorsViewListener(lastUsedListener);
		
		ColorsViewInitializer.applyFavColors(favouritesView);

		rootView.findViewById(R.id.color_selectButton).setOnClickListener(selectClickListener);
		return rootView;
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		listener = (IndexListener) activity;
	}
	
	public void setColor(int color) {
		// Color.TRANSPARENT is 0, the field's initial value, so it stands for no chosen color and
		// is ignored. picker must already be inflated, so this can only be called after
		// onCreateView.
		if (color != Color.TRANSPARENT) {
			selectedColor = color;
			// The color is applied through the view's message queue on the UI thread, not during
			// this call.
			picker.post(new ColorPickerInitRunnable(this, color));
		}
	}
	
	final void addLastUsedColor(final int newColor) {
		// Example: favourites [red] and last used [blue, green]. Adding green gives [green, blue];
		// adding red changes nothing.
		if (!favouritesView.getColors().contains(newColor)) {
			List<Integer> colors = lastUsedView.getColors();
			// The cast to Integer makes this remove(Object), which drops the value. Without it,
			// remove(int) would treat the color as a list index.
			colors.remove((Integer) newColor);
			colors.add(0, newColor);
			lastUsedView.setColors(colors);
		}
	}
}
