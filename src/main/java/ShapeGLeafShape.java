/*
 * Generates a surface of revolution. setXYZ turns the inherited indices k (around) and j (along)
 * into one vertex. That vertex's radius follows a sine over j and is scaled around the ring by a
 * sum of four waves. create first draws new random wave counts with createCurve, then builds
 * geometry through one of two inherited builders chosen by type. createColors fills the inherited
 * colors array with one of four gradients picked at random.
 */
import javax.vecmath.Color3f;

/*
* Surface of revolution whose radius is modulated by
* randomly chosen interfering curves.
*/

public class ShapeGLeafShape extends LeafShape {

/**
 * Higher ripple counts, set by createCurve as integer multiples of curve1 and curve2.
 */
int curve12;
int curve22;

    public ShapeGLeafShape(int _N, int _ytimes, float _radie, float _adjust, double _radieMin, float _radieAjust)
    {
    super(_N,_ytimes,_radie,_adjust,_radieMin,_radieAjust);

    }

public void setXYZ(int formula){

    Thickness = 26;
    double incr = 0d;


        double cos = 0d;
        double sin = 0d;

        double cosRand = 0d;
        double sinRand = 0d;

        double cosRand2 = 0d;
        double sinRand2 = 0d;

        double interferens = 0d;

    // All four wave frequencies are integers, so each wave repeats exactly when k reaches xmax and
    // the ring closes.
    cos   = Math.cos(2d *Math.PI* (k) / (xmax));        //Variation in the circle
    sin   = Math.sin(2d *Math.PI* (k) / xmax);

    cosRand = Math.cos(2d *Math.PI* (k) / (xmax) * curve1 );
    sinRand = Math.sin(2d *Math.PI* (k) / xmax * curve2);

    cosRand2 = Math.cos(2d *Math.PI* (k) / (xmax) * curve12);
    sinRand2 = Math.sin(2d *Math.PI* (k) / xmax * curve22);

    // Weights 8, 8, 2, 2 keep interferens within -20..20; adding Thickness 26 below gives a factor
    // between 6 and 46, so the ripples never flip the radius sign.
    interferens = 8d*cosRand + 8d*sinRand + 2d*cosRand2 + 2d*sinRand2;
        // Zero at j = 0 and j = ytimes/2 and negative between ytimes/2 and ytimes, so the outline
        // pinches at those points.
        radie  = radieAjust*Math.sin(2d * Math.PI* (j)/ (ytimes) ); //Variation in the inclination



    x = radie*adjust*cos*interferens + Thickness * radie * adjust * cos;

    y =  radie*adjust*sin*interferens + Thickness * radie * adjust * sin;

    z = adjust*j;
    }


public void create(Color3f c1,Color3f c2, int type,int formula)
{

         createCurve();


// Types 1, 4, 9, 10 and 11 use CreateGeometry; every other type uses CreateColorGeometry.
if (type != 1 && type != 4 && type != 10 && type != 9 && type != 11)

    setGeometry(CreateColorGeometry(c1,c2,formula,type));
else
    setGeometry(CreateGeometry(c1,c2,formula,type));

}



private void createCurve()
{


    int chooser1 = ((int)(valleyMax*Math.random())+valleyMin);
    //Decide the number of deps and valleys
    curve1 = ((int)(valleyMax*Math.random())+valleyMin);
    curve2 = ((int)(valleyMax*Math.random())+valleyMin);

    // chooser2 and chooser3 range from 2 to 16; e.g. curve1 = 3 with chooser3 = 5 gives curve12 =
    // 15 small ripples over 3 large lobes.
    int chooser2 = ((int)(15*Math.random()))+2;
    int chooser3 = ((int)(15*Math.random()))+2;

    curve12 =  (curve1 * chooser3 );
    curve22 =  (curve2 * chooser2 );
    }


public void createColors(Color3f c1,Color3f c2)
{

int n=0;

int chooser =((int)(4*Math.random()));

        for(n=0; n < N; n++)
        {
        // chooser is 0..3, so exactly one branch runs. t = 0.001*(1000*n/N) uses integer division,
        // e.g. N = 3 gives 0, 0.333, 0.666. Each branch sets some channels to t and the others to
        // 1 - t.
        if (chooser == 0)
          colors[n]= new Color3f((float)(1-0.001*(1000*n/N)), (float)(0.001*(1000*n/N)),(float)(0.001*(1000*n/N)));

        if (chooser == 1)
          colors[n]= new Color3f((float)(0.001*(1000*n/N)), (float)(1-0.001*(1000*n/N)),(float)(1-0.001*(1000*n/N)));

        if (chooser == 2)
          colors[n]= new Color3f((float)(0.001*(1000*n/N)), (float)(0.001*(1000*n/N)),(float)(1-0.001*(1000*n/N)));

        if (chooser == 3)
          colors[n]= new Color3f((float)(1-0.001*(1000*n/N)), (float)(0.001*(1000*n/N)), (float)(1-0.001*(1000*n/N)));

        }

  }


}
