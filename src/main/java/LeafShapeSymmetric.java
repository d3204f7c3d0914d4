import javax.media.j3d.Geometry;
import javax.media.j3d.PointArray;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * LeafShape is the class used for creating geometry for the leafs of
 * the tree. The symmetrical leafShape builds the leaf from a set of
 * selectable parametric formulas.
 */

public class LeafShapeSymmetric extends LeafShape {

    int curve12, curve22;
    int Petals;
    float Phase;
    double zraise;
    double adjustConst=1.0;
    int colorscheme=1;

    public LeafShapeSymmetric(int _N, int _ytimes, float _radie,
			      float _adjust, double _radieMin,
			      float _radieAjust, int _valleyMax,
			      int _valleyMin, int _Thickness) {  
	super(_N,_ytimes,_radie,_adjust,_radieMin,
	      _radieAjust,_valleyMax,_valleyMin,_Thickness);
    }

    public LeafShapeSymmetric(int _N, int _ytimes, float _radie,
			      float _adjust, double _radieMin,
			      float _radieAjust, int _valleyMax,
			      int _valleyMin, int _Thickness,double _zraise) {  
	super(_N,_ytimes,_radie,_adjust,_radieMin,
	      _radieAjust,_valleyMax,_valleyMin,_Thickness);
	zraise=_zraise;

    }

    protected void setcolorscheme(int _colorscheme){
	colorscheme=_colorscheme;
    }

    protected void setThickness(int _Thickness) {
	Thickness=_Thickness;
    }

    protected  void setPhase(float _Phase) {
	Phase=_Phase;
    }

    protected void setzraise(double _zraise) {
	zraise=_zraise;
    }

    protected void setadjustConst(double _adjustConst) {
	adjustConst=_adjustConst;
    }

    /**
     * Function used for creating the leaf shape! 
     */
    public Geometry CreateColorGeometry(Color3f c1, Color3f c2,int formula,int type){
	int coord;
	colors = new Color3f[N];
	coords = new Point3f[N];
	// The whole leaf is a single strip of all N vertices.
	int stripCounts[] = {N};
	// Vertices from consecutive rows are interleaved into one strip, two slots per column. With
	// xmax=4, row 0 fills 0,2,4,6 and row 1 fills 1,3,5,7, plus a copy at 9,11,13,15. Row 2 fills
	// 10,12,14,16, plus a copy at 18,20,22,24, so each row pairs with the next.
	int xmaxDubbled=2*xmax;
	int l=0;
	for(j=0; j<ytimes; j++) {
	    for(k=0; k<xmax; k++) {
		// setXYZ reads the fields j and k, so these loops must drive them through the fields
		// rather than through locals.
		setXYZ(formula);

		if((j%2)==0) {
		    int coordDown;
		    if(j==0) {
			coordDown=(int)(j*xmaxDubbled+k*2);   
		    } 
		    else {
			coordDown=(int)(j*xmaxDubbled+k*2-xmaxDubbled+j);
		    }
		    if(coordDown<N) {	
			coords[coordDown] = new Point3f((float)x*adjust,
							(float)y*adjust,
							(float)z*adjust);
		    }
		    if(((coordDown+xmaxDubbled)<N)&&(j>0)) {
			int coordDown2=coordDown+xmaxDubbled;
			coords[coordDown2] = new Point3f((float)x*adjust,
							 (float)y*adjust,
							 (float)z*adjust);
		    }

		} 
		else {
		    int coordUp=(int)(j*xmaxDubbled+k*2-(xmaxDubbled-1)+(j-1));
		    if(coordUp<N) {
			coords[coordUp] = new Point3f((float)x*adjust,
						      (float)y*adjust,
						      (float)z*adjust);
		    }
		    if((coordUp+xmaxDubbled)<N) {
			int coordUp2=coordUp+xmaxDubbled;
			coords[coordUp2] = new Point3f((float)x*adjust,
						       (float)y*adjust,
						       (float)z*adjust);
		    }
		}
	    }
	}

	for(int g=0; g<N; g++) {
	    // With xmax=4 this touches 8,17,26,... and repeats the vertex one row back (0,9,18,...),
	    // closing each row pair in the strip.
	    coord=xmaxDubbled+(xmaxDubbled+1)*g;
	    if(coord<N)
		coords[coord]=coords[coord-xmaxDubbled];	   
	}

	// Any slot the index arithmetic skipped gets a fixed point, so setCoordinates never receives a
	// null entry.
	for(int s=0; s<N; s++) {
	    if(coords[s]==null)
		coords[s]=new Point3f(0.0f, 0.5f,0.0f);
	}
	
	if(colorscheme==1)
	    createColors(c1,c2);
	else 
	    createColors2(c1,c2);


	if(type==0)
	    ts = new TriangleStripArray(N, TriangleStripArray.COORDINATES
				    | TriangleStripArray.COLOR_3,
				    stripCounts);
	else
	    ts = new PointArray(N, TriangleStripArray.COORDINATES
				    | TriangleStripArray.COLOR_3);
	ts.setCoordinates(0, coords);
	ts.setColors(0, colors);

	return ts;
    }

    /**
     * Function for starting the creating the leaf,
     *  for making creation easier. 
     */
    public void create(Color3f c1, Color3f c2, int type,int formula) {
	createCurve();

	// Types 1,4,9,10,11 use the inherited CreateGeometry. All other types come here, where type 0
	// gives a triangle strip and any other type gives loose points.
	if (type==1||type==4||type==10||type==9||type==11)
	    setGeometry(CreateGeometry(c1,c2,formula,type));
	else
	    setGeometry(CreateColorGeometry(c1,c2,formula,type));

    }

