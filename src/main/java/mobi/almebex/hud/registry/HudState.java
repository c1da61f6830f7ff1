package mobi.almebex.hud.registry;

/**
 * A new state has the HUD disabled and is not the full version, and has no registry until
 * setRegistry is called.
 */
public class HudState {

	private HudRegistry registry;
	private boolean hudEnabled;
	private boolean fullVersion;
	
	public HudRegistry getRegistry() {
		return registry;
	}

	public void setRegistry(HudRegistry registry) {
		this.registry = registry;
	}

	public void setHudEnabled(boolean hudEnabled) {
		this.hudEnabled = hudEnabled;
	}
	
	public boolean isHudEnabled() {
		return hudEnabled;
	}

	public void setFullVersion(boolean fullVersion) {
		this.fullVersion = fullVersion;
	}	

	public boolean isFullVersion() {
		return fullVersion;
	}	
}
