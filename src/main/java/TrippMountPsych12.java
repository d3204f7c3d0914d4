/**
 * A fixed spire of sixteen shallow valleys, in green and red.
 */
public class TrippMountPsych12 extends TrippMount {

	public TrippMountPsych12() {
		// 3600 vertices, radius 2, jmax 36, trig 1, depth 0.3, height 8.
		super(3600, 2, 36, 16, 1, 0.3, 8, ColorConstants.green, ColorConstants.red);
	}
}
