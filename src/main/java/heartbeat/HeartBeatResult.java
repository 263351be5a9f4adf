/*
 * COMBINED means the SDK and global heartbeats are both due at once.
 */
package heartbeat;

/** The heartbeats that are due: none, the SDK's, the global one, or both. */
public enum HeartBeatResult {
  NONE,
  SDK,
  GLOBAL,
  COMBINED
}
