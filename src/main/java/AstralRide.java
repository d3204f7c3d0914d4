/*
 * Builds a Java 3D scene with two concentric rings of 38 textured, spinning shapes. The rings sit
 * over a large sphere-mapped ground box inside a textured background sphere, and the camera moves
 * endlessly around the gap between them. createSceneGraph drives everything: it fetches the base
 * URL, calls setTexture and then createAppearance to fill the five cycling appearances, builds
 * each ring in a loop keyed on index j, and finally calls fixnavigation to attach a path
 * interpolator to the view platform. totalN, timesConst and radieride are set in createSceneGraph
 * and read by fixnavigation, so that call must come after them. Keyboard navigation and a
 * SignBehaviour are added to the same root before it is compiled.
 */
import com.sun.j3d.utils.applet.MainFrame;
import com.sun.j3d.utils.behaviors.keyboard.KeyNavigatorBehavior;
import com.sun.j3d.utils.geometry.Box;
import com.sun.j3d.utils.geometry.Sphere;
import com.sun.j3d.utils.image.TextureLoader;
import com.sun.j3d.utils.universe.SimpleUniverse;

import java.net.MalformedURLException;
import java.net.URL;

import javax.media.j3d.Alpha;
import javax.media.j3d.Appearance;
import javax.media.j3d.Background;
import javax.media.j3d.BoundingSphere;
import javax.media.j3d.BranchGroup;
import javax.media.j3d.PolygonAttributes;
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

/**
 * Relies on members inherited from NewWorld2 (type, webb, shape, AT, ATT, bgur2, BigBounds,
 * addRotator), which createSceneGraph and the helpers below write and read.
 */
public class AstralRide extends NewWorld2
{  
    /**
     * The five texture file names are set by setTexture and appended to NSappletURL by
     * createAppearance; TextureName goes to the inherited AT and the other four go to AT2 to AT5.
     */
    String TextureName;
    String TextureName2;
    String TextureName3;
    String TextureName4;
    String TextureName5;
    /**
     * Four of the five appearances that handleApperance cycles through; the inherited AT is the
     * fifth and is used when j % 5 is 0.
     */
    Appearance AT2, AT3, AT4, AT5;
    
    /**
     * Radius of the camera path, set in createSceneGraph to the midpoint of the two ring radii and
     * read by fixnavigation.
     */
    float radieride;
    
    /**
     * Number of shapes per ring and of camera path points; every loop and array here is sized by
     * it, so it must be set before fixnavigation runs.
     */
    int totalN; 
    /**
     * Fraction of a full turn between neighbouring ring positions; with totalN 38 the last index
     * sits at 37 × 0.02631 ≈ 0.973 of a turn, so the positions almost close the circle.
     */
    float timesConst;
    
    /**
     * Prefix for every image URL, filled from TextureLibrary.getBaseURL at the start of
     * createSceneGraph, so setTexture and createAppearance only work after that.
     */
    String NSappletURL;
     
    
    
    /**
     * The value 1 stored here is passed as the third argument of every shape create call in
     * createSceneGraph.
     */
    protected void setType()
        {  
          type=1;
        } 
    /**
     * Fills the five texture names and builds bgur2, the image later used for the ground sphere
     * map; a malformed URL prints its message and ends the program with exit code 1.
     */
    public  void setTexture()
          {
           webb = true;
           TextureName="luminous_goo.jpg";
           TextureName2="golden_blobs.jpg";
           TextureName3="S_S_silvermap.jpg";
           TextureName4="dancy_pants.jpg";
           TextureName5="Blualum.jpg";

           // If NSappletURL is still null here, the concatenation starts with "null", which has no
           // protocol, so the URL constructor throws and the program exits.
           try 
           	{bgur2 = new URL(NSappletURL+"primitive_life.jpg");
           } 
           catch (MalformedURLException ex) 
    		{System.out.println(ex.getMessage());
             System.exit(1);
            }
    
           }
           /**
            * Picks one of five appearances for the current shape by j modulo 5. For example, j = 7
            * gives 7 % 5 = 2 and AT3, so neighbours in a ring differ and the pattern repeats every
            * five shapes. It must be called after shape has been replaced for that index, or the
            * previous shape is restyled. A negative j gives a negative remainder and matches no
            * branch.
            */
           public void handleApperance(int j)
           {
    	       if(j%5==0) shape.setAppearance(AT);
    	       else if(j%5==1) shape.setAppearance(AT2);
    	       else if(j%5==2) shape.setAppearance(AT3);
    	       else if(j%5==3) shape.setAppearance(AT4);
    	       else if(j%5==4) shape.setAppearance(AT5);
    	    
           }
           
