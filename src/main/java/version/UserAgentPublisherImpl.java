/*
 * Builds the user-agent string from library name and version pairs. The libraries known to the
 * component container are formatted once, at construction. Those in LibraryRegistry are formatted
 * again on each getUserAgent call and appended after a space.
 */
package version;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

/** Default implementation of {@link UserAgentPublisher}. */
public class UserAgentPublisherImpl implements UserAgentPublisher {

  private final String userAgent;
  private final LibraryRegistry libraryRegistry;

  UserAgentPublisherImpl(Set<LibraryInfo> libraries, LibraryRegistry libraryRegistry) {
    this.userAgent = formatLibraries(libraries);
    this.libraryRegistry = libraryRegistry;
  }

  @Override
  public String getUserAgent() {
    // An empty registry returns the stored string alone, so no trailing space is added.
    if (libraryRegistry.getLibraries().isEmpty()) {
      return userAgent;
    }
    return userAgent + ' ' + formatLibraries(libraryRegistry.getLibraries());
  }

  private static String formatLibraries(Set<LibraryInfo> libraries) {
    StringBuilder sb = new StringBuilder();
    for (Iterator<LibraryInfo> it = libraries.iterator(); it.hasNext(); ) {
      LibraryInfo library = it.next();
      // Each entry becomes name/version, with single spaces between entries and none at the end:
      // libraries a 1 and b 2 give a/1 b/2, in the set's iteration order.
      sb.append(library.getLibraryName()).append('/').append(library.getVersion());
      if (it.hasNext()) {
        sb.append(' ');
      }
    }
    return sb.toString();
  }

  public static Component<UserAgentPublisher> getComponent() {
    return Component.builder(UserAgentPublisher.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(container -> new UserAgentPublisherImpl(
            container.setOf(LibraryInfo.class), LibraryRegistry.getInstance()))
        .build();
  }
}
