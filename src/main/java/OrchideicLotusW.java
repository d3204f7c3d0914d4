/*
 * Builds a Java 3D applet scene with a tilted ground strip, a textured background sphere, a camera
 * that swings back and forth along a circular arc, and three morphing flower shapes. The
 * constructor creates the canvas and universe and calls createSceneGraph. That method sets the
 * numeric parameters, nests transform holders under objRoot, fills the shared shapetypes sequence,
 * adds the background and camera path through fixnavigation, and then calls nextMorph three times.
 * Each nextMorph call stores eight OrchideicShape geometries in the inherited fields g4 to g11. It
 * then turns shapetypes into a Morph array through chooseStrip. shapetypes and objRoot must
 * therefore be set before any nextMorph call.
 */
import com.sun.j3d.utils.applet.MainFrame;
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
import javax.media.j3d.Material;
import javax.media.j3d.Morph;
import javax.media.j3d.RotPosPathInterpolator;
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

public class OrchideicLotusW extends SuperSoftestMorph {
     /**
      * Of these eighteen fields, only gradeShape4 and gradeShape5 are assigned in this class, both
      * inside createSceneGraph.
      */
     OrchideicShape gradeShape1;
     OrchideicShape gradeShape2;
     OrchideicShape gradeShape3;
     OrchideicShape gradeShape4;
     OrchideicShape gradeShape5;
     OrchideicShape gradeShape6;
     OrchideicShape gradeShape7;
     OrchideicShape gradeShape8;
     OrchideicShape gradeShape9;
     OrchideicShape gradeShape10;
     OrchideicShape gradeShape11;
     OrchideicShape gradeShape12;
     OrchideicShape gradeShape13;
     OrchideicShape gradeShape14;
     OrchideicShape gradeShape15;
     OrchideicShape gradeShape16;
     OrchideicShape gradeShape17;
     OrchideicShape gradeShape18;


    /**
     * Looping alpha that drives the camera path; fixnavigation creates it.
     */
    Alpha slowAlpha;
    Canvas3D canvas ;

int petalsMin;
                
       /**
        * Holds numberOfMorphings shape indices, each 1 to 8, shared by all three nextMorph calls
        * so each Morph walks the same sequence.
        */
       int[] shapetypes;
    int petals ;
                
   /**
    * Returns null until fixnavigation has run, because slowAlpha is only assigned there.
    */
   public Alpha getAlpha() {
       return slowAlpha;
   }
   
   @Override
   protected void setTexture(){
         TextureName="cosmic_lillypads.jpg";
    }
    
BranchGroup objRoot;
         
/**
 * MainFrame runs the applet inside a 556 by 556 window; the constructor builds the whole scene
 * before the frame appears.
 */
public static void main(String args[]) { 
        OrchideicLotusW nd = new OrchideicLotusW(); 
        new MainFrame(nd, 556, 556); 
    } 


int numberOfMorphings,numberOfShapes ;
int speed ;
int turnMin;


   float adjustConst,radie,Realadjust,radieRound,adjust;
   int radieMin;
   int ynax,xmax ;
   int shapeType,shape;
    int Thickness;

    double grade;
    
   float adjustDiff;
   
   int morphtype;
   
   double colorZ;
   
   int xmaxdiff;
   
   float radieDiff;
     
   int selector;

   double
   zraiseConst1,zraiseConst2,zraise;

