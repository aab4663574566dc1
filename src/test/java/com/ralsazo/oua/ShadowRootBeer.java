package com.ralsazo.oua;

import com.scottyab.rootbeer.RootBeer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The test device's root state. Robolectric's Android has no su, but RootBeer also looks on the host's PATH (where
 * su is), so each test's device is unrooted unless the test sets {@link #rooted} (AppRun clears it).
 */
@Implements(RootBeer.class)
public class ShadowRootBeer {

    static boolean rooted;

    @Implementation
    protected boolean isRooted() {
        return rooted;
    }
}
