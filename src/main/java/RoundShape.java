import javax.media.j3d.Appearance;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.LineStripArray;
import javax.media.j3d.PointArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * Shape3D that lays ytimes rings of xmax points each into one strip of N vertices, with a radius
 * that swells and shrinks along the height.
 */
public class RoundShape extends Shape3D {

    
    // Variables for the Form
    GeometryArray ts;
    int ytimes; // number of circles ie. number of y values
    Appearance appearance;
    int N; // maximum number of vertices
    int xmax; // number of points per circle

    float adjust; // used to adjust the x and y.
    float radieAjust; // used to adjust radie and minimum radiecreates the waves.
    double radie; // creates the waves.

    double raise; // not used
    double z, x, y;
    double radieMin; // used to change the minimum radie.
    double mod; // creates part of the wave.
    double k, j; // interator

    Point3f[] coords; // coords for 3D creation

    protected Color3f[] colors; // colors for 3D creation

    public RoundShape(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust) {
        super();

        ytimes = _ytimes;
        adjust = _adjust;
        N = _N;
        radieMin = _radieMin;
        radieAjust = _radieAjust;

        // Integer division: xmax is 0 when ytimes is larger than N, and ytimes of 0 throws
        // ArithmeticException. For N=300 and ytimes=15, xmax is 20.
        xmax = N / ytimes;

        radie = _radie;

        PolygonAttributes polygonAttributes = new PolygonAttributes();
        // Culling is off so that both faces of the open tube stay visible from inside and from
        // outside.
        polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);