     @Override
     public BranchGroup createSceneGraph(SimpleUniverse su) {
    
    selector=0;
    
    colorZ=3.0;

    zraise=  1.2 ;

 adjustConst=1;
  zraiseConst1=0.55;
zraiseConst2=0.6666;

    petalsMin=8;
     
Color3f colorStart = ColorConstants.red ;

      adjustDiff=6.0f;
      morphtype = 1;
              

      float startThickness=0.46f;

    xmaxdiff=90;
    
    radieDiff=0.9f;
    
        // Sets both the length of shapetypes and the number of geometry slots in each Morph.
        numberOfMorphings = 80;

   // Must stay at 8 to match the eight geometries chooseStrip can return.
   numberOfShapes = 8; 

      // Integer division first: 80/37 is 2, so speed is 52000 and morphAlpha below lasts 520000 ms
      // per pass.
      speed = (numberOfMorphings/37)*26000;
      turnMin=20;

      radie= 1.35f;
      radieMin =9;
     
    Realadjust= 0.450f;
 
    radieRound= 1.3f;

      adjust= 36;


ynax=2400;
  xmax=6;
  
  shapeType =7;
  shape = 6;

  Thickness=0;
grade =1.0;
 
 petals=0;


   // Runs before any shape is created because every create call reads type.
   setType();


// A loop count of -1 repeats the alpha forever; the same alpha is handed to all three morphs, so
// they advance in step.
Alpha morphAlpha = new Alpha(-1, speed*10);
              
   objRoot = new BranchGroup();  

Transform3D t3d = new Transform3D();
  
        Vector3f Landschaftsoffset=new Vector3f();
        
// The view platform transform from SimpleUniverse; fixnavigation attaches the camera interpolator
// to it.
TransformGroup  viewTransf = su.getViewingPlatform().getViewPlatformTransform();
float zStep=0.155f;
float yOffset=0.5f;
float xOffset=-1.0f;

  // Each outer group carries a translation, its Ss child later gets a rotation, and the inner
  // child gets the identity, so a morph hung on the inner group is placed and then turned.
  TransformGroup vpF010 = new TransformGroup();
    TransformGroup Ss010 =new TransformGroup();
       objRoot.addChild(vpF010); 
       vpF010.addChild(Ss010 ); 

 // This group sits about 10 units below the five holders that follow.
 Landschaftsoffset.set( -0.4f,-10.12f,0);
 t3d.setTranslation(Landschaftsoffset);
vpF010.setTransform(t3d);
              
  TransformGroup vpF01 = new TransformGroup();
    TransformGroup Ss01 =new TransformGroup();
       objRoot.addChild(vpF01); 
       vpF01.addChild(Ss01 ); 

   TransformGroup Ss012 =new TransformGroup();
       Ss01.addChild( Ss012 ); 

 // The five holder groups differ only in z, at steps of zStep = 0.155, from 0.155 up to 0.775.
 // Each keeps x = -1 and y = 0.5.
 Landschaftsoffset.set(xOffset,yOffset,zStep);
 t3d.setTranslation(Landschaftsoffset);
vpF01.setTransform(t3d);
              
  TransformGroup vpF02 = new TransformGroup();
    TransformGroup Ss02 =new TransformGroup();
       objRoot.addChild(vpF02); 
       vpF02.addChild(Ss02 ); 

   TransformGroup Ss022 =new TransformGroup();
       Ss02.addChild( Ss022 ); 

 Landschaftsoffset.set(xOffset,yOffset,2*zStep);
 t3d.setTranslation(Landschaftsoffset);
vpF02.setTransform(t3d);
              
  TransformGroup vpF13 = new TransformGroup();
    TransformGroup  Ss13 =new TransformGroup();
       objRoot.addChild(vpF13); 
       vpF13.addChild(Ss13 ); 

   TransformGroup Ss132 =new TransformGroup();
       Ss13.addChild( Ss132 ); 

 Landschaftsoffset.set(xOffset,yOffset,3*zStep);
 t3d.setTranslation(Landschaftsoffset);
vpF13.setTransform(t3d);
              
  TransformGroup vpF12 = new TransformGroup();
    TransformGroup Ss12 =new TransformGroup();
       objRoot.addChild(vpF12); 
       vpF12.addChild(Ss12 ); 

   TransformGroup Ss122 =new TransformGroup();
       Ss12.addChild( Ss122 ); 
    
 Landschaftsoffset.set(xOffset,yOffset,4*zStep);
 t3d.setTranslation(Landschaftsoffset);
vpF12.setTransform(t3d);
              
  TransformGroup vpF11 = new TransformGroup();
    TransformGroup  Ss11 =new TransformGroup();
       objRoot.addChild(vpF11); 
       vpF11.addChild(Ss11 ); 

   TransformGroup Ss112 =new TransformGroup();
       Ss11.addChild( Ss112 ); 

 Landschaftsoffset.set(xOffset,yOffset,5*zStep);
 t3d.setTranslation(Landschaftsoffset);
vpF11.setTransform(t3d);
              

Transform3D rotFP2=new Transform3D();
   // A 30 degree turn about y, applied at the end of this method to the five middle Ss groups.
   rotFP2.rotY(Math.PI/6);
 
Transform3D identity=new Transform3D();

// radieMin*0.5 is 4.5 and zraise*zraiseConst2 is 1.2*0.6666, about 0.8.
gradeShape4 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,adjust,petals,petalsMin,0,zraise*zraiseConst2);
gradeShape4.setadjustConst(adjustConst);
gradeShape4.setThickness(Thickness);
gradeShape4.setcolorZ(colorZ);
gradeShape4.setstraight(false);
gradeShape4.setManualMod(6);
          
gradeShape4.create(colorStart,new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);

// nextMorph later reassigns g4 and g5, so the Morph arrays hold the geometries from that later
// call.
g4=gradeShape4.getGeometryArray();

gradeShape5 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,adjust,petals,petalsMin,0,zraise*zraiseConst1);
gradeShape5.setThickness(Thickness);
gradeShape5.setcolorZ(colorZ);
gradeShape5.setstraight(false);
gradeShape5.setManualMod(7);
gradeShape5.create(colorStart,new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape );

 g5=gradeShape5.getGeometryArray();
 
