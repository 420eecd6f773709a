// Stand-in: kotlin.Result.Failure under the name the files call it by (the failed outcome of runCatching).
package unnamed;

public final class br0 extends Failure {
    public br0(Throwable exception) {
        super(exception);
    }
}
