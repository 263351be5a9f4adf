package version;

import kotlin.KotlinVersion;

public final class KotlinVersionProvider {

  /**
   * Returns null when Kotlin is absent, so callers must accept null.
   */
  public static String getKotlinVersion() {
    try {
      return KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError ignored) {
      // Kotlin is not on the classpath.
      return null;
    }
  }
}
