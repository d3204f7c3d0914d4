/*
 * Builds a leaf-like tube as a single Java 3D triangle strip or a cloud of points. setXYZ places
 * one vertex from the inherited ring index k and row index j; the radius swells and shrinks along
 * the rows and is rippled around the ring by a harmonic chosen in create. CreateColorGeometry
 * walks every row and ring position, calls setXYZ, files each point into strip order, and patches
 * gaps. It then colours the vertices using one of four schemes chosen by colorscheme. The create
 * methods set the harmonic before building, and colorscheme and colorZ are read at build time.
 */
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.PointArray;
import javax.media.j3d.TriangleStripArray;
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

/**
 * A leaf shape whose radius is modulated by a sum of sines and cosines.<p>
 *<b>cp</b><p>
 */
public class cp extends LeafShape {
  /**
   * Harmonic of the ripple around the ring: curve12 drives the cosine term and curve22 the sine
   * term, and both create paths set them equal.
   */
  int curve12;
  int curve22;
  /**
   * Weight of the first-harmonic part of the ripple factor in setXYZ.
   */
  double leafDepth;
  /**
   * Selects the colouring in CreateColorGeometry (2, 3, 4 or 5); it starts at 3.
   */
  int colorscheme;
  /**
   * Scale that turns a vertex's z into a band number for scheme 5; it starts at 1.
   */
  double colorZ;
  /**
   * Constructor
   */
  public cp(
            int N_, int ytimes_, float radie_,
            float adjust_,
            double radieMin_,
            float radieAjust_,
            double leafDepth_
            )
    {
      super(N_, ytimes_, radie_, adjust_, radieMin_, radieAjust_);

      leafDepth=leafDepth_;
      colorscheme=3;
      colorZ=1;

  }
  /**
   * Set the Z scale used for the colour bands of colorscheme 5
   */
  protected void setcolorZ(double colorZ) {
    this.colorZ=colorZ;
  }
  /**
   * Set the coordinates of a point on the shape
   */
  @Override
  public void setXYZ(int formula){
        double factor;

        // Zero thickness cancels the second term of x and of y below.
        Thickness=0;
        // k and j are inherited loop counters. The formula is ignored.
        double cosA=Math.cos(2*Math.PI*k/xmax);
        double sinA=Math.sin(2*Math.PI*k/xmax);
        double cosB=Math.cos(2*Math.PI*k/xmax*curve12);
        double sinB=Math.sin(2*Math.PI*k/xmax*curve22);
        // Ripple around the ring. For example, with leafDepth 1, k 0 and curve 4, the factor is
        // 1+0+2+0 = 3, so the radius there is tripled.
        factor=leafDepth*cosA+leafDepth*sinA+2*cosB+2*sinB;

        // The radius follows one sine period over ytimes rows. With ytimes 20 it is zero at j 0,
        // largest at j 5 and zero again at j 10; after that it is negative, which puts points on
        // the opposite side.
        radie=(radieAjust*Math.sin(2*Math.PI*j/ytimes));

        x=radie*adjust*cosA*factor
        +Thickness*radie*adjust*cosA;
        y=radie*adjust*sinA*factor
        +Thickness*radie*adjust*sinA;
        // Rows advance by adjust/2 along z; CreateColorGeometry later multiplies x, y and z by
        // adjust once more.
        z=adjust*j/2;

      }
      /**
       * In this method, call the curve generation method and then
      call the setGeometry()  method

       */
      public void create(Color3f c1, Color3f c2, Color3f c3, int type, int shape){

        createCurve();
        // These five type values build through the inherited CreateGeometry, which takes no c3.
        // Any other type goes to CreateColorGeometry, where it arrives as pointMode, so type 0
        // gives a triangle strip and every other value gives points.
        if(type==1 || type==4 || type==10 || type==9 || type==11){
          setGeometry(
                      CreateGeometry(
                                     c1,
                                     c2,
                                     shape,
                                     type
                                     )
                      );
        }

        else
          setGeometry(
                      CreateColorGeometry(
                                          c1,
                                          c2,
                                          c3,
                                          shape,
                                          type
                                          )
                      );
      }
      /**
       * In this method, call the curve generation method and then
      call the setGeometry()  method

       */
  public void create(Color3f c1,
                       Color3f c2,
                       Color3f c3,
                       int type,
                       int shape,
                       int curve){

        // Same as the other create but with a fixed harmonic instead of a random one.
        createCurve(curve);
        if(type==1 || type==4 || type==10 || type==9 || type==11){
          setGeometry(
                      CreateGeometry(
                                     c1,
                                     c2,
                                     shape,
                                     type
                                     )
                      );
        }

        else
          setGeometry(
                      CreateColorGeometry(
                                          c1,
                                          c2,
                                          c3,
                                          shape,
                                          type
                                          )
                      );
  }
  /**
   * set the colorscheme
   */
  protected void setcolorscheme(int colorscheme) {
    this.colorscheme=colorscheme;
  }
  private void createCurve(){
    // (int)(random*10) is 0 to 9, so the harmonic is 4 to 13.
    int i = (int)(Math.random()*10)+4;
    curve12=i;
    curve22=i;

  }
  private void createCurve(int curve12){
    this.curve12=curve12;
    curve22=curve12;
  }