shapetypes= new  int[numberOfMorphings];
       
 // random shape sequence, never the same shape twice in a row
 for (int l = 0;l < numberOfMorphings; l++)   {
       
// Math.random is in [0,1), so 8*r+1 lies in [1,9) and the cast gives 1 to 8. oldGal starts at 0
// from the constructor, so the first draw is never rejected.
thisGal= (int) (numberOfShapes * Math.random() +1) ;  
while (thisGal==oldGal) thisGal= (int) (numberOfShapes * Math.random() + 1) ;  
            
 shapetypes[l]   = thisGal;
         
  oldGal=thisGal; 
  }
        
        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0); 
  
              
	setTexture();
                          
              // Used below to locate the background image relative to the applet.
              String baseUrl = TextureLibrary.getBaseURL(this);
    
 TransTextGenerator.createLightMap(0.5f,0.5f,0.5f);
           
    Transform3D twl=new Transform3D();
   TransformGroup world=new TransformGroup(twl);
    
objRoot.addChild(world);
 View view = su.getViewer().getView();
// The camera circles at radius 41 around x = -4, up to 45 units from the origin, so objects near
// the origin stay inside this back clip distance.
view.setBackClipDistance(55.0); 
        
    BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0); 
         
             SignBehaviour flag0 = new SignBehaviour(this);
         
        flag0.setSchedulingBounds(BigBounds);

      objRoot.addChild(flag0);
        
// background
          URL url0 = null;
             
              // A bad URL prints the message and ends the whole process instead of continuing
              // without a background.
              try { 
                  url0 = new URL(baseUrl+"ss018.jpg");
              } catch (MalformedURLException me) {
                  System.out.println(me.getMessage());
                  System.exit(1);
              }
             
              BranchGroup scene = new BranchGroup();
              // Normals face inward so the texture shows from inside the sphere. As Background
              // geometry it is drawn as if infinitely far away, so it stays behind all other
              // objects.
              Sphere sphere0 = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD,45);
              Appearance app3=sphere0.getAppearance();
              scene.addChild(sphere0);
Background bgC2= new Background();   
         
         bgC2.setApplicationBounds(BigBounds);
         
         bgC2.setGeometry(scene);
         objRoot.addChild(bgC2);
    
            // Loads the image as RGB, with the applet as image observer, and puts it on the
            // background sphere's appearance.
            TextureLoader textureLoader = new TextureLoader(url0, new String("RGB"), this);
            if (textureLoader != null) {
                    app3.setTexture(textureLoader.getTexture());
                    }

        Ss13.setTransform(rotFP2);        
     Ss01.setTransform(rotFP2);   
 Ss11.setTransform(rotFP2);          
       Ss02.setTransform(rotFP2);  
 Ss12.setTransform(rotFP2);     
 
 // The three morphs are attached to Ss112, Ss132 and Ss012 below.
 Ss132.setTransform(identity);        
     Ss122.setTransform(identity);   
 Ss112.setTransform(identity);          
       Ss012.setTransform(identity);  
 Ss022.setTransform(identity);     
        
          // Assigns slowAlpha and adds the camera interpolator to objRoot; this has to happen
          // before compile.
          fixnavigation(objRoot,viewTransf);        
              
