// Plain stand-in (stubs/libs, arc chart): an arc chart view that keeps its series and which are shown; draws nothing.
package com.hookedonplay.decoviewlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;

import java.util.ArrayList;
import java.util.List;

public class DecoView extends View {

    private final List<SeriesItem> series = new ArrayList<>();
    private final List<Boolean> shown = new ArrayList<>();

    public DecoView(Context context) {
        super(context);
    }

    public DecoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an arc and returns its index. */
    public int addSeries(SeriesItem item) {
        series.add(item);
        shown.add(item.getInitialVisibility());
        invalidate();
        return series.size() - 1;
    }

    public void addEvent(DecoEvent event) {
        // Shows or hides every arc at once; the library animates it.
        for (int i = 0; i < shown.size(); i++) {
            shown.set(i, event.getShow());
        }
        invalidate();
    }
}
