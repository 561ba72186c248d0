/*
 * Plain stand-in for the Google Play services client settings (account and scopes); the
 * credentials client only hands it on.
 */
package common;

public class ClientSettings {
}
