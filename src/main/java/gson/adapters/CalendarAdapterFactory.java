/*
 * Gson factory that hands one shared adapter to exactly Calendar and GregorianCalendar. It
 * declines every other type by returning null, so Gson moves on to its next factory.
 */
package gson.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.reflect.TypeToken;

public final class CalendarAdapterFactory implements TypeAdapterFactory {

    public final Class calendarType = Calendar.class;

    public final Class gregorianType = GregorianCalendar.class;

    public final TypeAdapter adapter;

    public CalendarAdapterFactory(TypeAdapter<Calendar> adapter) {
        this.adapter = adapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();
        // The classes are compared by identity, so subclasses do not match. A field typed
        // GregorianCalendar gets the adapter, but one typed as another Calendar subclass does not.
        return (rawType == calendarType || rawType == gregorianType)
                ? (TypeAdapter<T>) adapter
                : null;
    }

    @Override
    public String toString() {
        return "Factory[type="
                + calendarType.getName()
                + "+"
                + gregorianType.getName()
                + ",adapter=" + adapter
                + "]";
    }

}
