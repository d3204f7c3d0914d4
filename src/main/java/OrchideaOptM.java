/*
 * Builds and shows a Java 3D scene in an applet frame: a textured skybox, a tilted striped ground,
 * a large inward-facing textured sphere that spins, and three morphing shapes at one spot in front
 * of the viewer. The constructor creates the canvas and universe, then calls createSceneGraph,
 * which sets the numeric parameters, draws one random shape index per morph step into shapetypes,
 * and calls nextMorph three times. Each nextMorph call builds nine OrchideicShape geometries into
 * the inherited fields g4..g12. It maps the shared shapetypes through chooseStrip or
 * chooseStripOuter into a Morph driven by a LongBehaviour, and passes the Morph to fixmovement,
 * which swings it about the Y axis with a path interpolator.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.awt.BorderLayout;
import java.awt.GraphicsConfiguration;
import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.Canvas3D;
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.RotPosPathInterpolator;
import javax.media.j3d.RotationInterpolator;
import javax.media.j3d.Texture;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.media.j3d.View;
import javax.vecmath.AxisAngle4f;
import javax.vecmath.Color3f;
import javax.vecmath.Matrix3f;
import javax.vecmath.Point3d;
import javax.vecmath.Point3f;
import javax.vecmath.Quat4f;
import javax.vecmath.Vector3f;

public class OrchideaOptM extends SuperSoftestMorph implements Morphgif{

  public Alpha getAlpha(){
   return slowAlpha;
  }
  OrchideicShape s,s2,s3,s4,s5,s6, s7,s8,s9,s10,s11,s12,s13,s14,s15,s16,s17,s18;

  Alpha slowAlpha;
  Canvas3D canvas;
  /**
   * One shape index per morph step, each in 1..numberOfShapes, with no two neighbours equal;
   * filled once in createSceneGraph and read by every nextMorph call, so all three morphs switch
   * shapes on the same steps.
   */
  int[] shapetypes;
  int petalsMin;
  double distance;
  int petals; 
  BranchGroup objRoot;
  int numberOfMorphings;
  int numberOfShapes,speed,turnMin;

  float adjustConst,Realadjust,radieRound,adjust;
  int radieMin;
  float radie;

  int ynax;

  int shapeType;
  int xmax, shape;

  int Thickness;
  float xplace;
  double grade;

  float adjustDiff;

  double zraise, zraiseConst1, zraiseConst2;

int morphtype;

double colorZ;

