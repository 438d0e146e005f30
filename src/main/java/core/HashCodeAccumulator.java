package core;

/**
 * Builds a hash code from a series of values, each folded into result by multiplying by 37.
 */
public final class HashCodeAccumulator {

	public int result = 17;

	public HashCodeAccumulator appendFlag(boolean value) {
		result = result * 37 + (value ? 0 : 1);
		return this;
	}

	public HashCodeAccumulator appendObject(Object value) {
		result = result * 37 + (value == null ? 0 : value.hashCode());
		return this;
	}

	public HashCodeAccumulator appendInt(int value) {
		result = result * 37 + value;
		return this;
	}
}
