/*
 * Decodes JSON messages into WebMessage subtypes, chosen by their "type" field, such as "error" or
 * "sns_share_item". A type that is not registered decodes to WebMessage.Unknown instead of
 * failing. The adapter is built once per parser in init and reused by every parse call.
 */
package app.cart.mapper

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import `in`.thebase.base.cart.viewdata.json.WebMessage
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

class WebMessageParser {

    private val adapter: JsonAdapter<WebMessage>

    init {
        val factory = PolymorphicJsonAdapterFactory
            .of(WebMessage::class.java, "type")
            .withSubtype(WebMessage.Error::class.java, "error")
            .withSubtype(WebMessage.AppUserInheritCode::class.java, "app_user_inherit_code")
            .withSubtype(WebMessage.SnsShareItem::class.java, "sns_share_item")
            .withSubtype(WebMessage.Unavailable::class.java, "unavailable")
            .withSubtype(WebMessage.RequestFullScreen::class.java, "request_fullscreen")
            .withSubtype(WebMessage.ExitFullScreen::class.java, "exit_fullscreen")
            .withDefaultValue(WebMessage.Unknown)

        // The polymorphic factory is added before the Kotlin reflection factory, so Moshi consults
        // it first for WebMessage.
        adapter =
            Moshi.Builder()
                .add(factory)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(WebMessage::class.java)
    }

    internal fun parse(message: String): WebMessage? {
        return adapter.fromJson(message)
    }
}
