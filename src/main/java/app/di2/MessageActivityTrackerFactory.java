/*
 * Yields a MessageActivityTracker from the module's no-argument provideOneTimeNoticeStore and
 * passes the result through Preconditions.checkNotNull.
 */
package app.di2;

import app.chat.message.MessageActivityTracker;
import app.inject.provider.Factory;
import app.inject.provider.Preconditions;

public final class MessageActivityTrackerFactory implements Factory<MessageActivityTracker> {
  private final AppModule module;

  public MessageActivityTrackerFactory(AppModule module) {
    this.module = module;
  }

  /**
   * The factory holds only the module, so each call is a direct module call with no provider
   * lookups.
   */
  @Override
  public MessageActivityTracker get() {
    return provideMessageActivityTracker(module);
  }

  public static MessageActivityTrackerFactory create(AppModule module) {
    return new MessageActivityTrackerFactory(module);
  }

  public static MessageActivityTracker provideMessageActivityTracker(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideOneTimeNoticeStore());
  }
}
