/*
 * Asking may use up the heartbeat, because the tests expect a repeat call to give NONE.
 */
package heartbeat;

/** Tells which heartbeat, if any, is due for an agent. */
public interface HeartBeatInfo {
  HeartBeatResult getHeartBeatResult(String agent);
}
