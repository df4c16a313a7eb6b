/*
 * Single static setter that assigns the terms-of-service repository into TermsFragment's
 * package-visible field.
 */
package app.inject.members;

import app.client2.TermsOfServiceRepository;

import in.thebase.base.contents.settings.TermsFragment;

public final class SettingsSubInjector {
  public static void injectShopSettings(TermsFragment instance, TermsOfServiceRepository repository) {
    instance.repository = repository;
  }
}
