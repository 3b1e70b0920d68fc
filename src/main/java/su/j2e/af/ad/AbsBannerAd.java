/*
 * Base banner ad that ties a subclass's ad view to activity lifecycle events and gates loading.
 * construct wires a lifecycle listener, finds the two views, hides the layout and then calls the
 * subclass setup hook. activate must be called before any load takes effect. Later loads run from
 * activate or the create event.
 */
package su.j2e.af.ad;

import android.view.View;

import su.j2e.af.base.ActivityEvent;
import su.j2e.af.function.IntEventConsumer;

public abstract class AbsBannerAd implements BannerAd
{
    protected View mAdLayout;
    protected View mAdView;

    /**
     * Only a default: construct overwrites it with the caller's flag before any load can pass the
     * activation check.
     */
    private boolean mTestMode = true;
    /**
     * Stays false until activate, so a create event before activation loads nothing.
     */
    private boolean mActivated = false;

    @Override
    public BannerAd construct(View root, int adLayoutId, int adViewId, boolean test, ActivityEvent.Source actEvSrc)
    {
        // activity lifecycle event codes: 1 - create, 2 - resume, 3 - pause, 5 - destroy
        actEvSrc.addActivityEventConsumer(new IntEventConsumer()
        {
            @Override
            public void accept(int event, Object... extData)
            {
                if (event == 3)
                {
                    onPause();
                }
                else if (event == 5)
                {
                    onDestroy();
                }
                else if (event == 2)
                {
                    onResume();
                }
                else if (event == 1)
                {
                    load();
                }
            }
        });

        mTestMode = test;
        mAdView = root.findViewById(adViewId);
        mAdLayout = root.findViewById(adLayoutId);
        // The layout stays hidden until a load actually starts, so an inactive or never-loaded ad
        // takes no space.
        mAdLayout.setVisibility(View.GONE);
        // Runs last so subclasses can rely on mAdLayout, mAdView and the test flag being set.
        onPostConstruct();
        return this;
    }

    @Override
    public void activate()
    {
        mActivated = true;
        load();
    }

    /**
     * Each request is issued only once it is both wanted and needed.
     */
    private void load()
    {
        // For example, after activate with an ad already shown, a later create event returns here
        // without a second request.
        if (!mActivated || isLoadingDelegate() || hasAd())
        {
            return;
        }
        mAdLayout.setVisibility(View.VISIBLE);
        loadAdDelegate(mTestMode);
    }

    abstract protected boolean hasAd();

    abstract protected void onPostConstruct();

    abstract protected void loadAdDelegate(boolean testMode);

    abstract protected boolean isLoadingDelegate();

    abstract protected void onPause();

    abstract protected void onResume();

    abstract protected void onDestroy();
}
