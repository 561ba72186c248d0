/*
 * Keeps two independent in-memory maps from non-blank string keys to ints, with -1 meaning no
 * value. Each key can be written only once until clear drops both maps. After a clear, the next
 * put recreates its map, and gets return -1 until then.
 */
package app.wallpaper;

import java.util.HashMap;

public class ValueCache {

    private static volatile ValueCache instance;

    private HashMap<String, Integer> primaryValues;

    private HashMap<String, Integer> secondaryValues;

    private ValueCache() {
        primaryValues = new HashMap<>();
        secondaryValues = new HashMap<>();
    }

    public static ValueCache getInstance() {
        if (instance == null) {
            synchronized (ValueCache.class) {
                if (instance == null) {
                    instance = new ValueCache();
                }
            }
        }
        return instance;
    }

    public void clear() {
        if (primaryValues != null) {
            primaryValues.clear();
            // Setting the field to null means the next putPrimaryValue rebuilds the map.
            primaryValues = null;
        }
        if (secondaryValues != null) {
            secondaryValues.clear();
            secondaryValues = null;
        }
    }

    public int getPrimaryValue(final String key) {
        // A null, blank or unknown key, or a cleared map, gives -1, so a stored -1 cannot be told
        // apart from a missing value.
        if (primaryValues == null || primaryValues.get(key) == null || !StringUtils.getInstance().isNotBlank(key)) {
            return -1;
        }
        if (primaryValues != null && primaryValues.containsKey(key)) {
            final Integer values = primaryValues.get(key);
            return values == null ? -1 : values;
        } else {
            return -1;
        }
    }

    public int getSecondaryValue(final String key) {
        if (secondaryValues == null || secondaryValues.get(key) == null || !StringUtils.getInstance().isNotBlank(key)) {
            return -1;
        }
        if (secondaryValues != null && secondaryValues.containsKey(key)) {
            final Integer values = secondaryValues.get(key);
            return values == null ? -1 : values;
        } else {
            return -1;
        }
    }

    public void putPrimaryValue(final String key, final int value) {
        if (!StringUtils.getInstance().isNotBlank(key)) {
            return;
        }
        if (primaryValues == null) {
            primaryValues = new HashMap<>();
        }
        // The first value written for a key stays: putPrimaryValue("a", 1) followed by
        // putPrimaryValue("a", 2) leaves getPrimaryValue("a") at 1.
        if (!primaryValues.containsKey(key)) {
            primaryValues.put(key, value);
        }

    }

    public void putSecondaryValue(final String key, final int value) {
        if (!StringUtils.getInstance().isNotBlank(key)) {
            return;
        }
        if (secondaryValues == null) {
            secondaryValues = new HashMap<>();
        }
        // Applies the same write-once rule as the primary map, to the secondary map only.
        if (!secondaryValues.containsKey(key)) {
            secondaryValues.put(key, value);
        }
    }
}
