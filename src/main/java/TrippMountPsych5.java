/**
 * A fixed mountain of four valleys, in green and magenta.
 */
public class TrippMountPsych5 extends TrippMount {

	public TrippMountPsych5() {
		// 3600 vertices, radius 1.5, jmax 72, trig 1, depth 0.6, height 3.
		super(3600, 1.5, 72, 4, 1, 0.6, 3, ColorConstants.green, ColorConstants.magenta);
	}
}
