package mobi.almebex.hud.registry;

import mobi.almebex.hud.base.grid.GridPosition;

public class HudItem {

	final HudRegistry owner;
	
	private Class viewClass;
	private int nameId;
	private int thumbId;
	private GridPosition defaultSize;
	private GridPosition currentSize;
	private boolean enabled;
	private int id;
	

	/**
	 * Items built this way start enabled at their default size.
	 */
	public HudItem(HudRegistry owner, Class viewClass, int nameId, int thumbId, GridPosition defaultSize) {
		this.owner = owner;
		this.viewClass = viewClass;
		this.nameId = nameId;
		this.thumbId = thumbId;		
		this.defaultSize = defaultSize;
		// currentSize starts equal to defaultSize. Nothing in this class changes it afterwards.
		this.currentSize = defaultSize;
		this.enabled = true;	
	}

	public HudItem(HudRegistry owner, Class viewClass, int nameId, int thumbId, GridPosition defaultSize, boolean enabled) {
		this.owner = owner;
		this.viewClass = viewClass;
		this.nameId = nameId;
		this.thumbId = thumbId;
		this.defaultSize = defaultSize;
		this.currentSize = defaultSize;
		this.enabled = enabled;
	}
	
	/**
	 * Id-only item: view class and sizes stay null, name and thumbnail ids are zero, and enabled is false.
	 */
	public HudItem(HudRegistry owner, int id) {
		this.owner = owner;
		this.id = id;
	}

	public Class getViewClass() {
		return viewClass;
	}

	public int getNameId() {
		return nameId;
	}

	public int getThumbId() {
		return thumbId;
	}

	public GridPosition getDefaultSize() {
		return defaultSize;
	}
	
	public GridPosition getCurrentSize() {
		return currentSize;
	}

	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Zero means "no id". The other constructors never set id, so their items report false.
	 */
	public boolean hasId() {
		return id != 0;
	}
	
	public int getId() {
		return id;
	}

}
