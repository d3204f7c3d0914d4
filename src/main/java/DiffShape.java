/*
 * Builds grid-shaped Java 3D geometry for a Shape3D drawn from both sides. The constructor fixes
 * grid size and radius settings, and create picks one of two builders by type. Both builders walk
 * rows j and columns k, call setXYZ, which reads those fields and writes x, y, z and radie, then
 * store each point at an interleaved index so consecutive rows form one triangle strip. They patch
 * gaps and wrap the points in a GeometryArray kept in ts, which getHJ and getGeometryArray hand
 * out with the coordinates.
 */
import static java.lang.Math.PI;
import static java.lang.Math.cos;
import static java.lang.Math.sin;
import static java.lang.Math.tan;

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

public class DiffShape extends Shape3D {

        GeometryArray ts ;
        int ytimes;
	Appearance appearance; 
        int N;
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
         * Loop counters live in fields so setXYZ can read the current row j and column k without
         * parameters.
         */
        double k, j;

	
        Point3f [] coords;
        protected Color3f[] colors;

	 /**
	  * xmax = N/ytimes uses integer division, so a ytimes of 0 throws; radie_ is overwritten by
	  * setXYZ in cases 0 to 7.
	  */
	 public DiffShape(int N_, int ytimes_, float radie_,float adjust_,double radieMin_,float radieAjust_) {
           ytimes = ytimes_;
           adjust = adjust_;   
           N=N_;
	   radieMin = radieMin_;
	   radieAjust = radieAjust_;
           xmax = N/ytimes;
           radie = radie_;
         
         PolygonAttributes pa = new PolygonAttributes();
         pa.setCullFace(PolygonAttributes.CULL_NONE);
         appearance = new Appearance();
         appearance.setPolygonAttributes(pa);    
         setAppearance(appearance);
	 setMod();
         }


	 /**
	  * Default period for cases 5 to 7: 5 + 5*10 = 55 rows.
	  */
	 public void setMod() {
	   int modad = 10;
           mod = 5 + 5*modad; 
         }

	  /**
	   * Same formula from times, e.g. times 2 gives a period of 15; it must be called before
	   * create to affect the geometry.
	   */
	  public void setManualMod(int times) {
	   int modad = times;
           mod = 5 + 5*modad; 
         }

          // ---------------------------------------------------------------------------------------------------------

         public void setXYZ(int fun) {

	   // jmod repeats every mod rows, so cases 5 to 7 repeat their radius profile along j; fun
	   // values without a case leave x, y and z from the previous call.
	   double jmod = j % mod;


           switch (fun) {

           case 0:


             // Radius swings by radieAjust around radieMin once per ytimes rows while x and y
             // trace a circle over the xmax columns.
             radie = radieAjust * sin(2*PI * j / ytimes) + radieMin; 
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
	     z=(radie*adjust*cos(2*PI * k / xmax)+adjust*(j));
             break;

           case 1: 
           
             radie = radieAjust * sin(2*PI * j / ytimes) + 2.5 * radieMin; 
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=(j*adjust*sin(2*PI * j / ytimes));
             break;

           case 2: 
           
             radie = radieAjust * sin(2*PI * j / ytimes) + 2.5 * radieMin; 
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=adjust*cos(2*PI * j / ytimes);
             break;



           case 3: 
           
             radie = radieAjust * sin(2*PI * j / ytimes) + 2.5 * radieMin; 
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             // The right side reads the z left by the previous call before replacing it.
             z=radie*adjust*cos(2*PI * z / ytimes);
             break;

           case 4: 
           
	     // Points whose k*j is a multiple of 16 get the larger radius, e.g. k=4, j=4 uses
	     // 2.5*radieMin while k=3, j=5 uses 0.5*radieMin.
	     if ((k*j) % 16 == 0) {
             radie = radieAjust * sin(2*PI * j / ytimes) + 2.5 * radieMin;
	     } else {
             radie = radieAjust * sin(2*PI * j / ytimes) + 0.5 * radieMin;
	     }

             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=adjust*(j);
             break;

           case 5: 
           
             // The tan term grows without bound near a quarter and three quarters of each period,
             // so radie is capped at 5 above but not below.
             radie = radieAjust * (0.7*sin(2*PI * jmod / mod)+0.3*tan(2*PI * jmod / mod)) + radieMin; 
	     if (radie > 5.)
               radie = 5.;
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=(adjust*(j));
             break;

	  case 6: 

	     float xy = 8f;
           
             radie = radieAjust * (0.7*sin(2*PI * jmod / mod)+0.3*tan(2*PI * jmod / mod)) + radieMin; 
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=(adjust*(j));
	    // Clamping x and y each to [-8, 8] flattens the widest rings into a square outline.
	    if (x > xy) {
		x=xy; 
	    }
            if (y > xy){
		y=xy;
	    }
	    if (x < -xy) {
		x=-xy; 
	    }
            if (y < -xy){
		y=-xy;
	    }

             break;

	  case 7:

	     float xy2 = 8f;
           
             radie = radieAjust * (0.7*sin(2*PI * jmod / mod)+0.3*tan(2*PI * jmod / mod)) + radieMin; 
	     // Unlike case 6, radie is floored at 2 before the same clamp.
	     if (radie < 2.)
               radie = 2.;
             x=radie*adjust*sin(2*PI * k / xmax);
             y=radie*adjust*cos(2*PI * k / xmax);
             z=(adjust*(j));
	    if (x > xy2) {
		x=xy2; 
	    }
            if (y > xy2){
		y=xy2;
	    }
	    if (x < -xy2) {
		x=-xy2; 
	    }
            if (y < -xy2){
		y=-xy2;
	    }

            break;


            case 9:

              // Cases 9 to 12 lay a flat grid in x and z spaced radieMin apart, with y from random
              // noise or from sine waves whose period is a tenth of the column or row count.
              x=radieMin*k;
              y=Math.random()*radieAjust;
              z=radieMin*j;
              break;

              case 10:

              x=radieMin*k;
              y=radieAjust*sin(2*PI * k / (0.1*xmax) );
              z=radieMin*j;
              break;


              case 11:

              x=radieMin*k;
              y=radieAjust*(sin(2*PI * j / (0.1*ytimes))+ sin(2*PI * k / (0.1*xmax)));
              z=radieMin*j;

              break;


             case 12:

              x=radieMin*k;
              y=radieAjust*sin(2*PI * j / (0.1*ytimes) );
              z=radieMin*j;
              break;

           }
  
  
       
         }

