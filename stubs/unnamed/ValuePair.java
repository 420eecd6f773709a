// Stand-in: kotlin.Pair under the name PeerRadar calls it by.
package unnamed;

public class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
