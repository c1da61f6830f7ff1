package mobi.almebex.hud.registry;

/**
 * A new state is hidden and unlocked, and has no registry until setRegistry is called.
 */
public class HudState {

	private HudRegistry registry;
	private boolean visible;
	private boolean locked;
	
	public HudRegistry getRegistry() {
		return registry;
	}

	public void setRegistry(HudRegistry registry) {
		this.registry = registry;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	public boolean isVisible() {
		return visible;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}	

	public boolean isLocked() {
		return locked;
	}	
}
