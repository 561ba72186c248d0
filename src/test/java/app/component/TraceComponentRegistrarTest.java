/*
 * Checks that TraceComponentRegistrar wraps each named component's factory in a trace section of
 * that name. The section must close even when the factory throws, and unnamed components must run
 * with no section open.
 */
package app.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TraceComponentRegistrarTest {

    @Test
    public void namedFactoriesRunInsideTheirTraceSection() {
        List<String> seen = new ArrayList<>();
        // Each factory reports what it sees. The named string factory returns the open section
        // names, the named integer factory throws, and the unnamed long factory counts open
        // sections.
        ComponentRegistrar registrar = () -> Arrays.asList(
                Component.builder(String.class).name("wallpaper-store")
                        .factory(c -> String.join(",", ShadowTrace.getCurrentSections())).build(),
                Component.builder(Integer.class).name("broken")
                        .factory(c -> { throw new IllegalStateException("broken"); }).build(),
                Component.builder(Long.class)
                        .factory(c -> (long) ShadowTrace.getCurrentSections().size()).build());

        List<Component<?>> traced = new TraceComponentRegistrar().processRegistrar(registrar);

        // Returning "wallpaper-store" shows the section was open while create ran.
        assertEquals("wallpaper-store", traced.get(0).getFactory().create(null));
        // The exception must pass through to the caller unchanged.
        assertThrows(IllegalStateException.class, () -> traced.get(1).getFactory().create(null));
        // No section is left open after the failure.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
        // The unnamed factory sees zero open sections, so it was not wrapped.
        assertEquals(0L, traced.get(2).getFactory().create(null));
        seen.addAll(ShadowTrace.getPreviousSections());
        // Completed sections in order: the named two, and nothing for the unnamed one.
        assertEquals(Arrays.asList("wallpaper-store", "broken"), seen);
    }
}