///////////////////////MORPHING ZONE/////////////////////////////////////


             
double pointMorph=1.4;

              
              // Ambient, emissive, diffuse and specular all share one olive color, with shininess
              // 4.
              final Material groundMat = new Material(new Color3f(0.3725f,0.40780f,0.03922f), new Color3f(0.3725f,0.40780f,0.03922f),
                     new Color3f(0.3725f,0.40780f,0.03922f),new Color3f(0.3725f,0.40780f,0.03922f),4f);

// Lets the material colors be changed after the scene is compiled and live.
groundMat.setCapability(Material.ALLOW_COMPONENT_WRITE);
     
             Appearance  groundApp=new Appearance();       
 groundApp.setMaterial(groundMat);      
              
Color3f groundColor=new Color3f(0.2f,0.5f,0.2f);           
float stripWidth=0.4f;

            
StripShape ground=new  StripShape(2000,200,stripWidth,1.0f);
        
	
ground.create(ColorConstants.green,groundColor , 0,4); 

              TransformGroup groundTilt = new TransformGroup();
              Transform3D tilt = new Transform3D();
              // A 90 degree turn about x maps local (x, y, z) to (x, -z, y).
              tilt.rotX(Math.PI*0.5);
              groundTilt.setTransform(tilt);
              objRoot.addChild(groundTilt);
              
              TransformGroup groundPlace = new TransformGroup();
              // Because this translation sits inside the tilt, (-1.5, 0.3, -0.55) lands at world
              // (-1.5, 0.55, 0.3).
              Landschaftsoffset.set(-1.5f,0.3f,-0.55f);
              t3d.setTranslation(Landschaftsoffset); 
              groundPlace.setTransform(t3d);
                 groundTilt.addChild(groundPlace);
              groundPlace.addChild(ground);
    
// Each call builds a fresh set of eight geometries and its own Morph, under its own holder.
// radieAjust and sizeMorph vary the shape between calls.
nextMorph(Ss112, morphAlpha,13,ColorConstants.red,ColorConstants.green,0.2f*(float)Math.PI,petals,1.0f*pointMorph,1.8);
 nextMorph(Ss132, morphAlpha,25,ColorConstants.blue,ColorConstants.yellow,0.6f*(float)Math.PI,petals,1f*pointMorph,1.4);
 nextMorph(Ss012, morphAlpha,33.0f,ColorConstants.magenta,new Color3f(0.0475f, 255f, 0.0375f),(float)Math.PI,petals,pointMorph,1.0);     
 
// Compile after every child and capability is in place, since structure added later would not be
// optimized and unset capabilities can no longer be added.
objRoot.compile();

    return objRoot;
}

@Override
protected void setType(){
 // Read by every OrchideicShape.create call as its type argument.
 type = 0;
  }
    
/**
 * Builds eight shapes with random colors and stores them in g4 to g11. It maps shapetypes onto an
 * array of numberOfMorphings references and wraps that in a Morph under objTG. The Morph's
 * behaviour is added to objRoot and driven by the shared morphAlpha.
 */
protected void nextMorph(TransformGroup objTG, Alpha morphAlpha,float radieAjust,Color3f c1,Color3f c2,float  startTip,int petalCount,double  pointMorph,double sizeMorph){
     float startThickness = 0.4f;

// The seventh constructor argument runs 0 to 7 across the eight shapes. morphShape1 uses manual
// mod 7 where the others use 6.
OrchideicShape morphShape0 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,0,petalsMin,0,pointMorph*zraiseConst1);
morphShape0.setadjustConst(sizeMorph);
morphShape0.setThickness(Thickness);
morphShape0.setcolorZ(colorZ);
morphShape0.setstraight(false);
morphShape0.setManualMod(6);
morphShape0.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g4=morphShape0.getGeometryArray();


OrchideicShape morphShape1 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,1,petalsMin,0,pointMorph*zraiseConst1);
morphShape1.setThickness(Thickness);
morphShape1.setcolorZ(colorZ);
morphShape0.setstraight(false);
morphShape1.setManualMod(7);
        
morphShape1.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g5=morphShape1.getGeometryArray();


OrchideicShape morphShape2 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,2,petalsMin,0,pointMorph*zraiseConst1);
morphShape2.setadjustConst(sizeMorph);
morphShape2.setThickness(Thickness);
morphShape2.setcolorZ(colorZ);
morphShape2.setstraight(false);
morphShape2.setManualMod(6);
        
morphShape2.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g6=morphShape2.getGeometryArray();


