/*
 * Builds a Java 3D applet scene in which the camera flies through a row of textured funnel tubes.
 * The constructor creates the canvas and universe, then calls createSceneGraph. That method picks
 * texture names through the overridable setTexture, places four funnels with the
 * four-argument-plus addFunnel along negative z, and finally calls fixnavigation to animate the
 * viewing platform along z. BigBounds is assigned inside createSceneGraph before fixnavigation and
 * the behaviour read it, so that order must hold.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.Geometry;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.PolygonAttributes;
import javax.media.j3d.PositionPathInterpolator;
import javax.media.j3d.Shape3D;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.TriangleFanArray;
import javax.media.j3d.View;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Vector3f;

public class CosmicFunnel extends Applet {

  SimpleUniverse simpleU;
      
        BoundingSphere BigBounds;
        int N =  1200;

  int other;

  private URL bgImage = null;
  String TextureName ;
  String TextureName2 ;

  /**
   * Supplies the two texture names read in createSceneGraph; subclasses override it, and it is
   * called before each texture request so an override takes effect there.
   */
  protected void setTexture() {
   TextureName2 = "Lava.jpg";
   TextureName = "ss201.jpg";
  }


  /**
   * Builds tube geometry as one TriangleFanArray of 2*N = 1200 vertices split into two fans of N =
   * 600, with coordinates copied from index 0 out of the points FunnelShape2 exposes through
   * getHJ. The local N shadows the field N.
   */
  private Geometry addFunnel(int xmode, int ymode) {

  int N = 600; 
  int kmax = 12;
  int vertexTimes = 2;  
  int vertexCount = vertexTimes * N;
     int[] stripVertexCounts = {N,N};  // a strip for each tube

    TriangleFanArray triangleFanArray =  new TriangleFanArray(vertexCount, GeometryArray.COORDINATES , stripVertexCounts); 
    FunnelShape2 funnelShape = new FunnelShape2(N, kmax, ColorConstants.black, ColorConstants.white , xmode, ymode);
        triangleFanArray.setCoordinates(0, funnelShape.getHJ());
       return triangleFanArray;     
   }

   /**
    * Assembles the whole scene under one BranchGroup; the viewing platform transform taken from
    * simpleU is handed to fixnavigation so the path interpolator moves the camera.
    */
   public BranchGroup createSceneGraph(SimpleUniverse simpleU) {
      BranchGroup root = new BranchGroup();
      TransformGroup transformGroup;
      TransformGroup vpTransformGroup;
      other = 2;

        transformGroup = new TransformGroup();
        vpTransformGroup = simpleU.getViewingPlatform().getViewPlatformTransform();
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        root.addChild(transformGroup);
        View view=simpleU.getViewer().getView();
        // Geometry farther from the eye than the back clip distance of 55 is clipped, so only
        // nearby parts of the long tube row are drawn at once.
        view.setBackClipDistance(55.0f);


       Vector3f vector3f = new Vector3f();
       Transform3D v = new Transform3D();
       TransformGroup objSpin = new TransformGroup();
       TransformGroup objTrans2 = new TransformGroup();

     // The same vector3f and v are reused for every translation below; each is reset right before
     // the setTransform that uses it, so reordering these steps would place nodes at the wrong z.
     vector3f.set(0.015f, 0.0f, 0.0f);
     v.setTranslation(vector3f);
     objTrans2.setTransform(v);

      
      PolygonAttributes pa = new PolygonAttributes();
       pa.setCullFace(PolygonAttributes.CULL_NONE);
      Appearance A1 = new Appearance();
          setTexture();
            TextureLibrary.getBaseURL(this);
	    // The texture location is a fixed web prefix plus TextureName chosen by setTexture.
	    TextureLibrary.createWebTexture1(A1, "http://textures.example/" +  TextureName, 1,this);
            A1.setPolygonAttributes(pa);
      Shape3D shape3D = new Shape3D();
      shape3D.setAppearance(A1);
      objTrans2.addChild(shape3D);

      objSpin.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      objSpin.addChild(objTrans2);
      root.addChild(objSpin);

      // Radius 10000 covers the whole flight path from z=70 to z=-1580, so behaviours scheduled
      // with these bounds stay active wherever the camera is.
      BigBounds = new BoundingSphere(new Point3d(0.0f, 0.0f, 0.0f), 10000.0f);


      TransformGroup scaledSG = new TransformGroup();
      Transform3D trans = new Transform3D();
      trans.setScale(0.4);
      scaledSG.setTransform(trans);
      root.addChild(scaledSG);

      TransformGroup sgtg = new TransformGroup();
      scaledSG.addChild(sgtg);


      TransformGroup transformGroup2 = new TransformGroup();
      transformGroup2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      root.addChild(transformGroup2);

      TransformGroup tg = new TransformGroup();
      TransformGroup tg2 = new TransformGroup();

     vector3f.set(0.015f, 0.0f, -80.0f);
     v.setTranslation(vector3f);
     tg2.setTransform(v);

      Appearance appearance = new Appearance();
            setTexture();
	    TextureLibrary.createWebTexture1(appearance, "http://textures.example/" +  TextureName2, 1,this);

            appearance.setPolygonAttributes(pa);
      Shape3D shape1 = new Shape3D();
      shape1.setAppearance(appearance);
      tg2.addChild(shape1);
      tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      tg.addChild(tg2);

      root.addChild(tg);

	    
	    // Funnels land at z = -365, -780, -1195 and -1610 (backShift minus 0, 1, 2 and 3 times
	    // shift), each offset 0.015 on x like the camera path.
	    float shift = 415f;
	    float backShift = -365f;
	    addFunnel(root, "space3.jpg",pa, v, vector3f, backShift, 1, 1);
	    addFunnel(root, "ss225.jpg",pa, v, vector3f, backShift - shift, 1,1);
	    addFunnel(root, "ss063.gif",pa, v, vector3f, backShift - 2*shift, 1,1);
	    addFunnel(root, "space2.jpg",pa, v, vector3f, backShift - 3*shift, 1,1);

     TransformGroup scaledSG2 = new TransformGroup();
      Transform3D trans2 = new Transform3D();
      trans2.setScale(0.4);
      scaledSG2.setTransform(trans2);
      root.addChild(scaledSG2);

      TransformGroup sgtg2 = new TransformGroup();
      scaledSG2.addChild(sgtg2);   


     TransformGroup tg3 = new TransformGroup();
     TransformGroup tg4 = new TransformGroup();

  
     vector3f.set(0.015f, 0.0f, -160f);
     v.setTranslation(vector3f);
    tg4.setTransform(v);

     Appearance appearance3 = new Appearance();
	    setTexture();
	    // This name is a literal, so setTexture overrides do not change this appearance.
	    TextureLibrary.createWebTexture1(appearance3, "http://textures.example/" +  "ss225.jpg", 1,this);
            appearance3.setPolygonAttributes(pa);
     Shape3D shape3 = new Shape3D();
     shape3.setAppearance(appearance3);
     tg4.addChild(shape3);
     tg3.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     tg3.addChild(tg4);
      root.addChild(tg3);

     TransformGroup scaledSG3 = new TransformGroup();
      Transform3D trans3 = new Transform3D();
      trans3.setScale(0.4);
      scaledSG3.setTransform(trans3);
      root.addChild(scaledSG3);

      TransformGroup sgtg3 = new TransformGroup();
      scaledSG3.addChild(sgtg3);  


      Background background1 = new Background();
      background1.setApplicationBounds(BigBounds);

      // Must run after BigBounds is assigned, since the interpolator's scheduling bounds come from
      // it.
      fixnavigation(root, vpTransformGroup);

      SignBehaviour signBehaviour = new SignBehaviour(this);
      signBehaviour.setSchedulingBounds(BigBounds);
      root.addChild(signBehaviour);
      root.compile();
      return root; //return the node reference to the scene graph
   }


   /**
    * Places one funnel at depth z_adjust: fresh geometry from addFunnel(xmode, ymode) goes into
    * tg2, translated to (0.015, 0, z_adjust), under a writable tg attached to root. v and vector3f
    * are overwritten, so callers cannot rely on their earlier values.
    */
   protected void addFunnel(BranchGroup root, String theTextureName,PolygonAttributes pa, Transform3D v, Vector3f vector3f,float z_adjust,int xmode, int ymode) {


     TransformGroup tg = new TransformGroup();
     TransformGroup tg2 = new TransformGroup();

  
     vector3f.set(0.015f, 0.0f, z_adjust);
     v.setTranslation(vector3f);
    tg2.setTransform(v);

     Appearance ap = new Appearance();
	    TextureLibrary.createWebTexture1(ap, "http://textures.example/" +  theTextureName, 1,this);
            ap.setPolygonAttributes(pa);

     
       Shape3D shapeG = new Shape3D();
       shapeG.setGeometry(addFunnel(xmode,ymode));
     shapeG.setAppearance(ap);
     tg2.addChild(shapeG);
     tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
     tg.addChild(tg2);
      root.addChild(tg);
	
	}

    /**
     * Moves the camera in a straight line from z=70 to z=-1580 over 40000 ms and then restarts; at
     * alpha 0.5 it sits at z = 70 + 0.5*(-1650) = -755.
     */
    public void fixnavigation(BranchGroup root, TransformGroup vpTransformGroup) {
         int speed = 40000;
         Alpha alpha = new Alpha(-1, speed);  // -1 = loop forever

         Transform3D transform3D = new Transform3D();



      float[] knots = new float[2];
      knots[0] = 0f; knots[1] = 1.0f;
      Point3f[] point3fs = new Point3f[2];
      point3fs[0] = new Point3f(0.015f, 0.0f, 70.0f); //start
      point3fs[1] = new Point3f(0.015f, 0.0f, -1580.0f);  //end

      // The interpolator writes vpTransformGroup, so the view itself moves rather than any scene
      // node; transform3D is the identity axis of interpolation.
      PositionPathInterpolator positionPathInterpolator =    new PositionPathInterpolator(alpha, vpTransformGroup, transform3D, knots, point3fs);

      TransformGroup transformGroup2 = new TransformGroup();
      transformGroup2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
      root.addChild(transformGroup2);

      // Without scheduling bounds the interpolator would never run.
      positionPathInterpolator.setSchedulingBounds(BigBounds);
      root.addChild(positionPathInterpolator);

    }

   /**
    * The canvas must exist before the universe, and the scene is built from that universe before
    * being added to it.
    */
   public CosmicFunnel() {
      setLayout(new BorderLayout());
      GraphicsConfiguration graphicsConfiguration = SimpleUniverse.getPreferredConfiguration();


      Canvas3D canvas3D = new Canvas3D(graphicsConfiguration);
      add("Center", canvas3D);
       simpleU = new SimpleUniverse(canvas3D);
      // A 30 ms minimum frame cycle caps rendering near 33 frames per second.
      simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
      BranchGroup bg = createSceneGraph(simpleU);
      simpleU.addBranchGraph(bg); 
   }

   public static void main(String[] args) {
      // Runs the applet inside a 700 by 700 window.
      new MainFrame(new CosmicFunnel(), 700, 700);
   }
}
