/*
 * Builds the grid size and the list of thumbnail items that ProfileThumbView draws. One
 * constructor takes a single image filling a 1x1 grid. The other reads a profile, picks the
 * portrait or landscape grid size and item rectangles from the profile's orientation, and keeps
 * only enabled registry items shown in that orientation. Items stay in insertion order and are
 * handed out through iterator().
 */
package mobi.almebex.hud.ui.view;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.orientation.Orientation;
import mobi.almebex.hud.registry.HudItem;
import mobi.almebex.hud.registry.HudRegistry;

public class ProfileThumbInfo implements Iterable<ThumbItem> {

	private GridPosition gridSize;
	@SuppressWarnings("rawtypes")
	private List items;

	/**
	 * True only when the instance was built from a profile.
	 */
	private boolean fromProfile = false;

	/**
	 * Single-cell thumb: the image covers the whole 1x1 grid starting at cell 0,0.
	 */
	public ProfileThumbInfo(int imageId) {
		gridSize = new GridPosition(1, 1);
		items = new LinkedList<ThumbItem>();
		GridPosition from = new GridPosition(0, 0);
		GridPosition size = new GridPosition(1, 1);
		items.add(new ThumbItem(from, size, imageId));
	}

	public ProfileThumbInfo(HudRegistry hudRegistry, Profile profile) {
		fromProfile = true;

		Orientation orientation = profile.getOrientation();
		// Any orientation other than PORTRAIT takes the landscape grid size, so a
		// LANDSCAPE_PORTRAIT profile is drawn in landscape.
		if (orientation == Orientation.PORTRAIT) {
			gridSize = profile.getSizePortrait();
		} else {
			gridSize = profile.getSizeLandscape();
		}

		items = new LinkedList<ThumbItem>();
		// Only enabled items shown in the profile's current orientation get a thumb
		for (ObjectInfo objectInfo : profile) {
			// Objects whose name the registry doesn't know come back as null and are skipped.
			HudItem item = hudRegistry.getItem(objectInfo.getName());
			if (null != item && item.isEnabled()) {

				Orientation itemOrientation = objectInfo.getOrientation();
				if (itemOrientation == Orientation.LANDSCAPE_PORTRAIT || itemOrientation == orientation) {
					addThumb(orientation, objectInfo, item);
				}
			}
		}
	}

	/**
	 * Uses the same orientation test as the grid size, so item rectangles and grid size always
	 * come from the same orientation.
	 */
	private void addThumb(Orientation orientation, ObjectInfo objectInfo, HudItem item) {
		int thumb = item.getThumbId();

		GridPosition from;
		GridPosition size;
		if (orientation == Orientation.PORTRAIT) {
			from = objectInfo.getPositionPortrait();
			size = objectInfo.getSizePortrait();
		} else {
			from = objectInfo.getPositionLandscape();
			size = objectInfo.getSizeLandscape();
		}
		items.add(new ThumbItem(from, size, thumb));
	}

	public GridPosition getGridSize() {
		return gridSize;
	}

	@Override
	public Iterator<ThumbItem> iterator() {
		return items.iterator();
	}

}