OrchideicShape morphShape3 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,3,petalsMin,0,pointMorph*zraiseConst1);
morphShape3.setadjustConst(sizeMorph);
morphShape3.setThickness(Thickness);
morphShape3.setcolorZ(colorZ);
morphShape3.setstraight(false);
morphShape3.setManualMod(6);
 
morphShape3.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g7=morphShape3.getGeometryArray();



OrchideicShape morphShape4 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,4,petalsMin,0,pointMorph*zraiseConst1);
morphShape4.setadjustConst(sizeMorph);
morphShape4.setThickness(Thickness);
morphShape4.setcolorZ(colorZ);
morphShape4.setstraight(false);
morphShape4.setManualMod(6);
        
morphShape4.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g8=morphShape4.getGeometryArray();

OrchideicShape morphShape5 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,5,petalsMin,0,pointMorph*zraiseConst1);
morphShape5.setadjustConst(sizeMorph);
morphShape5.setThickness(Thickness);
morphShape5.setcolorZ(colorZ);
morphShape5.setstraight(false);
morphShape5.setManualMod(6);
morphShape5.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g9=morphShape5.getGeometryArray();

OrchideicShape morphShape6 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,6,petalsMin,0,pointMorph*zraiseConst1);
morphShape6.setadjustConst(sizeMorph);
morphShape6.setThickness(Thickness);
morphShape6.setcolorZ(colorZ);
morphShape6.setstraight(false);
morphShape6.setManualMod(6);
morphShape6.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()), type, shape);
g10=morphShape6.getGeometryArray();


OrchideicShape morphShape7 = new OrchideicShape(ynax,xmax,1.7f,startThickness,radieMin*0.5,radieAjust,7,petalsMin,0,pointMorph*zraiseConst1);
morphShape7.setadjustConst(sizeMorph);
morphShape7.setThickness(Thickness);
morphShape7.setcolorZ(colorZ);
morphShape7.setstraight(false);
morphShape7.setManualMod(6);

morphShape7.create(new Color3f( (float)Math.random(),(float)Math.random(),(float)Math.random()), new Color3f((float)Math.random(),(float)Math.random(),(float)Math.random()),type, shape);
g11=morphShape7.getGeometryArray();

    
    // A Morph needs its arrays to match in format and vertex count; all eight shapes get the same
    // ynax, xmax, type and shape arguments.
    GeometryArray[]   ga=new GeometryArray[numberOfMorphings];
              

  for (int l=0;l<numberOfMorphings;l++)
   {
    // For example, shapetypes[l] = 3 picks g7, and 8 wraps to 8%8 = 0 and picks g4.
    ga[l]=chooseStrip(shapetypes[l]);
      oldGal=thisGal;}
    

        BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);  
                  
    Morph morph = new Morph(ga);

                 
// Without this, a behaviour could not change the morph weights once the scene is compiled and
// live.
morph.setCapability(Morph.ALLOW_WEIGHTS_WRITE);

                 // Gets the Morph, the shared alpha and the slot count; it is scheduled inside the
                 // 10000 unit bounds.
                 gifLongBehaviour  gb=new  gifLongBehaviour(morph, morphAlpha,numberOfMorphings);
                      
             gb.setSchedulingBounds(BigBounds);
	objRoot.addChild(gb);	
           // One appearance, taken from morphShape0, colors the whole Morph.
           Appearance app=morphShape0.getAppearance();
                    
