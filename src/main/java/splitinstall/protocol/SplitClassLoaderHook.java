/*
 * Declares two operations on a class loader: one takes a dex file, output directory and force
 * flag, the other a set of files.
 */
package splitinstall.protocol;

import java.io.File;
import java.util.Set;

public interface SplitClassLoaderHook {
    boolean installDexes(ClassLoader classLoader, File dexFile, File optimizedDirectory, boolean force);

    void installSecondaryDexes(ClassLoader classLoader, Set splitFiles);
}
