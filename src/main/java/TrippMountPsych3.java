/**
 * A fixed mountain of nine deep valleys, in yellow and blue.
 */
public class TrippMountPsych3 extends TrippMount {

	public TrippMountPsych3() {
		// 3600 vertices, radius 1.5, jmax 72, trig 1, depth 0.8, height 5.
		super(3600, 1.5, 72, 9, 1, 0.8, 5, ColorConstants.yellow, ColorConstants.blue);
	}
}
