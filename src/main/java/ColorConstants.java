/*
 * Holds the eight RGB colors whose channels are each 0 or 1 as shared static constants; the ring
 * builder takes magenta and cyan as its two patch colors.
 */
import javax.vecmath.Color3f;

class ColorConstants {

	// Predefined RGB colors.
	static public final Color3f red 		= new Color3f(1.0f, 0.0f, 0.0f);
	static public final Color3f green 		= new Color3f(0.0f, 1.0f, 0.0f);
	static public final Color3f blue 		= new Color3f(0.0f, 0.0f, 1.0f);
	static public final Color3f yellow 	= new Color3f(1.0f, 1.0f, 0.0f);
	static public final Color3f cyan   	= new Color3f(0.0f, 1.0f, 1.0f);
	static public final Color3f magenta 	= new Color3f(1.0f, 0.0f, 1.0f);
	static public final Color3f white  	= new Color3f(1.0f, 1.0f, 1.0f);
	static public final Color3f black  	= new Color3f(0.0f, 0.0f, 0.0f);
}
