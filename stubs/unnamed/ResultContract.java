// Stand-in for the two ActivityResultContracts the app uses: 0 = RequestMultiplePermissions (input String[],
// result Map<String, Boolean>), 1 = StartActivityForResult (input Intent, result LaunchResult).
package unnamed;

public final class ResultContract {
    public final int kind;

    public ResultContract(int kind) {
        this.kind = kind;
    }
}
