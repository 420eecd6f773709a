// Stand-in: kotlin.Pair under the name PeerRadar calls it by (kk0 is its obfuscated name).
package unnamed;

public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
