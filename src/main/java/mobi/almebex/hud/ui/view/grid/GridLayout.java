package mobi.almebex.hud.ui.view.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import mobi.almebex.common.util.Logger;
import mobi.almebex.hud.base.grid.GridPosition;
import mobi.almebex.hud.base.object.base.HudObject;
import mobi.almebex.hud.base.object.base.ObjectAction;
import mobi.almebex.hud.base.object.base.OnObjectListener;
import mobi.almebex.hud.base.profile.ObjectInfo;
import mobi.almebex.hud.base.profile.Profile;
import mobi.almebex.hud.base.service.event.ServiceSet;
import mobi.almebex.hud.base.service.event.ServiceType;

/**
 * A GridLayout contains the custom HUD elements, arranged in a grid.
 * 
 * Global sizes :
 *   - view size
 *   - cell size     - the size of a grid cell
 *   - subcell size  - the size of a cell subdivision
 *
 * When the view size changes, the cell and subcell sizes are recalculated
 * and applied to the HUD objects.
 * 
 * ===========================================================================
 * 
 * Object Container
 * ================
 * 
 * For easier iteration, all objects are added to a linked list in the order of
 * creation and / or loading from the profile. All other element iterations are
 * done on the container.
 */
public class GridLayout extends RelativeLayout implements OnObjectListener, ObjectActionListener {
	/**
	 * Grid size used in the layout editor preview, and set on the painter until a profile supplies
	 * its own size.
	 */
	public static final GridPosition DEFAULT_GRID_SIZE = new GridPosition(6, 4);
	
	// Layout-related
	private PointF cellSize;
	private PointF subCellSize;
	
	// HUD-related
	private Profile profile;
	private GridPainter gridPainter;
	private ObjectButtons objectButtons;
	private boolean hudEditMode;
	
	// Events-related
	private GridListener gridListener;
	
	// Objects' related
	List<HudObject> objects;
	
	public GridLayout(Context context) {
		super(context);
		initialize();
	}
	
