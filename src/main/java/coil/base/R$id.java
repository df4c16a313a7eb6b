/*
 * Holds one view id constant, set in the static initializer.
 */
package coil.base;

public final class R$id {
  public static final int coil_request_manager;

  static {
    coil_request_manager = 2131296468;
  }

  private R$id() {
  }
}
