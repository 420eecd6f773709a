// Stand-in: Compose's IndicationNodeFactory under the name the files call it by.
package unnamed;

public interface g10 extends c10 {
}