 public void createColors(Color3f c1, Color3f c2, Color3f c3){



    int counter=0;
    // counter is raised before it is used, so index 0 is never coloured here and gets c1 from the
    // final pass; indices of N and above are skipped.
    for( j=0.0;j<ytimes;j++){
      for( k=0.0;k<xmax;k++){
              counter++;
              // Colour follows the ring position k, cycling c1, c2, c3.
              if(k%3==0){
                if(counter<N)
                  colors[counter]=c1;

              }
              else
                if(k%3==1){
                  if(counter<N)
                    colors[counter]=c2;
                }
              else{
                if(counter<N)
                  colors[counter]=c3;
              }
          }
    }// end j


    // Any slot still null, including index 0, gets c1, so every slot below N holds a colour.
    for(int counter2=0;counter2<N;counter2++){
      if(colors[counter2]==null){
        colors[counter2]=c1;
      }
    }
  }


 @Override
 public void createColors(Color3f c1, Color3f c2){



    int counter=0;
    for( j=0.0;j<ytimes;j++){
      for( k=0.0;k<xmax;k++){
              counter++;
              // Alternates by ring position: even k gives c1 and odd k gives c2.
              if(k%2==0){
                if(counter<N)
                  colors[counter]=c1;

              }
              else
                if(counter<N)
                    colors[counter]=c2;


          }
    }// end j


    for(int counter2=0;counter2<N;counter2++){
      if(colors[counter2]==null){
        colors[counter2]=c1;
      }
    }
  }


        public void createColors2(Color3f c1, Color3f c2, Color3f c3){



        int counter=0;
        int l=0;
        int counter2;
        int counter3=0;
        for( j=0.0;j<ytimes;j++){
          for( k=0.0;k<xmax;k++){
                  // counter3 rises before each even counter, so colours change every two vertices:
                  // indices 1 and 2 get c2, 3 and 4 get c3, 5 and 6 get c1, and so on.
                  if(counter%2==0){
                    counter3++;
                  }
                  counter++;
                  if(counter3%3==0){

                    if(counter<N)
                      colors[counter]=c1;

                  }
                  else
                    if(counter3%3==1){
                      if(counter<N)
                        colors[counter]=c2;
                    }
                  else
                    {
                      if(counter<N)
                        colors[counter]=c3;
                      }
          }
        }
    for(counter2=0;counter2<N;counter2++){
            if(colors[counter2]==null){
              colors[counter2]=c1;
            }
          }
      }// end createColors2


