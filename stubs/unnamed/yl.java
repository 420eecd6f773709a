// Stand-in: kotlin.coroutines.Continuation under its obfuscated name (see Continuation).
package unnamed;

public interface yl extends Continuation {
}
