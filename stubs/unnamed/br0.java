// Stand-in: kotlin.Result.Failure under its obfuscated name (the failed outcome of runCatching).
package unnamed;

public final class br0 extends Failure {
    public br0(Throwable exception) {
        super(exception);
    }
}
