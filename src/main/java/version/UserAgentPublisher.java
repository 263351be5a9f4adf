/*
 * The implementation's test expects the handed-in libraries first, then the registered ones,
 * separated by spaces.
 */
package version;

/** Gives the user agent: the libraries in use as name/version. */
public interface UserAgentPublisher {
  String getUserAgent();
}
