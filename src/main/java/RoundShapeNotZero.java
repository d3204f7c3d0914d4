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
 * A separate copy of RoundShape. The period here is at least turnMin+1, and only one formula is
 * used.
 */
public class RoundShapeNotZero extends Shape3D {


    // Variables for the Form
    GeometryArray ts;
    int ytimes; // number of circles ie. number of y values
    Appearance appearance;

    int N; // maximum number of vertices
    int xmax; // number of points per circle

    int turnMin;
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

    public RoundShapeNotZero(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust , int _turnMin ) {
        super();
        
        turnMin = _turnMin;
        ytimes = _ytimes;
        adjust = _adjust;
        N = _N;
        radieMin = _radieMin;
        radieAjust = _radieAjust;

        xmax = N / ytimes;
        radie = _radie;

        PolygonAttributes polygonAttributes = new PolygonAttributes();
        polygonAttributes.setCullFace(PolygonAttributes.CULL_NONE);

        appearance = new Appearance();
        appearance.setPolygonAttributes(polygonAttributes);
        setAppearance(appearance);
        // mod is drawn once in the constructor. Unlike in RoundShape, create does not draw it
        // again.
        setMod();
    }

    public void setMod() {
        
        int times;
        // times runs from 1 to 39, so mod runs from turnMin+1 to turnMin+39.
        times =  ((int) (39*Math.random()+1));  
        
        // A turnMin that makes mod zero gives NaN coordinates, because both j%0 and division by
        // zero are NaN for doubles.
        mod = turnMin + times  ;
    }

    public void setXYZ(int formula) {

        double incr = 0, constant = 0;
        // The formula argument is ignored, and every call uses the plain ring tube.
        double jm = j%mod;
        
        radie = (radieMin+ (radieAjust*(Math.sin ((2*Math.PI)*jm/mod)))) ;
        x = radie * adjust * Math.sin((2 * Math.PI) * k / xmax);
        y = radie * adjust * Math.cos((2 * Math.PI) * k / xmax);
        z = adjust * j;
       
    }

    public Appearance getAppearance() { return appearance; }

    public void create(Color3f c1, Color3f c2, int type, int formula) {
        
        // Types 5 and 6 go to the coloured builder here, and so become point clouds with colour.
        if (type == 1 || type ==4 ) {
              setGeometry(CreateGeometry(c1, c2, formula,  type ) );
        } else {
            setGeometry(CreateColorGeometry(c1, c2, formula, type));
        }
    }
  
     public Geometry CreateGeometry(Color3f c1, Color3f c2, int formula,  int type  ) {
        int xmaxDubbled = 2 * xmax;  //find the nr of points per 2 circles
        int  coordUp, coordDown, l, coordFill;
        
        if (type == 0) {
            colors = new Color3f[N]; // Create color array    
        }
        
        coords = new Point3f[N]; // Create coord array
        int[] stripCounts = { N };  // connect all points in one strip
         // Create triangle strip and assigning coordinates
        l=0;
        
        for ( j = 0; j < ytimes  ; j++ ) { // for loop for height circles
            
            for (k = 0; k < xmax ; k++ ) { // for loop for each circle
                setXYZ(formula);
                if ( j % 2 == 0 ) { //j%2  j is an even number     
                    if ( j==0)  coordDown = (int)(j*xmaxDubbled+2*k);
                    else   coordDown = (int)(j*xmaxDubbled+ 2*k -xmaxDubbled +j);
                   // The same interleaving as in RoundShape. Even rings take the lower slots and
                   // are also written again one double ring further on.
                   if (coordDown < N)  coords[coordDown] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                   if ((coordDown+xmaxDubbled ) <N && j>0)   coords[(coordDown + xmaxDubbled)] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust); 
                } else {
                    coordUp = (int)(j*xmaxDubbled+2*k -(xmaxDubbled-1)+(j-1));
                    if (coordUp < N )   coords[coordUp] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                    if ( (coordUp+xmaxDubbled) < N) coords[(coordUp + xmaxDubbled)] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                }
            }
        }
        
        
              
