package mobi.almebex.hud.ui.view.grid;

import android.content.Context;
import android.graphics.PointF;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import gps.hud.R;
import mobi.almebex.hud.base.object.base.HudObject;

/**
 * Settings and remove buttons, laid over the top-left of the selected object; hidden while no
 * object is selected.
 */
public class ObjectButtons extends LinearLayout {
	
	/**
	 * View and cell size in view coordinates.
	 */
	private PointF viewSize;
	private PointF cellSize;
	
	HudObject masterObject;
	ObjectActionListener listener;

	public ObjectButtons(Context context) {
		super(context);
		setupButtons();
	}
	
	/**
	 * Sets the listener for buttons clicks (settings / remove).
	 */
	public void setListener(ObjectActionListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * Sets up object buttons view.
	 */
	private void setupButtons() {
		inflate(getContext(), R.layout.view_object_buttons, this);
		// Hidden until an object is selected.
		setVisibility(GONE);
		
		findViewById(R.id.objButtons_settings).setOnClickListener(new SettingsClickListener(this));
		
		findViewById(R.id.objButtons_remove).setOnClickListener(new RemoveClickListener(this));
	}
	
	/**
	 * Sets the object for which we are showing the buttons. Makes the buttons
	 * visible. If the object is null, hides the buttons.
	 */
	public void setMasterObject(HudObject masterObject) {
		this.masterObject = masterObject;
		if (masterObject == null) {
			setVisibility(GONE);
		} else {
			setVisibility(VISIBLE);
			// setSizes must have been called before a non-null master is set, because the layout
			// reads cellSize.
			layoutButtons(masterObject.getWidth(), masterObject.getHeight());
		}
	}
	
	/**
	 * Updates the object position / size on view change (move/resize).
	 */
	public void updateLayout(float width, float height) {
		layoutButtons(width, height);
	}
	
	/**
	 * Updates the buttons size / layout.
	 */
	private void layoutButtons(float objectWidth, float objectHeight) {
		if (masterObject != null) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					LayoutParams.WRAP_CONTENT, 
					LayoutParams.WRAP_CONTENT);
			// The rules use the master's view id, so the master must have an id and be a sibling
			// in the same RelativeLayout.
			params.addRule(RelativeLayout.ALIGN_TOP, masterObject.getId());
			params.addRule(RelativeLayout.ALIGN_LEFT, masterObject.getId());
			
			// The subcell height is rounded up. Example: a 200 px cell gives 34, so objects up to
			// 204 px tall get buttons half their height, and taller objects get 102 px.
			double subCellHeight = Math.ceil(cellSize.y / 6.0f);
			// Objects up to one cell wide get buttons as wide as the master; wider objects get
			// buttons one cell wide.
			if (objectWidth <= cellSize.x) {
				params.width = (int)objectWidth;
			} else {
				params.width = (int)cellSize.x;
			}
			if (objectHeight <= subCellHeight * 6.0) {
				params.height = (int)(objectHeight/2);
			} else {
				params.height = (int)(subCellHeight * 3);
			}
			
			setLayoutParams(params);
		}
	}	
	
	public void setSizes(PointF viewSize, PointF cellSize) {
		this.viewSize = viewSize;
		this.cellSize = cellSize;
	}

}
