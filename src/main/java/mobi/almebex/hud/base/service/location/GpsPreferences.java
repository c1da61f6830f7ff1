package mobi.almebex.hud.base.service.location;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Simple preferences retrieval for GPS wrapper.
 * 
 */
public class GpsPreferences {

	/**
	 * With a null context both fields stay null: getters return 0 and writes are dropped.
	 */
	private SharedPreferences.Editor editor;
	private SharedPreferences prefs;

	public GpsPreferences(Context context) {
		if (context != null) {
			prefs = GpsPreferences.getPreferences(context);
			editor = GpsPreferences.getEditor(context);
		}
	}

	/**
	 * This clears the preferences only.
	 */
	public void clear() {
		if (editor != null) {
			editor.clear();
			// commit also writes any pending puts from this editor. They survive, because the
			// clear is applied before them.
			editor.commit();
		}
	}

	public float getFloat(String key) {
		float value = 0;
		if (prefs != null) {
			// A missing key reads as 0, the same as a stored 0.
			value = prefs.getFloat(key, 0);
		}

		return value;
	}

	public int getInt(String key) {
		int value = 0;
		if (prefs != null) {
			value = prefs.getInt(key, 0);
		}

		return value;
	}

	public void putFloat(String key, float value) {
		if (editor != null) {
			// Buffered in the editor until commit is called.
			editor.putFloat(key, value);
		}
	}

	public void putInt(String key, int value) {
		if (editor != null) {
			editor.putInt(key, value);
		}
	}

	public void commit() {
		if (editor != null) {
			editor.commit();
		}
	}

	/**
	 * Get preferences by key and mode.
	 * 
	 * @param context
	 * @return the preferences
	 */
	private static SharedPreferences getPreferences(Context context) {
	  // Every instance reads and writes the same private "GpsDataStorage" file.
	  return context.getSharedPreferences("GpsDataStorage", Context.MODE_PRIVATE);
	}

	/**
	 * Get the preference editor.
	 * 
	 * @param context
	 * @return the editor
	 */
	private static SharedPreferences.Editor getEditor(Context context) {
		return getPreferences(context).edit();
	}
}