  public void createColors3(Color3f c1, Color3f c2){



    int counter=0;
    int counter2, zone;
    zone=0;
    float[] position= new float[3];

    for( j=0.0;j<ytimes;j++){
      for( k=0.0;k<xmax;k++){

              // Colour band chosen from the scaled z coordinate
              coords[counter].get(position);
              // This needs coords filled first, which CreateColorGeometry does before calling it.
              // The cast truncates toward zero, so with colorZ 1 a z of 1.7 gives band 1 (c2), 2.4
              // gives band 2 (c1), and any z between -1 and 1 gives band 0. Negative bands have
              // remainders of zero or below and so always get c1.
              zone=(int)(colorZ*(position[2]));

              if(zone%3==0){

                if(counter<N)
                  colors[counter]=c1;

              }
              else
                if(zone%3==1){
                  if(counter<N)
                    colors[counter]=c2;
                }

                    else
                      {
                        if(counter<N)
                          colors[counter]=c1;
                      }
              counter++;
    }
  }

    for(counter2=0;counter2<N;counter2++){
            if(colors[counter2]==null){
              colors[counter2]=c1;
            }
          }
      }// end createColors3


  public Geometry CreateColorGeometry(Color3f c1,
                                      Color3f c2,
                                      Color3f c3,
                                      int shape,
                                      int pointMode) {
    colors=new Color3f[N];
    coords = new Point3f[N];

    int[] stripCounts = new int[] {N};
    // One band of the strip zigzags between two neighbouring rows and takes xmax points from each,
    // so it holds Kmax vertices.
    int Kmax=2*xmax;
    int counter=0;
    int counter2;

        for( j=0;j<ytimes;j++){
          for( k=0;k<xmax;k++){
            setXYZ(shape);
            //Fill the coordinate fields; even rows first
            if(j%2==0){

              if(j==0){
                counter=(int)(j*Kmax+k*2);
              }
              else{
                // For j above 0, both branches come to (j-1)*Kmax+2k+j. With xmax 4 (Kmax 8), row
                // 0 fills 0, 2, 4, 6; row 1 fills 1 to 7 and 9 to 15; row 2 fills 10 to 16 and 18
                // to 24.
                counter=(int)(j*Kmax+k*2-Kmax+j);
              }
              if (counter<N){
                coords[counter]=new Point3f((float)x*adjust, (float)y*adjust, (float)z*adjust);
              }
              // Each inner row is written twice: once as the upper side of one band and once, Kmax
              // later, as the lower side of the next.
              if (counter+Kmax<N&&j>0){
                coords[(counter+Kmax)] = new Point3f((float)x*adjust, (float)y*adjust, (float)z*adjust);
              }
            }
            //Odd rows
            else{
              counter=(int)(j*Kmax+k*2-(Kmax-1)+(j-1));
              if (counter<N)
                coords[counter] = new Point3f((float)x*adjust, (float)y*adjust, (float)z*adjust);
              if (counter+Kmax<N)
                coords[counter+Kmax] = new Point3f((float)x*adjust, (float)y*adjust, (float)z*adjust);
            }
          }
        }
      // fill up weak points!!
      for(counter2=0;counter2<N;counter2++){
        // Slot Kmax+(Kmax+1)*b, just after band b, copies that band's first vertex to close the
        // ring; with Kmax 8, slot 8 copies slot 0 and slot 17 copies slot 9.
        int fillIndex=Kmax+(Kmax+1)*counter2;
        if(fillIndex<N){
          coords[fillIndex]=coords[fillIndex-Kmax];
        }
      }
      // Slots that no row reached become the point (0, 0.5, 0).
      for(counter2=0;counter2<N;counter2++){
        if(coords[counter2]==null){
          coords[counter2] = new Point3f(0.0f, 0.5f, 0.0f);
        }
      }

      // Colours are built after coords because scheme 5 reads the z values.
      if(colorscheme==3)
        createColors( c1,  c2,  c3);
      else if(colorscheme==2)
        createColors( c1,  c2);
      else if(colorscheme==4)
        createColors2( c1,  c2,  c3);
      else if(colorscheme==5)
        createColors3( c1,  c2);

      // pointMode is the type from create: 0 gives one strip of N vertices, and any other value
      // gives a PointArray of the same points.
      if (pointMode==0){
      ts = new TriangleStripArray(N,
                                  GeometryArray.COORDINATES | GeometryArray.COLOR_3,
                                  stripCounts);
    }
    else
      ts=new PointArray(N,GeometryArray.COORDINATES | GeometryArray.COLOR_3);

    ts.setCoordinates(0,coords);
    ts.setColors(0,colors);
    return ts;
  }
  }
