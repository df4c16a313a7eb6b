/*
 * Lets Retrofit turn enum parameters into strings through EnumValueResolver.getEnumValue; for
 * non-enum types it returns null, so Retrofit tries its other converter factories.
 */
package in.thebase.base.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import app.net.retrofit.EnumValueResolver;

public class EnumRetrofitConverterFactory extends Converter.Factory {
    @Override
    public Converter<?, String> stringConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return type instanceof Class && ((Class) type).isEnum()
            ? (value) -> EnumValueResolver.getEnumValue((Enum) value)
            : null;
    }
}
