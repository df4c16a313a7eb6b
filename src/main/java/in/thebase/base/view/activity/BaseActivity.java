/*
 * Abstract activity base that ties together dependency injection, the toolbar, an optional
 * animated menu pane and event-bus error reporting. onCreate injects fields, listens for
 * back-stack changes, builds the menu pane and registers on the event bus, and onDestroy reverses
 * these steps. The resumed flag, set in onResume and cleared in onPause, gates back presses and
 * every event handler, so toasts and dialogs appear only in the foreground. The toolbar is rebuilt
 * through setupToolbar when content is set, a fragment attaches or the back stack shrinks.
 * openMenuPane and closeMenuPane flip menuPaneOpen and drive one animator whose update listener
 * moves the pane.
 */
package in.thebase.base.view.activity;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import in.thebase.base.R;
import in.thebase.base.view.fragment.BaseFragment;
import in.thebase.base.view.widget.CustomSearchField;
import in.thebase.base.view.widget.DispFrameLayout;

import analytics.AnalyticsManager;

import app.fcm.AnalyticsLogger;

import app.deeplink.AppLog;
import app.deeplink.EventBusHelper;
import app.deeplink.MaintenanceGate;
import app.deeplink.ToastHelper;

import app.core.AppControl;
import app.core.FragmentContext;
import app.core.ScreenMetrics;

import app.decoration.BaseItemAdapter;
import app.decoration.ItemListController;
import app.decoration.ItemListeners;

import app.di2.ActivityComponent;
import app.di2.ActivityHolder;
import app.di2.ActivityInjector;
import app.di2.ComponentOwner;

import app.dialogs.LoginDialogFragment;
import app.dialogs.MaintenanceDialogFragment;

import app.favoritefolder2.FavoriteFolderInputNameDialogFragment;

import app.navigation.AppNavigator;

import app.notify.ToolbarController;

import app.belrenix.CommonTextHolder;

import app.analytics3.ScreenEvent;

import app.search.result.SearchListener;

import app.shop.items.SubjectItem;

