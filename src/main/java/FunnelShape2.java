/*
 * Generates points for a funnel and a matching colour list. The constructor places jmax rings of
 * kmax = N / jmax points each. Ring j lies at z = 40 * j and has radius 0.4 * j when xmode and
 * ymode are 1, with xmode scaling y and ymode scaling x. With N 100 and jmax 10, ring 2 has radius
 * 0.8 at z 80. cColors colours the rings alternately c1 and c2, and getHJ returns the points.
 */
import javax.vecmath.Color3f;
import javax.vecmath.Point3f;

public class FunnelShape2   {

	   int jmax, kmax;

	   double raise;

	   Point3f[] coords;
	   protected Color3f[] colors;
	   Color3f c1, c2;
	   int N;

	   public FunnelShape2(int _N, int _jmax, Color3f _c1,
		Color3f _c2 ,int xmode, int ymode)
	   {
		  N = _N;
		  jmax  = _jmax ; 
		  coords = new Point3f[N];
		  c1 = _c1;
		  c2 = _c2;
		  colors = new Color3f[N];
		  // jmax must be nonzero. When N is not a multiple of jmax, the final entries stay null: N
		  // 105 with jmax 10 leaves 5.
		  kmax = (N/jmax); 

		  double j;
		  int k = 0;

		  double radented = 0.0;
		  double r5 = 0.0;
		  double r8 = 0.0;

		  double x = 0;
		  double y = 0;
		  double z = 0;

		  double a = 0d;

		  int adj = 4;



		for (j = 0d; j < jmax; j += 1)
		{

			for (int rim = 0; rim < kmax; rim++) // go around rim
			{

				y = (xmode * adj* j * 0.1*Math.cos(2 * Math.PI * rim / kmax));

				x = (ymode * adj * j * 0.1*Math.sin(2 * Math.PI * rim / kmax));

				z = adj* j * 10;


				if (k < N)
				{

					coords[k] = new Point3f((float)x,(float)y,(float)z);
				}

				k++; // counter for offset into N vector
			}

		}
		k = 0;
	  
	}

	public Color3f[] cColors ()
   {
	int k,j;

		int t =0;

		for (k=0; k< jmax; k++) {
			for (j=0; j< kmax; j++) {

				// t is raised before use, so the first colour lands at index 1; the loop below
				// then fills index 0, and any other gaps, with c1.
				t +=1;

				if ( k%2 ==0 )
				{
					if (t < N)
					colors[t] = c1;
				}
				else
				{
					if ( t<N)
					colors[t] = c2;
				}

			}
		}

		for (k=0;  k<N; k++)
		{
			if (colors[k] ==null)
				colors[k] = c1;
		}

		return colors;
   }


	public Point3f[] getHJ ()
   {
	  return coords;
   }

}