int xmaxdiff;
float radieDiff;
  int selector;
  
  /**
   * MainFrame runs the applet in a 700 by 700 window; the scene is already built by the
   * constructor at this point.
   */
  public static void main(String[] args) {
    new MainFrame(new OrchideaOptM(), 700, 700);
  }
  
  public BranchGroup createSceneGraph(SimpleUniverse su) {
    selector = 0; 
   
    colorZ = 9.3;
    zraise = +1.2;
    distance = -3.0;
    adjustConst = 1;
    zraiseConst1 = 0.39666;
    zraiseConst2 = 0.80666;
    adjustDiff = 6.0f;
    morphtype = 1;
   
    xmaxdiff = 90;
    radieDiff = 0.9f;
     
    // 80 is both the length of shapetypes and of each Morph's geometry array, and is also the step
    // count passed to LongBehaviour.
    numberOfMorphings = 80;  
    numberOfShapes = 9;    
      // The division is done in double before the cast: 279000 * 80 / 37 = 603243.2, so speed is
      // 603243 ms, about ten minutes for one pass of morphAlpha through all 80 targets.
      speed         = (int)(279000*(double) numberOfMorphings/37);
    
    turnMin = 20;

    radie = 1.35f; 
    radieMin = 9;
    Realadjust = +0.450f;
    radieRound = 1.3f;
    adjust = 36.0f;
    ynax = 1200;
    xmax = 6;   
    shapeType = 7;
    shape = 6;
    Thickness = 0;
    
    grade = 1.0;      
    petals = 2;
    // Sets the inherited type to 0; every create call in nextMorph passes type, so this must run
    // before the nextMorph calls below.
    setType();    
   
    // Loop count -1 repeats forever; one Alpha is shared by the three LongBehaviours so the three
    // morphs advance in step.
    Alpha morphAlpha = new Alpha(-1, speed*1);
    objRoot = new BranchGroup();
 
       Transform3D tr = new Transform3D();
       Vector3f vect = new Vector3f();
     	 
       // The view platform starts at the origin; the KeyNavigatorBehavior added at the end moves
       // this same transform from keyboard input.
       TransformGroup viewTransf =
       su.getViewingPlatform().getViewPlatformTransform();
       float zeroOffset = 0.0f;
       xplace = 0.0f;   
       vect.set(zeroOffset, zeroOffset, zeroOffset);
       tr.setTranslation(vect);
       viewTransf.setTransform(tr);         
  
       TransformGroup tgDissolveRotator = new TransformGroup();   
       tgDissolveRotator.setTransform(tr);     
       
       TransformGroup tgDissolveAnimator = new TransformGroup();   
       objRoot.addChild(tgDissolveRotator);
       tgDissolveRotator.addChild(tgDissolveAnimator);
      
       // Radius 10000 around the origin, used as the scheduling and application bounds so
       // behaviours and the background stay active wherever the viewer moves within it.
       BigBounds = new BoundingSphere(new Point3d(0,0,0),10000.0);
     
       setTexture();
       TextureLibrary.getBaseURL(this);
  
       // Light map passed into the sphere appearance below.
       Texture lightTexn = TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
       
       Transform3D spinAlphaRelation = new Transform3D();
       TransformGroup relationSpinTransformGroup = new TransformGroup(spinAlphaRelation);  
       objRoot.addChild(relationSpinTransformGroup);
       
       View view = su.getViewer().getView();
       // Geometry farther than 55 units from the eye is clipped.
       view.setBackClipDistance(55);
       
       BigBounds = new BoundingSphere(new Point3d(0,0,0),10000.0);
  
       // SignBehaviour receives this object and runs within BigBounds.
       SignBehaviour mb = new SignBehaviour(this);
       mb.setSchedulingBounds(BigBounds);
       objRoot.addChild(mb);
         float stripWidth                       = 0.026f;
         Color3f groundColor                     = new Color3f(0.2f,0.2f,0.2f);
         // The ground is built in its own frame, tilted by PI/2 about X, then translated;
         // groundPlace holds groundTilt, which holds ground, so the tilt is applied before the
         // move to x = 0.02, z = -3.0 * 1.04 = -3.12.
         StripShape ground            = new StripShape(2000,200,stripWidth,1.0f);
         ground.create(ColorConstants.green,groundColor,0,4); 
         TransformGroup groundTilt      = new TransformGroup();
         Transform3D tilt                  = new Transform3D();
         tilt.rotX(Math.PI/2);     
         groundTilt.setTransform(tilt);     
       
         TransformGroup groundPlace = new TransformGroup();  
         objRoot.addChild(groundPlace);
         vect.set(xplace+0.02f,0.0f,(float)(distance*1.04));
      	 tr.setTranslation(vect);
         groundPlace.setTransform(tr);
         groundPlace.addChild(groundTilt);
         groundTilt.addChild(ground);
        
       // Transparency 0.82 and detail level 2 go to SimpleTransText together with the light map.
       float trance       = 0.82f ;
       int detail          = 2;
       Appearance ap     =  TransTextGenerator.SimpleTransText("http://images.example/ss001.jpg",
                                                               trance,
                                                               lightTexn,
                                                               this,
                                                               detail);
       
       // Radius 6 with inward normals, so the textured surface is seen from the viewer inside it.
       Sphere sphere = new Sphere(6.0f,
    		                      Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, ap);
        Transform3D axisOfRot0   = new Transform3D();
      
       // An identity axis makes addRotator spin the sphere about the Y axis.
       TransformGroup tsphere = addRotator(tgDissolveAnimator, axisOfRot0);   
       tsphere.addChild(sphere);
       
    URL galaxyURL = null;
    
    // A malformed address prints the message and ends the program with status 1, so no scene is
    // built.
    try {      
          galaxyURL = new URL("http://images.example/ss149.jpg");	
    } catch(MalformedURLException e) {
      System.out.println(e.getMessage());
      System.exit(1);
    }
BranchGroup env = new BranchGroup();
  // The skybox is a unit sphere used as Background geometry. Because background geometry is
  // rendered at infinity, its radius does not matter. It is divided 45 times around.
  Sphere s1 = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);
  Appearance ap1 = s1.getAppearance();
  env.addChild(s1);
     
     Background background = new Background();
     background.setApplicationBounds( BigBounds );
     background.setGeometry(env);
     objRoot.addChild(background);
     
     // Loads the skybox image in RGB format, with this component as the image observer.
     TextureLoader loader = new TextureLoader(galaxyURL, new String("RGB"), this);   
     // skybox material            
     if(loader!= null) {
       ap1.setTexture(loader.getTexture());
          
    }
     
    	 double pointMorph = 1.4;
    
    // Draws shapetypes: (int)(9 * random + 1) lies in 1..9; for example 0.5 gives 5.5, then 5. The
    // inner loop draws again while the value equals the previous one; oldGal is 0 from the
    // constructor, so the first draw always passes.
    shapetypes = new int[numberOfMorphings];
     for (int i=0;i<numberOfMorphings; i++){
      thisGal = (int)(numberOfShapes*Math.random()+1.0);    
      while ( thisGal == oldGal){
        thisGal = (int)(numberOfShapes*Math.random()+1.0);            
      }  
      shapetypes[i]=thisGal;
      oldGal = thisGal;       
    }
     
     // The three morphs use increasing radieAjust values (12, 19, 28), different colour pairs, and
     // pointMorph scaled from 1.4*5.8 down to 1.4. Only the first one uses the inner strip set.
     nextMorph(morphAlpha,12,ColorConstants.yellow, ColorConstants.white, (float)(Math.PI/5.0),
               petals, pointMorph*5.8, 3.9, false);
     nextMorph(morphAlpha,19,ColorConstants.magenta, ColorConstants.cyan, (float)(3.0*Math.PI/5.0),
               petals, pointMorph*3.9, 2.7, true);
     nextMorph(morphAlpha,28,ColorConstants.red, ColorConstants.blue, (float)(5.0*Math.PI/5.0),
               petals, pointMorph*1, 1, true);
     
  // Keyboard input moves the view platform transform that was set to the origin above.
  KeyNavigatorBehavior keyNavBeh = new KeyNavigatorBehavior(viewTransf);
  keyNavBeh.setSchedulingBounds(BigBounds);
  objRoot.addChild(keyNavBeh);
     
     // Compiled only after all children are added; from here on only nodes given write
     // capabilities, such as the morph weights and interpolated transform groups, can change.
     objRoot.compile();
     return objRoot;
  }
  
    /**
     * Adds a writable TransformGroup and a RotationInterpolator as siblings under tg. The
     * interpolator turns the group from 0 to 2 PI about the Y axis of axisOfRot. The group is
     * returned so the caller can hang content on it.
     */
    public TransformGroup addRotator(TransformGroup tg, Transform3D axisOfRot) {
        TransformGroup transformGroup = new TransformGroup();
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        int rotTime = 57000;
        // Increasing only, with no delays and a 57000 ms ramp, repeated forever: one full turn
        // every 57 seconds, restarting at 0.
        Alpha rotationAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE, 0, 0, rotTime, 0, 0, 0, 0, 0);
        RotationInterpolator rotator = new RotationInterpolator(rotationAlpha, transformGroup, axisOfRot, 0.0f, (float) Math.PI * 2.0f);
        rotator.setSchedulingBounds(BigBounds);
        tg.addChild(transformGroup);
        tg.addChild(rotator);
        return transformGroup;
    }
  
  /**
   * Sets the inherited type to 0 before shapes are created.
   */
  protected void setType(){
   type = 0;
  } 

  /**
   * Builds nine shapes from the same size arguments. Their seventh argument is 0..4 for the first
   * five and 1..4 for the last four. The last four use zraiseConst2 instead of zraiseConst1. Each
   * shape gets two random colours, and its geometry is stored in g4..g12. Each call overwrites
   * those fields, but gs keeps references to this call's arrays, so earlier morphs keep their own
   * geometry.
   */
  protected void nextMorph(Alpha morphAlpha, float radieAjust, Color3f c1, Color3f c2, float startTip, 
                           int petalCount, double pointMorph, double sizeMorph, boolean outer){
    
    // Halves radieMin: 9 * 0.5 = 4.5 is passed to every shape.
    double q2      = 0.5;
     
    float ThicknessX = 0.13f;

    OrchideicShape orchideicShape1 = new OrchideicShape(ynax,
                       xmax,
                       1.7f,
                       ThicknessX,
                       radieMin*q2,  
                       radieAjust,
                       0,
                        petalsMin,
                       0,
                       pointMorph*zraiseConst1);     
     // All setters are called before create, which builds the geometry later read by
     // getGeometryArray.
     orchideicShape1.setadjustConst(sizeMorph);
     orchideicShape1.setThickness(Thickness);   
     orchideicShape1.setcolorZ(colorZ);
     orchideicShape1.setstraight(false);
     // Only the second and sixth shapes use manual mod 7; the others use 6.
     orchideicShape1.setManualMod(6);
     
     // Fresh random colours per shape, each component in [0, 1).
     Color3f color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     Color3f color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
     orchideicShape1.create(color1,color2,type, shape);
     
     // Kept in an inherited field so chooseStrip and chooseStripOuter can return it.
     g4 = orchideicShape1.getGeometryArray();
     OrchideicShape orchideicShape2 = new OrchideicShape(ynax,
                       xmax,
                       1.7f,
                       ThicknessX,
                       radieMin*q2,  
                       radieAjust,
                       1,
                       petalsMin,
                       0,
                       pointMorph*zraiseConst1);
     orchideicShape2.setadjustConst(sizeMorph);
     orchideicShape2.setThickness(Thickness);
     orchideicShape2.setcolorZ(colorZ);
     orchideicShape2.setstraight(false);
     orchideicShape2.setManualMod(7);
     
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
     orchideicShape2.create(color1,color2,type, shape);
     g5 = orchideicShape2.getGeometryArray();
     OrchideicShape orchideicShape3 = new OrchideicShape(ynax,  
                         xmax,
                         1.7f,
                         ThicknessX,
                         radieMin*q2,  
                         radieAjust,
                         2,
                         petalsMin, 
                         0,
                         pointMorph*zraiseConst1);
     orchideicShape3.setadjustConst(sizeMorph);
     orchideicShape3.setThickness(Thickness);
     orchideicShape3.setcolorZ(colorZ);
     orchideicShape3.setstraight(false);
     orchideicShape3.setManualMod(6);
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
     orchideicShape3.create(color1,color2, type, shape);
     g6 = orchideicShape3.getGeometryArray();
      OrchideicShape orchideicShape4 = new OrchideicShape(ynax,
                         xmax,
                         1.7f,
                         ThicknessX,
                         radieMin*q2,  
                         radieAjust,
                         3,
                         petalsMin,
                         0,
                         pointMorph*zraiseConst1);
      
      
      orchideicShape4.setadjustConst(sizeMorph);
      orchideicShape4.setThickness(Thickness);
      orchideicShape4.setcolorZ(colorZ);
      orchideicShape4.setstraight(false);
      orchideicShape4.setManualMod(6);
      color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
      color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
      orchideicShape4.create(color1,color2 , type, shape);
      g7 = orchideicShape4.getGeometryArray();
      OrchideicShape orchideicShape5 = new OrchideicShape(ynax, 
                         xmax,
                         1.7f,
                         ThicknessX,
                         radieMin*q2,  
                         radieAjust,
                         4,
                         petalsMin,
                         0,
                         pointMorph*zraiseConst1);
      
      orchideicShape5.setadjustConst(sizeMorph);
      orchideicShape5.setThickness(Thickness);
      orchideicShape5.setcolorZ(colorZ);
      orchideicShape5.setstraight(false);
      orchideicShape5.setManualMod(6);
      color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
      color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
      orchideicShape5.create(color1,color2 , type, shape);
      g8 = orchideicShape5.getGeometryArray();
     // Same index 1 as the second shape but with zraiseConst2. For the first morph, pointMorph is
     // 1.4 * 5.8 = 8.12, giving 8.12 * 0.80666 = 6.55 here against 8.12 * 0.39666 = 3.22 for the
     // first five shapes.
     OrchideicShape orchideicShape6 = new OrchideicShape(ynax,
                        xmax,
                        1.7f,
                        ThicknessX,
                        radieMin*q2,  
                        radieAjust,
                        1,
                        petalsMin,
                        0,
                        pointMorph*zraiseConst2);
     
     orchideicShape6.setadjustConst(sizeMorph);
     orchideicShape6.setThickness(Thickness);
     orchideicShape6.setcolorZ(colorZ);
     orchideicShape6.setstraight(false);
     orchideicShape6.setManualMod(7);
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
     orchideicShape6.create(color1,color2 , type, shape);
     g9 = orchideicShape6.getGeometryArray();
   OrchideicShape orchideicShape7 = new OrchideicShape(ynax,
                         xmax,
                         1.7f,
                         ThicknessX,
                         radieMin*q2,  
                         radieAjust,
                         2,
                         petalsMin,
                         0,
                         pointMorph*zraiseConst2);

     orchideicShape7.setadjustConst(sizeMorph);
     orchideicShape7.setThickness(Thickness);
     orchideicShape7.setcolorZ(colorZ);
     orchideicShape7.setstraight(false);
     orchideicShape7.setManualMod(6);
     
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2                     = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());
     
     orchideicShape7.create(color1,color2 , type, shape);
     g10 = orchideicShape7.getGeometryArray();
     
  OrchideicShape orchideicShape8 = new OrchideicShape(ynax,
                                          xmax,
                                           1.7f,
                                           ThicknessX,
                                           radieMin*q2,  
                                           radieAjust,
                                           3,
                                           petalsMin,
                                           0,
                                           pointMorph*zraiseConst2);

     orchideicShape8.setadjustConst(sizeMorph);
     orchideicShape8.setThickness(Thickness);
     orchideicShape8.setcolorZ(colorZ);
     orchideicShape8.setstraight(false);
     orchideicShape8.setManualMod(6);
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2 = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());  
     orchideicShape8.create(color1,color2 , type, shape);    
     g11 = orchideicShape8.getGeometryArray();

     OrchideicShape orchideicShape9  = new OrchideicShape(ynax,
                         xmax,
                         1.70f,
                         ThicknessX,
                         radieMin*q2,  
                         radieAjust,
                         4,
                         petalsMin,
                         0,
                         pointMorph*zraiseConst2);

     orchideicShape9.setadjustConst(sizeMorph);
     orchideicShape9.setThickness(Thickness);
     orchideicShape9.setcolorZ(colorZ);
     orchideicShape9.setstraight(false);
     orchideicShape9.setManualMod(6);
     color1                    = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());                                        
     color2 = new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random());  
     orchideicShape9.create(color1,color2, type, shape);    
     g12 = orchideicShape9.getGeometryArray();

     // One target per morph step, 80 entries.
     GeometryArray[] gs = new GeometryArray[numberOfMorphings];  

    // The first call chooses among g4..g12, while the outer ones use chooseStripOuter,
    // which never returns g4. Both read the same shapetypes sequence, so the three morphs change
    // in step.
    if(!outer){
      for (int i=0;i<numberOfMorphings; i++){
             
        while ( thisGal == oldGal){  
          thisGal = (int)((double)numberOfShapes*(float)Math.random()+1.0);            
        }  
        
        gs[i]    = chooseStrip(shapetypes[i]);
        oldGal = thisGal;       
      }    
   } else {      
       for (int i=0;i<numberOfMorphings; i++){
         while ( thisGal == oldGal){
         thisGal = (int)((double)numberOfShapes*(float)Math.random()+1.0);            
         }  
        gs[i]    = chooseStripOuter(shapetypes[i]);
        oldGal = thisGal;       
       }

  }

    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);
   // Java 3D's Morph needs all its arrays to share vertex count and format; all nine shapes here
   // are built with the same ynax, xmax and thickness arguments.
   Morph morph = new Morph(gs);
   // Lets LongBehaviour change the blend weights after the scene is compiled and live.
   morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);
   LongBehaviour lb = new LongBehaviour(morph,morphAlpha,numberOfMorphings);
   lb.setSchedulingBounds(BigBounds);
   objRoot.addChild(lb);
   // The whole morph uses the first shape's appearance.
   Appearance app = orchideicShape1.getAppearance();
   setTexture();   
   TextureLibrary.getBaseURL(this);
   // applies texture on morphshape
   morph.setAppearance(app);
   TransformGroup tgMorph = new TransformGroup();
   tgMorph.addChild(morph);
   // Each morph gets its own path interpolator; all three use the same xplace and distance, so
   // they share one position.
   fixmovement(objRoot, tgMorph);    
   
  }

  /**
   * Returns one of the nine fields set by the latest nextMorph call, so it must run before the
   * next call overwrites them.
   */
  public GeometryArray chooseStrip(int i){
       
    // i is in 1..9 (shapetypes), so 9 % 9 == 0 gives g4 and i 1..8 give g5..g12. The final
    // return is never reached for i in that range.
    if (i % 9 == 0) return g4;
    if (i % 9 == 1) return g5;
    if (i % 9 == 2) return g6;           
    if (i % 9 == 3) return g7;
    if (i % 9 == 4) return g8;           
    if (i % 9 == 5) return g9;
    if (i % 9 == 6) return g10;           
    if (i % 9 == 7) return g11;
    return g12;
      
  }
  
  /**
   * Reads the same fields as chooseStrip and has the same timing rule; inputs come from
   * shapetypes, so i % 9 covers 0..8.
   */
  public GeometryArray chooseStripOuter(int i){
    
    
    // Shifted by one relative to chooseStrip: 9 gives g5, 7 and 8 both give g12, and g4
    // is excluded.
    if (i % 9 == 0) return g5;
    if (i % 9 == 1) return g6;
    if (i % 9 == 2) return g7;           
    if (i % 9 == 3) return g8;
    if (i % 9 == 4) return g9;           
    if (i % 9 == 5) return g10;
    if (i % 9 == 6) return g11;           
    return g12;
    
  }
  
  // Moves the morph along a fixed position while swinging it back and forth around the Y axis.
  public void fixmovement(BranchGroup objRoot, TransformGroup objMove2){
               
               // Ten thousand key frames; with res 0.0001 the knot spacing is 1/10000 of the path
               // period.
               int  num  = 10000;       
               
               double res = 0.0001;
               Point3f knots[] = new Point3f[num];
               Quat4f quats[] = new Quat4f[num];
               Matrix3f  matrices[] = new Matrix3f[num];
               AxisAngle4f angles[] = new AxisAngle4f[num];
               double swing=2.1;
               // 10000 * 0.495 = 4950, the base turn value added to every key frame.
               double start = num*0.495;
               
               // Path angle for each key frame: the first half climbs by 0.25*swing per index and
               // the second half falls by the same step, so the morph swings out and back. With num
               // = 10000, start = 4950: i = 0 gives 4950 + 1875*2.1 = 8887.5, and i = 4999 gives
               // about 11512. That is about 0.89 to 1.15 turns at res 0.0001.
               for(int i=0; i<num; i++){
                   
                   double   turn = 0.0;
                   
                   if (i<num/2){
                     // The constants use integer division: 3 * 10000 / 16 = 1875 and 7 * 10000 /
                     // 16 = 4375.
                     turn = start+((3*num/16) + i*0.25)*swing; 
                   } else {
                     // At i = num/2 both branches give the same turn, so the swing is continuous
                     // at the turning point.
                     turn = start+((7*num/16) - i*0.25)*swing; 
                   }   
                    
                   // Converts turn to radians: 8887.5 * 0.0001 = 0.88875 turns, about 5.58 rad.
                   double  angle = turn*res*2*Math.PI; 
                   
                   // Every knot has the same position, so the morph only rotates in place.
                   knots[i] = new Point3f(xplace, 0.0f, (float)distance);
                   
                   matrices[i] = new Matrix3f();
                   matrices[i].rotY((float)(angle));
                   angles[i]    =  new AxisAngle4f();
                   // Rotation matrix to axis-angle to quaternion, because the interpolator takes
                   // quaternions.
                   angles[i].set(matrices[i]);
                   quats[i]       = new Quat4f();
                   quats[i].set(angles[i]);
                   
               } 
          
               // Knots must start at 0, end at 1 and rise monotonically for
               // RotPosPathInterpolator. With res = 0.0001 and num = 10000 the inner values run up
               // to 0.9998, so forcing the last knot to 1.0 keeps the sequence increasing.
               float alphas[] = new float[num];
               for(int i=0; i<num; i++){ 
                 if (i==num-1) alphas[i] = 1.0f; 
                 else if (i==0) alphas[i] = 0.0f;   
                 else alphas[i] = (float)(res*i);   
               } 
          
        // Repeats forever, 62000 ms per pass through all knots.
        Alpha pathAlpha = new Alpha(-1, 62000);
        
       
        
        TransformGroup transformGroup = new TransformGroup();
        transformGroup.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        
        // Identity axis, so the path is read in the frame of objMove2's parent.
        Transform3D t3d = new Transform3D();  
        BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);
        
        // Needed because the interpolator writes this transform while the compiled scene is live.
        objMove2.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        objRoot.addChild(objMove2);
        RotPosPathInterpolator rotPosPathInterp = new RotPosPathInterpolator(pathAlpha,objMove2,t3d,alphas,quats,knots);        
        
        rotPosPathInterp.setSchedulingBounds(bounds);  
        objRoot.addChild(transformGroup);  
        objRoot.addChild(rotPosPathInterp);
        
      }
     
     /**
      * Resets N, oldGal and thisGal before createSceneGraph reads oldGal and thisGal in its
      * shapetypes loop.
      */
     public OrchideaOptM() {         
         N = 1200;
         oldGal   = 0;
         thisGal  = 0;
         setLayout(new BorderLayout());
         GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();
         canvas = new Canvas3D(config);
         add("Center", canvas);
         simpleU = new SimpleUniverse(canvas);
         
         // At least 30 ms per frame caps rendering at about 33 frames per second.
         simpleU.getViewer().getView().setMinimumFrameCycleTime(30);
         
         // The scene is built and attached inside the constructor, so it exists before MainFrame
         // shows the window.
         BranchGroup scene = createSceneGraph(simpleU);
         simpleU.addBranchGraph(scene);
         System.out.println(r1 + "r2" + r2 +"r3"+ r3  );
         
     }
}
