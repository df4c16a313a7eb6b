/*
 * Deprecated holder that pairs an AppCompatActivity, used as the Context for fragments, presenters
 * and view holders, with an optional Fragment class.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

@Deprecated
public class FragmentContext {

    private Context context;
    private Map<String, Object> extras;
    private Class<? extends Fragment> fragmentClass;

    public FragmentContext(AppCompatActivity activity) {
        context = activity;
        extras = new HashMap<>();
    }

    /**
     * The cast always holds: context is set only in the constructors, and both of them take an
     * AppCompatActivity.
     */
    public AppCompatActivity getActivity() {
        return (AppCompatActivity) context;
    }

    public Context getContext() {
        return context;
    }

    public FragmentContext(AppCompatActivity activity, Class<? extends Fragment> theClass) {
        this(activity);
        fragmentClass = theClass;
    }

}
