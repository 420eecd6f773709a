// A holder of several library members: appendAndBuild appends a value and a closing character and gives the string (outlined
// from toString); hashOf is the hash of an int value.
package unnamed;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    public static int hashOf(int value) {
        return Integer.hashCode(value);
    }
}
