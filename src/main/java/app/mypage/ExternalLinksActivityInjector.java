/*
 * Single static setter that assigns the remote config repository into ExternalLinksActivity's
 * package-visible field.
 */
package app.mypage;

import in.thebase.base.infra.repository.RemoteConfigRepository;
import in.thebase.base.others.ExternalLinksActivity;

public final class ExternalLinksActivityInjector {
  public static void setLinkRepository(ExternalLinksActivity instance, RemoteConfigRepository remoteConfigRepository) {
    instance.remoteConfigRepository = remoteConfigRepository;
  }
}