	/**
	 * Returns the appearance built in the constructor, not whatever setAppearance last put on the
	 * node.
	 */
	public Appearance getAppearance() {

		return appearance;
	}

        /**
         * Types 1, 4, 9, 10 and 11 go to CreateGeometry and get no per-vertex colours; every other
         * type goes to CreateColorGeometry, and the result replaces this shape's geometry.
         */
        public void create(Color3f c1, Color3f c2, int type, int fun) {
        if ((type == 1)||(type == 4)||(type == 10)||(type == 9)||(type == 11))
           this.setGeometry(CreateGeometry(c1, c2, fun, type));
        else
           this.setGeometry(CreateColorGeometry(c1, c2, fun, type));
        }

 	/**
 	 * Only type 0 allocates colors here; through create it is reached just for types 1, 4, 9, 10
 	 * and 11.
 	 */
 	public Geometry CreateGeometry(Color3f c1, Color3f c2, int fun,   int type ) {
        int l;
        int xmaxDubbled = 2*xmax;
        if (type == 0)
         colors = new Color3f[N];
	 coords = new Point3f[N];

        int[] stripCounts ;
        stripCounts = new int[1];
        stripCounts[0] = N;


        l = 0;
                for (j=0;j<ytimes;j++)  {
                         for (k=0;k<xmax;k++)   {

                            int coordd;
                            int coordu;

                            setXYZ(fun);
                                // Even rows fill even slots and odd rows odd slots, and each row
                                // after the first is also written one band of xmaxDubbled further
                                // on. With N=12, ytimes=3, xmax=4: row 0 lands at 0,2,4,6, row 1
                                // at 1,3,5,7 and again at 9,11, row 2 at 10, and any index of N or
                                // more is dropped.
                                if (j % 2 == 0) {
                                    // down // + j is to overcome times 2 offset

                                    	if (j==0) {coordd = (int) (j * xmaxDubbled + k * 2);} 
		                      else {coordd = (int) (j * xmaxDubbled + k * 2 - xmaxDubbled + j);}
                              		
                                        if (coordd < N) {
                                        // Coordinates are scaled by adjust again here, on top of
                                        // any adjust factor setXYZ applied.
                                        coords[coordd] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust); 

                            	   }
                                   	if (coordd+xmaxDubbled < N) {
		                            if (j > 0) {
                                            int coordd2 = coordd+xmaxDubbled;
                                        coords[coordd2] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);  
                            		}
				   }    	
            
                                    
				}  else {

                                // up
                                    coordu = (int)(j * xmaxDubbled + k * 2 - (xmaxDubbled-1) + (j-1));  
                                        if (coordu < N) {
                                        coords[coordu] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust); 
				  	}
                                  	if (coordu+xmaxDubbled < N) {
                                            int coordu2 = coordu+xmaxDubbled;
                                        coords[coordu2] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);  
			        		}
				}
                                
		 }}

                // fill the holes (intentional fold)
                for (int g = 0; g < N ; g++) {
		       // Slot xmaxDubbled and every 2*xmax+1 after it get no row point, so each copies the
		       // point one band earlier, e.g. slot 8 takes coords[0] when xmax is 4.
		       int holez = xmaxDubbled+(xmaxDubbled+1)*g;
                        if (holez < N)  { 
		 		coords[holez]=coords[holez-xmaxDubbled];
			}                  
		}

		// fill up missed holes
		for (int s=0;s < N;s++) {
             		// Any slot no row write or hole copy reached is set to (0, 0.5, 0), so
             		// setCoordinates never receives a null.
             		if (coords[s] == null)
	 	 			coords[s] = new Point3f(0.0f, 0.5f, 0.0f);    
		} 		

                



                                // Type 0 gets a coloured strip, type 4 a line strip, any other
                                // type a plain strip.
                                if (type == 0) {
                                   ts = new TriangleStripArray(N,  GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts);
                                }      

 		        else if (type == 4) {
                                   ts = new LineStripArray(N,  LineStripArray.COORDINATES  , stripCounts);
                        
                                } else {
                                   ts = new TriangleStripArray(N,  GeometryArray.COORDINATES, stripCounts);
                                }


		
			if (type == 0) {
			   // createColors needs colors allocated, which only happens above for type 0.
			   createColors(  c1,  c2);
                           ts.setColors(0,colors);
			}      

                        ts.setCoordinates(0,coords);
                        return ts;
 	}

	public void setColors(Color3f[] colors_) {

				colors=colors_;

	}

	/**
	 * Puts c1 on even and c2 on odd indices, so with the interleaved layout even rows mostly get
	 * c1 and odd rows c2, apart from hole copies; colors must already hold at least N entries.
	 */
	public void createColors(Color3f c1, Color3f c2) {
		int n = 0;
		for (n=0;n<N;n++) {
		   	if (n % 2 == 0)
			colors[n] = c1;
			else
			colors[n] = c2;
		 }
	}

	/**
	 * Same point layout as CreateGeometry, but always allocates and fills colors; type 0 gives a
	 * coloured triangle strip and any other type an unconnected coloured point cloud.
	 */
	public Geometry CreateColorGeometry(Color3f c1, Color3f c2, int fun, int type){
                int l;
		colors = new Color3f[N];
		coords = new Point3f[N];

                int[] stripCounts ;
                stripCounts=new int[1];
                stripCounts[0] = N;
                int xmaxDubbled = 2*xmax;
          


                l = 0;
                for (j=0;j<ytimes;j++)  {
                         for (k=0;k<xmax;k++)   {
                                                                                                    
                            int coordd;
                            int coordu;
                            setXYZ(fun);
                                if (j % 2 == 0) {
                                 
                                    	if (j==0) {coordd = (int) (j * xmaxDubbled + k * 2);} 
		                      else {coordd = (int) (j * xmaxDubbled + k * 2 - xmaxDubbled + j);}
                              		
                                        if (coordd < N) {
		 	
                                        coords[coordd] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust); 

                            	   }
                                   	if (coordd+xmaxDubbled < N) {
		                            if (j > 0) {
                                            int coordd2 = coordd+xmaxDubbled;
  		                
                                    
                                        coords[coordd2] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);  
                            		}
				   }    	
            
                                    
				}  else {

                             
                                    coordu = (int)(j * xmaxDubbled + k * 2 - (xmaxDubbled-1) + (j-1));  
                                        if (coordu < N) {
                                        coords[coordu] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust); 
				  	}
                                  	if (coordu+xmaxDubbled < N) {
                                            int coordu2 = coordu+xmaxDubbled;
          
                                        coords[coordu2] = new Point3f((float)x*adjust,(float)y*adjust,(float)z*adjust);  
			        		}
				}
                                
		 }}

                // fill the holes (intentional fold)
                for (int g = 0; g < N ; g++) {
		       int holez = xmaxDubbled+(xmaxDubbled+1)*g;
                        if (holez < N)  { 
		 		coords[holez]=coords[holez-xmaxDubbled];
			}                  
		}

		// fill up missed holes
		for (int s=0;s < N;s++) {
             		if (coords[s] == null)
	 	 			coords[s] = new Point3f(0.0f, 0.5f, 0.0f);    
		} 		


			   

			   createColors(  c1,  c2);


                                if (type == 0)
                                  ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, stripCounts);
                               else
                                 ts = new PointArray(N,  GeometryArray.COORDINATES | GeometryArray.COLOR_3);

                        ts.setCoordinates(0,coords);

                        ts.setColors(0,colors);  

                        return ts; 

	}


         /**
          * Returns the coordinates of the most recent build, or null before any create call.
          */
         public Point3f []  getHJ() {
	   return coords;
         }

	 public GeometryArray getGeometryArray() {
		return ts;
	 }

}
