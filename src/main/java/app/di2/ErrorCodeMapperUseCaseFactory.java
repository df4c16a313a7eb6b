/*
 * Supplies an ErrorCodeMapperUseCase built by AppModule.provideErrorCodeMapperUseCase from an
 * ErrorCodeMapperRepository. The repository provider is stored at construction and read on each
 * get(), which delegates to the static provide, the one place that calls the module. The
 * repository type it consumes is the same type ErrorCodeMapperRepositoryFactory produces, so this
 * is the last step of that chain.
 */
package app.di2;

import app.checkout.ErrorCodeMapperRepository;
import app.domain.ErrorCodeMapperUseCase;

public final class ErrorCodeMapperUseCaseFactory implements dagger.internal.Factory {
  private final AppModule module;

  private final javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider;

  public ErrorCodeMapperUseCaseFactory(AppModule module, javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider) {
    this.module = module;
    this.errorCodeMapperRepositoryProvider = errorCodeMapperRepositoryProvider;
  }

  public static ErrorCodeMapperUseCaseFactory create(AppModule module,
      javax.inject.Provider<ErrorCodeMapperRepository> errorCodeMapperRepositoryProvider) {
    return new ErrorCodeMapperUseCaseFactory(module, errorCodeMapperRepositoryProvider);
  }

  public static ErrorCodeMapperUseCase provide(AppModule module,
      ErrorCodeMapperRepository errorCodeMapperRepository) {
    return di.runtime.Preconditions.checkProvidesNotNull(module.provideErrorCodeMapperUseCase(errorCodeMapperRepository));
  }

  @Override
  public ErrorCodeMapperUseCase get() {
    return provide(module, errorCodeMapperRepositoryProvider.get());
  }
}
