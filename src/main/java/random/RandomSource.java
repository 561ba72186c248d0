/*
 * Supplies random ints through an abstract nextInt, with a shared ThreadLocalRandomSource returned
 * by getDefault and a Default instance that forwards to it.
 */
package random;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class RandomSource {
    public abstract int nextInt();

    public static final DefaultRandom Default = new DefaultRandom(null);
    private static final RandomSource defaultSource = new ThreadLocalRandomSource();

    public static final RandomSource getDefault() {
        return RandomSource.defaultSource;
    }

    // Delegates every call to the platform's default source.
    public static final class DefaultRandom extends RandomSource implements Serializable {
        private DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        @Override
        public int nextInt() {
            // The source is looked up at call time, so Default being initialized before
            // defaultSource never leaves it null.
            return RandomSource.getDefault().nextInt();
        }
    }
}
