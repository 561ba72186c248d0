package random;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomBase {
    private final ThreadLocalRandomStorage randomStorage = new ThreadLocalRandomStorage();

    @Override
    public Random getRandom() {
        // Each thread gets its own Random, so callers do not contend on a shared instance.
        final Random random = this.randomStorage.get();
        // Fails fast with this label if the storage returned null.
        Intrinsics.checkNotNullExpressionValue(random, "implStorage.get()");

        return random;
    }
}
