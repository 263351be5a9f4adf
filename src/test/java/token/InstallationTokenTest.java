/*
 * Fixes InstallationToken's value semantics: equals and hashCode follow the wrapped string, null
 * included, and toString shows token=.
 */
package token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * There is no Robolectric runner, so this runs as plain Java.
 */
public class InstallationTokenTest {
  @Test
  public void tokensAreEqualExactlyWhenTheirStringsAre() {
    assertEquals(new InstallationToken("abc"), new InstallationToken("abc"));
    assertEquals(new InstallationToken("abc").hashCode(), new InstallationToken("abc").hashCode());
    assertEquals(new InstallationToken(null), new InstallationToken(null));
    assertEquals(new InstallationToken(null).hashCode(), new InstallationToken(null).hashCode());
    assertNotEquals(new InstallationToken("abc"), new InstallationToken("abd"));
    // A null token equals only another null token, in either order, and never a bare String.
    assertNotEquals(new InstallationToken("abc"), new InstallationToken(null));
    assertNotEquals(new InstallationToken(null), new InstallationToken("abc"));
    assertNotEquals(new InstallationToken("abc"), "abc");
    assertTrue(new InstallationToken("abc").toString().contains("token=abc"));
  }
}
