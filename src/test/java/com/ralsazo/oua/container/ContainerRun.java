package com.ralsazo.oua.container;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.ralsazo.oua.AppRun;

/** AppRun with a look into one screen of the container, whose tabs all stay alive. */
public abstract class ContainerRun extends AppRun {

    /** The added fragment of this class in the current activity, nested ones included, or null. */
    public static <T extends Fragment> T screen(Class<T> type) {
        return find(((FragmentActivity) current()).getSupportFragmentManager(), type);
    }

    /**
     * Depth-first over added fragments and their children, first match in manager order.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Tabs stay alive, so a matching fragment without a view is passed over, while its
            // children are still searched.
            if (type.isInstance(fragment) && fragment.getView() != null) {
                return type.cast(fragment);
            }
            T nested = find(fragment.getChildFragmentManager(), type);
            if (nested != null) {
                return nested;
            }
        }
        return null;
    }

    /** The text of the view of this id in that screen. */
    public static String text(Class<? extends Fragment> type, int id) {
        Fragment fragment = screen(type);
        if (fragment == null) {
            // Fails with the screen dump, so a missing fragment shows what was open instead.
            throw new AssertionError("no " + type.getSimpleName() + "\n" + screen());
        }
        // Throws if the id is absent or its view is not a TextView.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** A GraphQL answer: {"data":{"field": object}}. */
    public static String data(String field, String object) {
        return "{\"data\":{\"" + field + "\":" + object + "}}";
    }
}
