/*
 * Checks EnumEntries as a List over TimeUnit's seven constants: it equals the plain list, finds
 * indexes, refuses another enum's constant, reports index and size when out of range, and comes
 * back from Java serialisation as an EnumEntries equal to the original.
 */
package app.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class EnumEntriesTest {

	private final EnumEntries<TimeUnit> entries = new EnumEntries<TimeUnit>(TimeUnit.values());

	@Test
	public void listsTheEntriesAndSerialisesAsTheEnumClass() throws Exception {
		assertEquals(Arrays.asList(TimeUnit.values()), entries);
		// SECONDS is the fourth constant, after the three sub-second units, and appears only once,
		// so both its first and last index are 3.
		assertEquals(3, entries.indexOf(TimeUnit.SECONDS));
		assertEquals(3, entries.lastIndexOf(TimeUnit.SECONDS));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(entries);
		Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertTrue(read instanceof EnumEntries);
		assertEquals(entries, read);
	}

	@Test
	public void rejectsConstantsOfAnotherEnumAndIndexesOutOfRange() {
		assertFalse(entries.contains(Thread.State.RUNNABLE));
		assertEquals(-1, entries.indexOf(Thread.State.RUNNABLE));
		try {
			// Index 7 equals the size, which makes it the first index past the end.
			entries.get(7);
			fail();
		} catch (IndexOutOfBoundsException e) {
			assertEquals("index: 7, size: 7", e.getMessage());
		}
	}
}
