/**
 * A fixed steep mountain of twelve valleys, in yellow and magenta.
 */
public class TrippMountPsych9 extends TrippMount {

	public TrippMountPsych9() {
		// 3600 vertices, radius 3, jmax 36, trig 1, depth 0.8, height 7.
		super(3600, 3, 36, 12, 1, 0.8, 7, ColorConstants.yellow, ColorConstants.magenta);
	}
}