    /**
     * Creates the five ring appearances and loads each texture from the web folder; this depends
     * on setTexture having already set the TextureName fields and on NSappletURL being filled. ATT
     * is only created here and gets its texture later in createSceneGraph.
     */
    public void createAppearance()
     {
        webb = true;

        AT = new Appearance();
        AT2 = new Appearance();
        AT3 = new Appearance();
        AT4 = new Appearance();
        AT5 = new Appearance();

        
          TextureLibrary.createWebTexture1(AT,NSappletURL+TextureName,1,this); 
          TextureLibrary.createWebTexture1(AT2,NSappletURL+TextureName2,1,this); 
          TextureLibrary.createWebTexture1(AT3,NSappletURL+TextureName3,1,this); 
          TextureLibrary.createWebTexture1(AT4,NSappletURL+TextureName4,1,this); 
          TextureLibrary.createWebTexture1(AT5,NSappletURL+TextureName5,1,this); 

       
          
      
    // ATT keeps default polygon attributes, so the ground box still culls back faces, unlike the
    // ring shapes.
    ATT = new Appearance();
    // One PolygonAttributes object is shared by all five appearances, so changing it later would
    // change every ring shape at once.
    PolygonAttributes p = new PolygonAttributes();
     // Culling is turned off so both faces of the ring shapes are drawn and their back-facing
     // sides do not disappear.
     p.setCullFace(PolygonAttributes.CULL_NONE);
     AT.setPolygonAttributes(p);
     AT2.setPolygonAttributes(p);
     AT3.setPolygonAttributes(p);
     AT4.setPolygonAttributes(p);
     AT5.setPolygonAttributes(p);

     
    }
 /**
  * Builds and compiles the whole scene. The view and the shared alpha are set up first, then the
  * inner ring, outer ring, ground, background and behaviours are added. fixnavigation must run
  * before compile because it adds children to objRoot.
  */
 public BranchGroup createSceneGraph(SimpleUniverse simpleU) 
 {

           


                timesConst=0.02631F;
        
       // Each j from 0 to 37 has its own branch in both loops; raising totalN without adding
       // branches would leave shape holding the previous node, and Java 3D throws a
       // MultipleParentException when a node gets a second parent.
       totalN=38;

       int  speed =500000;
       int length=36;
       int height=6;
       int radie=4;
       int vertices=1200;
       int selector=0;
       
       int numberOfMorphings=800;
       int numberOfShapes=7;
       int morphtype=0;
       int ynax=2400;
       int xmax=60;
       int shapeType=7;
       // Must come before setTexture and createAppearance, which prefix this string to every file
       // name.
       NSappletURL=TextureLibrary.getBaseURL(this);
          
    Color3f c1 = new Color3f();
    Color3f c2 = new Color3f();


      float adjust=6.0F;
      float alladjust=0.63F;
      int radieMin=9;
 
       
       int rotationSpeed1=17000;
       // Endless (loop count −1) rising alpha with a 17000 ms period, shared by every rotator so
       // all 76 shapes spin in step.
       Alpha treeAlpha = new Alpha(-1, Alpha.INCREASING_ENABLE,
                                         0, 0, 

                              rotationSpeed1, 0, 0, 0, 0, 0); 

   
         // A sphere of radius 10000 around the origin, used as bounds for the background and the
         // behaviours; it easily encloses the ground box and both rings.
         BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);

           View view = simpleU.getViewer().getView();
    	    			// Limits drawing depth to a back clip distance of 25, so parts of the
    	    			// rings far from the viewer are cut off.
    	    			view.setBackClipDistance(25.0);


            // Order matters: setTexture fills the names and bgur2 that createAppearance and the
            // next line read.
            setTexture();
            createAppearance();

    	   	// ATT receives a sphere-map texture from bgur2; ATT later covers the ground box.
    	   	if(webb) TextureLibrary.createShereMapTexture(ATT,bgur2,1,this);
    	   	else TextureLibrary.createShereMapTexture(ATT,bgur2,1,this);

           BranchGroup objRoot = new BranchGroup();
   