setTexture();                     
TextureLibrary.getBaseURL(this);
        
       morph.setAppearance(app);
          objTG.addChild(morph);

                }   

 @Override
 public void fixnavigation(BranchGroup  Root,TransformGroup viewTransf) {

 // camera path on a circle of the given radius around (-4, 0, 0)
 float radius=41f;
int  num=10000;

   double angle;

// One position, orientation and alpha knot per path step, 10000 in all.
Point3f[] knots=new Point3f[num];
               
  Quat4f[] quats=new Quat4f[num];
    
    Matrix3f[] matrices=new Matrix3f[num];
    
     AxisAngle4f[] angles=new AxisAngle4f[num];

double swing=2.12;
   // start is -0.47*10000 = -4700.
   double start=-num*0.47;
   
   double peakturn =0.25;
     double turn;
      double height=0;
       double res=0.0001;
      
       for (int i = 0; i <num; i++) {
 // The first half of the path rises linearly in i and the second half falls, so the camera swings
 // out along the arc and back. With num = 10000 at i = 0, turn is -4700 + 2.12*1875 = -725.
 if (i<num/2) turn= start+swing*(  peakturn*i+3*num/16  );
 else turn=start+swing*(  7*num/16-peakturn*i   );
 
                    // res scales turn to full turns, so turn = -725 gives -0.0725 of a full
                    // turn, about -26 degrees.
                    angle = res*turn  *2*Math.PI ;

                        //the rotation plane from the rotation center
        float z=(float)(radius*Math.cos(angle));   
        // height stays 0, so the whole camera path lies in the plane y = 0.
        float y=(float)height;
        float x=(float)(-4  + radius*Math.sin(angle));
            
            // The cosine term goes into z and the sine term, plus the -4 offset, goes into x. This
            // makes the circle lie in the x-z plane around x = -4.
            knots[i]=new Point3f(x, y, z);
         
            // The camera turns about y by the same angle it moves along the arc, so its facing
            // follows its position. The rotation becomes a quaternion by way of an axis angle.
            matrices[i]=new Matrix3f();
            matrices[i].rotY((float)(angle));
               
              angles[i]=new AxisAngle4f();
              angles[i].set(matrices[i]);
              quats[i]=new Quat4f();
              quats[i].set(angles[i]);
              }
               
              // alphas: 0 at the start, 1 at the end, evenly spaced in between
              float alphas[] = new float[num];
        // Knots run 0, 0.0001, 0.0002 up to 0.9998 at i = 9998, and the last is forced to 1.0.
        // This keeps them nondecreasing from 0 to 1, as RotPosPathInterpolator requires.
        for (int i=0; i < num; i++) {
            if (i==(num-1)) alphas[i]=1.0f;
            else{
if (i==0) alphas[i]=0.0f;
            else alphas[i]=(float)(res*i);}
        }
                    
       // Both branches give a looping 15000 ms alpha, so the camera covers all 10000 knots in 15
       // seconds and then starts again.
       if (selector==0)  {  slowAlpha  = new
         Alpha(-1, 15000);
                   
       }
       else {  slowAlpha  = new Alpha(-1, 15000);
     
     }
 
   TransformGroup tg = new TransformGroup();
    tg.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
        
            Transform3D axis = new Transform3D();
   
BoundingSphere bounds = new BoundingSphere(new Point3d(0.0,0.0,0.0),10000.0);

 // An identity axis transform means the knots are read directly in the frame of viewTransf's
 // parent.
 RotPosPathInterpolator  rotPosInterpolatorCamera = new
 RotPosPathInterpolator  (slowAlpha, viewTransf,
  axis, alphas,quats,knots);
   rotPosInterpolatorCamera.setSchedulingBounds(bounds);
      Root.addChild(tg);
        // Root is objRoot at the only call site, so this is added before compile.
        Root.addChild(rotPosInterpolatorCamera);
         
   }

    @Override
    public  GeometryArray  chooseStrip(int i){

GeometryArray   b = null;

 // Only i modulo 8 counts, so any int maps to one of the eight geometries. A negative i gives a
 // negative remainder and falls through to the final else, g11.
 if (i%8 ==0)  b=g4;
 else if (i%8 ==1) b=g5;  
 else if (i%8 ==2) b=g6;
else if (i%8 ==3) b=g7;
        else if (i%8 ==4) b=g8;
 else if (i%8 ==5) b=g9;  
 else if (i%8 ==6) b=g10;
 else  b=g11;
                
    return b;
}

 /**
  * oldGal and thisGal start at 0, which the shape draw never yields. The scene is built and added
  * to the universe inside the constructor, so everything exists once construction returns.
  */
 public OrchideicLotusW(){ 
        N= 1200;
            oldGal=0;
                thisGal=0;
setLayout(new BorderLayout()); 
   GraphicsConfiguration config = 
      SimpleUniverse.getPreferredConfiguration(); 

   canvas = new Canvas3D(config); 
    add("Center", canvas); 
   simpleU = new SimpleUniverse(canvas);     

                    BranchGroup scene = createSceneGraph(simpleU);   

  simpleU.addBranchGraph(scene); 

System.out.println(  r1  +   "r2" + r2   +  "r3"+ r3);
 }
    
}
