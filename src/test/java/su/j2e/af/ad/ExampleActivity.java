/*
 * Activity that hosts an ad view inside a frame layout, attaches a NativeAd to it in test mode,
 * and reports its lifecycle to every registered consumer as events 1, 2, 3 and 5.
 */
package su.j2e.af.ad;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.List;

import su.j2e.af.base.ActivityEvent;
import su.j2e.af.function.IntEventConsumer;

// An app's activity that shows a test ad.
public class ExampleActivity extends Activity implements ActivityEvent.Source
{
    /**
     * The ids are set on the views in code so that NativeAd and the test can find them with
     * findViewById.
     */
    static final int AD_LAYOUT_ID = 1;
    static final int AD_VIEW_ID = 2;

    private final List<IntEventConsumer> mConsumers = new ArrayList<>();

    @Override
    public void addActivityEventConsumer(IntEventConsumer consumer)
    {
        mConsumers.add(consumer);
    }

    private void tell(int event)
    {
        // No extra data is passed, so each consumer gets an empty extData array.
        mConsumers.forEach(consumer -> consumer.accept(event));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        FrameLayout adLayout = new FrameLayout(this);
        adLayout.setId(AD_LAYOUT_ID);
        NativeExpressAdView adView = new NativeExpressAdView(this);
        adView.setId(AD_VIEW_ID);
        adLayout.addView(adView);
        setContentView(adLayout);
        // NativeAd registers its consumer through this source here, so this call must come before
        // tell(1) for the ad to hear the create event.
        new NativeAd().construct(adLayout.getRootView(), AD_LAYOUT_ID, AD_VIEW_ID, true, this).activate();
        tell(1);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        tell(2);
    }

    @Override
    protected void onPause()
    {
        // Pause and destroy are reported before the base class runs, while create and resume are
        // reported after it.
        tell(3);
        super.onPause();
    }

    @Override
    protected void onDestroy()
    {
        tell(5);
        super.onDestroy();
    }
}