              Transform3D yAxis = new Transform3D();
               TransformGroup viewTransf = simpleU.getViewingPlatform().getViewPlatformTransform();

               // Starting eye position (−130, 7, 186); fixnavigation's interpolator later writes
               // this same transform.
               yAxis.set(new Vector3f(-130.0f, 7.0f, 186.0f));

               viewTransf.setTransform(yAxis);



        Transform3D Rottt = new Transform3D();
    	// Half turn about X, passed with each translated group to the inherited addRotator.
    	Rottt.rotX(Math.PI);
	   Alpha SlowSlowAlpha = new Alpha(-1,   60*1000);

          Vector3f translate= new Vector3f();
          Transform3D enkelflytt=new Transform3D();
          TransformGroup objtransjeff=new TransformGroup();
          
        // The first loop places its shapes on this 249 circle, which is the larger of the two
        // radii.
        float radieinner=249;
	float radieouter=224;
	// (249 + 224) / 2 = 236.5, so the camera path in fixnavigation runs midway between the two
	// rings.
	radieride=(radieinner+radieouter)/2;
    Point3f[] points = new Point3f[totalN];
    double angle;

    // Carried across iterations: it is set false at j 5 and 9 and back to true at j 6 and 10, so
    // only those two shapes get the opposite tilt.
    boolean rotate=true;

  
    
double x;
// Every ring shape sits at height 2, level with the top face of the ground box built later.
double y=2.0;
double z;
c1 = ColorConstants.magenta;
c2 = ColorConstants.cyan;

