// Stand-in for AMap's SDK (not the real one): opens no navigation screen; it records each request in
// AmapNaviPage.requests so a test can see what navigation was asked for.
package com.amap.api.navi;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class AmapNaviPage {
    /** Test hook: every AmapNaviParams passed to showRouteActivity, oldest first. */
    public static final List<AmapNaviParams> requests = new ArrayList<>();
    private static final AmapNaviPage INSTANCE = new AmapNaviPage();

    public static AmapNaviPage getInstance() { return INSTANCE; }

    /** Records the request; the callback (may be null) is never called. */
    public void showRouteActivity(Context context, AmapNaviParams params, Object callback) {
        requests.add(params);
    }
}
