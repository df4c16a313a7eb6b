/*
 * Converts MembershipMemberResponse to and from a JSON object with an optional "is_member"
 * boolean. fromJson tracks in mask0 whether the key was read. If it was, the primary constructor
 * receives the value, including a null. If it was not, a cached reflective constructor taking the
 * value, the mask and a marker applies the declared default of null.
 */
package com.jaltavia.cart.models

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

public class MembershipMemberResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MembershipMemberResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_member")

  private val isMemberAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMember")

  @Volatile
  private var constructorRef: Constructor<MembershipMemberResponse>? = null

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("MembershipMemberResponse").append(')') }

  override fun fromJson(reader: JsonReader): MembershipMemberResponse {
    var isMember: Boolean? = null
    // Bit 0 set means isMember was not read. For {"is_member": true} the mask becomes -2 and the
    // primary constructor is used.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          isMember = isMemberAdapter.fromJson(reader)
          mask0 = mask0 and -2
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      return MembershipMemberResponse(
        isMember = isMember,
      )
    } else {
      // Looked up on the first call that lacks the key, then reused from the volatile field.
      val localConstructor: Constructor<MembershipMemberResponse> = this.constructorRef ?:
          MembershipMemberResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
        isMember,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MembershipMemberResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_member")
    isMemberAdapter.toJson(writer, value_.isMember)
    writer.endObject()
  }
}
