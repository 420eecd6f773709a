// Stand-in: a node setter (see l9) under the name EventLogLambda calls it by; a shared name, it also holds
// kotlin.text's startsWith, as NearbyUi calls it.
package unnamed;

public interface Scanners extends l9 {
    static boolean startsWith(String text, String prefix) {
        return kotlin.text.StringsKt.startsWith(text, prefix, false);
    }
}
