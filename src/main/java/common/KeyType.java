/*
 * Kinds of listed item; album is the only one defined.
 */
package common;

public enum KeyType {
    KEY_TYPE_ALBUM
}
