package mobi.almebex.hud.registry;

import mobi.almebex.hud.base.grid.GridPosition;

public class HudItem {

	final HudRegistry owner;
	
	private Class viewClass;
	private int width;
	private int height;
	private GridPosition icon;
	private GridPosition currentIcon;
	private boolean enabled;
	private int id;
	

	/**
	 * Items built this way start enabled and show their default icon.
	 */
	public HudItem(HudRegistry owner, Class viewClass, int width, int height, GridPosition icon) {
		this.owner = owner;
		this.viewClass = viewClass;
		this.width = width;
		this.height = height;		
		this.icon = icon;
		// currentIcon starts equal to icon. Nothing in this class changes it afterwards.
		this.currentIcon = icon;
		this.enabled = true;	
	}

	public HudItem(HudRegistry owner, Class viewClass, int width, int height, GridPosition icon, boolean enabled) {
		this.owner = owner;
		this.viewClass = viewClass;
		this.width = width;
		this.height = height;
		this.icon = icon;
		this.currentIcon = icon;
		this.enabled = enabled;
	}
	
	/**
	 * Id-only item: view class and icons stay null, size is zero, and enabled is false.
	 */
	public HudItem(HudRegistry owner, int id) {
		this.owner = owner;
		this.id = id;
	}

	public Class getViewClass() {
		return viewClass;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public GridPosition getIcon() {
		return icon;
	}
	
	public GridPosition getCurrentIcon() {
		return currentIcon;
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
