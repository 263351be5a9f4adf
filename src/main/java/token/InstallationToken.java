package token;

import com.google.android.gms.common.internal.Objects;

public class InstallationToken {

  private String token;

  public InstallationToken(String token) {
    this.token = token;
  }

  /**
   * Gets the token string.
   *
   * @return the token
   */
  public String getToken() {
    return token;
  }

  /**
   * Returns true if and only if the two tokens are equal with respect to their
   * {@link #getToken()} values.
   *
   * @param obj the object to check for equality
   * @return true if equals condition is met, else false
   */
  @Override
  public boolean equals(Object obj) {
    // A null argument fails instanceof and yields false.
    if (!(obj instanceof InstallationToken)) {
      return false;
    }

    InstallationToken other = (InstallationToken) obj;
    // Null-tolerant comparison, so two tokens with null strings are equal.
    return Objects.equal(token, other.token);
  }

  /**
   * Returns the hash code for this token.
   *
   * @return this token's hash code
   */
  @Override
  public int hashCode() {
    // Hashes the same field equals compares, keeping equal tokens in the same bucket.
    return Objects.hashCode(token);
  }

  /**
   * Returns the printable string representation of this token.
   *
   * @return the token string representation
   */
  @Override
  public String toString() {
    return Objects.toStringHelper(this).add("token", token).toString();
  }
}
