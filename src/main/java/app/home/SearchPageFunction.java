/*
 * Captures the arguments of one home-screen composable call so it can be replayed. The constructor
 * stores nine dependencies, nine function values, the view model and three ints in public final
 * fields. invoke(composer, flags) passes all of them, in declaration order, followed by the
 * composer and flags, to HomeScreenKt.HomeScreenDelegate and returns its result.
 */
package app.home;

import app.api.TorsaLorRepository;

import app.domain.HistoryItemsUseCase;

import favorite.FavoriteItemsAllRepository;

import favorite2.FavoriteItemsRepository;

import in.thebase.base.infra.repository.FavoriteFolderRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import logging.AppLogger;

import app.navigation.AppNavigator;

import app.notify.SessionHelper;

import androidx.compose.runtime.Composer;

/**
 * Passes the captured arguments together with the composer on to the home screen.
 */
public final class SearchPageFunction implements Function2 {

    /**
     * The dependencies are captured once, so every invoke hands the delegate these same instances
     * even if newer ones have since been injected elsewhere.
     */
    public final HistoryItemsUseCase historyItemsUseCase;

    public final HomeRepository homeRepository;

    public final FavoriteItemsRepository favoriteItemsRepository;

    public final FavoriteFolderRepository favoriteFolderRepository;

    public final TorsaLorRepository torsaLorRepository;

    public final FavoriteItemsAllRepository favoriteItemsAllRepository;

    public final AppLogger appLogger;

    public final SessionHelper sessionHelper;

    public final AppNavigator appNavigator;

    public final Function0 firstAction;

    public final Function0 secondAction;

    public final Function1 firstCallback;

    public final Function1 secondCallback;

    public final Function0 thirdAction;

    public final Function1 thirdCallback;

    public final Function0 fourthAction;

    public final Function3 handler;

    public final Function1 fourthCallback;

    /**
     * Passed to the delegate after all the function values and before the three ints.
     */
    public final HomeViewModel homeViewModel;

    /**
     * The three ints are forwarded untouched as the last arguments ahead of the composer, and
     * nothing in this class reads them.
     */
    public final int changed;

    public final int changed1;

    public final int changed2;

    /**
     * Parameter order mirrors the delegate call. Several Function0 and Function1 values of the
     * same type sit next to each other, so a swapped pair still compiles and silently rewires
     * callbacks. Keep this order, the field order and invoke's argument list in step. Nulls are
     * stored without checks.
     */
    public SearchPageFunction(HistoryItemsUseCase historyItemsUseCase, HomeRepository homeRepository, FavoriteItemsRepository favoriteItemsRepository, FavoriteFolderRepository favoriteFolderRepository, TorsaLorRepository torsaLorRepository, FavoriteItemsAllRepository favoriteItemsAllRepository, AppLogger appLogger, SessionHelper sessionHelper, AppNavigator appNavigator, Function0 firstAction, Function0 secondAction, Function1 firstCallback, Function1 secondCallback, Function0 thirdAction, Function1 thirdCallback, Function0 fourthAction, Function3 handler, Function1 fourthCallback, HomeViewModel homeViewModel, int changed, int changed1, int changed2) {
        this.historyItemsUseCase = historyItemsUseCase;
        this.homeRepository = homeRepository;
        this.favoriteItemsRepository = favoriteItemsRepository;
        this.favoriteFolderRepository = favoriteFolderRepository;
        this.torsaLorRepository = torsaLorRepository;
        this.favoriteItemsAllRepository = favoriteItemsAllRepository;
        this.appLogger = appLogger;
        this.sessionHelper = sessionHelper;
        this.appNavigator = appNavigator;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdAction = thirdAction;
        this.thirdCallback = thirdCallback;
        this.fourthAction = fourthAction;
        this.handler = handler;
        this.fourthCallback = fourthCallback;
        this.homeViewModel = homeViewModel;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    /**
     * No state is kept between calls. Each invoke replays the stored values, so repeated
     * invocations differ only in the composer and flags passed in.
     */
    @Override
    public final Object invoke(Object composer, Object flags) {
        // The untyped arguments are cast to Composer and Integer. Invoking with any other types throws
        // ClassCastException before the delegate runs.
        return HomeScreenKt.HomeScreenDelegate(this.historyItemsUseCase, this.homeRepository, this.favoriteItemsRepository, this.favoriteFolderRepository, this.torsaLorRepository, this.favoriteItemsAllRepository, this.appLogger, this.sessionHelper, this.appNavigator, this.firstAction, this.secondAction, this.firstCallback, this.secondCallback, this.thirdAction, this.thirdCallback, this.fourthAction, this.handler, this.fourthCallback, this.homeViewModel, this.changed, this.changed1, this.changed2, (Composer) composer, (Integer) flags);
    }
}
