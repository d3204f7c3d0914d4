/**
 * A fixed mountain of three valleys that reach its axis, in cyan and magenta.
 */
public class TrippMountPsych10 extends TrippMount {

	public TrippMountPsych10() {
		// 3600 vertices, radius 1.5, jmax 72, trig 2, depth 1.0, height 4.
		super(3600, 1.5, 72, 3, 2, 1.0, 4, ColorConstants.cyan, ColorConstants.magenta);
	}
}
