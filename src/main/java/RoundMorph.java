/*
 * Builds and shows a Java 3D applet scene in which one textured shape slowly morphs through a
 * random sequence of generated round geometries. The constructor calls createSceneGraph, which
 * makes twelve RoundShape geometries, draws 800 of them with no geometry picked twice in a row,
 * and hands that list to a Morph driven by a LongBehaviour on an endlessly looping Alpha. The
 * first shape's appearance is textured and reused for the Morph. The camera position, background
 * and status behaviour are set up in the same graph before it is compiled.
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
import javax.media.j3d.GeometryArray;
import javax.media.j3d.Morph;
import javax.media.j3d.Transform3D;
import javax.media.j3d.TransformGroup;
import javax.vecmath.Color3f;
import javax.vecmath.Point3d;
import javax.vecmath.Vector3f;

public class RoundMorph extends Applet
	{
	SimpleUniverse			simpleU;
	BoundingSphere			BigBounds;
	int								N =1200; //number of squares
	int								oldGal=0;
	int								thisGal=0;

	private URL bgImage			= null;
	String TextureName;
	RoundShape		s;
	RoundShape		s2;
	RoundShape		s3;
	RoundShape		s4;
	RoundShape		s5;
	RoundShape		s6;
	RoundShape		s7;
	RoundShape		s8;
	RoundShape		s9;
	RoundShape		s10;
	RoundShape		s11;
	RoundShape		s12;
	RoundShape		s13;
	RoundShape		s14;
	RoundShape		s15;
	RoundShape		s16;
	RoundShape		s17;
	RoundShape		s18;
	GeometryArray g0;
	GeometryArray g1;
	GeometryArray g2;
	GeometryArray g3;
	GeometryArray g4;
	GeometryArray g5;
	GeometryArray g6;
	GeometryArray g7;
	GeometryArray g8;
	GeometryArray g9;
	GeometryArray g10;
	GeometryArray g11;
	GeometryArray g12;
	GeometryArray g13;
	GeometryArray g14;
	GeometryArray g15;
	GeometryArray g16;
	GeometryArray g17;
	GeometryArray g18;
	int type;
	double r1,r2,r3;
	int radieMin;

	/**
	 * These protected setters let a subclass change type, radieMin and the texture name before
	 * createSceneGraph reads them.
	 */
	protected void setType()
		{
		//type can be 0,1,4 (faceColor, OneColor, wireframe)
		type=1;
		}

	protected void setradieMin()
		{
		radieMin=9;
		}

	protected void setTexture()
		{
		TextureName="water10.jpg";
		}

	public void fixBackground(final Background background)
		{

		// r1 to r3 are stored in fields and printed by the constructor, but the background itself
		// is set to the constant cyan.
		r1 = (float)Math.random(); r2 = (float)Math.random(); r3 = (float)Math.random();

		Color3f bkgColour = new Color3f((float)r1,(float)r2,(float)r3 );

		background.setColor(ColorConstants.cyan);
		}

	public BranchGroup createSceneGraph(SimpleUniverse su)
		{
		int numberOfMorphings=800;
		int numberOfShapes=12;
		int morphtype=28;
		int ynax=2400;
		int xmax=60;
		// Integer division gives 800/37 = 21, so speed is 126000*21 = 2,646,000 ms.
		int speed=126000*(numberOfMorphings/37);
		float adjust=6; // places models on same levels. radieMin=9.
		setradieMin();

		// The loop count of -1 repeats forever. The increasing and decreasing phases each last
		// speed*2 = 5,292,000 ms, with no ramps and no pauses.
		Alpha alpha=new Alpha(-1,Alpha.INCREASING_ENABLE| Alpha.DECREASING_ENABLE,0,0,speed*2,0,0,speed*2,0,0); 	// used with morph
		BranchGroup objRoot = new BranchGroup();
		TransformGroup first = new TransformGroup(); // used to transform (move boundlimit)
		TransformGroup second = new TransformGroup(); // used to transform (move boundlimit)
		TransformGroup viewTransf=su.getViewingPlatform().getViewPlatformTransform();
		objRoot.addChild(first);
		first.addChild(second);
		Transform3D RotAll=new Transform3D();
		Transform3D Rott=new Transform3D();
		Rott.rotY(1.427996660722633);
		second.setTransform(Rott);
		BoundingSphere bounds =new BoundingSphere(new Point3d(0,0,0), 100.0);
		Vector3f translate=new Vector3f(); //used with proxoMovebehaviour
		Transform3D enkelflytt=new Transform3D();
		translate.set (0,0,-35);
		enkelflytt.setTranslation(translate);
		// setTransform copies the value, so resetting enkelflytt to a pure translation on the next
		// line does not affect first. That translation then places the camera.
		first.setTransform(enkelflytt);
		enkelflytt.set(new Vector3f(14.5f,0f,17.1f));
		viewTransf.setTransform(enkelflytt);
		setType();
		//first shape (main shape used for texture and other appearance controls)
		s =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g0 = s.getGeometryArray();
		// Every shape gets the same grid size, type and formula, so all geometries have the same
		// vertex count and format, as Morph requires. Only the random radieMin differs.
		s2 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s2.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g2 = s2.getGeometryArray();

		s3 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s3.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g3 = s3.getGeometryArray();
		s4 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s4.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g4 = s4.getGeometryArray();
		s5 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s5.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g5 = s5.getGeometryArray();
		s6 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s6.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g6 = s6.getGeometryArray();
		s7 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s7.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g7 = s7.getGeometryArray();
		s8 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s8.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g8 = s8.getGeometryArray();
		s9 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s9.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g9 = s9.getGeometryArray();
		s10 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s10.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g10 = s10.getGeometryArray();
		s11 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s11.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g11 = s11.getGeometryArray();
		s12 =new RoundShape(ynax,xmax,1.7f,1,radieMin*Math.random(),adjust);
		s12.create(ColorConstants.blue,ColorConstants.white, type,morphtype);
		g12 = s12.getGeometryArray();

		GeometryArray[] geomArray= new GeometryArray[numberOfMorphings];

		for( int i = 0; i < numberOfMorphings; i++ )
			{
			// This gives an integer from 1 to 12. oldGal starts at 0, so the first draw never
			// repeats.
			thisGal=(int)(numberOfShapes*Math.random() +1);

			// never pick the same geometry twice in a row
			while(thisGal==oldGal)	thisGal=(int)(numberOfShapes*Math.random() +1);
			geomArray[i] = chooseStrip(thisGal);
			oldGal=thisGal;
			}

		BigBounds= new BoundingSphere( new Point3d( 0, 0, 0 ), 10000.0 );
		Morph	m		= new Morph( geomArray );
		// The capability must be set before objRoot.compile(), otherwise writing the weights on
		// the live node fails.
		m.setCapability( m.ALLOW_WEIGHTS_WRITE );
		LongBehaviour 		lb		= new LongBehaviour(m, alpha,numberOfMorphings);
		lb.setSchedulingBounds( BigBounds);
		objRoot.addChild(lb);
		// The Morph reuses the first shape's Appearance, so the texture loaded below shows on the
		// morphing shape.
		Appearance a = s.getAppearance();
		setTexture();

		String NSappletURL = TextureLibrary.getBaseURL(this);
		// The texture path is the applet's base URL followed directly by TextureName.
		TextureLibrary.createWebTexture1(a , NSappletURL+TextureName, 1,this);

		m.setAppearance( a );
		second.addChild(m);
			
			
		SignBehaviour PBehav = new SignBehaviour(this);
		PBehav.setSchedulingBounds(BigBounds);
		objRoot.addChild(PBehav);

		//Background
		Background background = new Background();
		background.setApplicationBounds(BigBounds);
		objRoot.addChild(background);
		fixBackground(background); //sets color if not fixed
		// Compiling here, before the constructor calls addBranchGraph, freezes any capability that
		// has not been set.
		objRoot.compile();
		return objRoot;
		}//end method

	public GeometryArray chooseStrip( int i )
		{
		// g1 is never filled, so index 1 maps to g0 and 2 to 12 map to g2 to g12. Any other value
		// returns g6.
		if(i==1)return g0;
		else if(i==2)return g2;
		else if(i==3)return g3;
		else if(i==4)return g4;
		else if(i==5)return g5;
		else if(i==6)return g6;
		else if(i==7)return g7;
		else if(i==8)return g8;
		else if(i==9)return g9;
		else if(i==10)return g10;
		else if(i==11)return g11;
		else if(i==12)return g12;
		else return g6;
		}

	public RoundMorph()
		{
		setLayout( new BorderLayout() );
		GraphicsConfiguration config = SimpleUniverse.getPreferredConfiguration();

		Canvas3D	canvas3D = new Canvas3D( config );
		add( "Center", canvas3D );
		simpleU = new SimpleUniverse( canvas3D );
		// A minimum cycle of 30 ms limits rendering to about 33 frames per second.
		simpleU.getViewer().getView().setMinimumFrameCycleTime(30);

			// The scene graph needs the universe so it can reach the viewing platform transform,
			// so the universe must exist first.
			BranchGroup scene = createSceneGraph( simpleU );


		simpleU.addBranchGraph( scene );
		System.out.println(r1+"r2"+r2+"r3"+r3);
		} // end constructor

	

	public static void main(String[] args)
		{

		new MainFrame( new RoundMorph(), 556, 556 );

		}

	}// end class
