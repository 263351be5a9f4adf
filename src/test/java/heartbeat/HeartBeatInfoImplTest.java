/*
 * Checks heartbeat timing through an instance built by the component runtime, with the application
 * Context supplied as a component. It also checks HeartBeatStorage directly with explicit times.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRuntime;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeartBeatInfoImplTest {
  private final Context context = RuntimeEnvironment.getApplication();

  @Test
  public void runtimeBuiltInfoTellsWhichHeartBeatIsDue() {
    // Runnable::run makes the runtime run its tasks on the calling thread.
    ComponentRuntime runtime = new ComponentRuntime(Runnable::run, Collections.emptyList(),
        Component.of(context, Context.class), HeartBeatInfoImpl.getComponent());
    HeartBeatInfo info = runtime.get(HeartBeatInfo.class);

    // A new agent first gets both heartbeats and then none. Another agent gets only its SDK
    // heartbeat, since the global one is already taken.
    assertEquals(HeartBeatResult.COMBINED, info.getHeartBeatResult("first-agent"));
    assertEquals(HeartBeatResult.NONE, info.getHeartBeatResult("first-agent"));
    assertEquals(HeartBeatResult.SDK, info.getHeartBeatResult("second-agent"));
  }

  @Test
  public void heartBeatIsDueAgainAfterADay() {
    HeartBeatStorage storage = HeartBeatStorage.getInstance(context);
    long day = 24 * 60 * 60 * 1000L;

    assertTrue(storage.shouldSendSdkHeartBeat("agent", 1000));
    // It is due again exactly one day after 1000, not a millisecond sooner. The time is then
    // stored again, so 1000 + day + 1 is not due.
    assertFalse(storage.shouldSendSdkHeartBeat("agent", 1000 + day - 1));
    assertTrue(storage.shouldSendSdkHeartBeat("agent", 1000 + day));
    assertFalse(storage.shouldSendSdkHeartBeat("agent", 1000 + day + 1));
  }
}
