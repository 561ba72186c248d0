/*
 * Returns an integer chosen uniformly between two inclusive bounds.
 */
package app.wallpaper;

import java.util.Random;

public class RandomHelper {

    private static volatile RandomHelper instance;

    private RandomHelper() {
    }

    public static RandomHelper getInstance() {
        if (instance == null) {
            synchronized (RandomHelper.class) {
                if (instance == null) {
                    instance = new RandomHelper();
                }
            }
        }
        return instance;
    }

    public int getRandomInteger(int minimum, int maximum) {
        // Widening to long keeps maximum - minimum + 1 from overflowing. For example, bounds 3 and
        // 5 give span 3; span times a fraction in [0, 1) truncates to 0, 1 or 2, and adding 3
        // gives 3 to 5.
        long min = minimum;
        double span = maximum - min + 1;
        double fraction;
        try {
            fraction = new Random().nextDouble();
        } catch (Exception exception) {
            Logger.getInstance().log("getRandomInteger " + exception.getMessage());
            return 0;
        }
        return (int) ((long) (span * fraction) + min);
    }
}
