/*
 * Base fragment that picks up the host activity as a FragmentListener on attach and drops it on
 * detach, then forwards back and visibility notifications to it. It tracks whether it sits between
 * onResume and onPause, and requests focus for its view on resume. For fragment open and close
 * transactions it picks slide animations from a per-instance direction. The dependency component
 * is built on demand by getComponent, which needs an attached activity, so subclasses call it from
 * onCreate or later, as WebFragment does.
 */
package in.thebase.base.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import in.thebase.base.R;

import app.di2.FragmentInjector;
import app.di2.FragmentModule;

import app.core.FragmentContext;

import app.deeplink.AppUtils;

public abstract class BaseFragment extends Fragment {
    /**
     * Set only when the host context implements FragmentListener and cleared in onDetach, so every
     * use checks it for null.
     */
    protected FragmentListener listener;
    @Deprecated
    protected FragmentContext logger;

    /**
     * Cache for getComponent; null until the first call.
     */
    private FragmentInjector component;
    /**
     * Set after super.onResume() and cleared after super.onPause(), so it is true only between those two
     * calls of this class.
     */
    protected boolean resumed = false;
    /**
     * Private, and no code in this class assigns it, so every instance animates with the
     * fromBottom resources.
     */
    private AnimationDirection animationDirection = AnimationDirection.fromBottom;

    /**
     * Only Default, fromBottom, fromRight and fromRightToLeft have branches in onCreateAnimation;
     * fromTop, fromLeft and fromLeftToRight fall through to the framework default.
     */
    public enum AnimationDirection {
        Default,
        fromBottom,
        fromTop,
        fromRight,
        fromLeft,
        fromRightToLeft,
        fromLeftToRight
    }

    /**
     * Async callbacks check this before they show dialogs, so late results are dropped once isDetached()
     * is true or getActivity() is null.
     */
    protected boolean isFragmentUnavailable() {
        return isDetached() || getActivity() == null;
    }

    protected void notifyVisibility(boolean visible) {
        if (listener != null) {
            listener.onVisibilityChanged(visible);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof FragmentListener) {
            listener = (FragmentListener) context;
        }
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Default skips the custom resources entirely.
        if (animationDirection == AnimationDirection.Default) {
            return super.onCreateAnimation(transit, enter, nextAnim);
        }
        getView();
        // Open and close transactions map to the same resources. For example, fromRight uses
        // slide_in_left to enter and slide_out_right to exit, while fromRightToLeft uses
        // slide_out_left to exit.
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                if (animationDirection == AnimationDirection.fromBottom) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
                }
                else if (animationDirection == AnimationDirection.fromRight) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
                }
                else if (animationDirection == AnimationDirection.fromRightToLeft) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
                }
            }
            else {
                if (animationDirection == AnimationDirection.fromBottom) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_down);
                }
                else if (animationDirection == AnimationDirection.fromRight) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
                }
                else if (animationDirection == AnimationDirection.fromRightToLeft) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
                }
            }
        }
        else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                if (animationDirection == AnimationDirection.fromBottom) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_up);
                }
                else if (animationDirection == AnimationDirection.fromRight) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
                }
                else if (animationDirection == AnimationDirection.fromRightToLeft) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_left);
                }
            }
            else {
                if (animationDirection == AnimationDirection.fromBottom) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_down);
                }
                else if (animationDirection == AnimationDirection.fromRight) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
                } else if (animationDirection == AnimationDirection.fromRightToLeft) {
                    return AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_left);
                }
            }
        }

        // Reached for transit values other than open or close, and for directions without a
        // branch.
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared after the framework detach, so goBack and notifyVisibility become no-ops rather
        // than calling a detached activity.
        listener = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        View view = getView();
        // Focus is requested only when getView() returns a view.
        if (view != null) {
            view.requestFocus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Empty hook that subclasses may override.
     */
    protected void injectTo(Class<? extends BaseFragment> fragmentClass) {}

    /**
     * Built once on the first call, from the activity component obtained through getActivity() plus a
     * FragmentModule for this fragment, and reused after that.
     */
    @NonNull
    public FragmentInjector getComponent() {
        if (component == null) {
            // Passes getActivity() to AppUtils, so calling this before attach hands it a null
            // activity.
            component = AppUtils.getActivityComponent(getActivity())
                                .createFragmentComponent(new FragmentModule(this));
        }
        return component;
    }

    /**
     * Does nothing when the host did not implement FragmentListener.
     */
    protected void goBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    /**
     * Contract the host activity implements to receive back requests and visibility changes.
     */
    public interface FragmentListener {
        void onBack();
        void onVisibilityChanged(boolean visible);
    }


}
