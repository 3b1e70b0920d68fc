/*
 * Builds ad requests. In test mode it registers the emulator and device IDs read from two string
 * resources as test devices.
 */
package su.j2e.af.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;

public class RequestBuilder
{
    private final Context mContext;

    public RequestBuilder(Context context)
    {
        mContext = context;
    }

    public AdRequest build(boolean testMode)
    {
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        if (testMode)
        {
            requestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            // Both resources are read, the base list before the app list, and their entries are
            // combined.
            addTestDevicesFromString(requestBuilder, R.string.base_ad_test_devices);
            addTestDevicesFromString(requestBuilder, R.string.ad_test_devices);
        }
        return requestBuilder.build();
    }

    private void addTestDevicesFromString(AdRequest.Builder builder, int stringRes)
    {
        // The pipe is escaped because split takes a regex; "a||b" yields "a", "", "b".
        String[] testDevices = mContext.getString(stringRes).split("\\|");
        for (String testDevice : testDevices)
        {
            // Skips the blank pieces that doubled or edge separators produce.
            if (!TextUtils.isEmpty(testDevice))
            {
                builder.addTestDevice(testDevice);
            }
        }
    }
}
