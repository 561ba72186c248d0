/*
 * How a dialog closed: positive button, negative button, or cancelled.
 */
package enums;

public enum DialogResult {
    KEY_POSITIVE_BUTTON, KEY_NEGATIVE_BUTTON, KEY_CANCEL
}