           // Inner ring: indices 0 to 11 are StripShape, 12 to 23 RoubdShapeSmooth and 24 to 37
           // DiffShape, each built once per index into the inherited shape field.
           for(int j=0;j<totalN;j++)
           {
        	   

      	 // Example: j = 10 gives 10 × 0.02631 × 2π ≈ 1.653 rad, about 94.7 degrees round the ring.
      	 angle = j * timesConst * 2.0f * Math.PI;

                 
           
       if(j==0)
    {
        shape=new StripShape(400, 40, 1.7f, 1.0F); 
        ((StripShape) shape).create(c1,c2, type,0);
    }
    if(j==1)
    {

        shape=new StripShape(400, 40, 1.7f, 1.0F); 
        ((StripShape) shape).create(c1,c2, type,2);
    }
    
    if(j==2)
    {
        shape=new StripShape(400, 40, 1.7f, 1.0F); 
        ((StripShape) shape).create(c1,c2, type,4);
    }
    if(j==3) 
    {
        shape=new StripShape(400, 40, 1.7f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,8);
    }
    
    if(j==4)
    {
        shape=new StripShape(400, 40, 0.7f, 1.0F); 
        ((StripShape) shape).create(c1,c2, type,14);
    }
    
    if(j==5) 
    {
    	rotate=false;
        shape=new StripShape(400, 40, 0.24f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,7);
    }
    
    if(j==6) 
    {
    	rotate=true;
        shape=new StripShape(400, 40, 1.7f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,9);
    }
    
    if(j==7) 
    {
        shape=new StripShape(400, 40, 0.24f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,10);
    }
    
    if(j==8)
    {
        shape=new StripShape(400, 40, 0.04f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,3);
    }
 
    if(j==9)
    {
    	rotate=false;
        shape=new StripShape(400, 40,0.0006f, 0.43f); 
        ((StripShape) shape).create(c1,c2, type,12);
    }
    
    if(j==10)
    {
    	rotate=true;
        shape=new StripShape(400, 40,0.7f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,15);
    }
    
    if(j==11)
    {
        shape=new StripShape(400, 40,0.7f, 1.0f); 
        ((StripShape) shape).create(c1,c2, type,15);
    }
    
        
            // Set on every pass, so the branches for j 12 to 32 get ynax 2400, xmax 90 and adjust
            // 4.3 even after the reset at the end of the previous pass.
            int turnMin=20;
            morphtype=28;
            ynax=2400;
            xmax=90;
            adjust=4.3f;
            float Realadjust=0.7f;
         if(j==12)
                {
                                       
        	        
                    // The fifth argument is 9 × 0.3 + 0.7 × 9 × r for r in [0, 1), so it lies
                    // between 2.7 and just under 9.0 and differs on every run.
                    shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
                    ((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
                }
         
         if(j==13)
         {
        
            
         	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
         	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
         	 
         }
         if(j==14)
         {
        	
        
        	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
         	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
         	 
         }
         if(j==15)
         {
        	 
         	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
         	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
         	 
         }
         if(j==16)
         {
        
          	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
          	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
          	 
          }
         if(j==17)
         {
        
           	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
           	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
           	 
           }
         if(j==18)
         {
        
         	 
            	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
        	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
        	 
        }
         if(j==19)
         {
        	  	
             	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
             	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
             	 
             }
         if(j==20)
         {
        	 
              	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
              	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
              	 
              }
         if(j==21)
         {
         
               	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
               	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
               	 
               }
         if(j==22)
         {
         
                	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
                	((RoubdShapeSmooth) shape).create(c1,c2, type,morphtype);
                	 
                }
         if(j==23)
         {
        	 	
                 	shape=new RoubdShapeSmooth(ynax,xmax,1.7f,Realadjust,radieMin*0.3+0.7*radieMin*Math.random(),adjust,turnMin);
                 	((RoubdShapeSmooth) shape).create(c1, c2,type,morphtype);
                 	 
                 }
         
         
         
         if(j==24)
         {
            	
   
            	 
              	// radieMin × 0.5 gives 4.5 for every DiffShape in this loop.
              	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
              	((DiffShape) shape).setManualMod(6);
              	((DiffShape) shape).create(c1,c2, type,shapeType);
         
              	 
          }
         if(j==25)
         {
        	
      
         	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(7);
         	((DiffShape) shape).create(c1,c2, type,shapeType);
    
         	 
     	}
         if(j==26)
         {
      
        	shape=new DiffShape(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
        	((DiffShape) shape).setManualMod(8);
        	((DiffShape) shape).create(c1,c2, type,shapeType);
         	 
     	}
         if(j==27)
         {

         	 
        	 shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
        	 	((DiffShape) shape).setManualMod(9);
        	 	((DiffShape) shape).create(c1,c2, type,shapeType);
         	 
     	}
         if(j==28)
         {
     
        	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
        	((DiffShape) shape).setManualMod(10);
        	((DiffShape) shape).create(c1,c2, type,shapeType);
         	 
     	}
         if(j==29)
         {

        	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(11);
         	((DiffShape) shape).create(c1,c2, type,shapeType);
         	 
     	}
         if(j==30)
         {
    
          	shape=new DiffShape(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
          	((DiffShape) shape).setManualMod(12);
          	((DiffShape) shape).create(c1,c2, type,shapeType);
          	 
      	}
         if(j==31)
         {
        	 
        
          	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
          	((DiffShape) shape).create(c1,c2, type,0);
          	 
      	}
         
         if(j==32)
         {
        	 
        	  
        	 // 0.63 × 0.8 gives 0.504 for this shape and the next.
        	 shape=new DiffShape(ynax,xmax,1.7f,(float)(alladjust*0.8),radieMin*0.5,adjust);
        	 ((DiffShape) shape).create(c1,c2, type,1);
           	 
       	}
         // Switches back to xmax 60 and adjust 6.0 before the branches for j 33 to 37; the next
         // pass sets xmax 90 again near the top.
         ynax=2400;
         xmax=60;
         adjust=6.0f;
         alladjust=0.63F;
         radieMin=9;
         
         if(j==33)
         {
        	 
 	  
        	 shape=new DiffShape(ynax,xmax,1.4f,(float)(alladjust*0.8),radieMin*0.5,adjust);
        	 ((DiffShape) shape).create(c1,c2, type,1);
           	 
       	}
         
         if(j==34)
         {
        	
        	
         	shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).create(c1,c2, type,2);
           	 
       	}
         if(j==35)
         {
        	
       
        	 shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
        	 ((DiffShape) shape).create(c1,c2, type,3);
           	 
       	}
         if(j==36)
         {
        	 
         
        	 shape=new DiffShape(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
        	 ((DiffShape) shape).create(c1,c2, type,4);
           	 
       	}
   
         if(j==37)
         {
      
        	 shape=new DiffShape(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
        	 ((DiffShape) shape).setManualMod(11);
        	 ((DiffShape) shape).create(c1,c2, type,5);
           	 
       	}
         
        
         ynax=2400;
 	    xmax=60;
        alladjust=0.63F;
        radieMin=9;
        adjust=6.0f;
        int theShape=5;
        int othershape=6;
         
        // Placed after the whole if chain so the appearance lands on the shape just built for this
        // j.
        handleApperance(j);
    
       // Sine feeds x and cosine feeds z, so j = 0 sits at (0, 2, 249) on the positive z axis and
       // the angle grows toward positive x.
       z=radieinner*Math.cos(angle);
   	   x=radieinner*Math.sin(angle);

   	   
   	   points[j]=new Point3f((float)x,(float)y,(float)z);
       
   	
   	   // Only j 5 and 9 are raised by 9, to y = 11; all other shapes stay at y = 2.
   	   if(j!=5 && j!=9)
   		translate.set((float)x,(float)y,(float)z);
   	   else
   		translate.set((float)x,(float)(y+9.0),(float)z);
       TransformGroup objtransB = new TransformGroup();
              // setTransform takes the value of enkelflytt, so this one Transform3D can be reused
              // for every index.
              enkelflytt.setTranslation(translate);
              objtransB.setTransform(enkelflytt);
             
              TransformGroup second = new TransformGroup();
          	
              Transform3D Rott = new Transform3D();
   // A quarter turn about X, in one direction when rotate is true and the opposite direction when
   // it is false.
   if(rotate)
              Rott.rotX(-Math.PI/2);
   else Rott.rotX(Math.PI/2);
           
              second.setTransform(Rott);

              // addRotator gets the translated group, the shared alpha and the half turn, and
              // returns the group the tilted shape hangs from, giving the chain objtransB, rot,
              // second, shape.
              TransformGroup rot = addRotator(objtransB, treeAlpha,Rottt);
              rot.addChild(second);
              
              second.addChild(shape); 
              // Only the translation group is attached to the root directly.
              objRoot.addChild(objtransB);
    

     }//loop j
 
           

       
     
     // Outer ring on radius 224: j 0 to 10 are RoundShape and 11 to 37 are DiffShapeMiniRadie, all
     // tilted by −π/2 and none raised.
     for(int j=0;j<totalN;j++)
     {
        
       	 
   	 angle = j * timesConst * 2.0f * Math.PI;
   	 
   	
 	   z=radieouter*Math.cos(angle);
	   x=radieouter*Math.sin(angle);

	
	   
        
        ynax=2400;
        xmax=60;
        alladjust=0.63F;
        radieMin=9;
        adjust=6.0f;
        int theShape=5;
        int othershape=6;
        
        morphtype=28;
        ynax=2400;
        xmax=60;
        adjust=6.0f;
        float Realadjust=0.7f;
        
     
     
     if(j==0) 
      {
        // The radius argument is 9 × r for r in [0, 1), so it ranges from 0 to just under 9 and
        // changes per run.
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      } 
    if(j==1) 
      {
               	
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
        
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
        
      } 
      if(j==2) 
      {
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
       if(j==3) 
      {
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype); 
       }
      
       if(j==4) 
      {
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      if(j==5) 
      {
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      } 
      if(j==6) 
      {
      	 
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      if(j==7) 
      {
 
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      if(j==8) 
      {
   
        shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      if(j==9) 
      {
       shape=new RoundShape(ynax,xmax,1.7f,1.0f,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      if(j==10) 
      {
           shape=new RoundShape(ynax,xmax,1.7f,Realadjust,radieMin*Math.random(),adjust);
        ((RoundShape) shape).create(c1,c2, type,morphtype);
      }
      
      //DIFFSHAPES:
      
      if(j==11) 
      {
      
            	
           // The cast to DiffShape for setManualMod succeeds at run time only because the object's
           // class must be a DiffShape subtype; otherwise a ClassCastException is thrown.
           shape=new DiffShapeMiniRadie(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(8);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
     
   
      }
       if(j==12) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(9);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
     
   
      }
        if(j==13) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(3);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
         if(j==14) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(4);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
         if(j==15) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(5);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
        if(j==16) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(6);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
        
         if(j==17) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(7);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
       if(j==18) 
      {
      
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(8);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
   
      }
        if(j==19) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
          	((DiffShape) shape).setManualMod(9);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
      
   
      }
        if(j==20) 
      {
           
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(10);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
   
      }
        if(j==21) 
      {
      
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(11);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
     
 
      }
         if(j==22) 
      {
     
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(12);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);      
      
      }
         if(j==23) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(3);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
         
      
      }
         if(j==24) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(4);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
         
      
      }

         
         if(j==25) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(5);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
     
   
      }
         if(j==26) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(3);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
         
      
      }
         
         if(j==27) 
      {
         	
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(4);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
         
      
      }
         if(j==28) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(5);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
         
      
      }
         
         if(j==29) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(3);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
         
      
      }
         
         if(j==30) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(4);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
         
      
      }

         
         if(j==31) 
      {
         	shape=new DiffShapeMiniRadie(ynax,xmax,0.7f,alladjust,radieMin*0.5,adjust);
         	((DiffShape) shape).setManualMod(5);
         	((DiffShapeMiniRadie) shape).create(c1,c2, type,othershape);
   
      }
         
         if(j==32) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(3);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
           
      
      }
         
         if(j==33) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(4);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
           
      
      }         

        if(j==34) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(5);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
           
      
      }
         
