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
 * A tube laid out as one triangle strip of N vertices; rows are woven into the strip order by the
 * index arithmetic in CreateGeometry.
 */
public class RoubdShapeSmooth extends Shape3D
	{
	GeometryArray ts;
	int ytimes;
	Appearance a;
	int N;
	int xmax;
	int turnMin;
	float adjust;
	float radieAjust;
	double radie; //max diameter
	double raise;
	double z,x,y;// after correction,included in geometry
	double radieMin; //min shape radie
	double mod; // number of turns
	double k;
	double j;
	Point3f coords[];
	protected Color3f colors[];

	public RoubdShapeSmooth(int _N, int _ytimes, float _radie, float _adjust,double _radieMin, float _radieAjust,int _turnMin)
		{
		turnMin=_turnMin;
		ytimes=_ytimes;
		adjust=_adjust;
		N = _N; //number of squares
		radieMin =_radieMin;
		radieAjust=_radieAjust;
		// Integer division: with N 1200 and ytimes 20 xmax is 60; when N is not a multiple of
		// ytimes the leftover vertices remain unfilled until the null pass.
		xmax = N/ytimes;
		radie=_radie;
		PolygonAttributes p = new PolygonAttributes();
		// Culling is off so the inside of the tube shows through open ends.
		p.setCullFace(PolygonAttributes.CULL_NONE);
		a = new Appearance();
		a.setPolygonAttributes(p);
		setAppearance(a);

		setMod();


		} // end method

		public void setMod()
		{
		// times is 1 to 39, so mod is turnMin+1 to turnMin+39.
		int times=(int)(39*Math.random()+1);
		mod=  turnMin+times ;
		}//end
		public void setManualMod( int _mod )
		{
			mod=_mod;
		}



	public void setXYZ(int formula)
		{
		double incr=0;
		double constant=0;
		// The radius repeats every mod rows; the sine gives one swell per period.
		double jm=(j % mod);
		if(formula==5)
			{
			// Formula 5 adds 32.5*radieMin on even rows and 1*radieMin on odd rows, giving a
			// jagged profile.
			if(j%2==0)	radie = radieAjust * Math.sin(2*Math.PI * jm/mod) + radieMin*32.5;
			else radie = radieAjust * Math.sin(2*Math.PI * jm/mod) + radieMin*1;
			}
			else	radie = radieAjust * Math.sin(2*Math.PI * jm/mod) + radieMin;

		x = (radie * adjust * Math.sin(2*Math.PI * k/xmax)) ;
		y = (radie * adjust * Math.cos(2*Math.PI * k/xmax)) ;
		// Height grows linearly with the row index.
		z = adjust * j ;
		} // end loc

	public Appearance getAppearance()
		{
		return a;
		}

	public void create(Color3f c1, Color3f c2, int type, int formula)
	{//no vertexGeometry
		// Types 1 and 4 skip per-vertex colours; any other type goes through CreateColorGeometry.
		if(type==1 ||type==4  )setGeometry(CreateGeometry(c1, c2, formula,type));
			else setGeometry(CreateColorGeometry(c1,c2,formula,type));

	}//end method

	public Geometry CreateGeometry(Color3f c1, Color3f c2,int formula,int type)
	{
		int g=0;
		int s=0;
		int l=0;
		int xmaxDubbled=2*xmax;
		// colors is allocated only for type 0, and only type 0 calls createColors here.
		if (type==0 )colors = new Color3f[N]; // simple
		coords= new Point3f[N];

		// sets the coordinates of the Squarearrays separated by ytimes
		// loops in this method should combine with the next one!

			for (j = 0; j < ytimes; j++)
				{
				for (k = 0; k < xmax; k++)
					{
					setXYZ(formula);

					if(j%2==0.0)
					{
						int coordDown=0;

						// Even row j sits at 2*xmax*j + 2k - 2*xmax + j, and each point is also
						// written one row-width later, so every vertex appears as both lower and
						// upper corner of neighbouring strip segments.
						if(j==0)coordDown=(int) (j*xmaxDubbled + k*2);
						else coordDown=(int) (j*xmaxDubbled + k*2 - xmaxDubbled+j);

						
						if(coordDown<N)coords[coordDown] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); //star Y axis
						// Row 0 is written once; its points act as the start of the strip.
						if((coordDown+xmaxDubbled)<N && j>0) // otherwise in startPoint
						{
						int coordDown1=(coordDown+xmaxDubbled);
						coords[coordDown1] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); // should be one up from n;
						}
						

					}
				else {
					// Odd rows take the odd slots between the even-row points, so the strip
					// zigzags between two neighbouring rings.
					int coordUp=(int) (j*xmaxDubbled + k*2 - (xmaxDubbled-1)+(j-1));

						if(coordUp<N)coords[coordUp] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust);
									if((coordUp+xmaxDubbled)<N) // should be just the one no up
										{
										int coordUp1=(coordUp+xmaxDubbled);
										coords[coordUp1] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); // should be one up from n;
										}
								}// end if


					}//end k

				} //end j


			//filling up;
			for (g=0;g<N;g++)
				{
					// Every (2*xmax+1)-th slot from 2*xmax copies the point one row-width earlier,
					// closing each ring before the next one starts.
					int coordFill=(xmaxDubbled)+ (xmaxDubbled+1)*g;
					if(coordFill<N) coords[coordFill ]=coords[coordFill -xmaxDubbled];
				}



			for (s=0;s<N;s++)
			{
			if (coords[s]==null)
				{
				// Remaining holes become one fixed point, so the strip never holds null and
				// surplus triangles collapse onto it.
				coords[s]=new Point3f(0,0.5f,0);//groovy way to dump dublets

				}

			}



			if (type==0)ts =  new TriangleStripArray(N,TriangleStripArray.COORDINATES | TriangleStripArray.COLOR_3 , new int[]{N} ); //simple
			else if (type==4)ts =  new LineStripArray(N,LineStripArray.COORDINATES  , new int[]{N} ); // wireframe
			else ts =  new TriangleStripArray(N,TriangleStripArray.COORDINATES  , new int[]{N} );
			if (type==0)
			{
				createColors(c1,c2);
				ts.setColors(0, colors);
			}


			ts.setCoordinates(0,coords);
			return ts;
	} // end Geometry


	public void setColors(Color3f[] colors_)
	{
		colors=colors_;
	}

	public void createColors(Color3f c1, Color3f c2)
	{
		int n = 0;

			for (n = 0; n < N; n++)
			{

				// Colours alternate by index, giving striped faces along the strip.
				if (n%2==0)  colors[n] = c1; ;
				if (n%2==1)  colors[n] = c2; ;

			}
	}

	public Geometry CreateColorGeometry(Color3f c1, Color3f c2,int formula,int type)
	{

		// This path always allocates colours, unlike CreateGeometry.
		colors = new Color3f[N]; // simple
		coords= new Point3f[N];
		//indexes for the facets that define the squarefaces.
				int[] stripCounts = { N };
				int g=0;
				int s=0;
				int l=0;
				int xmaxDubbled=2*xmax;



				for (j = 0; j < ytimes; j++)
					{
					for (k = 0; k < xmax; k++)
						{
						setXYZ(formula);

							if(j%2==0.0)
							{
								int coordDown=0;

								if(j==0)coordDown=(int) (j*xmaxDubbled + k*2);
								else coordDown=(int) (j*xmaxDubbled + k*2 - xmaxDubbled+j);


								if(coordDown<N)coords[coordDown] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); //star Y axis
								if((coordDown+xmaxDubbled)<N && j>0) // otherwise in startPoint
								{
								int coordDown1=(coordDown+xmaxDubbled);
								coords[coordDown1] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); // should be one up from n;
								}


							}
						else {
							int coordUp=(int) (j*xmaxDubbled + k*2 - (xmaxDubbled-1)+(j-1));

								if(coordUp<N)coords[coordUp] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust);
											if((coordUp+xmaxDubbled)<N) // should be just the one no up
												{
												int coordUp1=(coordUp+xmaxDubbled);
												coords[coordUp1] = new Point3f((float) x * adjust,(float) y * adjust,(float) z * adjust); // should be one up from n;
												}
										}// end if


							}//end k

						} //end j


					//filling up;
					for (g=0;g<N;g++)
						{
							int coordFill=(xmaxDubbled)+ (xmaxDubbled+1)*g;
							if(coordFill<N) coords[coordFill ]=coords[coordFill -xmaxDubbled];
						}



					for (s=0;s<N;s++)
					{
					if (coords[s]==null)
						{
						coords[s]=new Point3f(0,0.5f,0);//groovy way to dump dublets

						}

					}
					createColors(c1,c2);


				// Non-zero types give a point cloud with the same vertices and colours.
				if (type==0 )	ts =  new TriangleStripArray(N,TriangleStripArray.COORDINATES | TriangleStripArray.COLOR_3 , stripCounts ); //simple
				else ts =  new PointArray(N,TriangleStripArray.COORDINATES | TriangleStripArray.COLOR_3 ); //if attaching PointData


			ts.setCoordinates(0,coords);
			ts.setColors(0, colors);
			return ts;
	} // end ColorGeometry

	/**
	 * Returns the live coords array, not a copy.
	 */
	public Point3f[] getHJ()
	{
		return coords;
	}// end

	public  GeometryArray getGeometryArray() {return ts;}

} //end mainclass
