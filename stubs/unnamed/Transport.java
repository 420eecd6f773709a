// Stand-in: the base type of BaseSettings.apply.
package unnamed;

public interface Transport {
}
