// Stand-in: material3's button colours under the type name NearbyUi gives CardKt.cardColors (see
// ButtonColorSet).
package unnamed;

public interface BorderStroke {
}