        appearance = new Appearance();
        appearance.setPolygonAttributes(polygonAttributes);
        setAppearance(appearance);
    }

    /**
     * Picks the wave period once per create call, so every ring of one geometry shares it.
     */
    public void setMod() {
        int times;
        // times is a whole number from 1 to 7, which gives mod a value of 10, 15, ..., up to 40.
        times = (int) ((Math.random() * 7) + 1);

        mod = 5 + (times * 5);
    }

    public void setXYZ(int formula) {

        double incr = 0, constant = 0;

        // j goes round modulo mod, so radie repeats every mod rings. With mod=10 and j=13, jm is
        // 3.
        double jm = j % mod;

        
        // Each formula reads the fields j and k as the current ring and point. A formula of 100,
        // or one above 102, leaves x, y, z and radie as they were from the previous call.
        if (formula < 100) {
            // radie swings between radieMin-radieAjust and radieMin+radieAjust, so it goes
            // negative when radieAjust is larger than radieMin.
            radie = (radieMin + (radieAjust * (Math.sin((2 * Math.PI) * jm / mod))));
            x = radie * adjust * Math.sin((2 * Math.PI) * k / xmax);
            y = radie * adjust * Math.cos((2 * Math.PI) * k / xmax);             
            z = adjust * j;
        } else if (formula == 101) {
            radie = (radieMin + (radieAjust * (Math.sin((2 * Math.PI) * jm / mod))));
            // The extra sine of the ring index flattens the shape onto z=0 and scales x once per
            // full pass of ytimes rings.
            x = radie * adjust * Math.sin((2 * Math.PI) * k / xmax)* Math.sin((2 * Math.PI) * j / ytimes);
            y = radie * adjust * Math.cos((2 * Math.PI) * k / xmax);
            z = 0.0;
        
        } else if (formula == 102) {
            radie = (radieMin + (radieAjust * (Math.sin((2 * Math.PI) * jm / mod))));
            // j / ytimes is a double division in radians without 2π, so the centre drifts slowly
            // along a circle as j grows.
            x = radie * adjust * (Math.sin((2 * Math.PI) * k / xmax)+Math.sin( j / ytimes));
            y = radie * adjust * (Math.cos((2 * Math.PI) * k / xmax)+Math.cos( j / ytimes));             
            z = adjust * j;
        }

    }

    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * setMod runs first, so every call draws a new wave period and rebuilds the geometry.
     */
    public void create(Color3f c1, Color3f c2, int type, int formula) {
        setMod();
        if (type == 1 || type == 4 || type == 5 || type == 6) {
            setGeometry(CreateGeometry(c1, c2, formula, type));
        } else {
            setGeometry(CreateColorGeometry(c1, c2, formula, type));
        }
    }

    /**
     * Here type 0 never arrives through create, which sends only types 1, 4, 5 and 6. Because of
     * that, the colour branches run only on a direct call.
     */
    public Geometry CreateGeometry(Color3f c1, Color3f c2, int formula, int type) {
        int xmaxDubbled = 2 * xmax;  //find the nr of points per 2 circles
        int coordUp, coordDown, l, coordFill;

        if (type == 0) {
            colors = new Color3f[N]; // Create color array    
        }

        // A new array on every call, which replaces whatever array getHJ returned earlier.
        coords = new Point3f[N]; // Create coord array

        int[] stripCounts = {N};  // connect all points in one strip

        // Create triangle strip and assigning coordinates
        l = 0;

        for (j = 0; j < ytimes; j++) { // for loop for height circles

            for (k = 0; k < xmax; k++) { // for loop for each circle
                setXYZ(formula);
                // Even rings go to even slots and odd rings to the slots in between, so the strip
                // zigzags between neighbouring rings. Each point is written both at its own slot
                // and at the slot one double ring further on, which lets ring j also pair with
                // ring j+1.
                if (j % 2 == 0) { //j%2  j is an even number     
                    if (j == 0) {
                        coordDown = (int) (j * xmaxDubbled + 2 * k);
                    } else {
                        // The +j term moves each later pair of rings by one slot, which leaves
                        // room for the fill slot between pairs. For xmax=10, j=2 and k=0,
                        // coordDown is 22.
                        coordDown = (int) (j * xmaxDubbled + 2 * k - xmaxDubbled + j);
                    }
                    if (coordDown < N) {
                        coords[coordDown] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    // The duplicate is skipped for ring 0, so the first ring shows up only once at
                    // the start.
                    if (coordDown + xmaxDubbled < N && j > 0) {
                        coords[(coordDown + xmaxDubbled)] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                } else {
                    // For xmax=10, j=1 and k=0, coordUp is 1, which interleaves with ring 0 at
                    // slot 0.
                    coordUp = (int) (j * xmaxDubbled + 2 * k - (xmaxDubbled - 1) + (j - 1));
                    if (coordUp < N) {
                        coords[coordUp] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if (coordUp + xmaxDubbled < N) {
                        coords[(coordUp + xmaxDubbled)] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }
        }

        // Fill up the corrds between the circles 
        for (int g = 0; g < N; g++) {
            // Fill slots sit every 2*xmax+1 entries, starting at 2*xmax. Each one copies the
            // vertex one double ring back, which joins the pairs with a degenerate triangle. For
            // xmax=10 these are slots 20, 41 and 62.
            coordFill = xmaxDubbled + (xmaxDubbled + 1) * g;
            if (coordFill < N) {
                // The fill shares the same Point3f object rather than making a copy.
                coords[coordFill] = coords[coordFill - xmaxDubbled];
            }
        }

        // Replace any coords that were never set
        for (int s = 0; s < N; s++) {
            if (coords[s] == null) {
                // Every slot is filled with some point, because the array must be complete before
                // setCoordinates is called.
                coords[s] = new Point3f(0.0f, 0.5f, 0.0f);
            }
        }

        // create the geometry and returning it
        if (type == 0) {
            // stripCounts {N} gives a single strip covering all N vertices.
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES
                    | GeometryArray.COLOR_3, stripCounts);
        } else if (type == 4) {
            // create a Line Array
            ts = new LineStripArray(N, GeometryArray.COORDINATES, stripCounts);
        } else {

            ts = new TriangleStripArray(N, GeometryArray.COORDINATES, stripCounts);
        }

        if (type == 0) {
            createColors(c1, c2);
            // Colours are set only when COLOR_3 is in the format, because setting them on a format
            // without colour would be rejected.
            ts.setColors(0, colors);
        }
        ts.setCoordinates(0, coords);

        return ts;
    }

    public void setColors(Color3f[] colors_) {
        colors = colors_;
    }

    // Create color array
    public void createColors(Color3f c1, Color3f c2) {
        // Colours alternate per vertex, so neighbouring rings in the strip take c1 and c2 in turn.
        // The colors array must already hold N entries.
        int n;
        for (n = 0; n < N; n++) {
            if (n % 2 == 0) {
                colors[n] = c1;
            } else {
                colors[n] = c2;
            }
        }
    }

    public Geometry CreateColorGeometry(Color3f c1, Color3f c2, int formula, int type) {
        // Every type except 1, 4, 5 and 6 ends up here, so every output carries per-vertex colour.
        colors = new Color3f[N]; // Create color array    

        coords = new Point3f[N]; // Create coord array

        int[] stripCounts = {N};  // connect all points in one strip

        int xmaxDubbled = 2 * xmax;  //find the nr of points per 2 circles

        // Create triangle strip and assigning coordinates
        int coordUp, coordDown, l, coordFill;
        l = 0;

        for (j = 0; j < ytimes; j++) { // for loop for height circles

            for (k = 0; k < xmax; k++) { // for loop for each circle
                setXYZ(formula);
                if (j % 2 == 0) { //j%2  j is an even number     
                    if (j == 0) {
                        coordDown = (int) (j * xmaxDubbled + 2 * k);
                    } else {
                        coordDown = (int) (j * xmaxDubbled + 2 * k - xmaxDubbled + j);
                    }
                    if (coordDown < N) {
                        coords[coordDown] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if (coordDown + xmaxDubbled < N && j > 0) {
                        coords[(coordDown + xmaxDubbled)] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                } else {
                    coordUp = (int) (j * xmaxDubbled + 2 * k - (xmaxDubbled - 1) + (j - 1));
                    if (coordUp < N) {
                        coords[coordUp] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if (coordUp + xmaxDubbled < N) {
                        coords[(coordUp + xmaxDubbled)] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }
        }

        // Fill up the corrds between the circles 
        for (int g = 0; g < N; g++) {
            coordFill = xmaxDubbled + (xmaxDubbled + 1) * g;
            if (coordFill < N) {
                coords[coordFill] = coords[coordFill - xmaxDubbled];
            }
        }

        // Replace any coords that were never set
        for (int s = 0; s < N; s++) {
            if (coords[s] == null) {
                coords[s] = new Point3f(0.0f, 0.5f, 0.0f);
            }
        }

        createColors(c1, c2);

        // Create a colored TriangleStripArray or PointArray object 
        if (type == 0) {
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES
                    | GeometryArray.COLOR_3, stripCounts);
        } else {

            // Any type other than 0 draws the same vertices as separate points.
            ts = new PointArray(N, GeometryArray.COORDINATES
                    | GeometryArray.COLOR_3);
        }

        ts.setCoordinates(0, coords);
        ts.setColors(0, colors);

        return ts;
    }

    /**
     * Returns the live array, so any change made by the caller shows up in the next setCoordinates
     * call.
     */
    public Point3f[] getHJ() {
        return coords;
    }

    public GeometryArray getGeometryArray() {
        return ts;
    }
}
