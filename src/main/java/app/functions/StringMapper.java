/*
 * Stateless one-argument Kotlin function that casts its input to String and returns
 * StringTransformer.transform.
 */
package app.functions;

import kotlin.jvm.functions.Function1;

final class StringMapper implements Function1 {
  public static final StringMapper INSTANCE = new StringMapper();

  public StringMapper() {}

  @Override
  public Object invoke(Object p0) {
    return StringTransformer.transform((String) p0);
  }
}
