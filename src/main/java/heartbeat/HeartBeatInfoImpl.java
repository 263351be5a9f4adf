/*
 * Tells a caller which heartbeat is due. getHeartBeatResult asks the shared HeartBeatStorage
 * whether the agent's SDK heartbeat and the global heartbeat should be sent, and folds the two
 * answers into COMBINED, GLOBAL, SDK or NONE. getComponent registers a factory that builds it from
 * the container's Context.
 */
package heartbeat;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/** Default implementation of {@link HeartBeatInfo}. */
public class HeartBeatInfoImpl implements HeartBeatInfo {
  private HeartBeatStorage storage;

  HeartBeatInfoImpl(Context context) {
    this.storage = HeartBeatStorage.getInstance(context);
  }

  public static Component<HeartBeatInfo> getComponent() {
    Component.Builder<HeartBeatInfo> builder = Component.builder(HeartBeatInfo.class);
    builder.add(Dependency.required(Context.class));
    builder.factory(container -> new HeartBeatInfoImpl(container.get(Context.class)));
    return builder.build();
  }

  @Override
  public HeartBeatResult getHeartBeatResult(String agent) {
    long currentMillis = System.currentTimeMillis();
    // Both checks run before the branch and use the same timestamp, so neither is skipped when the
    // other is true.
    boolean shouldSendSdk = storage.shouldSendSdkHeartBeat(agent, currentMillis);
    boolean shouldSendGlobal = storage.shouldSendGlobalHeartBeat(currentMillis);
    if (shouldSendGlobal && shouldSendSdk) {
      return HeartBeatResult.COMBINED;
    } else if (shouldSendGlobal) {
      return HeartBeatResult.GLOBAL;
    } else if (shouldSendSdk) {
      return HeartBeatResult.SDK;
    } else {
      return HeartBeatResult.NONE;
    }
  }
}
