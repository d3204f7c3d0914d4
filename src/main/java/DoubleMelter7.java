/*
 * Runs the inherited two-layer morph scene with other layer images and a lower speed constant,
 * giving Alpha ramps of 14,952,000 ms.
 */
import com.sun.j3d.utils.applet.MainFrame;

public class DoubleMelter7 extends DoubleMelter
{
  protected void setTexture(){
 	TextureName  = "j6.jpg";
 	TextureName2 = "We_Come_In_Peace.jpg";
	}
	
	protected void setSpeed(){
 	speedconst = 356000;
	} 

    public static void main(String[] args) 
    {
    	new MainFrame(new DoubleMelter7(), 600,550);
    }	
  
   }
