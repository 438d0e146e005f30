/*
 * Presents a fixed array of enum constants as a read-only list. Lookups go by the element's
 * ordinal rather than a scan. The list serializes through EnumEntriesSerialized, which rebuilds it
 * from the enum class.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.jvm.internal.Intrinsics;

import util.StringConcat;

/**
 * Describes a list of enum item definitions, which is used to
 * abstract the number of elements of an enum type as well as retrieval
 * of each element by its ordinal value.
 */
public final class EnumEntries<T extends Enum<T>> extends AbstractList<T> implements Serializable {

	public final T[] elements;

	/**
	 * Only the enum class is written, so deserialization rebuilds the list from that class's
	 * current constants.
	 */
	private Object writeReplace() {
		return new EnumEntriesSerialized(elements);
	}

	@Override public int getSize() {
		return this.elements.length;
	}

	@Override public final boolean contains(Object element) {
		if (!(element instanceof Enum))
			return false;
		Enum<?> enumElement = (Enum<?>) element;
		Intrinsics.checkNotNullParameter(enumElement, "element");
		int idx = enumElement.ordinal();
		T[] elements = this.elements;
		Intrinsics.checkNotNullParameter(elements, "<this>");
		// An ordinal outside the array yields null, and the identity check then fails, so
		// constants of a different enum of the same size are rejected unless they are the same
		// object.
		return (idx >= 0 && idx <= (elements.length - 1) ? elements[idx] : null) == enumElement;
	}

	@Override public final T get(int index) {
		T[] elements = this.elements;
		int i = elements.length;
		if (index < 0 || index >= i)
			throw new IndexOutOfBoundsException(StringConcat.concat("index: ", index, ", size: ", i));
		return elements[index];
	}

	@Override public final int indexOf(Object element) {
		if (!(element instanceof Enum))
			return -1;
		Enum<?> enumElement = (Enum<?>) element;
		Intrinsics.checkNotNullParameter(enumElement, "element");
		int index = enumElement.ordinal();
		T[] elements = this.elements;
		Intrinsics.checkNotNullParameter(elements, "<this>");
		// Returns the ordinal only when the slot holds this exact constant; otherwise it returns
		// -1.
		return (index >= 0 && index <= (elements.length - 1) ? elements[index] : null) == enumElement ? index : -1;
	}

	@Override public final int lastIndexOf(Object element) {
		if (!(element instanceof Enum))
			return -1;
		Enum<?> enumElement = (Enum<?>) element;
		Intrinsics.checkNotNullParameter(enumElement, "element");
		// Enum constants are unique in the array, so the last index equals the first.
		return indexOf(enumElement);
	}

	public EnumEntries(T[] entries) {
		this.elements = entries;
	}
}