	public GridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initialize();
	}
	
	/**
	 * Sets the listener for events of the GridLayout.
	 */
	public void setOnGridLayoutListener(GridListener listener) {
		gridListener = listener;
	}
	
	private void initialize() {
		// A ViewGroup skips onDraw by default, so without this the edit-mode grid lines would
		// never be drawn.
		setWillNotDraw(false);
		
		objects = new LinkedList<HudObject>();
		// Every 6th line is drawn as a major line, matching the 6 subcells per cell in
		// updateGridMetrics and ObjectButtons; change all three together.
		gridPainter = new GridPainter(getContext(), 6, isInEditMode());
		gridPainter.setGridSize(DEFAULT_GRID_SIZE);
		
		objectButtons = new ObjectButtons(getContext());
		objectButtons.setListener(this);
	}
	
	
	/**
	 * Loads the object profile and creates all the objects.
	 */
	public void loadProfile(Profile profile) {
		// A null profile leaves the current objects and profile unchanged.
		if (profile == null) {
			return;
		}
		// This also removes the object buttons from the view, which is why they are added again
		// after the objects.
		clearObjects();
		this.profile = profile;
		
		// Load the view objects
		ObjectFactory objectFactory = new ObjectFactory();
		Context context = getContext();
		for (ObjectInfo objectInfo : profile) {
			// Objects not allowed in the current orientation are not shown, but they stay in the
			// profile.
			if (!ObjectInfo.isOrientationAllowed(getContext(), objectInfo.getOrientation())) {
				continue;
			}
			HudObject hudObject = objectFactory.createObject(context, this, objectInfo);
			if (hudObject != null) {
				addObjectView(hudObject);
			}
		}
		
		// The object buttons children have to be added last, to be in front of objects
		addView(objectButtons);

		// Apply any grid settings from the profile
		gridPainter.setGridSize(profile.getSizeForOrientation(getContext()));
		
		// Update geometry and relayout
		updateGridMetrics(getWidth(), getHeight());
		// The refresh is posted, so it runs after the current message rather than inside this
		// call.
		relayoutObjects();
	}
	
	public void clearObjects() {
		for (HudObject object : objects) {
			object.release();
		}
		objects.clear();
		// Also detaches the object buttons; loadProfile adds them back.
		removeAllViews();
	}
	
	public void resumeObjects() {
		for (HudObject object : objects) {
			object.resume();
		}
	}
	
	/**
	 * Adds a new object to view.
	 * 
	 * @param objectInfo
	 *            the object info
	 */
	public void addObject(ObjectInfo objectInfo) {
		// Requires a loaded profile, since the new info is added to it. If the object can't be
		// created, nothing is added, but metrics and layout are still refreshed.
		HudObject hudObject = new ObjectFactory().createObject(getContext(), this, objectInfo);
		if (hudObject != null) {
			addObjectView(hudObject);
			// New objects start in HUD edit mode and become the selected object.
			hudObject.setInHudEditMode(true);
			profile.addObject(objectInfo);
			
			// Must follow addObjectView, because selection looks the object up in the objects list
			// by id.
			onObjectSelected(objectInfo);
		}
		updateGridMetrics(getWidth(), getHeight());
		relayoutObjects();
	}
	
	/**
	 * Re-applies the object info of all HUD objects.
	 */
	public void refreshObjects() {
		for (HudObject hudObject : objects) {
			ObjectInfo info = hudObject.getObjectInfo();
			hudObject.updateInfo(info);
		}
	}
	
	public void updateSettings(String settings) {
		Logger.logInfo("GridLayout - updateSettings: " + settings);
		// Style settings go to the profile and to every shown object.
		profile.setSettingsString(settings);
		for (HudObject hudObject : objects) {
			ObjectInfo info = hudObject.getObjectInfo();
			info.setStyleSettings(settings);
			hudObject.updateInfo(info);
		}
	}
	
	/**
	 * Only the first object with this id is updated.
	 */
	public void updateObjectSettings(int id, String settings) {
		Logger.logInfo("GridLayout - updateSettings: " + id + " / " + settings);
		for (HudObject hudObject : objects) {
			ObjectInfo info = hudObject.getObjectInfo();
			if (info.getId() != id)
				continue;
			info.setUserSettings(settings);
			hudObject.updateInfo(info);
			
			// Remove if not allowed to show due to orientation change.
			if (!ObjectInfo.isOrientationAllowed(getContext(), info.getOrientation())) {
				// Buttons are hidden first because they are aligned to the removed object's view
				// id. The object stays in the profile.
				objectButtons.setMasterObject(null);
				removeView(hudObject);
				objects.remove(hudObject);
			}
			// Leaving the loop right after objects.remove avoids a ConcurrentModificationException
			// from the for-each iterator.
			break;
		}
	}
	
	/**
	 * Asks all shown objects for the list of required permissions.
	 */
	public ServiceSet getPermissions() {
		// Union of the services of all shown objects; empty when no objects are shown.
		ServiceSet retSet = new ServiceSet();
		
		for (HudObject hudObject : objects) {
			ServiceSet permissions = hudObject.getPermissions();
			retSet.addAll(permissions);
		}
		return retSet;
	}
	
	public boolean isHudEditMode() {
			return hudEditMode;
	}
	
	public void setInHudEditMode(boolean editMode) {
		hudEditMode = editMode;
		for (HudObject hudObject : objects) {
			hudObject.setInHudEditMode(editMode);
		}
		deselectAll();
		relayoutObjects();
		invalidate();
	}
	
	public void dispatchAction(ServiceType serviceType, Bundle extras) {
		for (HudObject hudObject : objects) {
			ServiceSet permissions = hudObject.getPermissions();
			// Only objects whose permissions include this service type receive the action.
			if (permissions.contains(serviceType))
				hudObject.receiveServiceData(serviceType, extras);
		}
	}
	
	/**
	 *  Sets the HUD mode. After a short delay, all objects switch to the
	 *  HUD or normal screen mode and refresh.
	 */
	public void setHudMode(boolean isInHudMode) {
		// The task reads the objects list when it runs, 200 ms later on the UI thread, so objects
		// added or removed in the meantime are included or left out.
		postDelayed(new HudModeTask(this, isInHudMode), 200);
	}
	
	/**
	 * Helper for objects add, to order them properly, if needed.
	 * 
	 * @param hudObject
	 *            the HUD object
	 */
	private void addObjectView(HudObject hudObject) {
		ObjectInfo info = hudObject.getObjectInfo();
		// Profile style settings are applied before the object is stored or shown.
		info.setStyleSettings(profile.getSettingsString());
		hudObject.updateInfo(info);
		
		objects.add(hudObject);
		// Large objects go to child index 0, behind everything, with z-order 0. Small objects are
		// appended, so they stay above the large ones.
		if (!hudObject.isSmall()) {
			info.setZOrder(0);
			addView(hudObject, 0);
		} else {
			addView(hudObject);
		}
	}
	
	/**
	 * The user has selected an object - select it and show the object buttons
	 * for it.
	 */
	@Override
	public void onObjectSelected(ObjectInfo objectInfo) {
		// The info must belong to a shown object; findObject returns null for an unknown id.
		deselectAll();
		HudObject hudObject = findObject(objectInfo);
		hudObject.setSelected(true);
		
		// Keeps the buttons above objects appended after them, for example small objects from
		// addObject.
		objectButtons.bringToFront();
		objectButtons.setMasterObject(hudObject);
	}
	
	/**
	 * The user has moved or resized the object.
	 */
	@Override
	public void onSizeChanged(float width, float height) {
		objectButtons.updateLayout(width, height);
	}
	
	/**
	 * Dispatch the profile request to listener.
	 */
	@Override
	public void onProfileRequested(int profileId) {
		if (gridListener != null) {
			gridListener.onProfileLinkSelected(profileId);
		}
	}
	
	/**
	 * Dispatch the object action to listener.
	 */
	@Override
	public void onAction(ObjectAction objectAction) {
		if (gridListener != null) {
			gridListener.onObjectAction(objectAction);
		}
	}
	
	/**
	 * Pass the request to show object settings to listener.
	 */
	@Override
	public void onSettingsRequested(HudObject hudObject) {
		if (gridListener != null) {
			gridListener.onObjectSettingsRequested(hudObject.getObjectInfo());
		}
	}
	
	@Override
	public void onRemoveRequested(HudObject hudObject) {
		// Buttons are hidden first because they are aligned to this object's view id.
		objectButtons.setMasterObject(null);
		
		removeView(hudObject);
		objects.remove(hudObject);
		
		// Unlike the orientation removal in updateObjectSettings, this also deletes the object
		// from the profile.
		profile.removeObject(hudObject.getObjectInfo());
		if (gridListener != null) {
			gridListener.onObjectRemoved();
		}
	}
	
	private HudObject findObject(ObjectInfo objectInfo) {
		for (Iterator iterator = objects.iterator(); iterator.hasNext();) {
			HudObject hudObject = (HudObject) iterator.next();
			long id = hudObject.getObjectInfo().getId();
			if (id == objectInfo.getId()) {
				return hudObject;
			}
		}
		return null;
	}
	
	/**
	 * Unselects all shown items and hides the object buttons.
	 */
	public void deselectAll() {
		objectButtons.setMasterObject(null);
		for (HudObject hudObject : objects) {
			hudObject.setSelected(false);
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The grid is drawn only in HUD edit mode.
		if (isHudEditMode()) {
			gridPainter.draw(canvas);
		}
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
		updateGridMetrics(w, h);
		// Layout requests made during this layout pass are dropped, so the objects are laid out
		// again afterwards.
		relayoutObjects();
	}
	
	/**
	 * Updates the global grid metrics, such as cell and subcell size, and
	 * applies the changes to all objects, refreshing them accordingly.
	 */
	private void updateGridMetrics(int viewWidth, int viewHeight) {
		// The same PointF instances are kept and shared by reference with the painter, the buttons
		// and the objects, so later updates reach them in place.
		if ((cellSize == null) || (subCellSize == null)) {
			cellSize = new PointF();
			subCellSize = new PointF();
		}
		
		// Update the size of the cell
		GridPosition gridSize = getGridSize();
		// Example: a 1200x800 view with 6 by 4 cells gives 200x200 cells and subcells of about
		// 33.3x33.3.
		cellSize.x = (float) viewWidth / gridSize.cellX;
		cellSize.y = (float) viewHeight / gridSize.cellY;
		
		// Each cell is divided into 6 subcells in both directions
		subCellSize.x = cellSize.x / 6.0f;
		subCellSize.y = cellSize.y / 6.0f;
		
		PointF viewSize = new PointF(viewWidth, viewHeight);
		gridPainter.setSizes(viewSize, subCellSize);
		objectButtons.setSizes(viewSize, cellSize);
		
		for (HudObject hudObject : objects) {
			hudObject.setGeometry(viewSize, cellSize, subCellSize);
			hudObject.refresh();
		}
	}
	
	private GridPosition getGridSize() {
		// isInEditMode is the layout editor preview, where there is no profile; otherwise a
		// profile must already be loaded.
		if (isInEditMode()) {
			return DEFAULT_GRID_SIZE;
		} else {
			return profile.getSizeForOrientation(getContext());
		}
	}
	
	/**
	 * Posts a refresh of all objects.
	 */
	public void relayoutObjects() {
		post(new RefreshTask(this));
	}
}