    /**
     * Function for creating the curves for the leaf.
     */
    private void createCurve() {
	// Both curves equal valleyMax, so in formulas 4 and 5 the cosRand and sinRand frequencies are
	// the same.
	curve1=valleyMax;
	curve2=valleyMax;
    }

   /**
     * Function to color the leafs of the tree, for making it more 
     * easy to see what is going on.
     * The points are taken in groups of four; every third group is
     * colored c2, the others c1.
     */
    public void createColors2(Color3f c1, Color3f c2) {
	int n=0,ni=0;
	System.out.println("leafshape symmt create colors!!!!!!!!");

	for(j=0 ;j<ytimes; j++) {
	    for(k=0 ;k<xmax; k++) {
		// ni advances before n, so n=1..4 fall in group 1 (c2), 5..12 in groups 2 and 3 (c1), and
		// 13..16 in group 4 (c2).
		if(n%4==0)
		    ni++;
		n++;
		if((ni%3)==0) {	   
		    if(n<N)
			colors[n] = c1;
		}
		else if(ni%3==1) {	   
		    if(n<N)
			colors[n] = c2;
		}
		else {
		    if(n<N) {
			colors[n]=c1;
		    }
		}
	    }
	}

	// Index 0 and any index the loop never reached are filled with c1 here.
	for(n=0; n<N; n++) {
	    if(colors[n]==null)
		colors[n]=c1;
	}
    }

    /**
     * Function to color the leafs of the tree, for making it more 
     * easy to see what is going on.
     * Every third point is colored c2, the others c1.
     */
    public void createColors(Color3f c1, Color3f c2) {
	int n=0,ni=0;

	System.out.println("leafshape symmt create colors!!!!!!!!");

	for(j=0 ;j<ytimes; j++) 
	    {
		for(k=0 ;k<xmax; k++) 
		    {
		     
			// n is incremented before use, so index 0 is never colored in this loop and the
			// pattern gives c2 at 1,4,7,...
			n++;
			if((n%3)==0)
			    {	   
				if(n<N)
				    colors[n] = c1;
			    }
			else if(n%3==1) 
			    {	   
				if(n<N)
				    colors[n] = c2;
			    }
			else 
			    {
				if(n<N)
				    {
					colors[n]=c1;
				    }
			    }
		    }
	    }

	for(n=0; n<N; n++) 
	    {
		if(colors[n]==null) 
		    colors[n]=c1;
	    }
    }

   /**
     * Function used for getting the coordinates of the current point
     * (j, k) from the parametric equation chosen by formula.
     */
    public void setXYZ(int formula) {
	double incr=0.0,cos=0.0, sin=0.0, cosRand=0.0,sinRand=0;
	double interferens=0.0;
   
	if(formula==0)
	    z = adjust*j;

	// Formula 1 never assigns z, so z keeps whatever value the previous call left in it.
	if((formula<4)||(formula==6)) {
	    cos = Math.cos(Phase+2*Math.PI*k/xmax);
	    sin = Math.sin(Phase+2*Math.PI*k/xmax);

	    cosRand = Math.cos(2*Math.PI*k*curve1/xmax);
	    sinRand = Math.sin(2*Math.PI*k*curve1/xmax); 			      
	    interferens=cosRand+sinRand;
	    // The radius is zero at j=0 and at j=ytimes/2; with ytimes=8 that is j=0 and j=4. These
	    // rows collapse to the axis and form the leaf tips.
	    radie = radieAjust * Math.sin(2*Math.PI*j/ytimes);   
	    x = radie*adjust*cos*(interferens)+ Thickness*(radie*adjust*cos);
	    y = radie*adjust*sin*(interferens)+ Thickness*(radie*adjust*sin); 
	}
	    
	// Formulas 2 and 3 rescale the x and y already computed by the block above, so that block must
	// run first.
	if(formula==2) {
	    x*=cos;
	    y*=sin;
	    z = adjust*j;
	}
	if(formula==3) {
	    x=x*cos*cos;
	    y=y*sin*sin;
	    z = adjust*j;
	}

       if(formula==4) {
	    cos = Math.cos(2*Math.PI*k/xmax);
	    sin = Math.sin(2*Math.PI*k/xmax);
	    
	    cosRand = Math.cos(2*Math.PI*k/xmax*curve1);
	    sinRand = Math.sin(2*Math.PI*k/xmax*curve2); 			      
	    interferens=cosRand+sinRand;
	    radie = radieAjust * Math.sin(2*Math.PI*j/ytimes);
	    x =  radie*adjust*cos*(cosRand)+Thickness*(radie*adjust*cos);
	    y =  radie*adjust*sin*(cosRand)+Thickness*(radie*adjust*sin);   
	    z = adjust*j;
	}

	if(formula==5) {
	    cos = Math.cos(2*Math.PI*k/xmax);
	    sin = Math.sin(2*Math.PI*k/xmax);
	    
	    cosRand = Math.cos(2*Math.PI*k/xmax*curve1);
	    sinRand = Math.sin(2*Math.PI*k/xmax*curve2); 			      
	    interferens=cosRand+sinRand;
	    radie = radieAjust * Math.sin(2*Math.PI*j/ytimes);
	    x =  radie*adjust*cos*(cosRand)+
		Thickness*(radie*adjust*cos);
	    y =  radie*adjust*sin*(sinRand)+
		Thickness*(radie*adjust*sin);
	    
	    z = adjust*j*cos;
	}

	// z is derived from the x and y computed above, with adjustConst=1 and zraise=2 giving
	// (|x|+|y|)^2.
	if(formula==6)
	    z=adjustConst*Math.pow(Math.abs(x)+Math.abs(y),zraise);

	
    }
    
}
