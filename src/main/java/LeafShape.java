/*
 * Builds a Shape3D tube whose rings follow one of six radial formulas, packed into a single strip
 * of N vertices. A constructor sets the sizes and an appearance drawn on both sides. create picks
 * random lobe counts in createCurve and then calls CreateGeometry or CreateColorGeometry. Those
 * loop the shared fields j (ring) and k (point on ring), call setXYZ for each pair to fill the
 * fields x, y and z, and place the result into coords. setXYZ reads j and k as fields, so it only
 * yields meaningful points inside those loops; getGeometryArray returns the array built by the
 * last create.
 */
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

public class LeafShape extends Shape3D{

    GeometryArray ts;
    int ytimes;
    int Thickness;
    Appearance appearance;
    int valleyMax;
    int valleyMin;
    int curve1,curve2;

    int N;

    double mini;

    int xmax;

    float adjust;

    float radieAjust;

    double radie;
    double raise;
    double z;
    double x;
    double y;

    double radieMin;
    double mod;
    /**
     * k and j are the loop counters shared with setXYZ and createColors; as doubles they are
     * tested directly with expressions such as j%2.0.
     */
    double k,j;
    Point3f[] coords; 

    protected Color3f[] colors;
    /**
     * xmax is N/ytimes by integer division, so N = 9600 with ytimes 30 gives 320 points per ring.
     * CULL_NONE draws both faces of each triangle, and setValues supplies valleyMax 9, valleyMin 1
     * and Thickness 3 before setMod runs.
     */
    public LeafShape(int _N,int _ytimes,float _radie,float _adjust,double _radieMin,float _radieAjust)
	{
	    ytimes=_ytimes;
	    adjust=_adjust;
	    N=_N;
	    mini=20.0;
	    radieMin=_radieMin;
	    radieAjust=_radieAjust;
	    xmax=N/ytimes;
	    radie=_radie;
	    PolygonAttributes polyAttributes = new PolygonAttributes();
	    polyAttributes.setCullFace(PolygonAttributes.CULL_NONE);
	    appearance = new Appearance();   
	    appearance.setPolygonAttributes(polyAttributes);   
	    setAppearance(appearance);
	    setValues();
	    setMod();
	}
    // For extended curves and different Thickness can be fixed
    public LeafShape(int _N,int _ytimes,float _radie,float _adjust,double _radieMin,float _radieAjust,int _valleyMax,int _valleyMin,int _Thickness)  {
	ytimes=_ytimes;
	adjust=_adjust; 
	valleyMax=_valleyMax;
	valleyMin=_valleyMin;
	Thickness=_Thickness;
	N=_N;
	mini=20.0;
	radieMin=_radieMin;
	radieAjust=_radieAjust;
	xmax=N/ytimes;
	radie=_radie;
	PolygonAttributes polyAttributes = new PolygonAttributes();
	polyAttributes.setCullFace(PolygonAttributes.CULL_NONE);
	appearance = new Appearance();   
	appearance.setPolygonAttributes(polyAttributes);   
	setAppearance(appearance);

	setMod();
    }
    public void setMod(){
    }
    public void setManualMod(int _times){
    }
    public void setXYZ(int formula){
	double incr=0.0;
	double cos=0.0,sin=0.0,cosRand=0.0,sinRand=0.0;
	double interferens=0.0;
	  // Formulas 0 to 5 reset Thickness to 2, 2, 3, 3, 2 and 4, so the constructor's value is
	  // overwritten on the first call.
	  if(formula==0){
	      Thickness=2;
	      z=adjust*j;
	  }
	  if(formula==1){
	      Thickness=2;
	  }
	  if(formula==2){
	     Thickness=3;
	  }
	  if(formula==3){
	     Thickness=3;
	  }
	  if(formula<4){
	      // theta = 2*pi*k/xmax goes once around the ring; radie follows sin(2*pi*j/ytimes), which
	      // is zero at j = 0, so ring 0 collapses onto the axis.
	      cos=Math.cos(2.0*Math.PI*k/(xmax));
	      sin =Math.sin(2.0*Math.PI*k/(xmax));
	      cosRand=Math.cos(2.0*Math.PI*k/(xmax)*curve1);
	      sinRand=Math.sin(2.0*Math.PI*k/(xmax)*curve2);
	      interferens=cosRand+sinRand;
	      radie=radieAjust*Math.sin((2.0*Math.PI*j)/ytimes);
	      // x and y equal radie*adjust*(interferens+Thickness) times cos or sin, with interferens
	      // in [-2, 2]. For Thickness 2 the factor runs from 0 to 4, so lobes pinch to the axis.
	      // Example: k = 0 gives cos 1, sin 0 and interferens 1, so x = 3*radie*adjust and y = 0.
	      x =radie*adjust*cos*interferens+Thickness*radie*adjust*cos; 
	      y =radie*adjust*sin*interferens+Thickness*radie*adjust*sin; 
	  }
	  if(formula==2){
	      // Multiplying by cos and sin again gives x in cos squared and y in sin squared, while z
	      // grows by adjust per ring.
	      x *=cos;
	      y *=sin;
	      z=adjust*j;
	  }
	  if(formula==3){
	      // x ends up scaled by cos cubed and y by sin cubed.
	      x = x*cos*cos; 
	      y = y*sin*sin;
	      z=adjust*j;
	  }
	  if(formula==4){
	     Thickness=2;
	      cos=Math.cos(2.0*Math.PI*k/(xmax));
	      sin =Math.sin(2.0*Math.PI*k/(xmax));
	      cosRand=Math.cos(2.0*Math.PI*k/(xmax)*curve1);
	      sinRand=Math.sin(2.0*Math.PI*k/(xmax)*curve2);
	      interferens=cosRand+sinRand;
	      radie=radieAjust*Math.sin((2.0*Math.PI*j)/ytimes);
	      // Only cosRand modulates the ring in this formula.
	      x =radie*adjust*cos*cosRand+Thickness*radie*adjust*cos; 
	      y =radie*adjust*sin*cosRand+Thickness*radie*adjust*sin; 
	      z=adjust*j;
	  }
	  if(formula==5){
	     Thickness=4;
	      cos=Math.cos(2.0*Math.PI*k/(xmax));
	      sin =Math.sin(2.0*Math.PI*k/(xmax));
	      cosRand=Math.cos(2.0*Math.PI*k/(xmax)*curve1);
	      sinRand=Math.sin(2.0*Math.PI*k/(xmax)*curve2);
	      interferens=cosRand+sinRand;
	      radie=radieAjust*Math.sin((2.0*Math.PI*j)/ytimes);
	      x =radie*adjust*cos*cosRand+Thickness*radie*adjust*cos; 
	      y =radie*adjust*sin*sinRand+Thickness*radie*adjust*sin; 
	      // z varies with cos, so each ring tilts instead of lying flat.
	      z=adjust*j*cos;
	  }
    }
    public Appearance getAppearance(){
	return appearance;
    }
    protected void setValues() {
	 valleyMax=9;
	 valleyMin=1;
	 Thickness=3;
    }
    private void createCurve(){
	    System.out.println("createCurve called ");
	    try{
		// With valleyMax 9 and valleyMin 1, chooser ranges from 1 to 9. Values below 3 give 1 and
		// the rest give chooser-1, so each curve is 1 to 8. Whole-number curves make cosRand and
		// sinRand complete whole periods per ring, so the ring closes without a seam.
		int chooser1=(int)(valleyMax*Math.random()+valleyMin);
		if(chooser1<3){
		    curve1=1;
		}
		else {
		    curve1=chooser1-1;
		}
		int chooser2=(int)(valleyMax*Math.random()+valleyMin);
		if(chooser2<3){
		    curve2=1;
		}
		else{
		    curve2=chooser2-1;
		}
		if(curve2==0 && curve1==0){
		    createCurve();
		}
	    }
	    catch(Exception e){
		e.printStackTrace();
	    }
    }
    public void create(Color3f c1, Color3f c2,int type,int formula){
	createCurve();
	// Types 1, 4, 9, 10 and 11 build uncoloured geometry; all others, including 0, build
	// per-vertex coloured geometry.
	if((type==1 || type==4) || (type==10 || type==9)  || type==11) {
	    setGeometry(CreateGeometry(c1,c2,formula,type));
	}
	else {
	    setGeometry(CreateColorGeometry(c1,c2,formula,type));
	}
    }
    public Geometry CreateGeometry(Color3f c1, Color3f c2,int formula,int type){
	int xmaxDubbled=2*xmax;
	if(type==0){
	    colors = new Color3f[N];
	}
	coords = new Point3f[N]; 
	int[] stripCounts = {N};
	int l=0;
	int coordDown=0;
	int coordUp=0;
	int thiz;
	for (j=0; j< ytimes; j++) {
	    for (k = 0; k< xmax; k++) {
		setXYZ(formula);
		// Each band of 2*xmax+1 slots zigzags between ring j and ring j+1. Ring 0 fills the even
		// slots; each later ring lands at (j-1)*2*xmax+j+2k and is copied 2*xmax slots further on
		// to start the next band. Example with xmax = 3: ring 0 sits at 0, 2, 4; ring 1 at 1, 3, 5
		// and 7, 9, 11; ring 2 at 8, 10, 12 and 14, 16, 18.
		if(j%2.0==0.0) {
		    if(j==0.0){
			coordDown=(int)((j*xmaxDubbled+k*2.0));
		    }
		    else {
			coordDown=(int)((j*xmaxDubbled+k*2.0-xmaxDubbled+j));
		    }
		    // Writes at or past N are dropped. With N = ytimes*xmax only about ytimes/2 bands fit,
		    // so the later rings never enter the strip.
		    if(coordDown<N){     
			// Points are scaled by adjust a second time, so z becomes adjust squared times j;
			// adjust 6 gives 36 per ring.
			coords[coordDown]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		    if(coordDown+xmaxDubbled<N && j>0.0){    
			thiz=coordDown+(xmaxDubbled);
			coords[thiz]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		}
		else {
		    coordUp=(int)((j*xmaxDubbled+k*2.0-(xmaxDubbled-1)+(j-1.0)));
		    if(coordUp<N){  
			coords[coordUp]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		    if((coordUp+xmaxDubbled)<N){
			thiz=coordUp+(xmaxDubbled);
			coords[thiz]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		}
	    }  
	}
	int g;
	
	for(g=0;g<N;g++){
	    // Slot 2*xmax + g*(2*xmax+1) ends each band and repeats the band's first vertex, so the
	    // band closes around the tube. For xmax = 3, slot 6 copies slot 0 and slot 13 copies slot
	    // 7.
	    l=xmaxDubbled+(xmaxDubbled+1)*g;                                  
	    if(l<N){                                               
		coords[l]=coords[l-xmaxDubbled];                                                                       
	    }
	    }
	int s;
	for(s=0;s<N;s++){
	    // Slots still empty become (0, 0.5, 0), so setCoordinates never receives a null.
	    if(coords[s]==null){
		coords[s]=new Point3f(0.0f,0.5f,0.0f);
	    }
	}
	// Set vertices, colors and face strip array
	if(type==0){ // colored triangles
	    // One strip spans all N vertices. COLOR_3 is set only for type 0, which is also the only
	    // type for which colors was allocated above.
	    ts=new TriangleStripArray(N, (GeometryArray.COORDINATES)
				      | (GeometryArray.COLOR_3), stripCounts);
	}
	else if(type==4){ // lines
	    ts = new LineStripArray(N, GeometryArray.COORDINATES, stripCounts);
	}
	else {
	    ts = new TriangleStripArray(N, GeometryArray.COORDINATES, stripCounts);
	}
	if(type==0){
	    createColors(c1,c2);
	    ts.setColors(0, colors);
	}
	ts.setCoordinates(0, coords);
	return ts;
    }
    public void setColors(Color3f[] colors_) {
	colors=colors_;
    }
    // can be overridden to use another color scheme
    public void createColors(Color3f c1, Color3f c2) {
	// h is incremented before it is used, so it runs from 1 to ytimes*xmax in ring order and slot
	// 0 is filled by the final pass. For xmax = 3, slots 1-3 get c1, 4-6 get c2 and 7-9 get c1
	// again. The colors array must already exist, and the loops overwrite the shared j and k.
	int h=0;
	System.out.println("crate colors!!!!!!!in superclass!");
	for (j=0; j< ytimes; j++) {
	    for (k = 0; k< xmax; k++) {
		h++;                               
		if(j%2.0==0.0){
		    if(h<N){            
			colors[h]=c1;
		    }   
		}
		else {
		    if(h<N){              
			colors[h]=c2;	
		    }                                     
		}
	    }
	}
	for(h=0;h<N;h++){
	    if(colors[h]==null){
		colors[h]=c1;
	    }}
    }

    /**
     * Uses the same coordinate layout as CreateGeometry, but colors are always built. Type 0 gives
     * a coloured triangle strip; any other type gives a coloured PointArray with no strip counts.
     */
    public Geometry CreateColorGeometry(Color3f c1, Color3f c2,int formula,int type){
	
    	colors = new Color3f[N];
	coords = new Point3f[N]; 
	
	int[] stripCounts = {N};
	int xmaxDubbled=2*xmax;
	int l=0;
	int coordDown=0;
	int coordUp=0;
	int thiz;
	for (j=0; j< ytimes; j++) {
	    for (k = 0; k< xmax; k++) {
		setXYZ(formula);
		if(j%2.0==0.0) {
		    if(j==0.0){
			coordDown=(int)((j*xmaxDubbled+k*2.0));
		    }
		    else {
			coordDown=(int)((j*xmaxDubbled+k*2.0-xmaxDubbled+j));
		    }
		    if(coordDown<N){     
			coords[coordDown]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		    if(coordDown+xmaxDubbled<N && j>0.0){    
			thiz=coordDown+(xmaxDubbled);
			coords[thiz]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		}
		else {
		    coordUp=(int)((j*xmaxDubbled+k*2.0-(xmaxDubbled-1)+(j-1.0)));
		    if(coordUp<N){  
			coords[coordUp]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		    if((coordUp+xmaxDubbled)<N){
			thiz=coordUp+(xmaxDubbled);
			coords[thiz]  = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);
		    }
		}
	    }
	}
	int g;
	for(g=0;g<N;g++){
	    l=xmaxDubbled+(xmaxDubbled+1)*g;                                   
	    if(l<N){   
		coords[l]=coords[l-xmaxDubbled];                                                                    
	    }
	}
	int s;
	for(s=0;s<N;s++){
	    if(coords[s]==null){
		coords[s]=new Point3f(0.0f,0.5f,0.0f);
	    }
	}

	createColors(c1,c2);
	if(type==0){
	    ts = new TriangleStripArray(N, (GeometryArray.COORDINATES)
				      | (GeometryArray.COLOR_3), stripCounts);
	}
	else {
	    ts = new PointArray(N, (GeometryArray.COORDINATES) | (GeometryArray.COLOR_3));
	}
	ts.setCoordinates(0, coords);
	ts.setColors(0,colors);
	return ts;
    }
    /**
     * Returns the coords field itself, not a copy.
     */
    public Point3f[] getHJ(){
	return coords;
    }
   /**
    * Returns null until create has run.
    */
   public GeometryArray getGeometryArray(){
 	return ts;
    }
}
