/*
 * Plain stand-in for Firebase's event that the data collection default has changed.
 */
package core;

public class DataCollectionDefaultChange {
    public final boolean enabled;

    public DataCollectionDefaultChange(boolean enabled) {
        this.enabled = enabled;
    }
}
