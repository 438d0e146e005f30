/*
 * Checks two Gson type-adapter factories by registering each with a hand-written adapter and
 * converting values both ways. CalendarAdapterFactory must give its Calendar adapter to a
 * GregorianCalendar as well. TypeHierarchyAdapterFactory must write any CharSequence subtype with
 * its adapter, but fail when the adapter's read returns a type other than the one requested.
 */
package gson.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.Calendar;
import java.util.GregorianCalendar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import org.junit.Test;

public class AdapterFactoriesTest {

	@Test
	public void calendarFactoryServesCalendarAndGregorianCalendar() {
		// Writes a calendar as its epoch milliseconds and reads a JSON number back into a new
		// GregorianCalendar, so a time of 1000 is written as 1000.
		TypeAdapter<Calendar> millis = new TypeAdapter<Calendar>() {
			@Override
			public void write(JsonWriter out, Calendar value) throws IOException {
				out.value(value.getTimeInMillis());
			}

			@Override
			public Calendar read(JsonReader in) throws IOException {
				Calendar calendar = new GregorianCalendar();
				calendar.setTimeInMillis(in.nextLong());
				return calendar;
			}
		};
		Gson gson = new GsonBuilder().registerTypeAdapterFactory(new CalendarAdapterFactory(millis)).create();
		GregorianCalendar calendar = new GregorianCalendar();
		calendar.setTimeInMillis(1000);

		// toJson uses the runtime type GregorianCalendar, so this passes only if the factory also
		// serves that subclass.
		assertEquals("1000", gson.toJson(calendar));
		assertEquals(2000, gson.fromJson("2000", Calendar.class).getTimeInMillis());
	}

	@Test
	public void hierarchyFactoryServesSubtypesAndRejectsAReadOfAnotherType() {
		TypeAdapter<CharSequence> text = new TypeAdapter<CharSequence>() {
			@Override
			public void write(JsonWriter out, CharSequence value) throws IOException {
				out.value("text:" + value);
			}

			@Override
			public CharSequence read(JsonReader in) throws IOException {
				return in.nextString();
			}
		};
		Gson gson = new GsonBuilder()
				.registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(CharSequence.class, text)).create();

		assertEquals("\"text:ab\"", gson.toJson(new StringBuilder("ab")));
		try {
			gson.fromJson("\"ab\"", StringBuilder.class);
			fail();
		} catch (JsonSyntaxException e) {
			// The adapter's read returns a String rather than the requested StringBuilder, so the
			// factory's type check rejects it with this message.
			assertEquals("Expected a java.lang.StringBuilder but was java.lang.String", e.getMessage());
		}
	}
}