         if(j==35) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(6);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
           
      
      }
        
         if(j==36) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.7f,alladjust,radieMin*0.5,adjust);
           	((DiffShape) shape).setManualMod(7);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,theShape);
           
      
      }

         if(j==37) 
      {
            	
           shape=new DiffShapeMiniRadie(ynax,xmax,1.4f,alladjust,radieMin*0.5,adjust);
           	((DiffShapeMiniRadie) shape).create(c1,c2, type,0);
           
      
      }

       
       points[j]=new Point3f((float)x,(float)y,(float)z);
       
   	   translate.set((float)x,(float)y,(float)z);
  
   	   // A fresh group is created per index so each one gets its own parent under objRoot.
   	   objtransjeff=new TransformGroup();
              enkelflytt.setTranslation(translate);
              objtransjeff.setTransform(enkelflytt);
              
              // As in the first loop, this runs after the if chain so the new shape receives
              // appearance j % 5.
              handleApperance(j);
              
              TransformGroup second = new TransformGroup();
          	
              Transform3D Rott = new Transform3D();
              Rott.rotX(-Math.PI/2);
           
              second.setTransform(Rott);

              TransformGroup rot = addRotator(objtransjeff, treeAlpha,Rottt);
              rot.addChild(second);        
                     
              second.addChild(shape);
              
              objRoot.addChild(objtransjeff);
              
        }//loopj

 
          Transform3D t3d = new Transform3D();
	      // Java 3D Box sizes are half-extents, so this box is 2320 wide and 2 thick. Centred at
	      // (−270, 1, −270), its top face lies at y = 2, level with the ring shapes, and it spans
	      // −1430 to 890 on both x and z.
	      t3d.setTranslation(new Vector3f(-270.0f, 1.0f,  -270.0f));

      TransformGroup TGBB = new TransformGroup(t3d);
      Box BP=new Box(1160.0F,1.0F,1160.0F,ATT);
      
          TGBB.addChild(BP);
          
          objRoot.addChild(TGBB);
           

