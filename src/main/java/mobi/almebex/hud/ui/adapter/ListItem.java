/*
 * One row for ItemListAdapter, whose kind depends on the constructor used. The no-argument form
 * gives a separator (null title), the title-only form gives a section header, and the full form
 * gives an entry with an id and thumbnail data.
 */
package mobi.almebex.hud.ui.adapter;

import mobi.almebex.hud.ui.view.ProfileThumbInfo;

public class ListItem {
	private int id;
	private String title;
	private ProfileThumbInfo accessory;
	
	public ListItem() {
		title = null;
	}
	
	public ListItem(String title) {
		this.title = title;
	}
	
	public ListItem(int id, String title, ProfileThumbInfo accessory) {
		this.id = id;
		this.title = title;
		this.accessory = accessory;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}
	
	public ProfileThumbInfo getAccessory() {
		return accessory;
	}
	
	public boolean isSectionHeader() {
		return accessory == null && !isSeparator();
	}
	
	public boolean isSeparator() {
		return title == null;
	}
}
