/*
 * Robolectric tests that drive NativeAd by hand. They fire events through the consumer it
 * registers, make loads succeed or fail, and check the layout's visibility and the requests sent.
 * One test runs the whole ExampleActivity lifecycle, and another checks how RequestBuilder fills
 * in test device ids.
 */
package su.j2e.af.ad;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.function.IntEventConsumer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest
{
    private final Context mContext = RuntimeEnvironment.getApplication();
    private final List<IntEventConsumer> mConsumers = new ArrayList<>();
    private final FrameLayout mAdLayout = new FrameLayout(mContext);
    private final NativeExpressAdView mAdView = new NativeExpressAdView(mContext);
    private final NativeAd mAd = new NativeAd();

    {
        // This runs for each new test instance, so every test starts with an ad that is not yet
        // activated and whose only consumer sits at index 0.
        mAdLayout.setId(1);
        mAdView.setId(2);
        mAdLayout.addView(mAdView);
        mAd.construct(mAdLayout, 1, 2, true, mConsumers::add);
    }

    @Test
    public void activityShowsAdAndPassesItsLifecycle()
    {
        // This makes the activity's single load succeed, so the layout is expected to be shown.
        NativeExpressAdView.fillNextLoad();
        var controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        NativeExpressAdView adView = controller.get().findViewById(ExampleActivity.AD_VIEW_ID);
        assertEquals(View.VISIBLE, ((View) adView.getParent()).getVisibility());
        assertEquals(1, adView.getRequests().size());
        assertEquals(List.of(AdRequest.DEVICE_ID_EMULATOR), adView.getRequests().get(0).testDevices);
        // Expects the activity's resume to have been passed on to the ad view.
        assertEquals("resumed", adView.getState());
        controller.pause();
        assertEquals("paused", adView.getState());
        controller.destroy();
        assertEquals("destroyed", adView.getState());
    }

    @Test
    public void loadsOnlyAfterActivateAndOnceAtATime()
    {
        // Event 1 before activate is ignored: no request is made and the layout stays gone.
        mConsumers.get(0).accept(1);
        assertEquals(View.GONE, mAdLayout.getVisibility());
        assertTrue(mAdView.getRequests().isEmpty());
        mAd.activate();
        assertEquals(1, mAdView.getRequests().size());
        // A repeat event while the first load is still pending makes no new request.
        mConsumers.get(0).accept(1);
        assertEquals(1, mAdView.getRequests().size());
        // Runs the posted load failure with code 2, which leaves the layout gone.
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, mAdLayout.getVisibility());
        mConsumers.get(0).accept(1);
        // By now the test expects two requests, and a failure with code 0 is expected to leave the
        // layout visible.
        mAdView.getAdListener().onAdFailedToLoad(0);
        assertEquals(2, mAdView.getRequests().size());
        assertEquals(View.VISIBLE, mAdLayout.getVisibility());
    }

    @Test
    public void loadedAdIsKeptAndNeverReloaded()
    {
        // After the first load succeeds, a later activate and a failure must neither request again
        // nor hide the layout.
        NativeExpressAdView.fillNextLoad();
        mAd.activate();
        ShadowLooper.idleMainLooper();
        mAd.activate();
        mAdView.getAdListener().onAdFailedToLoad(2);
        assertEquals(1, mAdView.getRequests().size());
        assertEquals(View.VISIBLE, mAdLayout.getVisibility());
    }

    @Test
    public void requestCarriesTestDevicesOnlyInTestMode()
    {
        Resources resources = new Resources(mContext.getAssets(), null, null)
        {
            @Override
            public String getString(int id)
            {
                // The device-id string holds empty entries between bars, and every other string id
                // gives "|c". The expected list therefore shows empty entries dropped, with the
                // ids from both strings kept after the emulator id.
                return id == R.string.base_ad_test_devices ? "a||b|" : "|c";
            }
        };
        RequestBuilder builder = new RequestBuilder(new ContextWrapper(mContext)
        {
            @Override
            public Resources getResources()
            {
                return resources;
            }
        });
        assertEquals(List.of(AdRequest.DEVICE_ID_EMULATOR, "a", "b", "c"), builder.build(true).testDevices);
        // With test mode off, no device ids are added at all.
        assertTrue(builder.build(false).testDevices.isEmpty());
    }
}