URL bgImage=null;
 
try 
{
	// Same print-and-exit handling as in setTexture if the URL is malformed.
	bgImage = new URL(NSappletURL+"tropical_storm.jpg");

} 
catch (MalformedURLException ex) 
{
   System.out.println(ex.getMessage());

   System.exit(1);
}


      BranchGroup backGeoBranch = new BranchGroup();
      // Unit sphere with inward normals and texture coordinates, so the image is seen from inside;
      // Java 3D draws background geometry as if it were infinitely far away.
      Sphere sphereObj = new Sphere(1.0f, Sphere.GENERATE_NORMALS | Sphere.GENERATE_TEXTURE_COORDS | Sphere.GENERATE_NORMALS_INWARD, 45);   
      // The appearance is taken from the sphere so the texture set below reaches the drawn sphere.
      Appearance backgroundApp = sphereObj.getAppearance();
      backGeoBranch.addChild(sphereObj);
      
      Background background = new Background();
      // The background is active while the view lies within BigBounds, radius 10000 around the
      // origin.
      background.setApplicationBounds(BigBounds);
      background.setGeometry(backGeoBranch);
      objRoot.addChild(background);
      
      // Loads tropical_storm.jpg in RGB format, passing this as the image observer.
      TextureLoader tex=new TextureLoader(bgImage, new String("RGB"), this);
      if(tex!=null)
           backgroundApp.setTexture(tex.getTexture());

      // SignBehaviour receives this scene object and runs only inside BigBounds.
      SignBehaviour PBehav = new SignBehaviour(this);
                 PBehav.setSchedulingBounds(BigBounds);
                 objRoot.addChild(PBehav);

                     
              

        // Keys move viewTransf, the same group that the path interpolator from fixnavigation
        // writes.
        KeyNavigatorBehavior navigate = new KeyNavigatorBehavior(viewTransf);
          navigate.setSchedulingBounds(BigBounds);
          objRoot.addChild(navigate);
          
