/*
 * Holds two shared ScanConfig constants, each built with false and differing in number and
 * content.
 */
package unnamed;

public abstract class Presets {
	public static final ScanConfig primaryPreset = new ScanConfig(954879418, false, PresetContent.PRIMARY);
	public static final ScanConfig secondaryPreset = new ScanConfig(1918065384, false, PresetContent.SECONDARY);
}
