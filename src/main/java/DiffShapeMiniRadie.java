import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.max;
import static java.lang.Math.min;
import static java.lang.Math.sin;

/**
 * DiffShape with a minimum radius: the tan-based functions 5 and 6 hold the radius at radieMin or
 * more, as function 7 holds it at 2, so their spikes never turn the tube inside out.
 */
public class DiffShapeMiniRadie extends DiffShape {

	/**
	 * radieMin_ is the floor that setXYZ holds the tan functions 5 and 6 to.
	 */
	public DiffShapeMiniRadie(int N_, int ytimes_, float radie_, float adjust_, double radieMin_, float radieAjust_) {
		super(N_, ytimes_, radie_, adjust_, radieMin_, radieAjust_);
	}

	public void setXYZ(int fun) {
		super.setXYZ(fun);
		// Functions 5 and 6 are only corrected when DiffShape left the radius below radieMin.
		// Every other function and radius passes through unchanged.
		if ((fun == 5 || fun == 6) && radie < radieMin) {
			radie = radieMin;
			// This puts the point back on the circle of radius radie*adjust. For example, 4.5 *
			// 0.63 = 2.835 from the axis.
			x = radie*adjust*sin(2*PI * k / xmax);
			y = radie*adjust*cos(2*PI * k / xmax);
			// function 6 keeps x and y within the square [-8, 8]
			if (fun == 6) {
				x = max(-8, min(8, x));
				y = max(-8, min(8, y));
			}
		}
	}
}
