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
import dependency.RepositoryDependency;
import favorite.FavoriteItemsAllRepository;

/**
 * Supplies RepositoryHolder by passing eleven dependencies to AppModule.provideAccountRepository.
 * This class does nothing beyond resolving them and forwarding them.
 */
public final class RepositoryHolderFactory implements rf.c_2 {
  private final AppModule module;

  private final yp.a_2<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider;

  private final yp.a_2<TorsaLorRepository> torsaLorRepositoryProvider;

  private final yp.a_2<RepositoryDependency> repositoryDependencyProvider;

  private final yp.a_2<SearchRepository> searchRepositoryProvider;

  private final yp.a_2<ReviewApi> reviewApiProvider;

  private final yp.a_2<TermsOfServiceRepository> termsOfServiceRepositoryProvider;

  private final yp.a_2<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider;

  private final yp.a_2<SignOutRepository> signOutRepositoryProvider;

  private final yp.a_2<LawDataStore> lawDataStoreProvider;

  private final yp.a_2<PaymentMethodRepository> paymentMethodRepositoryProvider;

  private final yp.a_2<GarviVioRepository> garviVioRepositoryProvider;

  /**
   * The constructor, create, provide and get all list the eleven dependencies in one fixed order.
   * Adding or removing one means changing all four and AppModule.provideAccountRepository
   * together.
   */
  public RepositoryHolderFactory(AppModule module, yp.a_2<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider,
      yp.a_2<TorsaLorRepository> torsaLorRepositoryProvider, yp.a_2<RepositoryDependency> repositoryDependencyProvider,
      yp.a_2<SearchRepository> searchRepositoryProvider, yp.a_2<ReviewApi> reviewApiProvider,
      yp.a_2<TermsOfServiceRepository> termsOfServiceRepositoryProvider,
      yp.a_2<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider,
      yp.a_2<SignOutRepository> signOutRepositoryProvider, yp.a_2<LawDataStore> lawDataStoreProvider,
      yp.a_2<PaymentMethodRepository> paymentMethodRepositoryProvider,
      yp.a_2<GarviVioRepository> garviVioRepositoryProvider) {
    // Only references are stored. None of the eleven providers is asked for a value during
    // construction.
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
   * Static entry that takes the providers in the constructor's order and returns a new factory.
   */
  public static RepositoryHolderFactory create(AppModule module,
      yp.a_2<FavoriteItemsAllRepository> favoriteItemsAllRepositoryProvider,
      yp.a_2<TorsaLorRepository> torsaLorRepositoryProvider, yp.a_2<RepositoryDependency> repositoryDependencyProvider,
      yp.a_2<SearchRepository> searchRepositoryProvider, yp.a_2<ReviewApi> reviewApiProvider,
      yp.a_2<TermsOfServiceRepository> termsOfServiceRepositoryProvider,
      yp.a_2<OrderHistoryDetailRepository> orderHistoryDetailRepositoryProvider,
      yp.a_2<SignOutRepository> signOutRepositoryProvider, yp.a_2<LawDataStore> lawDataStoreProvider,
      yp.a_2<PaymentMethodRepository> paymentMethodRepositoryProvider,
      yp.a_2<GarviVioRepository> garviVioRepositoryProvider) {
    return new RepositoryHolderFactory(module, favoriteItemsAllRepositoryProvider, torsaLorRepositoryProvider, repositoryDependencyProvider, searchRepositoryProvider, reviewApiProvider, termsOfServiceRepositoryProvider, orderHistoryDetailRepositoryProvider, signOutRepositoryProvider, lawDataStoreProvider, paymentMethodRepositoryProvider, garviVioRepositoryProvider);
  }

  /**
   * This method is static, so a caller that already holds all eleven instances can get a
   * RepositoryHolder without a factory object.
   */
  public static RepositoryHolder provide(AppModule module,
      FavoriteItemsAllRepository favoriteItemsAllRepository,
      TorsaLorRepository torsaLorRepository, RepositoryDependency repositoryDependency,
      SearchRepository searchRepository, ReviewApi reviewApi,
      TermsOfServiceRepository termsOfServiceRepository,
      OrderHistoryDetailRepository orderHistoryDetailRepository,
      SignOutRepository signOutRepository, LawDataStore lawDataStore,
      PaymentMethodRepository paymentMethodRepository,
      GarviVioRepository garviVioRepository) {
    // ReviewApi and LawDataStore sit among the repositories in the argument list. Their positions
    // must stay where the module method expects them.
    return rf.b_2.e(module.provideAccountRepository(favoriteItemsAllRepository, torsaLorRepository, repositoryDependency, searchRepository, reviewApi, termsOfServiceRepository, orderHistoryDetailRepository, signOutRepository, lawDataStore, paymentMethodRepository, garviVioRepository));
  }

  @Override
  public RepositoryHolder get() {
    // Every call resolves all eleven providers in argument order, left to right, before the module
    // is called. None of the results are kept here.
    return provide(module, favoriteItemsAllRepositoryProvider.get(), torsaLorRepositoryProvider.get(), repositoryDependencyProvider.get(), searchRepositoryProvider.get(), reviewApiProvider.get(), termsOfServiceRepositoryProvider.get(), orderHistoryDetailRepositoryProvider.get(), signOutRepositoryProvider.get(), lawDataStoreProvider.get(), paymentMethodRepositoryProvider.get(), garviVioRepositoryProvider.get());
  }
}
