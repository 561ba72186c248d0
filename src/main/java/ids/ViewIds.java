/*
 * Holds three fixed integer view identifiers, assigned once in a static initializer.
 */
package ids;

public final class ViewIds {
    public static final int viewIdOne;
    public static final int viewIdTwo;
    public static final int viewIdThree;

    static {
        viewIdOne = 2131362033;
        viewIdTwo = 2131362289;
        viewIdThree = 2131362412;
    }
}
