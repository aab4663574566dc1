// Small working replacement (stubs/libs): writes a pattern as the string of its dot ids.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {

    private PatternLockUtils() {
    }

    /** The pattern's dot ids (row * 3 + column) in drawing order, e.g. "0124". */
    public static String patternToString(PatternLockView view, List<PatternLockView.Dot> pattern) {
        // The view is ignored here; the library works out each id from the view's dot count.
        StringBuilder text = new StringBuilder();
        if (pattern != null) {
            for (PatternLockView.Dot dot : pattern) {
                text.append(dot.getId());
            }
        }
        return text.toString();
    }
}
