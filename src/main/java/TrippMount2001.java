import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Shape3D;
import javax.media.j3d.TriangleFanArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/** 
 * A mountain-like shape built as a triangle fan with valleys around the y axis.
 * <p><b>TrippMount2001</b><br>
 */

public class TrippMount2001 extends Shape3D{
  /** The number of vertices used
   */
  int N;
  /** The radie 
   */
  double standardradie;
  /** The depth of the valleys around the "trippod"
   */
  double valleyDepth;
  /** The number of silces in the y-plane
   */
  int jmax;
  /** The height of every mountain
   */
  int height;
  /** The number of valleys around the yaxe
   */
  int valleys;
  /** If trig==1 then a cosine function is used, else sine is used.
   */
  int trig;

  /**
   * Geometry is stored here.
   */
  private TriangleFanArray tf;

  /**
   *  Number of strips and total number of vertices
   */
  protected int strips,totalN;
  /**
   * The number of vertices in each slice
   */
  protected int kmax;
  /**
   * Array containing colors.
   */
  protected Color3f colors[] ;

  /**
   * Constructor
   */
  public TrippMount2001(int detalj,
                        double sstandardradie,
                        int hjmax,
                        int vvalleys,
                        int ttrig,
                        double vvalleyDepth,
                        int hheight){

    // N is the vertex count of the single fan. N should be a multiple of hjmax, or the final
    // partial slice is never generated.
    N=detalj;
    standardradie=sstandardradie;
    jmax=hjmax;
    valleys=vvalleys;
    trig=ttrig;
    valleyDepth=vvalleyDepth;
    height=hheight;

    strips=1;
    totalN=strips*N;
    // kmax is the vertices per slice. For example, N=400 and jmax=20 gives 20. hjmax=0 throws
    // ArithmeticException.
    kmax=N/jmax;

}

  public void create(Color3f c1, Color3f c2){
    setGeometry(CreateGeometry(c1,c2));
  }
  public void setColors(Color3f colors_[]){
    colors=colors_;
  }

  public Geometry CreateGeometry(Color3f c1, Color3f c2) {
    colors=new Color3f[totalN];

		Point3f coords[] = new Point3f[totalN];
		int stripCounts[] = new int[] {N};

		double z=0.4f;
		double a=0;
    double x=0;
    double y=0;
    int l=0;
    double r=0;
    // jmax/20 is integer division, so any jmax below 20 makes relateheight 0. For example, jmax=40
    // and height=3 gives 3*2 = 6.
    double relateheight=height*(jmax/20);

    for (int j=0; j<jmax; j++) {
      for(int k=0; k<kmax; k++){
        // -j/20 is integer division, so y is 0 for j 0 to 19 and -1 for j 20 to 39. Radius and
        // height therefore change in whole steps every 20 slices, and all slices with j<20
        // collapse to the axis.
        y=-j/20;
        a=2 * Math.PI * k / kmax;
        if (trig==1) {
          // valleys sets how many dips go around one turn. A valleyDepth of 1 pulls the radius to
          // zero at each dip.
          r=y*standardradie*(1-valleyDepth*Math.cos((float)(a*valleys)));
        }
        else {
          r=y*standardradie*(1-valleyDepth*Math.sin((float)(a*valleys)));
        }
        z=r*Math.cos((float)a);
        x=r*Math.sin((float)a);
        y=y*height+relateheight;
        // This guard protects only the array. Indices beyond N are skipped, but with kmax*jmax at
        // or below N every slot is filled.
        if (l<N) {
          coords[l] = new Point3f((float)x, (float)y, (float)z);
        }

        l++;
      }
    }

		createColors(c1,c2);
		// The first coordinate is the fan's hub, and every later pair of vertices forms a triangle
		// with it.
		tf = new TriangleFanArray(totalN,GeometryArray.COORDINATES | GeometryArray.COLOR_3,stripCounts);
		tf.setCoordinates(0,coords);
		tf.setColors(0,colors);

    return tf;
  }

  public GeometryArray getGeometryArray() {
    return tf;
  }

 /**
   * Sets the height used when the geometry is created
   */
  public void setheight(int hheight){
    height=hheight;
  }
  /**
   * Alternates c1 and c2 by vertex index, starting with c1 at index 0. This must run after colors
   * is allocated in CreateGeometry.
   */
  public void createColors(Color3f c1, Color3f c2){
    int n=0;
    for(n=0;n<totalN;n++){
      if(n%2==0){
                colors[n]=c1;
              }//end if 1
      else{
                colors[n]=c2;
              }//end else

    }//end for
 
  }//end createColors
}
