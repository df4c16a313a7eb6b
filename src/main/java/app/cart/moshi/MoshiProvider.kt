/*
 * Holds one shared Moshi.Builder with the cart type adapters and a Moshi instance built lazily
 * from it. The first read of moshi calls MoshiAdapters.registerAdapters on that same builder and
 * then builds it, so adapters added to moshiBuilder before that read are included.
 */
package app.cart.moshi

import com.squareup.moshi.Moshi
import com.jaltavia.cart.infrastructure.BigDecimalAdapter
import com.jaltavia.cart.infrastructure.BigIntegerAdapter
import com.jaltavia.cart.infrastructure.ByteArrayAdapter
import com.jaltavia.cart.infrastructure.LocalDateAdapter
import com.jaltavia.cart.infrastructure.LocalDateTimeAdapter
import com.jaltavia.cart.infrastructure.OffsetDateTimeAdapter
import com.jaltavia.cart.infrastructure.URIAdapter
import com.jaltavia.cart.infrastructure.UUIDAdapter

public object MoshiProvider {
  /**
   * Builder with the cart adapters registered; further adapters are registered on it before the
   * Moshi instance is built.
   */
  @JvmStatic
  public val moshiBuilder: Moshi.Builder = Moshi.Builder()
      .add(OffsetDateTimeAdapter())
      .add(LocalDateTimeAdapter())
      .add(LocalDateAdapter())
      .add(UUIDAdapter())
      .add(ByteArrayAdapter())
      .add(URIAdapter())
      .add(BigDecimalAdapter())
      .add(BigIntegerAdapter());

  private val moshiProvider: Lazy<Moshi> = lazy {
    // This runs only once, on the first read of moshi. Instances built earlier from moshiBuilder,
    // such as ApiClient's default converter, skip this step.
    MoshiAdapters.registerAdapters(moshiBuilder)
    moshiBuilder.build();
  };

  @JvmStatic
  public val moshi: Moshi
    public get() {
      return moshiProvider.value;
    }
}
