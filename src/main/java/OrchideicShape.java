/*
 * Builds one shell-shaped surface from a grid of ytimes rings by xmax points, using the grid,
 * arrays and geometry builders it inherits. create first copies valleyMax into both curve fields
 * and then, depending on type, builds plain or coloured geometry; both builders depend on setXYZ
 * and createColors here. setXYZ reads the loop fields j and k, so it must be called inside the
 * ring and point loops. The setters change Thickness, colorZ, straight and adjustConst and must be
 * called before create to affect the result.
 */
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class OrchideicShape extends LeafShape {

	int curve12;
	int curve22;
	int Petals;
	/**
	 * Exponent applied to the absolute sine and cosine terms in setXYZ; larger values sharpen the
	 * lobes.
	 */
	double grade;
	double adjustConst;
	double colorZ;
	boolean straight;

	public OrchideicShape(int _ytimes, int _xmax, float _radie, float _adjust,
			double _radieMin, float _radieAjust, int _turnMin, int _valleyMax,
			int _Thickness, double _grade) {
		super(_ytimes, _xmax, _radie, _adjust, _radieMin, _radieAjust, _turnMin,
				_valleyMax, _Thickness);
		grade = _grade;
		adjustConst = 1;
		colorZ = 1;
		straight = false;
	}// end

	protected void setThickness(int thickness) {
		Thickness = thickness;
	}

	protected void setcolorZ(double _colorZ) {
		colorZ = _colorZ;
	}

	protected void setstraight(boolean _straight) {
		straight = _straight;
	}

	protected void setadjustConst(double _adjustConst) {
		adjustConst = _adjustConst;
	}

	public void create(Color3f c1, Color3f c2, int type, int formula) {// no
																		// vertexGeometry
		createCurve();
		// Types 1, 4, 9, 10 and 11 take the plain builder; every other type takes the coloured
		// builder.
		if (type == 1 || type == 4 || type == 10 || type == 9 || type == 11)
			setGeometry(CreateGeometry(c1, c2, formula, type));
		else
			setGeometry(CreateColorGeometry(c1, c2, formula, type));
	}// end method

	private void createCurve() {
		curve1 = valleyMax;
		curve2 = valleyMax;
	}

	public void createColors(Color3f c1, Color3f c2) {
		int n = 0;
		Point3f tempP1 = null;
		float temp[] = new float[3];
		for (j = 0; j < ytimes; j++)
			for (k = 0; k < xmax; k++) {
				tempP1 = coords[n];
				tempP1.get(temp);
				// The colour band comes from the height: with colorZ 1 and z 0.25, zone is
				// (int)2.5 = 2, which gives c2; with z 0.35, zone is 3, which gives c1.
				int zone = (int) ((colorZ * 10) * temp[2]);// thisis the
															// multiplykator for
															// shadow (x,y ok
															// also)
				if (straight == true) {
					// In straight mode the vertex index replaces the height, so the colours cycle
					// c1, c2, c2 along the strip.
					zone = n;
				}
				if (zone % 3 == 0) { // for normal/mesh colorGeometry
					// The guard is needed because the grid has ytimes*xmax points, which can be
					// more than the N colour slots.
					if (n < N)
						colors[n] = c1;
				} else if (zone % 3 == 1) {
					if (n < N)
						colors[n] = c2;
				} else {
					if (n < N)
						colors[n] = c2;
				}// end if
				n++;
			}// end k

		// Any slot still null falls back to c1, so colors holds no null when
		// handed to the geometry.
		for (n = 0; n < N; n++) {
			if (colors[n] == null)
				colors[n] = c1;
		}
	}

	public void setXYZ(int formula) {
		double Y1 = 0;
		double Y2 = 0;
		double Y12 = 0;
		double cosk = Math.cos((2.0f * Math.PI * k / xmax));
		double sink = Math.sin((2.0f * Math.PI * k / xmax));
		double xy = (2.0f * Math.PI * k * curve1 / xmax);
		// Both lobe terms use the same angle 2πk/xmax, scaled by curve2 here and curve1 below. At
		// k = 0, Y1 is 1 and Y2 is 0, so Y12 is 1.
		Y2 = Math.pow(Math.abs((Math.sin(2.0f * Math.PI * k * curve2
				/ xmax))), grade);
		Y1 = Math.pow(Math.abs((Math.cos(xy))), grade);
		Y12 = Y2 + Y1;
		// The radius follows a full sine over the rings, so it is negative for rings past ytimes/2
		// and the points end up mirrored through the axis.
		radie = (radieAjust * Math.sin((2.0f * Math.PI * j / ytimes)));

		// This equals radie*adjust*cosk*(Y12+Thickness). At k = 0 that gives x =
		// radie*adjust*(1+Thickness) and y = 0.
		x = (radie * adjust * cosk * Y12 + Thickness * radie * adjust * cosk);
		y = (radie * adjust * sink * Y12 + Thickness * radie * adjust * sink);
		z = adjustConst * (Math.abs(x) + Math.abs(y));
	}

} // end class
