/*
 * Holds an immutable name and version. Without equals or hashCode, two equal pairs count as
 * separate set entries.
 */
package version;

/** A library's name and version. */
public final class LibraryInfo {
  private final String libraryName;
  private final String version;

  public LibraryInfo(String libraryName, String version) {
    this.libraryName = libraryName;
    this.version = version;
  }

  public String getLibraryName() {
    return libraryName;
  }

  public String getVersion() {
    return version;
  }
}
