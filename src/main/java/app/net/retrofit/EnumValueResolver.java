package app.net.retrofit;

import app.deeplink.AppLog;

import java.lang.reflect.Field;

import com.google.gson.annotations.SerializedName;

public class EnumValueResolver {
    public static <E extends Enum<E>> String getEnumValue(E e) {
        String jsonKey = null;
        try {
            Field field = e.getClass().getField(e.name());
            SerializedName keyAnnotation = field.getAnnotation(SerializedName.class);
            jsonKey = keyAnnotation.value();
        } catch (NoSuchFieldException x) {
            // 未定義
            AppLog.logError(x);
        }

        // Stays null when no field matches the constant's name, after the lookup failure has been
        // logged.
        return jsonKey;
    }
}
