/*
 * Holds string key-value pairs parsed from and written back to a "key=value;" text form. Typed
 * getters convert on read and fall back to a default when the key is absent, and setters store
 * everything as strings. The two-argument constructor merges two configs, and serialize rebuilds
 * the text from the map, refreshing the cached copy.
 */
package mobi.almebex.hud.base.settings;

import java.util.HashMap;
import java.util.Map;

import mobi.almebex.common.util.Logger;

public class ItemConfig {
    private Map entries;
    private String serialized;

    public ItemConfig() {
        this.serialized = "";
        entries = new HashMap();
    }

    public ItemConfig(String str) {
        entries = new HashMap();
        serialized = str;
        parse(str);
    }

    public ItemConfig(ItemConfig first, ItemConfig second) {
        entries = new HashMap();

        // Copies first, then second, so a key in both takes second's value.
        for (Object o : first.entries.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            entries.put(e.getKey(), e.getValue());
        }
        for (Object o : second.entries.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            entries.put(e.getKey(), e.getValue());
        }
        serialized = serialize();
    }

    private void parse(String str) {
        // A pair with no "=" or with more than one is dropped, e.g. "a=1=2" is ignored.
        for (String pair : str.split(";")) {
            String[] keyValue = pair.split("=");
            if (keyValue.length == 2) {
                entries.put(keyValue[0], keyValue[1]);
            }
        }
    }

    public void setInt(String key, int value) {
        entries.put(key, String.valueOf(value));
    }

    public void setBoolean(String key, boolean value) {
        entries.put(key, String.valueOf(value));
    }

    public void setString(String key, String value) {
        entries.put(key, value);
    }

    public int getInt(String key) {
        int result = 0;
        if (containsKey(key)) {
            try {
                // A non-numeric value is logged and yields 0, the same as a missing key.
                result = Integer.parseInt((String) entries.get(key));
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        }
        return result;
    }

    public boolean getBoolean(String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(String key, boolean defaultValue) {
        boolean result = defaultValue;
        if (containsKey(key)) {
            // Only "true", ignoring case, parses as true; any other present value gives false, not
            // the default.
            result = Boolean.parseBoolean((String) entries.get(key));
        }
        return result;
    }

    public String getString(String key) {
        String result = "";
        if (containsKey(key)) {
            result = (String) entries.get(key);
        }
        return result;
    }

    public boolean containsKey(String key) {
        return entries.containsKey(key);
    }

    public String serialize() {
        this.serialized = "";
        // HashMap iteration order is unspecified, so the pair order may differ from the parsed
        // text.
        for (Object o : entries.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            serialized += String.format("%s=%s;", key, value);
        }
        return serialized;
    }

    public String toString() {
        return serialize();
    }
}