// Must come before compile, since it adds the interpolator and another group to objRoot.
fixnavigation(objRoot, viewTransf);
                    objRoot.compile();
        return objRoot;
    }//createsecene    
    
    
    /**
     * Moves the camera round a circle of radius radieride at height 9.7, with one keyed point per
     * ring index, and turns it by the same angle step as it moves. It reads totalN, timesConst and
     * radieride, so it only works after createSceneGraph has set them; with totalN still 0 the
     * arrays would be empty.
     */
    public void fixnavigation(BranchGroup scene, TransformGroup viewTransf)
    {
           
           
           double x,z;
           
           
           double y2=9.7;

           
           
    Point3f[] points = new Point3f[totalN];
    Quat4f[] quats= new Quat4f[totalN];
    Matrix3f[] matris= new Matrix3f[totalN];
    AxisAngle4f[] angles= new AxisAngle4f[totalN];
    double angle,angle2;
  
    
    
    
    
    for(int j=0;j<totalN;j++)
    {    
    	
    	
    	angle = j * timesConst * 2.0f * Math.PI;
    	// The heading of each point is its position angle minus the fixed 1.3368479376977842 rad.
    	angle2 = j * timesConst * 2.0f * Math.PI-1.3368479376977842;
	
	   
  			
	   // Uses the same sine/cosine layout as the rings, so point j lies radially between inner
	   // shape j and outer shape j; for example, j = 0 is at (0, 9.7, 236.5).
	   z=radieride*Math.cos(angle);
	   x=radieride*Math.sin(angle);

	   points[j]=new Point3f((float)x,(float)y2,(float)z);
	   
	   
	   // Converts the yaw matrix to axis-angle and then to a quaternion, because
	   // RotPosPathInterpolator takes quaternions.
	   matris[j]=new Matrix3f();
	   matris[j].rotY((float)angle2);
 	   angles[j]=new AxisAngle4f();
	   angles[j].set(matris[j]);

 	   quats[j] = new Quat4f();
           quats[j].set(angles[j]);
           
	
			
    }//j
    

    float[] knots = new float[totalN];
 
    
    for(int i=0;i<totalN;i++)
    {
	   // Java 3D path knots must rise from a first value of 0 to a last value of 1. The middle
	   // knots follow the ring spacing; for example, i = 36 gives 0.947. The last knot is forced
	   // to 1 instead of 37 × 0.02631 ≈ 0.973, so the final leg is slightly longer.
	   if(i==totalN-1) knots[i]=1.0F;
	   else if(i==0) knots[i]=0.0F;
	   else knots[i]=timesConst*i;

    }//i
    
    
    // Endless alpha at 400000 ms per pass, so each leg takes about 0.02631 × 400 ≈ 10.5 s. When a
    // pass restarts, the camera jumps from point 37 back to point 0, because the path does not
    // repeat its first point.
    Alpha slowAlpha = new Alpha(-1, 400*1000);
    
      
    
    TransformGroup TGL=new TransformGroup();
                  TGL.setCapability(TransformGroup.ALLOW_TRANSFORM_WRITE);
                
    

    
    // Identity axis transform, so the points and quaternions are applied directly in viewTransf's
    // coordinates.
    Transform3D realY=new Transform3D();

    BoundingSphere BigBounds = new BoundingSphere(new Point3d(0.0,0.0,0.0), 10000.0);


   
    // Writes viewTransf from the keyed positions and rotations every frame while the view is
    // within the bounds.
    RotPosPathInterpolator ROTview=new RotPosPathInterpolator(slowAlpha, viewTransf, realY, knots, quats, points);
                              ROTview.setSchedulingBounds(BigBounds);    

                              
                              scene.addChild(TGL); 

                              scene.addChild(ROTview);
  
    }//fn
    
    public static void main(String[] args) 
    {	   
	       	  // Opens the scene in a 256 by 256 MainFrame window.
	       	  new MainFrame(new AstralRide(), 256,256);
    }
}//AstralRide
