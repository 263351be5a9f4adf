/*
 * Keeps process-wide, synchronized name/version pairs in arrival order. Since LibraryInfo compares
 * by identity, registering a pair twice keeps both. getLibraries returns an unmodifiable copy that
 * later registrations do not change.
 */
package version;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Libraries registered at run time, in the order they came. */
public class LibraryRegistry {
  private static final LibraryRegistry INSTANCE = new LibraryRegistry();

  private final Set<LibraryInfo> libraries = new LinkedHashSet<>();

  public static LibraryRegistry getInstance() {
    return INSTANCE;
  }

  public synchronized void registerVersion(String libraryName, String version) {
    libraries.add(new LibraryInfo(libraryName, version));
  }

  public synchronized Set<LibraryInfo> getLibraries() {
    return Collections.unmodifiableSet(new LinkedHashSet<>(libraries));
  }
}
