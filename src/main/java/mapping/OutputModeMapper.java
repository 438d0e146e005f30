package mapping;

public final class OutputModeMapper {

    /**
     * An unboxed enum value (1-based) to its ordinal.
     */
    public static int ordinal(int value) {
        return value - 1;
    }
}
