// Stand-in: the step type of BaseSettings.apply.
package unnamed;

public interface Scope {
}
