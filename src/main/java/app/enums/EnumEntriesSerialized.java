package app.enums;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesSerialized<E extends Enum<E>> implements Serializable {

	private static final long serialVersionUID = 0;

	public final Class<E> enumClass;

	private Object readResolve() {
		E[] constants = enumClass.getEnumConstants();
		Intrinsics.checkNotNullExpressionValue(constants, "c.enumConstants");
		return new EnumEntries<E>(constants);
	}

	public EnumEntriesSerialized(E[] entries) {
		Intrinsics.checkNotNullParameter(entries, "entries");
		// The array's component type is the enum class, such as Color for a Color[].
		Class<?> cls = entries.getClass().getComponentType();
		Intrinsics.checkNotNull(cls);
		this.enumClass = (Class<E>) cls;
	}
}
