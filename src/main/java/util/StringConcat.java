package util;

/**
 * Joins the string forms of its parts, as Java string concatenation does.
 */
public final class StringConcat {

	public static String concat(Object... parts) {
		StringBuilder sb = new StringBuilder();
		for (Object part : parts) {
			sb.append(part);
		}
		return sb.toString();
	}
}
