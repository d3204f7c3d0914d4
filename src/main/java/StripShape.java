/*
 * Builds a Java 3D shape whose geometry is one strip of N vertices, sampled mostly as rings
 * stacked along z, from one of thirty-eight parametric formulas chosen by number. The constructors
 * fix the vertex count, the row count, points per row, scale factors and optional start and end
 * points. create picks a primitive and colour mode from nr and calls CreateGeometry or
 * CreateColorGeometry. Each builder loops over row j and ring position k, held in fields. For each
 * pair it calls setXYZ, which writes the x, y and z fields, and stores the point at two
 * interleaved indices so neighbouring rings zigzag into a strip. The finished array becomes the
 * shape's geometry and stays readable through the getters.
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

public class StripShape extends Shape3D {

    /**
     * Most recent geometry; each builder assigns a new array here.
     */
    GeometryArray ts;
    int  ztimes;
    /**
     * Modulus read only by cases 32 and 33 of setXYZ.
     */
    int turns=10;
    Appearance appearance;
    /**
     * Start and end points read by cases 34 and 35; zero unless the ten-argument constructor sets
     * them.
     */
    double xold, yold, zold, xnew, ynew, znew;
    /**
     * j and k are fields, not locals: the builders use them as row and ring loop counters and
     * setXYZ reads them. So setXYZ called on its own sees whatever the last build left, normally j
     * = ztimes and k = kmax.
     */
    int N, kmax, k, j;
    /**
     * Applied inside most setXYZ cases and again when each point is stored, so those coordinates
     * scale with its square. For example, case 0 with radie 1 and adjust 2 stores x = 4
     * sin(angle).
     */
    float adjust;
    /**
     * Overwritten per row by cases 24 to 28, so later builds with other cases use the last value
     * written, not the constructor radius.
     */
    double radie, raise; 
    /**
     * Rebuilt with length N by each builder and returned as is by getHJ.
     */
    Point3f[] coords;
    protected Color3f[] colors;
    String nulls="These are null", test1;
    String testD= "These are down", testU="These are up";
    /**
     * x, y and z are the outputs of setXYZ. zadjust stays zero unless the five-argument
     * constructor sets it, which flattens cases 29 and 36 to z = 0.
     */
    double z,x,y,zadjust,xvar,zvar, radieMin;
    /**
     * Row period for case 28: a multiple of 5 from 5 to 40, fixed per instance.
     */
    double mod;

    /**
     * Adds the height scale read by cases 29 and 36.
     */
    public StripShape(int n, int m, float radie1, float adjust1, double zadjust1) {
        this(n, m, radie1, adjust1);
        zadjust=zadjust1;
    }

    /**
     * Adds the old and new points; radie, row count and vertex count still come from the chained
     * constructor.
     */
    public StripShape(int n, int m, float radie1, float adjust1, double xold1, double yold1, double zold1, double xnew1, double ynew1, double znew1) {
        this(n, m, radie1, adjust1);
        xold = xold1;
        yold = yold1;
        zold = zold1;
        xnew = xnew1;
        ynew = ynew1;
        znew = znew1;
    }

    /**
     * Base constructor that the others chain to. m must be non-zero because it divides n. kmax
     * rounds down, so n=105 and m=10 give kmax=10: the loops visit 100 row positions while the
     * arrays stay 105 long.
     */
    public StripShape(int n, int m, float radie1, float adjust1) {

        ztimes = m;           //Nombre de points en hauteur
        adjust = adjust1;     // Variable qui sert à ajuster les paramètres de plastiques pour augmenter ou diminuer la difference entre plusieurs plastics
        
        N = n;                // Nombre de points
        kmax = N / ztimes;    // Nombre de points en périmètre
        radie= radie1;        // Radius du plastique
        
        //Setting up some appearance
        PolygonAttributes pa = new PolygonAttributes();
        // With culling off, both sides of the open surface are drawn.
        pa.setCullFace(PolygonAttributes.CULL_NONE);
        appearance = new Appearance();
        appearance.setPolygonAttributes(pa);
        // Installed on the Shape3D; the field keeps its own reference, which getAppearance
        // returns.
        this.setAppearance(appearance);

        //Setting up variable for minimum radius factor and repeat period used in plastic nr 28
        radieMin=2*Math.random();
        // times is 1 to 8, so mod is one of 5, 10, ..., 40, and radieMin lies in [0, 2). Both are
        // drawn once here, so every build of this instance reuses them.
        int times=(int) (8*Math.random()+1);
        mod=5*times;
    }

    /**
     * Computes the point for the current j and k fields and writes it to x, y and z; selected
     * picks the formula. Most cases use the angle 2πk/kmax, so k = 0..kmax-1 walks once round the
     * ring; kmax=4 gives 0, π/2, π and 3π/2. A number with no case leaves x, y and z from the
     * previous call.
     */
    public void setXYZ(int selected) {

        // r is set only by cases 8 and 9; turner is the swing amplitude of cases 31 to 33.
        double r = 0.0, turner=200;

        switch (selected) {  // Herunder are fields for variables of different plastics 
            case 0:          // Standard tin cylinder with diameter 'radius*2' and height 'ztimes'
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;

            case 1:          // Shape inreminiscing of Eiffel Tower
                z = adjust * j;
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                // tan has no bound near k = kmax/4 and 3kmax/4. With kmax=8, k=2 gives the angle
                // π/2 and a y far beyond the rest of the ring.
                y = radie * adjust * Math.tan((2 * Math.PI * k) / kmax);
                break;

            case 2:          // Mohawk hairdress
                x = radie * adjust * (0.5 * Math.sin((2 * Math.PI * k) / kmax) + 0.5 * Math.cos((2 * Math.PI * k) / kmax));
                y = radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;

            case 3:          // Vulkan - Volcan - Nysled topp - Paraboloid
                // 20j - j*j is int arithmetic. It is 0 at j=0, 75 at j=5, 100 at j=10, 0 again at
                // j=20 and negative beyond, which mirrors the ring through the axis.
                x = (20 * j - j * j) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (20 * j - j * j) * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;

            case 4:            // Cylinder with random outward noise
                // Each call draws fresh offsets in [0, 0.5*radie) for x and y separately, not
                // scaled by adjust, so every rebuild gives a different surface.
                x = radie * Math.sin((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
                y = radie * Math.cos((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
                z = adjust * j;
                break;

            case 5:          // Shape inreminiscing of Eiffel Tower
                z = adjust * j;
                x = radie * adjust * (Math.sin((2 * Math.PI * k) / kmax) + Math.tan((2 * Math.PI * k) / kmax));
                y = radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                break;
                
            case 6:  // Like case 5 but with a smaller tangent term
                z = adjust * j;
                x = radie * adjust * (Math.sin((2 * Math.PI * k) / kmax) + 0.15 * Math.tan((2 * Math.PI * k) / kmax));
                y = radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                break;
                
            case 7:  // Radius growing with the square root of the height
                z = adjust * j;
                x = radie * Math.pow(j, 0.5) * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = radie * Math.pow(j, 0.5) * adjust * Math.cos((2 * Math.PI * k) / kmax);
                break;

            case 8:       // Shape reminiscing of snake
                // r cycles every six rows through -0.3, 0.1, 0.5, 0.8, 0.5 and 0.1 times radie. It
                // is added to both x and y, shifting the ring centre along the x=y diagonal.
                if (j % 6 == 0) {
                    r = -radie * 0.3;
                } else if (j % 6 == 1) {
                    r = radie * 0.1;
                } else if (j % 6 == 2) {
                    r = radie * 0.5;
                } else if (j % 6 == 3) {
                    r = radie * 0.8;
                } else if (j % 6 == 4) {
                    r = radie * 0.5;
                } else if (j % 6 == 5) {
                    r = radie * 0.1;
                }
                x = radie * (adjust * Math.sin((2 * Math.PI * k) / kmax) + r);
                y = radie * (adjust * Math.cos((2 * Math.PI * k) / kmax) + r);
                z = adjust * j;
                break;

            case 9:      // reminiscing of snakes tail
                // The first matching test wins, so r follows a twelve-row cycle that rises to 1.4
                // times radie at j mod 12 of 5 and 6. It shifts the centre along the diagonal as
                // in case 8.
                if (j % 12 == 0) {
                    r = -radie * 0.3;
                } else if (j % 12 == 1) {
                    r = radie * 0.1;
                } else if (j % 12 == 2) {
                    r = radie * 0.5;
                } else if (j % 12 == 3) {
                    r = radie * 0.8;
                } else if (j % 12 == 4) {
                    r = radie * 1.1;
                } else if (j % 12 == 5) {
                    r = radie * 1.4;
                }else if (j % 12 == 5) {
                    r = radie * 1.8;
                }else if (j % 12 == 5) {
                    r = radie * 1.6;
                }else if (j % 12 == 6) {
                    r = radie * 1.4;
                }else if (j % 12 == 7) {
                    r = radie * 1.1;
                }else if (j % 12 == 8) {
                    r = radie * 0.8;
                }else if (j % 12 == 9) {
                    r = radie * 0.5;
                }else if (j % 12 == 10) {
                    r = radie * 0.1;
                }else if (j % 12 == 11) {
                    r = -radie * 0.3;
                }
                x = radie * (adjust * Math.sin((2 * Math.PI * k) / kmax) + r);
                y = radie * (adjust * Math.cos((2 * Math.PI * k) / kmax) + r);
                z = adjust * j;

                break;
            case 10:  // Upside down pyramid  -- Symbise le pique d'un scorpion
                z = adjust * j;
                // (ztimes-j)^0.75 is widest at j=0 and narrows upwards; with ztimes=16 it is 8 at
                // j=0 and 1 at j=15.
                x = radie * Math.pow(ztimes-j,0.75) * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = radie * Math.pow(ztimes-j,0.75) * adjust * Math.cos((2 * Math.PI * k) / kmax);
                break;

            case 11:          // Upside down Paraboloid - looks like scooter helmet
                // The int cubic -j³+40j²-80j is -41 at j=1, -8 at j=2 and 93 at j=3, so the lowest
                // rows are mirrored before the shell opens out.
                x = (-(j * j * j) + 40 * j * j - 80 * j) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (-(j * j * j) + 40 * j * j - 80 * j) * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;

            case 12:          // Upside down Paraboloid - looks like scooter helmet
                // Same cubic on 2.5j, and z also uses 2.5j, so rows sit 2.5 times further apart
                // than in case 11.
                double jchanged = 2.5 * j;
                x = (-(jchanged * jchanged * jchanged) + 40 * jchanged * jchanged - 80 * jchanged) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (-(jchanged * jchanged * jchanged) + 40 * jchanged * jchanged - 80 * jchanged) * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*jchanged;
                break;
                
            case 13:          // Reminiscing two tins coming to gather
                // The ring centre travels once round a circle of radius 8*radie*adjust over the
                // ztimes rows.
                x = radie * adjust * (8*Math.sin((2 * Math.PI * j / ztimes)) + Math.sin((2 * Math.PI * k) / kmax));
                y = radie * adjust * (8*Math.cos((2 * Math.PI * j / ztimes)) + Math.cos((2 * Math.PI * k) / kmax));
                z = adjust * j;
                break;
            case 14:          // Reminiscing 8 tubes fusing
                // 8πj/ztimes makes the centre circle four times over the height.
                x = radie * adjust * (8*Math.sin((8 * Math.PI * j / ztimes)) + Math.sin((2 * Math.PI * k) / kmax));
                y = radie * adjust * (8*Math.cos((8 * Math.PI * j / ztimes)) + Math.cos((2 * Math.PI * k) / kmax));

                z = adjust * j;
                break;
            case 15:          // Reminiscing four tubes fusing
                // 4πj/ztimes gives two turns. Because cos and sin are swapped relative to case 13,
                // the path starts on the x axis.
                x = radie * adjust * (8*Math.cos((4 * Math.PI * j / ztimes)) + Math.sin((2 * Math.PI * k) / kmax));
                y = radie * adjust * (8*Math.sin((4 * Math.PI * j / ztimes)) + Math.cos((2 * Math.PI * k) / kmax));
                z = adjust * j;
                break;
                
            case 16:          // Vulkan
                // Reuses jchanged from case 12. The factor (ztimes-j)² - 20j with ztimes=10 is 100
                // at j=0 and -75 at j=5.
                jchanged=ztimes-j;
                x = (-20*j+jchanged*jchanged) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (-20*j+jchanged*jchanged) * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                
                break;
                
            case 17:          // Vulkan 2
                // ztimes/2 is integer division. With ztimes=10 the factor is 75 - (20j-j²), zero
                // at j=5 and j=15.
                x = ((20*(ztimes/2)-(ztimes/2)*(ztimes/2))*radie - (20*j-j*j)*radie)*adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = ((20*(ztimes/2)-(ztimes/2)*(ztimes/2))*radie - (20*j-j*j)*radie)*adjust*Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                
                break;
                
            case 18: // Paraboleclike / pyramidelike combination
                // base*j - j^1.7 is zero at j=0, rises, then falls back; cases 19 to 22 change the
                // coefficient and exponents.
                double baseOfParabolarNrk= 0.6*Math.pow(ztimes, 0.7f); 
                x = (baseOfParabolarNrk*j-Math.pow(j, 1.7f)) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (baseOfParabolarNrk*j-Math.pow(j, 1.7f))  * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                break;
                
            case 19: // Paraboloid
                baseOfParabolarNrk= 0.8*Math.pow(ztimes, 0.5f); 
                x = (baseOfParabolarNrk*j-Math.pow(j, 1.5f)) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (baseOfParabolarNrk*j-Math.pow(j, 1.5f))  * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                break;
                
            case 20: // Paraboloid
                baseOfParabolarNrk= 0.8*Math.pow(ztimes, 0.3f); 
                x = (baseOfParabolarNrk*j-Math.pow(j, 1.3f)) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (baseOfParabolarNrk*j-Math.pow(j, 1.3f))  * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                break;
                
            case 21: // Paraboloid
                baseOfParabolarNrk= 0.6*Math.pow(ztimes, 0.9f); 
                x = (baseOfParabolarNrk*j-Math.pow(j, 1.9f)) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (baseOfParabolarNrk*j-Math.pow(j, 1.9f))  * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                break;
                
            case 22: // Paraboloid
                baseOfParabolarNrk= 0.1*Math.pow(ztimes, 1.9f); 
                x = (baseOfParabolarNrk*j-Math.pow(j, 2.9f)) * radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = (baseOfParabolarNrk*j-Math.pow(j, 2.9f))  * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust*j;
                break;
                
            case 23:          // Cylinder with random inward noise
                x = radie * Math.sin((2 * Math.PI * k) / kmax) - radie * 0.5 * Math.random();
                y = radie * Math.cos((2 * Math.PI * k) / kmax) - radie * 0.5 * Math.random();
                z = adjust * j;
                break;

            case 24:          // Upside down cone
                // Sets the shared radie per row. sin(2πj/ztimes) turns negative in the second half
                // of the height, which mirrors the ring, and y is stretched 8 times x.
                radie = Math.sin((2 * Math.PI * j) / ztimes);
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = 8 * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;
            case 25:          // Upside down cone square
                // Cosine version: radius 1 at j=0, negative between a quarter and three quarters
                // of the height.
                radie = Math.cos((2 * Math.PI * j) / ztimes);
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = 8 * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;
            case 26:          // Upside down cone flat, repeating every 20 rows
                double jchanged1=j%20;
                radie = Math.sin((2 * Math.PI * jchanged1) / 20);
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = 8 * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;
            case 27:          // Upside down cone flat, repeating every 10 rows
                double jchanged2=j%10;
                radie = Math.sin((2 * Math.PI * jchanged2) / 10);
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = 8 * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;
            case 28:          // Upside down cone flat repeat 'int' times
                double jchanged3=j%mod;
                // With mod 15, rows 0, 15 and 30 restart the cycle; radieMin lifts the sine by a
                // per-instance offset.
                radie = Math.sin((2 * Math.PI * jchanged3) / (mod))+radieMin;
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = 8 * radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = adjust * j;
                break;

            case 29:            // Cylinder with height scaled by 'zadjust'
                x = radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
                y = radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
                z = zadjust * adjust * j;
                break;

            case 30:                 //  Star shape extrusion with radius 'ztimes'
                // There is no k term, so every point of a row coincides and each row is a single
                // point, which circles four times over the height.
                x = (float) (radie * adjust * (8*Math.sin(4 * 2 * Math.PI * j / ztimes)));
                y = (float) (radie * adjust * (8*Math.cos(4 * 2 * Math.PI * j / ztimes)));
                z = adjust * j;
                break;
    
            case 31 : // Like Standard tin cylinder, with lightly swinging extrusion - height 'ztimes', diameter 'radius*2'
               z=adjust*j;
               // z/(ztimes*adjust) equals j/ztimes, so the angle runs from 0 to under 1 radian and
               // the sideways shift from 0 to under 200*sin(1), about 168.
               xvar=turner*Math.sin(z/(ztimes*adjust));
               x = xvar+ radie * Math.sin((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
               y = radie * Math.cos((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
               if(j<5){
                   double steady1=radie * Math.sin((2*Math.PI*k)/kmax)+radie*0.5*Math.random();
               }
                break;
                
            case 32 :  // Like Standard tin cylinder, with lightly swinging extrusion - height 'ztimes', diameter 'radius*2'
               z=adjust*j;
               float adjustedZ = ztimes%turns;
               if(adjustedZ==0) adjustedZ=0.1f;
               zvar=turner*Math.sin(z/(ztimes*adjust));
               x = radie * Math.sin((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
               y = zvar + radie * Math.cos((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
              
                break;
                
            case 33 :  // Like Standard tin cylinder, with lightly swinging extrusion - height 'ztimes', diameter 'radius*2'
               z=adjust*j;
               // z mod 10 restarts the swing every 10 units of z, and an exact zero becomes 0.1.
               // With adjust 1 and j=13 the remainder is 3, giving a shift of 200*sin(3/ztimes).
               double adjustedZ2 = z%turns;
               if(adjustedZ2==0) adjustedZ2=(float) 0.1;
               zvar=turner*Math.sin(adjustedZ2/(ztimes*adjust));
               x = radie * Math.sin((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
               y = zvar + radie * Math.cos((2 * Math.PI * k) / kmax) + radie * 0.5 * Math.random();
              
                break;
                
            case 34 :              //Expands with soft instabilities in plane of grouth direction.
               // k/kmax and j/ztimes run from 0 towards 1, stepping the rim towards the new point.
               x=xold+radie * adjust * Math.sin((2 * Math.PI * k) / kmax)+((double)k/kmax)*(xnew-xold);
               y=yold+radie * adjust * Math.cos((2 * Math.PI * k) / kmax)+((double)k/kmax)*(ynew-yold);
               z=zold+adjust*j+((double)j/ztimes)+(znew-zold);

               break;
               
            case 35 :              //Expands with no variation  in grouth direction.
               // The ring is centred on the old point and rises by adjust per row; the new point
               // is not read.
               x=xold+radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
               y=yold+radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
               z=zold+adjust*j;
 
               break;
               
            case 36 :             // Zigzag tubes
               // x is scaled by sin(2πj/ztimes) and z by j*cos(2πj/ztimes), so the tube folds back
               // on itself.
               x=radie * adjust * Math.sin((2 * Math.PI * k) / kmax)*Math.sin((2 * Math.PI * j) / ztimes);
               y=radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
               z= zadjust * adjust * j*Math.cos((2 * Math.PI * j) / ztimes);
               break;
               
            case 37 :             // Test round tube
               x=radie * adjust * Math.sin((2 * Math.PI * k) / kmax);
               y=radie * adjust * Math.cos((2 * Math.PI * k) / kmax);
               // Every row lies at z=0, so all rings share one plane.
               z=0;
               
               break;
               
                default:
                break;
        }

    }

    /**
     * Returns the field set in the constructor rather than reading Shape3D state.
     */
    public Appearance getAppearance() {
        return appearance;
    }

    /**
     * variable picks the setXYZ case and nr the primitive; the two colours reach the vertices only
     * on the colour path.
     */
    public void create(Color3f color1, Color3f color2 , int nr, int variable) {
        // Only nr 0, 9 and 19 get per-vertex colours; all others go through CreateGeometry.
        if (nr == 0 || nr == 9 || nr == 19) 
        {
            this.setGeometry(CreateColorGeometry(color1, color2, variable, nr));
        }
        else {
            this.setGeometry(CreateGeometry(color1, color2, variable, nr));
        }
    }

    /**
     * Builds the strip with N vertices. Each row j ≥ 1 writes its point at (j-1)*2kmax + j + 2k
     * and again 2kmax later; row 0 writes only at 2k. Rows j and j+1 therefore alternate within a
     * block of 2kmax slots starting at j*(2kmax+1).
     */
    public Geometry CreateGeometry(Color3f color1, Color3f color2 , int variable, int nr) {
               
        // With kmax=10 the stride is 20. Row 0 fills 0, 2..18; row 1 fills 1..19 and 21..39; row 2
        // fills 22..40 and 42..60. Slots 20, 41 and 62 are left for the copy loop. Indices at or
        // above N are dropped, so n=100 and m=10 keep only rows 0 to 5.
        int l=0,xmaxDubbled=2*kmax;

        coords = new Point3f[N];

        int[] n = {N};

        for (j = 0; j < ztimes; j++) {
        //  j Denne sløyfa handlar om z-retning eller grove
            for (k = 0; k < kmax; k++) {
            //   k Denne sløyfa handlar om xy-plan eller periferien

                setXYZ(variable);
                int p, h, coordDown, coordUp;
                // For j ≥ 1 both branches compute the same index; only row 0 differs, writing once
                // at 2k with no second copy.
                if (j % 2 == 0) {
                    if(j==0){
                        coordDown=j*xmaxDubbled+k*2;
                    } else {
                    coordDown = j * xmaxDubbled + k * 2 - xmaxDubbled + j;  // Alternatining turns, going up 'generally'
                    }
                    if (coordDown < N) {
                        coords[coordDown] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if((coordDown+xmaxDubbled)<N &&j>0){
                        h=coordDown + xmaxDubbled;
                        coords[h] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
                else {
                    coordUp=j * xmaxDubbled + k*2-(xmaxDubbled-1)+j-1; // Alternating turns, going down 'generally'
                    if(coordUp<N){ 
                        coords[ coordUp] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                        }
                    if(coordUp+xmaxDubbled<N){
                        p=coordUp+xmaxDubbled;
                        coords[p] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }
        }       
                   
        // Copies the vertex one row stride (2*kmax) back into every index 2*kmax+(2*kmax+1)g
        // (20, 41, 62, ... for kmax=10), overwriting what the row loops wrote there; it runs
        // before the null fill, so a null source stays null and is then replaced by the default
        // point.
        for (int g=0; g<N; g++){ // Hack, which dublicates every 20th strip coord
            int b=xmaxDubbled+(xmaxDubbled+1)*g;
            if(b<N){
                coords[b]=coords[b-xmaxDubbled];
            }
        }
        
        // Any slot still unset becomes the fixed point (0, 0.5, 0). For example, with m=1 only
        // even slots below N are written.
        for (int s = 0; s < N; s++) {
            if (coords[s] == null) {
                coords[s] = new Point3f(0.0F, 0.5F, 0.0F);
            }
        }
        // Maps nr to a primitive: 0 gives a triangle strip with a colour component, 2 a line
        // strip, 5 points, and any other value a plain triangle strip. The strip forms use one
        // strip of length N.
        if (nr == 0) {
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, n);
        } else
            if (nr == 2) {
                ts = new LineStripArray(N, GeometryArray.COORDINATES, n);
            } else
                if (nr == 5) {
                    ts = new PointArray(N, GeometryArray.COORDINATES );
                } 

                else
                    ts = new TriangleStripArray(N, GeometryArray.COORDINATES , n);

        // Loads all N points from index 0, after the fill has replaced any unset slot.
        ts.setCoordinates(0, coords);

        return ts;
    }


    /**
     * Replaces the array that createColors writes into; CreateColorGeometry allocates its own,
     * which replaces one set here.
     */
    public void setColors(Color3f[] colors1) {
        colors = colors1;
    }

    /**
     * colors must already hold at least N entries. Even indices get color1 and odd indices get
     * color2. Block j starts at j*(2kmax+1), whose parity follows j, so even rows come out color1
     * and odd rows color2. Row 1, for example, lands on odd slots 1..19 and again on odd slots
     * 21..39.
     */
    public void createColors(Color3f color1, Color3f color2) {
        int n=0;
        for (n=0; n<N; n++){
            if(n%2==0){
               colors[n]=color1; 
            } else{    
               colors[n]=color2;
            }
        }
    }

    /**
     * Uses the same vertex layout and copy as CreateGeometry, plus alternating colours. nr 9 gives
     * points, 19 a line strip, and any other value a triangle strip, all with COLOR_3.
     */
    public Geometry CreateColorGeometry(Color3f color1 , Color3f color2, int variable, int nr) 
    {
        int l=0;
        int xmaxDubbled=2*kmax;
        // Allocated fresh so createColors has an N-long target.
        colors = new Color3f[N];

        coords = new Point3f[N];

        int[] n = {N};

        for (j = 0; j < ztimes; j++) 
        {
            //  j Denne sløyfa handlar om z-retning eller grove
            for (k = 0; k < kmax; k++) 
            {
                //   k Denne sløyfa handlar om xy-plan eller periferien

                setXYZ(variable);

                int p, h, coordDown, coordUp;
                if (j % 2 == 0) {
                    if(j==0){
                        coordDown=j*xmaxDubbled+k*2;
                    } else {
                    coordDown = j * xmaxDubbled + k * 2 - xmaxDubbled + j;  // Alternatining turns, going up 'generally'
                    }
                    if (coordDown < N) {
                        coords[coordDown] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                    if((coordDown+xmaxDubbled)<N &&j>0){
                        h=coordDown + xmaxDubbled;
                        coords[h] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
                else {
                    coordUp=j * xmaxDubbled + k*2-(xmaxDubbled-1)+j-1; // Alternating turns, going down 'generally'
                    if(coordUp<N){ 
                        coords[ coordUp] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                        }
                    if(coordUp+xmaxDubbled<N){
                        p=coordUp+xmaxDubbled;
                        coords[p] = new Point3f((float) x * adjust, (float) y * adjust, (float) z * adjust);
                    }
                }
            }  // From the k=loop
        }  // From the j=loop
        
        // Same copy of every index 2*kmax+(2*kmax+1)g from one stride back as in CreateGeometry.
        // No null fill follows here, so every slot must be covered by the row loops or by this
        // copy before setCoordinates.
        for (int g=0; g<N; g++){ // Hack, which dublicates every 20th strip coord
            int b=xmaxDubbled+(xmaxDubbled+1)*g;
            if(b<N){
                coords[b]=coords[b-xmaxDubbled];
            }
        }       
        
        // Must follow the allocation above; colours depend only on index parity, not on the
        // coordinates.
        createColors(color1, color2);

        if (nr == 9) {
            ts = new PointArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3);
        }
        else if (nr == 19) {
            ts = new LineStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, n);
        }
        else
            ts = new TriangleStripArray(N, GeometryArray.COORDINATES | GeometryArray.COLOR_3, n);

        // Coordinates and colours load in the same order, so index i's colour belongs to index i's
        // vertex.
        ts.setCoordinates(0, coords);
        ts.setColors(0, colors);

        return ts;
    }    
    
    /**
     * Returns the coords field itself as the last build left it; null before any build.
     */
    public Point3f[] getHJ() {
        return coords;
    }
    
    /**
     * Returns the last geometry built; null before create or a builder runs.
     */
    public GeometryArray getGeometryArray() {
        return ts;
    }
    
}
