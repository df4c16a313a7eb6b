/*
 * Gathers eleven dependencies (FavoriteItemsAllRepository, TorsaLorRepository,
 * RelatedWordRepository, SearchRepository, ReviewApi, TermsOfServiceRepository,
 * OrderHistoryDetailRepository, SignOutRepository, LawDataStore, PaymentMethodRepository and
 * GarviVioRepository) and hands them to AppModule.provideAccountRepository, which returns the
 * RepositoryHolder. Every dependency is held as a provider from construction, so nothing is built
 * until get() runs; get() then resolves all eleven and calls the static provide, the only place
 * the module is invoked. Because the module is called anew on each get() with fresh provider
 * results, whether holders share any repository depends on the providers passed in.
 */
package app.di2;

import app.client2.TermsOfServiceRepository;
import app.orderhistory.OrderHistoryDetailRepository;
import app.account.SignOutRepository;
import app.api.TorsaLorRepository;
import app.payment.PaymentMethodRepository;
import app.repository.RepositoryHolder;
import app.repository.SearchRepository;
import app.trend.GarviVioRepository;
import api.ReviewApi;
import base.law.LawDataStore;
import app.search.RelatedWordRepository;
import favorite.FavoriteItemsAllRepository;

public final class RepositoryHolderFactory implements dagger.internal.Factory {
  private final AppModule module;

  /**
   * Resolved first in get(), ahead of the other ten providers.
   */
  private final javax.inject.Provider<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider;

  private final javax.inject.Provider<TorsaLorRepository> torsaLorRepositoryProvider;

  /**
   * Supplies the RelatedWordRepository, passed third to provide and on to the module as
   * repositoryDependency.
   */
  private final javax.inject.Provider<RelatedWordRepository> repositoryDependencyProvider;

  private final javax.inject.Provider<SearchRepository> searchRepositoryProvider;

  /**
   * ReviewApi goes in fifth, between SearchRepository and TermsOfServiceRepository, in both
   * provide and the module call.
   */
  private final javax.inject.Provider<ReviewApi> reviewApiProvider;

  private final javax.inject.Provider<TermsOfServiceRepository> termsOfServiceRepositoryProvider;

  private final javax.inject.Provider<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider;

  private final javax.inject.Provider<SignOutRepository> signOutRepositoryProvider;

  /**
   * LawDataStore is the one data store among the inputs; it is the ninth argument.
   */
  private final javax.inject.Provider<LawDataStore> lawDataStoreProvider;

  private final javax.inject.Provider<PaymentMethodRepository> paymentMethodRepositoryProvider;

  private final javax.inject.Provider<GarviVioRepository> garviVioRepositoryProvider;

  /**
   * The constructor stores the module and the eleven providers without calling any of them, so
   * wiring the factory has no side effects on the dependencies.
   */
  public RepositoryHolderFactory(AppModule module, javax.inject.Provider<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider,
      javax.inject.Provider<TorsaLorRepository> torsaLorRepositoryProvider, javax.inject.Provider<RelatedWordRepository> repositoryDependencyProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider, javax.inject.Provider<ReviewApi> reviewApiProvider,
      javax.inject.Provider<TermsOfServiceRepository> termsOfServiceRepositoryProvider,
      javax.inject.Provider<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider,
      javax.inject.Provider<SignOutRepository> signOutRepositoryProvider, javax.inject.Provider<LawDataStore> lawDataStoreProvider,
      javax.inject.Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      javax.inject.Provider<GarviVioRepository> garviVioRepositoryProvider) {
    this.module = module;
    this.favoriteItemsAllRepositoryProvider = favoriteItemsAllRepositoryProvider;
    this.torsaLorRepositoryProvider = torsaLorRepositoryProvider;
    this.repositoryDependencyProvider = repositoryDependencyProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.reviewApiProvider = reviewApiProvider;
    this.termsOfServiceRepositoryProvider = termsOfServiceRepositoryProvider;
    this.orderHistoryDetailRepositoryProvider = orderHistoryDetailRepositoryProvider;
    this.signOutRepositoryProvider = signOutRepositoryProvider;
    this.lawDataStoreProvider = lawDataStoreProvider;
    this.paymentMethodRepositoryProvider = paymentMethodRepositoryProvider;
    this.garviVioRepositoryProvider = garviVioRepositoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply returns a new
   * factory.
   */
  public static RepositoryHolderFactory create(AppModule module,
      javax.inject.Provider<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider,
      javax.inject.Provider<TorsaLorRepository> torsaLorRepositoryProvider, javax.inject.Provider<RelatedWordRepository> repositoryDependencyProvider,
      javax.inject.Provider<SearchRepository> searchRepositoryProvider, javax.inject.Provider<ReviewApi> reviewApiProvider,
      javax.inject.Provider<TermsOfServiceRepository> termsOfServiceRepositoryProvider,
      javax.inject.Provider<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider,
      javax.inject.Provider<SignOutRepository> signOutRepositoryProvider, javax.inject.Provider<LawDataStore> lawDataStoreProvider,
      javax.inject.Provider<PaymentMethodRepository> paymentMethodRepositoryProvider,
      javax.inject.Provider<GarviVioRepository> garviVioRepositoryProvider) {
    return new RepositoryHolderFactory(module, favoriteItemsAllRepositoryProvider, torsaLorRepositoryProvider, repositoryDependencyProvider, searchRepositoryProvider, reviewApiProvider, termsOfServiceRepositoryProvider, orderHistoryDetailRepositoryProvider, signOutRepositoryProvider, lawDataStoreProvider, paymentMethodRepositoryProvider, garviVioRepositoryProvider);
  }

  /**
   * Parameters follow the module method's order exactly, since provide forwards them positionally;
   * adding a dependency means updating the field list, constructor, create, provide and get in the
   * same position.
   */
  public static RepositoryHolder provide(AppModule module,
      FavoriteItemsAllRepository favoriteItemsAllRepository,
      TorsaLorRepository torsaLorRepository, RelatedWordRepository repositoryDependency,
      SearchRepository searchRepository, ReviewApi reviewApi,
      TermsOfServiceRepository termsOfServiceRepository,
      OrderHistoryDetailRepository orderHistoryDetailRepository,
      SignOutRepository signOutRepository, LawDataStore lawDataStore,
      PaymentMethodRepository paymentMethodRepository,
      GarviVioRepository garviVioRepository) {
    // provideAccountRepository receives all eleven values, and its checked result is the
    // RepositoryHolder handed back.
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideAccountRepository(favoriteItemsAllRepository, torsaLorRepository, repositoryDependency, searchRepository, reviewApi, termsOfServiceRepository, orderHistoryDetailRepository, signOutRepository, lawDataStore, paymentMethodRepository, garviVioRepository));
  }

  @Override
  public RepositoryHolder get() {
    // Each provider's get() runs in argument order, FavoriteItemsAllRepository first and
    // GarviVioRepository last; if any provider throws, the ones after it are not requested and
    // provideAccountRepository is not called.
    return provide(module, favoriteItemsAllRepositoryProvider.get(), torsaLorRepositoryProvider.get(), repositoryDependencyProvider.get(), searchRepositoryProvider.get(), reviewApiProvider.get(), termsOfServiceRepositoryProvider.get(), orderHistoryDetailRepositoryProvider.get(), signOutRepositoryProvider.get(), lawDataStoreProvider.get(), paymentMethodRepositoryProvider.get(), garviVioRepositoryProvider.get());
  }
}
