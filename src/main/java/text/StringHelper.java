/*
 * Appends a value and then one end character to the builder, and returns the builder's whole text.
 */
package text;

/**
 * Shared string building steps.
 */
public final class StringHelper {

	public static String appendAndToString(StringBuilder sb, String value, char end) {
		sb.append(value);
		sb.append(end);
		return sb.toString();
	}
}
