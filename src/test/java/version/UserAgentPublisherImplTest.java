/*
 * Builds the user-agent publisher through a component runtime fed two LibraryInfo set members. It
 * checks the string it gives and the reported Kotlin version.
 */
package version;

import static org.junit.Assert.assertEquals;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;
import java.util.StringJoiner;

import kotlin.KotlinVersion;

import org.junit.Test;

public class UserAgentPublisherImplTest {
  @Test
  public void userAgentNamesHandedInThenRegisteredLibraries() {
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.intoSet(new LibraryInfo("a", "1"), LibraryInfo.class),
        Component.intoSet(new LibraryInfo("b", "2"), LibraryInfo.class),
        UserAgentPublisherImpl.getComponent());
    // The expected prefix follows the runtime's own set order, so the order of a and b is not
    // fixed.
    StringJoiner handedIn = new StringJoiner(" ");
    for (LibraryInfo library : runtime.setOf(LibraryInfo.class)) {
      handedIn.add(library.getLibraryName() + "/" + library.getVersion());
    }
    UserAgentPublisher publisher = runtime.get(UserAgentPublisher.class);

    assertEquals(2, runtime.setOf(LibraryInfo.class).size());
    assertEquals(handedIn.toString(), publisher.getUserAgent());
    LibraryRegistry.getInstance().registerVersion("c", "3");
    // A library registered after the publisher was built still appears, at the end, so the string
    // must be built on each call.
    assertEquals(handedIn + " c/3", publisher.getUserAgent());
  }

  @Test
  public void kotlinVersionIsTheRuntimes() {
    assertEquals(KotlinVersion.CURRENT.toString(), KotlinVersionProvider.getKotlinVersion());
  }
}
