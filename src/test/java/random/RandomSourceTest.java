/*
 * Checks that RandomSource.getDefault returns one shared ThreadLocalRandomSource whose getRandom
 * gives each thread its own Random, the same one on every call from that thread. It also checks
 * that RandomSource.Default draws from the calling thread's instance: after reseeding it with 42,
 * Default.nextInt must equal the first nextInt of a fresh Random(42).
 */
package random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

public class RandomSourceTest {

    @Test
    public void defaultIsOneSharedPerThreadSourceThatDefaultDrawsFrom() throws Exception {
        ThreadLocalRandomSource source = (ThreadLocalRandomSource) RandomSource.getDefault();
        assertSame(source, RandomSource.getDefault());
        Random mine = source.getRandom();
        assertSame(mine, source.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        // join makes the other thread's Random visible here before the comparison.
        Thread thread = new Thread(() -> other.set(source.getRandom()));
        thread.start();
        thread.join();
        assertNotSame(mine, other.get());

        // Only this thread's Random is reseeded, so the match shows Default reads from it.
        mine.setSeed(42);
        assertEquals(new Random(42).nextInt(), RandomSource.Default.nextInt());
    }
}