import adapters.ClickListenerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity
		extends AppCompatActivity
		implements FragmentManager.OnBackStackChangedListener, BaseFragment.FragmentListener,
		DialogInterface.OnDismissListener {

	protected final static int baseLayoutRes =
			R.layout.activity_base;
	protected final static int baseNavBorderLayoutRes =
			R.layout.activity_base_with_navigation_bar_border;
	protected final static int noToolbarLayoutRes =
			R.layout.activity_no_toolbar;
	protected static final int fragmentContainerId =
			R.id.fragment_base;

	/**
	 * These fields are assigned from outside through the BaseActivityAccessor setters and stay
	 * null until that happens.
	 */
	protected ScreenMetrics drawerController;
	protected AnalyticsManager secondaryHelper;
	protected AnalyticsLogger auxController;
	protected MaintenanceGate progressState;
	protected AppNavigator webController;
	protected ToolbarController toolbarController;
	private boolean started = false;
	/**
	 * Non-null only when setupMenuPane found the animated pane view; every menu-pane method treats
	 * null as "no pane".
	 */
	private ValueAnimator menuPaneAnimator;

	protected static Intent createIntent(Context ctx, Class<? extends BaseActivity> clazz) {
		return new Intent(ctx, clazz);
	}

	/**
	 * The no-argument Handler posts to the current thread's looper; after the delay in
	 * milliseconds the whole process is killed, not just this activity.
	 */
	private void runDelayed(long delay) {
		(new Handler()).postDelayed(AppControl::killProcess, delay);
	}

	private boolean hasBackStack() {
		return hasBackStackEntries(getSupportFragmentManager());
	}

	protected void showCloseIcon() {
		if (toolbarController == null) return;
		toolbarController.setNavigationIcon(
				R.drawable.ic_tool_close,
				backClickListener);
	}

	protected void setupSearchField(String query, String hint,
									boolean clear,
									boolean hasMic,
									CustomSearchField.SearchListener searchListener,
									SearchListener searchStartListener) {
		if (toolbarController == null) return;
		toolbarController.showSearch(
				query, hint, clear, hasMic, searchListener, searchStartListener);
	}

	public void setToolbarTitle(String title) {
		if (toolbarController == null) return;
		toolbarController.setTitleText(title);
	}

	/**
	 * Besides setting the elevation, this installs a state list animator whose single entry has an
	 * empty state set. That entry matches every state, so view state changes keep the chosen
	 * value. For example, z false holds the elevation at 0.
	 */
	protected void setToolbarElevation(boolean z) {
		final Toolbar topBar;
		View _topBar = findViewById(R.id.toolbar);
		if (_topBar == null) return;
		topBar = (Toolbar) _topBar;

		float elevation = 0.0f;
		if (z) {
			elevation = getResources()
					.getDimension(R.dimen.toolbar_elevation);
		}
		topBar.setElevation(elevation);
		StateListAnimator animator = new StateListAnimator();
		animator.addState(new int[0],
				ObjectAnimator.ofFloat(topBar, "elevation", elevation));
		topBar.setStateListAnimator(animator);
	}

	/**
	 * menuPaneOpen is not involved here; the maintenance flag on progressState admits only the
	 * first call, so repeated events show one dialog. The flag is set before show, and show can
	 * throw IllegalStateException, which is only logged.
	 */
	public synchronized void showErrorDialog(FragmentManager fm, String url) {
		if (progressState.isShowingMaintenance()) return;
		progressState.setShowingMaintenance(true);
		DialogFragment dialog =
				MaintenanceDialogFragment.newInstance(url);
		try {
			dialog.show(fm,
					dialog.getClass().getName());
		} catch (IllegalStateException e) {
			AppLog.logFatal(e);
		}
	}

	@Override
	public void onAttachFragment(Fragment f) {
		super.onAttachFragment(f);
		updateToolbarFor(f);
	}

	/**
	 * Holds the previous back-stack size, so onBackStackChanged can tell a pop from a push.
	 */
	private int lastBackStackCount = 0;

	@Override
	public void onBackStackChanged() {
		FragmentManager fm =
				getSupportFragmentManager();
		int count = fm.getBackStackEntryCount();
		// The toolbar is refreshed only when entries were popped, for the fragment now in the
		// container; pushes already refresh it through onAttachFragment. Example: going from 2
		// entries to 1 refreshes, going from 1 to 2 does not.
		if (lastBackStackCount > count) {
			Fragment last = fm
					.findFragmentById(fragmentContainerId);
			if (last != null) {
				updateToolbarFor(last);
			}
		}
		lastBackStackCount = count;
	}

	@Override
	public void onBack() {
		if (isFinishing()) return;
		finish();
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface) {
	}

	@Override
	public void onVisibilityChanged(boolean b) {
	}

	/**
	 * Returns true only when it actually starts closing, which lets onBackPressed consume the
	 * press.
	 */
	protected boolean closeMenuPane() {
		if (menuPaneAnimator == null) return false;
		if (!menuPaneOpen) return false;
		menuPaneOpen = false;
		menuPaneAnimator.reverse();
		return true;
	}

	protected boolean hasMenuPane() {
		return false;
	}

	/**
	 * Kills the process after 500 ms; used when an error event carries no URL to show.
	 */
	public void scheduleFinish() {
		runDelayed(500L);
	}

	private static boolean hasBackStackEntries(FragmentManager fm) {
		return fm.getBackStackEntryCount() > 0;
	}

	protected ActivityComponent getApplicationComponent() {
		return ((ComponentOwner) getApplication()).getComponent();
	}

	/**
	 * Creates the injector lazily and keeps it. The Application must implement ComponentOwner, or
	 * the cast in getApplicationComponent throws ClassCastException.
	 */
	@NonNull
	public ActivityInjector getActivityComponent() {
		if (activityComponent == null) {
			activityComponent = getApplicationComponent()
					.createActivityInjector(new ActivityHolder(this));
		}
		return activityComponent;
	}

	protected boolean resumed = false;
	/**
	 * Each animation frame reads the current animated value and offsets the pane relative to the
	 * screen size from drawerController. When the value equals 0.0, the menu pane's visibility
	 * follows menuPaneOpen, so a reversed close ends with the pane GONE.
	 */
	private final ValueAnimator.AnimatorUpdateListener menuPaneUpdateListener =
			new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator valueAnimator) {
					if (menuPaneAnimator == null) return;
					DispFrameLayout paneAnim =
							(DispFrameLayout) findViewById(R.id.menu_pane_anim);
					View pane = findViewById(R.id.menu_pane);
					if (paneAnim == null) return;
					float f = (float) valueAnimator.getAnimatedValue();
					paneAnim.setOffsetX(f, drawerController.getScreenWidth());
					paneAnim.setOffsetY(f, drawerController.getScreenHeight());
					if (f == 0.0f) {
						pane.setVisibility(menuPaneOpen ? View.VISIBLE : View.GONE);
					}
				}
			};

	protected Fragment getCurrentFragment() {
		FragmentManager fm =
				getSupportFragmentManager();
		return fm.findFragmentById(fragmentContainerId);
	}

	protected SubjectItem getMenuItem(int position) {
		return null;
	}

	protected void onMenuItemSelected(int code) {
	}

	/**
	 * Presses are ignored while the activity finishes or is not resumed; an open menu pane is
	 * closed first and consumes the press.
	 */
	@Override
	public void onBackPressed() {
		if (isFinishing()) return;
		if (!resumed) return;
		if (closeMenuPane()) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration configuration) {
		// Sends a ScreenEvent for landscape or portrait; any other orientation sends nothing.
		switch (configuration.orientation) {
			case Configuration.ORIENTATION_LANDSCAPE:
				new ScreenEvent().setPortrait(false).build().send();
				break;
			case Configuration.ORIENTATION_PORTRAIT:
				new ScreenEvent().setPortrait(true).build().send();
				break;
			default:
				break;

		}
		super.onConfigurationChanged(configuration);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onConnectTimeOutMainActivity(EventBusHelper.CloseEvent event) {
		// The bus delivers on the main thread, but the toast is shown only while the activity is
		// in the foreground.
		if (!resumed) return;
		ToastHelper.showStringRes(this, R.string.error_network);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		AppLog.logWarning("onCreate");
		super.onCreate(bundle);
		// Injection runs right after super.onCreate and before the calls below, which can use
		// injected fields such as the toolbar controller.
		getActivityComponent().injectBaseActivity(this);
		FragmentManager fm =
				getSupportFragmentManager();
		fm.addOnBackStackChangedListener(this);
		// This does nothing unless a subclass overrides hasMenuPane to return true, because the
		// default returns false.
		setupMenuPane();
		setToolbarElevation(true);
		EventBusHelper.registerSafely(this);
	}

	@Override
	protected void onDestroy() {
		AppLog.logWarning("onDestroy");
		// Unregistering first stops bus events from arriving while the activity is being torn
		// down.
		EventBusHelper.unregisterSafely(this);
		super.onDestroy();
		if (toolbarController != null) {
			toolbarController.disposeSubscriptions();
			toolbarController = null;
		}
		if (menuPaneAnimator != null) {
			// Removing the listeners stops the update callback from touching views after
			// destruction.
			menuPaneAnimator.removeAllUpdateListeners();
			menuPaneAnimator = null;
		}
		FragmentManager fm =
				getSupportFragmentManager();
		fm.removeOnBackStackChangedListener(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMaintenanceMainActivity(EventBusHelper.UrlEvent event) {
		if (!resumed) return;
		// An empty or null URL shows a toast and kills the process after 500 ms; otherwise the
		// maintenance dialog opens with that URL.
		if (TextUtils.isEmpty(event.getUrl())) {
			ToastHelper.showStringRes(this, R.string.error_maintenance);
			scheduleFinish();
		} else {
			showErrorDialog(getSupportFragmentManager(), event.getUrl());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
	}

	@Override
	protected void onRestoreInstanceState(Bundle bundle) {
		super.onRestoreInstanceState(bundle);
	}

	@Override
	protected void onResume() {
		AppLog.logWarning("onResume");
		super.onResume();
		resumed = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowErrorMessage(EventBusHelper.ToastEvent event) {
		if (!resumed) return;
		String message = event.getMessage();
		if (message == null || message.isEmpty()) {
			ToastHelper.showStringRes(this, R.string.error_unknown_text);
		} else {
			ToastHelper.showText(this, message);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onShowErrorWeb(EventBusHelper.WebUrlEvent event) {
		if (!resumed) return;
		// Without an injected web controller, the event is dropped.
		if (webController == null) return;
		if (TextUtils.isEmpty(event.getUrl())) {
			ToastHelper.showStringRes(this, R.string.error_fatal);
			scheduleFinish();
		} else {
			webController.showInfoFragment(
					event.getUrl());
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		started = true;
	}

	@Override
	protected void onStop() {
		super.onStop();
		started = false;
	}

	public ToolbarController getToolbarController() {
		return toolbarController;
	}

	protected void setupMenuPane() {
		// The menu pane is built only for subclasses that report having one, and each view lookup
		// is skipped when the current layout lacks that view.
		if (!hasMenuPane()) return;
		FragmentContext context =
				new FragmentContext(this);
		View _paneView = findViewById(R.id.menu_pane);
		if (_paneView != null) {
			_paneView.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							closeMenuPane();
						}
					});
		}
		DispFrameLayout _paneAnimView =
				findViewById(R.id.menu_pane_anim);
		if (_paneAnimView != null) {
			menuPaneAnimator = (ValueAnimator) AnimatorInflater
					.loadAnimator(this, R.animator.menu_pane);
			menuPaneAnimator.setTarget(_paneAnimView);
			menuPaneAnimator.addUpdateListener(menuPaneUpdateListener);
		}
		RecyclerView _listView = findViewById(R.id.menu_recycler);
		final ItemListController pane;
		if (_listView != null) {
			pane = new ItemListController(this,
					_listView, new LinearLayoutManager(this));
			// Items are requested by position starting at 0 until getMenuItem returns null. A
			// subclass that answers positions 0 to 2 and returns null at 3 adds three items; the
			// default returns null at 0, so the list stays empty.
			int position = 0;
			BaseItemAdapter adapter =
					new ClickListenerAdapter(
							context, menuItemClickListener);
			// collect menu items until the subclass returns null
			while (true) {
				SubjectItem value = getMenuItem(position);
				if (value == null) break;
				adapter.getItems()
						.add(value);
				++position;
			}
			pane.setAdapter(adapter);
		}
	}

	@Override
	public void setContentView(int layout) {
		super.setContentView(layout);
		// The toolbar is attached after the layout is inflated, so the controller can find the
		// toolbar view.
		setupToolbar(toolbarController);
	}

	public void replaceFragment(Fragment fragment) {
		if (isFinishing()) return;
		FragmentManager fm =
				getSupportFragmentManager();
		FragmentTransaction transaction =
				fm.beginTransaction();
		transaction.replace(
				fragmentContainerId, fragment,
				fragment.getClass().getSimpleName());
		// A transaction joins the back stack only when the stack already has entries. With an
		// empty stack, the replacement cannot be undone by popping.
		if (hasBackStack()) {
			transaction.addToBackStack(null);
		}
		try {
			// commit can throw IllegalStateException, for example after state is saved; the
			// exception is logged and the replacement is dropped.
			transaction.commit();
		} catch (IllegalStateException e) {
			AppLog.logFatal(e);
		}
	}

	protected void setBackButtonVisible(boolean z) {
		if (toolbarController == null) return;
		if (z) {
			toolbarController.setNavigationIcon(
					R.drawable.ic_tool_back,
					backClickListener);
		} else {
			// Hiding the icon clears it on the toolbar view directly, without going through the
			// controller.
			View _topBar = findViewById(R.id.toolbar);
			if (_topBar != null) {
				((Toolbar) _topBar).setNavigationIcon(null);
			}
		}
	}

	private ActivityInjector activityComponent;

	protected void updateToolbarFor(@NonNull Fragment fragment) {
		// These two dialog fragments are skipped, so attaching them leaves the current toolbar
		// untouched.
		if (fragment instanceof LoginDialogFragment) return;
		if (fragment instanceof FavoriteFolderInputNameDialogFragment) return;
		if (toolbarController == null) return;
		setupToolbar(toolbarController);
	}

	private boolean menuPaneOpen = false;

	protected boolean openMenuPane() {
		if (menuPaneAnimator == null) return false;
		if (menuPaneOpen) return false;
		menuPaneOpen = true;
		menuPaneAnimator.start();
		return true;
	}

	protected void setupToolbar(ToolbarController controller) {
		if (controller == null) return;
		// The toolbar is cleared before attaching, so that a repeated setup does not stack up
		// state from a previous fragment.
		controller.clearToolbar();
		controller.attachToolbar();
	}

	private final View.OnClickListener menuItemClickListener =
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The item comes from the view tag stored under
					// CommonTextHolder.commonTextTagKey. The pane starts closing before the
					// subclass handles the selection.
					SubjectItem value = (SubjectItem) view
							.getTag(CommonTextHolder.commonTextTagKey);
					closeMenuPane();
					onMenuItemSelected(value.getId());
				}
			};

	protected View.OnClickListener backClickListener =
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Routes through onBackPressed, so the toolbar button obeys the same resumed
					// and menu-pane rules as the hardware back key.
					onBackPressed();
				}
			};
}