        // Fill up the corrds between the circles 
        for (int g = 0; g < N; g++) {
            // The fill slot at 2*xmax+(2*xmax+1)*g is shared with the pair that comes before it.
            coordFill = xmaxDubbled + (xmaxDubbled + 1) * g;
            if(coordFill<N ) coords[coordFill] = coords[coordFill-xmaxDubbled];
        }
        
        // Replace any coords that were never set
        for (int s = 0; s < N ;  s++ ) {
            if( coords[s]== null) coords[s] = new Point3f(0.0f, 0.5f, 0.0f);
        }
   
        // create the geometry and returning it, a Line Array for type 4
        if ( type ==0) ts = new TriangleStripArray(N,  GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts  );
        else if (type ==4)  ts = new LineStripArray(N,  GeometryArray.COORDINATES , stripCounts  );
        else     ts = new TriangleStripArray(N,  GeometryArray.COORDINATES , stripCounts  );
        
      
        if (type ==0) {
            createColors(c1,c2);
            ts.setColors(0, colors); 
        }
        ts.setCoordinates(0, coords); 
        
        return ts;
    }

     public void setColors(Color3f[] colors_) {
        colors= colors_;
    }

// Create color array
        public void createColors(Color3f c1, Color3f c2){
            int n;
            // colors must hold at least N entries, or this loop throws.
            for ( n=0; n<N ;  n++) {
                    if (n%2 ==0 ) colors[n] = c1;
                    else colors[n]= c2;
            }
        } 
        
    public Geometry CreateColorGeometry(Color3f c1, Color3f c2, int formula, int type ) {
        colors = new Color3f[N]; // Create color array    
            
        coords = new Point3f[N]; // Create coord array

        int [] stripCounts = { N };  // connect all points in one strip
        
        int xmaxDubbled = 2 * xmax;  //find the nr of points per 2 circles

         // Create triangle strip and assigning coordinates
        int coordUp, coordDown, l, coordFill;
        l=0;
         
        for ( j = 0; j < ytimes  ; j++ ) { // for loop for height circles
            
            for (k = 0; k < xmax ; k++ ) { // for loop for each circle
                setXYZ(formula);
                if ( j % 2 == 0 ) { //j%2  j is an even number     
                    if ( j==0)  coordDown = (int)(j*xmaxDubbled+2*k);
                    else   coordDown = (int)(j*xmaxDubbled+ 2*k -xmaxDubbled +j);
                   if (coordDown < N)  coords[coordDown] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                   if ((coordDown+xmaxDubbled ) <N && j>0)   coords[(coordDown + xmaxDubbled)] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust); 
                } else {
                    coordUp = (int)(j*xmaxDubbled+2*k -(xmaxDubbled-1)+(j-1));
                    if (coordUp < N )   coords[coordUp] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                    if ( (coordUp+xmaxDubbled) < N) coords[(coordUp + xmaxDubbled)] = new Point3f( (float)x*adjust, (float)y*adjust , (float)z*adjust);
                }
            }
        }
              
        // Fill up the corrds between the circles 
        for (int g = 0; g < N ; g++) {
            coordFill = xmaxDubbled + (xmaxDubbled + 1) * g;
            if(coordFill<N) coords[coordFill] = coords[coordFill-xmaxDubbled];
        }
        
        // Replace any coords that were never set
        for (int s = 0; s < N ;  s++ ) {
            // Any slot still null becomes a point at (0, 0.5, 0), so that all N vertices can be
            // passed on.
            if( coords[s]== null) coords[s] = new Point3f(0.0f, 0.5f, 0.0f);
        }
   
        createColors(c1, c2);
        
        // Create a colored TriangleStripArray or PointArray object 
        if ( type ==0)  ts = new TriangleStripArray(N,   GeometryArray.COORDINATES| GeometryArray.COLOR_3, stripCounts  );
        else   ts = new PointArray(N , GeometryArray.COORDINATES | GeometryArray.COLOR_3  );
        ts.setCoordinates(0, coords);
        ts.setColors(0, colors); 
        
        return ts;

    }

    /**
     * Returns the live array, which is replaced on every create.
     */
    public Point3f[]  getHJ() {
        return coords;
    }
    
public GeometryArray getGeometryArray() {
    return ts;
}
}
