/*
 * Decides at most once a day per key whether a heartbeat is due. One private preferences file is
 * keyed by agent and another holds a single global key. One process-wide instance is built on the
 * application context. Its synchronized methods check and store in one step.
 */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the time of the last heartbeat per agent, and globally, in SharedPreferences. */
class HeartBeatStorage {
  private static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
  private static final String GLOBAL = "global";
  private static HeartBeatStorage instance;

  private final SharedPreferences sdkPreferences;
  private final SharedPreferences globalPreferences;

  private HeartBeatStorage(Context context) {
    sdkPreferences = context.getSharedPreferences("heartbeat_sdk", Context.MODE_PRIVATE);
    globalPreferences = context.getSharedPreferences("heartbeat_global", Context.MODE_PRIVATE);
  }

  static synchronized HeartBeatStorage getInstance(Context context) {
    if (instance == null) {
      // Context arguments after the first call are ignored.
      instance = new HeartBeatStorage(context.getApplicationContext());
    }
    return instance;
  }

  synchronized boolean shouldSendSdkHeartBeat(String agent, long millis) {
    return isDue(sdkPreferences, agent, millis);
  }

  synchronized boolean shouldSendGlobalHeartBeat(long millis) {
    return isDue(globalPreferences, GLOBAL, millis);
  }

  /** True, and then stores millis, when nothing was stored under key in the day before millis. */
  private static boolean isDue(SharedPreferences preferences, String key, long millis) {
    // A missing key is always due. Otherwise the key is due once a full day has passed, so with
    // 1000 stored, 1000 + 86,399,999 is not due and 1000 + 86,400,000 is. An earlier clock gives a
    // negative gap, which is not due.
    if (preferences.contains(key) && millis - preferences.getLong(key, 0) < ONE_DAY_MILLIS) {
      return false;
    }
    preferences.edit().putLong(key, millis).apply();
    return true;
  }
}
